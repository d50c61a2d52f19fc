// Stand-in for the Bukkit API's Inventory: titled slots, their holder and who has it open.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;

/**
 * In Bukkit, Inventory is an interface; this stub is a plain class that keeps the slots itself.
 */
public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] contents;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    public List<HumanEntity> getViewers() {
        return viewers;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item == null ? null : item.clone();
    }

    public ItemStack[] getStorageContents() {
        return contents.clone();
    }
}
