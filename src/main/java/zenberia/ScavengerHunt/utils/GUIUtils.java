/*
 * Builds inventory menus for voting on items and for showing the items chosen so far, and applies
 * a texture value to a head's meta. In a voting menu, each slot's click handler reports its index
 * and the player to the caller's OnClick. updateVotes then moves the voter's name between item
 * lores as the vote changes. Menu sizes are rounded up to whole rows of nine.
 */
package zenberia.ScavengerHunt.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import zenberia.ScavengerHunt.interaction.Clickable;
import zenberia.ScavengerHunt.interaction.ClickableInventory;
import zenberia.ScavengerHunt.interaction.DecorationStack;
import zenberia.ScavengerHunt.interaction.IClickable;
import zenberia.ScavengerHunt.interaction.InventoryClosed;

public class GUIUtils {
    /**
     * Shared, mutable title prefix; each voting menu appends its vote number to it.
     */
    private static String votingInventoryNamePrefix = "Please Vote On Item #";

    public static ItemStack upArrow;
    public static ItemStack rightArrow;
    public static ItemStack downArrow;
    public static ItemStack leftArrow;

    public static DecorationStack collectedItemsFiller;

    public static final String upBase64 = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMWFkNmM4MWY4OTlhNzg1ZWNmMjZiZTFkYzQ4ZWFlMmJjZmU3NzdhODYyMzkwZjU3ODVlOTViZDgzYmQxNGQifX19";
    public static final String rightBase64 = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOTU2YTM2MTg0NTllNDNiMjg3YjIyYjdlMjM1ZWM2OTk1OTQ1NDZjNmZjZDZkYzg0YmZjYTRjZjMwYWI5MzExIn19fQ==";
    public static final String downBase64 = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODgyZmFmOWE1ODRjNGQ2NzZkNzMwYjIzZjg5NDJiYjk5N2ZhM2RhZDQ2ZDRmNjVlMjg4YzM5ZWI0NzFjZTcifX19";
    public static final String leftBase64 = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2RjOWU0ZGNmYTQyMjFhMWZhZGMxYjViMmIxMWQ4YmVlYjU3ODc5YWYxYzQyMzYyMTQyYmFlMWVkZDUifX19";

    public static ClickableInventory createVotingGUI(ItemStack[] items,
                                                     int voteNum,
                                                     final OnClick onClick,
                                                     InventoryClosed invClosed) {

        // Rounds the configured option count up to whole rows: 9 options give (8/9)+1 = 1 row, and
        // 10 give (9/9)+1 = 2 rows. The size comes from configuration, not from items.length.
        int numRows = ((ConfigUtils.getNumberOfItemsPerVote() - 1) / 9) + 1;

        final ClickableInventory votingGUI = new ClickableInventory(numRows * 9,
                getVotingInventoryName() + voteNum,
                invClosed);

        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            ItemMeta meta = item.getItemMeta();
            List<String> lore = new ArrayList<String>();
            // The lore starts with a heading line, and updateVotes appends voter names beneath it.
            lore.add(ChatColor.RESET + "" + ChatColor.DARK_GRAY + "Players who have voted for this item:");
            // The enum name becomes readable text, e.g. DIAMOND_SWORD becomes "Diamond Sword".
            String name = WordUtils.capitalizeFully(item.getType().toString().replace('_', ' '));
            meta.setDisplayName(ChatColor.RED + "Click to vote for " + name);
            meta.setLore(lore);
            // The stacks in the passed array are changed in place, so the caller's array also
            // carries the new name and lore.
            item.setItemMeta(meta);

            // Copied into a final local so each anonymous Clickable keeps its own slot index.
            final int index = i;

            votingGUI.setSlot(new Clickable(item) {
                @Override
                public void clicked(Player player) {
                    onClick.onClick(index, player);
                }
            }, i);
        }

        return votingGUI;
    }

    /**
     * Moves a voter's name from the lore of the item at oldIndex to the item at newIndex; pass -1
     * as oldIndex for a first vote. Names are compared with colour codes stripped and case
     * ignored.
     */
    public static void updateVotes(ClickableInventory votingGUI, Player voter, int oldIndex, int newIndex) {
        try {
            if (oldIndex != -1) {
                // Edits a clone, then stores it on the slot's IClickable and places that slot
                // again at oldIndex.
                ItemStack oldItem = votingGUI.getInventory().getStorageContents()[oldIndex].clone();
                ItemMeta oldMeta = oldItem.getItemMeta();
                // Scans every lore line, the heading included, and removes only the first line
                // that matches the voter's name.
                for (int n = 0; n < oldMeta.getLore().size(); n++) {
                    if (ChatColor.stripColor(oldMeta.getLore().get(n)).equalsIgnoreCase(ChatColor.stripColor(voter.getDisplayName()))) {
                        List<String> newLore = oldMeta.getLore();
                        newLore.remove(n);
                        oldMeta.setLore(newLore);
                        oldItem.setItemMeta(oldMeta);

                        IClickable click = votingGUI.getSlot(oldIndex);
                        click.setItemStack(oldItem);
                        votingGUI.setSlot(click, oldIndex);
                        break;
                    }
                    // This check runs on the last line only when no earlier line matched, so a
                    // missing vote is logged rather than thrown.
                    if ((n + 1) == oldMeta.getLore().size()) {
                        Bukkit.getServer().getLogger().warning("Vote wasn't found at oldIndex " + oldIndex + ": " + oldItem.toString());
                    }
                }
            }

            ItemStack item = votingGUI.getSlot(newIndex).getItemStack();
            if (item == null) { return; }
            ItemMeta meta = item.getItemMeta();
            List<String> lore = meta.getLore();
            // The display name is appended with its colour codes, which is why the removal step
            // strips colours before comparing.
            lore.add(voter.getDisplayName());
            meta.setLore(lore);
            item.setItemMeta(meta);

            IClickable click = votingGUI.getSlot(newIndex);
            click.setItemStack(item);
            votingGUI.setSlot(click, newIndex);

            votingGUI.updateInventory();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public static String getVotingInventoryName() {
        return votingInventoryNamePrefix;
    }

    public static void setVotingInventoryName(String inventoryName) {
        votingInventoryNamePrefix = inventoryName;
    }

    public static ClickableInventory createVotedItemsGUI(List<ItemStack> items, InventoryClosed invClosed) {
        // Rounds up to whole rows as the voting menu does: 10 items give 18 slots, and an empty
        // list still gives 9, because -1/9 truncates to 0. Items are added as decorations in list
        // order.
        ClickableInventory inv = new ClickableInventory((((items.size() - 1) / 9) + 1) * 9,
                "Items Selected So Far", invClosed);
        for (ItemStack item : items) {
            DecorationStack itemStack = new DecorationStack(item);
            inv.addSlot(itemStack);
        }
        return inv;
    }

    /**
     * Puts the texture value on a new profile with a random UUID and an empty name, then sets that
     * profile on the meta by reflection. It first tries a setProfile method declared on the meta's
     * own class, and falls back to that class's declared profile field. getDeclared lookups do not
     * search superclasses.
     */
    public static void base64ToSkull(SkullMeta meta, String b64) {
        UUID id = UUID.randomUUID();
        GameProfile profile = new GameProfile(id, "");
        profile.getProperties().put("textures", new Property("textures", b64));
        // Prefer the setProfile method; fall back to writing the profile field directly
        try {
            Method setProfileMethod = meta.getClass().getDeclaredMethod("setProfile", GameProfile.class);
            setProfileMethod.setAccessible(true);
            setProfileMethod.invoke(meta, profile);

        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e1) {

            try {
                Field metaProfileField;
                metaProfileField = meta.getClass().getDeclaredField("profile");
                metaProfileField.setAccessible(true);
                metaProfileField.set(meta, profile);

            } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
                // If both routes fail, only the stack trace is printed and the new texture is not
                // applied.
                e.printStackTrace();
            }

        }

    }

    /**
     * Callback for voting menus: index is the clicked item's position in the items array passed to
     * createVotingGUI.
     */
    public static interface OnClick {
        public void onClick(int index, Player player);
    }
}
