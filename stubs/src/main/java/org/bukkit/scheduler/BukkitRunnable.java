// Stand-in for the Bukkit API's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        return Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period);
    }
}
