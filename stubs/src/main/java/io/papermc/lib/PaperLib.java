// Stand-in for PaperLib: asks the server whether it is Paper, and loads chunks.
package io.papermc.lib;

import java.util.concurrent.CompletableFuture;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;

public final class PaperLib {
    private PaperLib() {
    }

    public static boolean isPaper() {
        return Bukkit.getServer().getName().equals("Paper");
    }

    public static CompletableFuture<Chunk> getChunkAtAsync(World world, int x, int z) {
        return CompletableFuture.completedFuture(world.getChunkAt(x, z));
    }
}
