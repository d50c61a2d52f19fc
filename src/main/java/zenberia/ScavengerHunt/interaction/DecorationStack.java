/*
 * An inventory entry that shows its item and ignores every click.
 */
package zenberia.ScavengerHunt.interaction;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DecorationStack extends Clickable {

    public DecorationStack(ItemStack item) {
        super(item);
    }

    public void clicked(Player p) { return; }
    
}
