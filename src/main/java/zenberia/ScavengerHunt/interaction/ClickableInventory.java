package zenberia.ScavengerHunt.interaction;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * An inventory GUI whose slots hold IClickable entries. The Bukkit inventory is held by this
 * object, so listeners find it through getHolder().
 */
public class ClickableInventory implements InventoryHolder {
	/**
	 * Players whose inventory is being closed by forceCloseInventory, whose close callback is skipped.
	 */
	private static Set<UUID> forceClosing = new HashSet<UUID>();
	
	private Inventory inventory;
	private IClickable[] slots;
	private InventoryClosed invClosed;
	
	public ClickableInventory(int size, String title, InventoryClosed invClosed) {
		this.inventory = Bukkit.createInventory(this, size, title);
		this.slots = new IClickable[size];
		this.invClosed = invClosed;
	}
	
	public void setSlot(IClickable clickable, int slot) {
		slots[slot] = clickable;
		inventory.setItem(slot, clickable.getItemStack());
		clickable.addedToInventory(this, slot);
	}
	
	/**
	 * Places the entry in the first free slot; a full inventory leaves it out.
	 */
	public void addSlot(IClickable clickable) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				setSlot(clickable, i);
				return;
			}
		}
	}
	
	public IClickable getSlot(int slot) {
		return slots[slot];
	}
	
	@Override
	public Inventory getInventory() {
		return inventory;
	}
	
	public void showInventory(Player p) {
		p.openInventory(inventory);
	}
	
	/**
	 * Sends the current items to everyone who has this inventory open.
	 */
	public void updateInventory() {
		for (HumanEntity viewer : inventory.getViewers()) {
			((Player) viewer).updateInventory();
		}
	}
	
	/**
	 * Runs the close callback, if any, unless forceCloseInventory closed the inventory.
	 */
	public void closed(Player p) {
		if (invClosed != null && !forceClosing.contains(p.getUniqueId())) {
			invClosed.inventoryClosed(p, this);
		}
	}
	
	/**
	 * Closes the player's inventory without running its close callback.
	 */
	public static void forceCloseInventory(Player p) {
		forceClosing.add(p.getUniqueId());
		p.closeInventory();
		forceClosing.remove(p.getUniqueId());
	}
}
