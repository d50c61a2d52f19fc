// Stand-in for the Bukkit API's BukkitScheduler: 20 ticks to a second, and time moves only when
// the server ticks. Every task, the "Asynchronously" ones too, runs on that one loop, in order of
// due tick, then of scheduling; a task that throws is logged and the loop goes on.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId;

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, 0);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, 0);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }

    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, period);
    }

    private BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        BukkitTask task = new BukkitTask(plugin, runnable, currentTick + Math.max(1, delay), period, nextId++);
        tasks.add(task);
        return task;
    }

    public void cancelTasks(Plugin plugin) {
        tasks.forEach(task -> task.cancelled |= task.owner == plugin);
    }

    /**
     * Moves time on by one tick and runs every task that is due.
     */
    public void tick() {
        currentTick++;
        while (true) {
            tasks.removeIf(task -> task.cancelled);
            BukkitTask due = null;
            for (BukkitTask task : tasks) {
                if (task.nextRun <= currentTick && (due == null || task.nextRun < due.nextRun
                        || task.nextRun == due.nextRun && task.id < due.id)) {
                    due = task;
                }
            }
            if (due == null) {
                return;
            }
            if (due.period > 0) {
                due.nextRun += due.period;
            } else {
                due.cancelled = true;
            }
            try {
                due.runnable.run();
            } catch (RuntimeException e) {
                Bukkit.getLogger().log(Level.SEVERE, "Task " + due.id + " of " + due.owner.getName() + " threw", e);
            }
        }
    }
}
