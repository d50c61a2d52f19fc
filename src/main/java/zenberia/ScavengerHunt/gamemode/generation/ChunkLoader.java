/*
 * Throttles chunk loading: tasks are queued from any thread into a shared static queue, and each
 * run() call starts as many as there are free slots. Paper allows 16 concurrent tasks and other
 * servers allow 1; each task's completion callback frees its slot.
 */
package zenberia.ScavengerHunt.gamemode.generation;

import io.papermc.lib.PaperLib;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;

public class ChunkLoader implements Runnable{
    private static final int MAX_THREADS = PaperLib.isPaper() ? 16 : 1;
    private static Queue<ChunkTask> taskQueue = new ConcurrentLinkedQueue<>();
    private static AtomicInteger threadsRunning = new AtomicInteger();

    public static void enQueue(ChunkTask task)
    {
        taskQueue.add(task);
        Bukkit.getLogger().info("Queue Size:" + taskQueue.size());
    }

    @Override
    public void run() {
        if (taskQueue.isEmpty()) return;

        if (threadsRunning.get() == MAX_THREADS) return;

        // Example: with 16 slots and 10 tasks still running, up to 6 tasks start in this call.
        int threadsToStart = MAX_THREADS - threadsRunning.get();

        for(int i = 0; i < threadsToStart && !taskQueue.isEmpty(); i++) {
            ChunkTask task = taskQueue.remove();

            Bukkit.getLogger().info("Loop Queue Size:" + taskQueue.size());

            threadsRunning.incrementAndGet();
            // A synchronous task frees its slot inside generate, but threadsToStart was fixed
            // before the loop, so it does not add extra starts.
            task.generate(() -> {threadsRunning.decrementAndGet();});
        }
    }
}
