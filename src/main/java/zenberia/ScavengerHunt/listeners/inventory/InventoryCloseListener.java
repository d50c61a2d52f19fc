/*
 * Passes each close of a ClickableInventory to that inventory's closed method, which runs its
 * close callback unless forceCloseInventory caused the close. Closes of any other inventory are
 * ignored.
 */
package zenberia.ScavengerHunt.listeners.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryCloseEvent;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.interaction.ClickableInventory;
import zenberia.ScavengerHunt.listeners.BaseListener;

public class InventoryCloseListener extends BaseListener {

	public InventoryCloseListener(ScavengerHunt plugin) {
		super(plugin);
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		if (event.getInventory().getHolder() instanceof ClickableInventory) {
			((ClickableInventory) event.getInventory().getHolder()).closed((Player) event.getPlayer());
		}
	}

}
