/*
 * Removes a player who quits from the game they are in, by UUID, so the game no longer lists them
 * after they leave the server.
 */
package zenberia.ScavengerHunt.listeners.player;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerQuitEvent;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.gamemode.Game;
import zenberia.ScavengerHunt.gamemode.GameManager;
import zenberia.ScavengerHunt.listeners.BaseListener;

public class PlayerQuitListener extends BaseListener {

	public PlayerQuitListener(ScavengerHunt plugin) {
		super(plugin);
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Game game = GameManager.getGame(event.getPlayer());
		// Players outside any game give a null lookup and need no cleanup.
		if (game != null) {
			game.removePlayer(event.getPlayer().getUniqueId());
		}
	}

}
