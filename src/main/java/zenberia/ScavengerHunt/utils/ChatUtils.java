/*
 * Sends a message to every player in a game, prefixed with a coloured plugin tag; any object is
 * accepted and turned into text with toString.
 */
package zenberia.ScavengerHunt.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import zenberia.ScavengerHunt.gamemode.Game;

public class ChatUtils {
	public static void broadcast(Object msg, Game game) {
		for (Player player : game.getPlayers()) {
			player.sendMessage(starter() + msg.toString());
		}
	}
	
	private static String starter() {
		return ChatColor.DARK_GRAY + "[" +
				ChatColor.RED + "Scavenger" + ChatColor.DARK_RED + "Hunt" + ChatColor.DARK_GRAY 
				+ "] " + ChatColor.GRAY;
	}
}
