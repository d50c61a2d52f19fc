/*
 * Keeps a static registry of games and sends players into them. A player joins the first game
 * whose state allows joining, or a new game if fewer than the configured maximum exist. A game's
 * position in the list names its worlds. Each started game bumps the shared iteration counter to
 * pick its spiral position. The constructor must run first, since it sets the plugin that new
 * games receive.
 */
package zenberia.ScavengerHunt.gamemode;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.utils.ConfigUtils;

public class GameManager {
	private static ScavengerHunt plugin;
	
	private static List<Game> games = new ArrayList<Game>();
	
	private static int gameIteration = 0;
	
	public GameManager(ScavengerHunt plugin) {
		GameManager.plugin = plugin;
	}
	
	public static Game getGame(HumanEntity humanEntity) {
		for(Game game : games) {
			// A linear scan that returns the first game holding this player, or null if no game
			// does.
			if(game.getPlayers().contains(humanEntity)) {
				return game;
			}
		}
		return null;
	}
	
	public static Game getGame(int index) {
		return games.get(index);
	}
	
	public static int getIndex(Game game) {
		return games.indexOf(game);
	}
	
	public static List<Game> getGames() {
		return games;
	}
	
	public static boolean addPlayer(Player player) {
		for(Game game : games) {
			if(game.getGameState().canJoin()) {
				game.addPlayer(player);
				return true;
			}
		}
		
		// With every game closed to joining, a new game is made only while under the limit;
		// otherwise the player is refused.
		if(games.size() < ConfigUtils.getMaxGames()) {
			Game game = new Game(plugin);
			games.add(game);
			game.addPlayer(player);
			return true;
		}
		return false;
	}
	
	public static boolean removePlayer(Player player) {
		Game game = getGame(player);
		if(game != null) {
			game.removePlayer(player);
			return true;
		}
		return false;
	}

	public static int getGameIteration() {
		return gameIteration;
	}

	public static void setGameIteration(int gameIteration) {
		GameManager.gameIteration = gameIteration;
	}
	
	public static void incrementGameIteration() {
		++gameIteration;
	}
}
