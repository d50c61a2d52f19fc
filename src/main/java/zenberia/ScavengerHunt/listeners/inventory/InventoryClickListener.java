package zenberia.ScavengerHunt.listeners.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.interaction.ClickableInventory;
import zenberia.ScavengerHunt.listeners.BaseListener;

public class InventoryClickListener extends BaseListener {

	public InventoryClickListener(ScavengerHunt plugin) {
		super(plugin);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!(event.getInventory().getHolder() instanceof ClickableInventory)) {
			return;
		}
		// Nothing can be taken out of a ClickableInventory; a click runs the clicked entry instead.
		event.setCancelled(true);
		ClickableInventory inv = (ClickableInventory) event.getInventory().getHolder();
		// Raw slots past the GUI's size are the player's own inventory.
		int slot = event.getRawSlot();
		if (slot >= 0 && slot < event.getInventory().getSize() && inv.getSlot(slot) != null) {
			inv.getSlot(slot).clicked((Player) event.getWhoClicked());
		}
	}

}
