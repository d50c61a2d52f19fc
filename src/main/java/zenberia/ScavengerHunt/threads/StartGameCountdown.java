/*
 * Counts down to a game start, lowering the counter by one on each run and announcing the
 * remaining time to the game's players. Once the counter reaches zero or below, the start attempt
 * is handed to the main server thread.
 */
package zenberia.ScavengerHunt.threads;

import org.bukkit.scheduler.BukkitRunnable;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.gamemode.Game;
import zenberia.ScavengerHunt.utils.ChatUtils;

public class StartGameCountdown extends BukkitRunnable {
	ScavengerHunt plugin;
	Game game;
	public int timeUntilStart;
	
	public StartGameCountdown(ScavengerHunt plugin, Game game, int timeUntilStart) {
		this.plugin = plugin;
		this.game = game;
		this.timeUntilStart = timeUntilStart;
	}

	@Override
	public void run() {
		// Announces at multiples of 15 and at each of the last five values, e.g. 30, 15, 5, 4, 3,
		// 2, 1, but never at 0.
		if ((timeUntilStart % 15 == 0 || timeUntilStart <= 5) && timeUntilStart > 0) {
			ChatUtils.broadcast("Game starts in " + timeUntilStart + " seconds!", game);
		}
		
		if (timeUntilStart <= 0) {
			// runTask runs the start check on the main server thread on the next tick.
			plugin.getServer().getScheduler().runTask(plugin, new Runnable() {

				@Override
				public void run() {
					// Either way the countdown is stopped first. A failed check is announced to
					// the players; a passing one starts the game.
					if (!game.canStart()) {
						game.stopCountdown();
						ChatUtils.broadcast("Cannot start game. Stopping countdown!", game);
					} else {
						game.stopCountdown();
						game.startGame();
					}
				}
			});
		}
		
		timeUntilStart--;
	}
	
}
