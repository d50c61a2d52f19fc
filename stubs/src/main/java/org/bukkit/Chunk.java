// Stand-in for the Bukkit API's Chunk: a loaded 16 x 16 column of a world, by chunk coordinates.
package org.bukkit;

public class Chunk {
    private final int x;
    private final int z;

    Chunk(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }
}
