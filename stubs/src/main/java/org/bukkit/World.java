// Stand-in for the Bukkit API's World: a name, the blocks set in it, its world border and the
// chunks loaded in it; no terrain.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    public enum Environment {
        NORMAL, NETHER, THE_END
    }

    private final String name;
    private final WorldBorder worldBorder = new WorldBorder(this);
    private final Map<String, Block> blocks = new HashMap<>();
    private final Map<String, Chunk> chunks = new LinkedHashMap<>();

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }

    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(x + "," + z, key -> new Chunk(x, z));
    }

    public Chunk[] getLoadedChunks() {
        return chunks.values().toArray(new Chunk[0]);
    }
}
