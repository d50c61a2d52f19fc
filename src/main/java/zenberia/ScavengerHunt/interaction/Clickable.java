/*
 * Base for inventory entries that wrap an ItemStack; subclasses supply clicked, and
 * addedToInventory defaults to doing nothing.
 */
package zenberia.ScavengerHunt.interaction;

import org.bukkit.inventory.ItemStack;

public abstract class Clickable implements IClickable {

    protected ItemStack item;

    public Clickable(ItemStack item) { this.item = item; }

    public ItemStack getItemStack() { return this.item; }
    public void setItemStack(ItemStack item) { this.item = item; }
    public void addedToInventory(ClickableInventory inv, int slot) {}

}
