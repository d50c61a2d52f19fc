/*
 * Loads one chunk through PaperLib's asynchronous lookup; when the future completes, it first
 * frees the loader slot through onComplete, then reports the chunk to the generator.
 */
package zenberia.ScavengerHunt.gamemode.generation;

import io.papermc.lib.PaperLib;

import org.bukkit.World;

public class AsyncChunkTask extends ChunkTask {

    public AsyncChunkTask(PreGenerator generator, World world, int x, int z) {
        super(generator, world, x, z);
    }

    @Override
    public void generate(Runnable onComplete) {
        PaperLib.getChunkAtAsync(world, x, z).thenAccept(result -> {
                onComplete.run();
                generator.onChunkFinishedLoading();
        });
    }
}
