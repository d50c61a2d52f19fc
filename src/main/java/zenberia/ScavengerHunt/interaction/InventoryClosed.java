/*
 * Callback that receives the player and the ClickableInventory they closed.
 */
package zenberia.ScavengerHunt.interaction;

import org.bukkit.entity.Player;

public interface InventoryClosed {

	public void inventoryClosed(Player p, ClickableInventory inv);

}
