/*
 * Loads one chunk with a blocking getChunkAt call, then frees the loader slot and notifies the
 * generator, all before generate returns.
 */
package zenberia.ScavengerHunt.gamemode.generation;

import org.bukkit.World;

public class SyncChunkTask extends ChunkTask{
    public SyncChunkTask(PreGenerator generator, World world, int x, int z) {
        super(generator, world, x, z);


    }

    @Override
    public void generate(Runnable onComplete) {
        world.getChunkAt(x, z);
        onComplete.run();
        generator.onChunkFinishedLoading();
    }
}
