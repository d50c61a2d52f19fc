// Stand-in for the Bukkit API's CraftItemEvent: a player takes a crafted result.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no recipe or inventory, unlike Bukkit; only clicker and result.
 */
public class CraftItemEvent extends Event {
    private final HumanEntity whoClicked;
    private final ItemStack currentItem;

    public CraftItemEvent(HumanEntity whoClicked, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.currentItem = currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
