/*
 * Base for one chunk-load job, holding the generator to notify, the world and the chunk
 * coordinates; subclasses implement generate, and its onComplete releases the ChunkLoader slot.
 */
package zenberia.ScavengerHunt.gamemode.generation;

import org.bukkit.World;

public abstract class ChunkTask {
    protected PreGenerator generator;
    protected World world;
    protected int x;
    protected int z;

    public ChunkTask(PreGenerator generator, World world, int x, int z) {
        this.generator = generator;
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public abstract void generate(Runnable onComplete);
}
