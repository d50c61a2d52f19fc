// Stand-in for the Bukkit API's HumanEntity: the inventory it has open. Opening one closes the
// one open before, and each close fires InventoryCloseEvent, as a server does.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends LivingEntity {
    private Inventory openInventory;

    public HumanEntity(String name, Location location) {
        super(name, location);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        closeInventory();
        openInventory = inventory;
        inventory.getViewers().add(this);
        show("opens");
    }

    public void closeInventory() {
        Inventory closed = openInventory;
        if (closed == null) {
            return;
        }
        openInventory = null;
        closed.getViewers().remove(this);
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
    }

    /**
     * Prints the open inventory: its title, then each filled slot with material, name and lore.
     */
    protected void show(String verb) {
        Bukkit.getServer().print("[" + getName() + "] " + verb + " \"" + ChatColor.stripColor(openInventory.getTitle()) + "\"");
        for (int slot = 0; slot < openInventory.getSize(); slot++) {
            ItemStack item = openInventory.getItem(slot);
            if (item != null) {
                Bukkit.getServer().print("  " + slot + ": " + item);
            }
        }
    }
}
