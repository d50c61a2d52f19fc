// Stand-in for the Bukkit API's BukkitTask: a scheduled run, once or every period ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {
    final Plugin owner;
    final Runnable runnable;
    final long period;
    final int id;
    long nextRun;
    boolean cancelled;

    BukkitTask(Plugin owner, Runnable runnable, long nextRun, long period, int id) {
        this.owner = owner;
        this.runnable = runnable;
        this.nextRun = nextRun;
        this.period = period;
        this.id = id;
    }

    public void cancel() {
        cancelled = true;
    }
}
