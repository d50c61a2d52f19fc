/*
 * Pre-loads a square of chunks around a centre point and runs a callback once all of them have
 * loaded. generatePlayArea works out the square and, inside an async scheduler task, queues one
 * ChunkLoader task per chunk, async on Paper and sync otherwise. Each finished task calls
 * onChunkFinishedLoading, which counts completions, so onGenerated must be set before the last
 * chunk finishes.
 */
package zenberia.ScavengerHunt.gamemode.generation;

import io.papermc.lib.PaperLib;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import zenberia.ScavengerHunt.ScavengerHunt;

public class PreGenerator {
    protected AtomicInteger completedChunks = new AtomicInteger();
    protected int chunksToGenerate = 0;
    protected Runnable onGenerated;

    public void onGenerated(Runnable onGenerated) {
        this.onGenerated = onGenerated;
    }

    public void generatePlayArea(Location center, int size) {
        boolean isPaper = PaperLib.isPaper();

        int topLeftX = (center.getBlockX() >> 4) - (size >> 5); //center chunk minus half the area width in chunks
        int topLeftZ = (center.getBlockZ() >> 4) - (size >> 5); //center chunk minus half the area width in chunks

        // size is a width in blocks; size>>4 is chunks per side, squared for the total. Example:
        // size 512 gives 32 per side and 1024 chunks; centre block x 100 is chunk 6, so topLeftX
        // is 6-16 = -10 and x runs from -10 to 21.
        chunksToGenerate = (int)Math.pow(size >> 4, 2);
        Bukkit.getLogger().info("To Generate:" + chunksToGenerate);
        Bukkit.getLogger().info("Coords:" + topLeftX + "," + topLeftZ + "," + (topLeftX + (size >> 4)) + ","
                + (topLeftZ + (size >> 4)));

        Bukkit.getScheduler().runTaskAsynchronously(ScavengerHunt.plugin, () -> {
            int counter = 0;
            for (int x = topLeftX; x < topLeftX + (size >> 4); x++) {
                for (int z = topLeftZ; z < topLeftZ + (size >> 4); z++) {
                    counter++;
                    if (isPaper) {
                        ChunkLoader.enQueue(new AsyncChunkTask(this, center.getWorld(), x, z));
                    } else {
                        ChunkLoader.enQueue(new SyncChunkTask(this, center.getWorld(), x, z));
                    }
                }
            }
            Bukkit.getLogger().info("Counted:" + counter);
        });
    }

    public void onChunkFinishedLoading() {
        int completed = completedChunks.incrementAndGet();
        Bukkit.getLogger().info(Integer.toString(completed));
        // Uses == rather than >= so the callback fires once, on the exact completion that reaches
        // the total.
        if (completed == chunksToGenerate) {
            onGenerated.run();
        }
    }
}
