// Stand-in for the Bukkit API's Material: the materials the plug-in and its config.yml name, a few
// dozen ordinary items, and some blocks that are no items.
package org.bukkit;

/**
 * Holds only the listed constants, so getMaterial gives null for any other Bukkit material name;
 * only WATER, LAVA and FIRE are not items.
 */
public enum Material {
    AIR, STONE, GRASS_BLOCK, DIRT, COBBLESTONE, OAK_PLANKS, OAK_LOG, SAND, GRAVEL, GLASS, OAK_SIGN,
    CRAFTING_TABLE, FURNACE, CHEST, TORCH, STICK, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD,
    REDSTONE, LAPIS_LAZULI, WHEAT, BREAD, APPLE, EGG, FEATHER, LEATHER, STRING, BONE, ARROW, BOW,
    FLINT, PAPER, BOOK, SUGAR_CANE, PUMPKIN, MELON_SLICE, CACTUS, BUCKET, SHEARS, COMPASS, CLOCK,
    WOODEN_PICKAXE, IRON_PICKAXE, STONE_SWORD, SNOWBALL, CLAY_BALL, SLIME_BALL, ENDER_PEARL,
    BLAZE_ROD, RED_WOOL, BLUE_WOOL, GREEN_WOOL, YELLOW_WOOL, WHITE_WOOL, GRAY_STAINED_GLASS_PANE,
    PLAYER_HEAD, BARRIER, BEDROCK, COMMAND_BLOCK, STRUCTURE_BLOCK, STRUCTURE_VOID, JIGSAW, SPAWNER,
    END_PORTAL_FRAME, DRAGON_EGG, ELYTRA, NETHER_STAR, KNOWLEDGE_BOOK, DEBUG_STICK,
    WATER(false), LAVA(false), FIRE(false);

    private final boolean item;

    Material() {
        this(true);
    }

    Material(boolean item) {
        this.item = item;
    }

    public boolean isItem() {
        return item;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
