/*
 * Contract for an inventory entry: its displayed stack, a click handler per player, and a hook for
 * when it is placed in a slot.
 */
package zenberia.ScavengerHunt.interaction;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface IClickable {

	public void clicked(Player p);
	public ItemStack getItemStack();
	public void setItemStack(ItemStack item);

	public void addedToInventory(ClickableInventory inv, int slot);
	
}
