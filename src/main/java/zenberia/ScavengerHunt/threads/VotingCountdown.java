/*
 * Counts a voting period down, broadcasting the remaining seconds on each run. Once the counter
 * reaches zero or below, it schedules the game's stopVotingCountdown on the main thread. The
 * public inProgress flag is set true on every run and false on any run where the counter has run
 * out.
 */
package zenberia.ScavengerHunt.threads;

import org.bukkit.scheduler.BukkitRunnable;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.gamemode.Game;
import zenberia.ScavengerHunt.utils.ChatUtils;

public class VotingCountdown extends BukkitRunnable {
	public int timeUntilFinished;
	public boolean inProgress;
	
	ScavengerHunt plugin;
	Game game;
	
	public VotingCountdown(ScavengerHunt plugin, Game game, int timeUntilFinished) {
		this.plugin = plugin;
		this.game = game;
		this.timeUntilFinished = timeUntilFinished;
		this.inProgress = true;
	}

	@Override
	public void run() {
		inProgress = true;
		
		if (timeUntilFinished <= 0) {
			inProgress = false;
			plugin.getServer().getScheduler().runTask(plugin, new Runnable() {

				@Override
				public void run() {
					game.stopVotingCountdown();
				}
			});
		}

		// The broadcast also goes out on the run that schedules the stop, so players see "0
		// seconds".
		ChatUtils.broadcast(String.format("Voting ends in %s seconds", timeUntilFinished), game);
		timeUntilFinished--;
	}

}
