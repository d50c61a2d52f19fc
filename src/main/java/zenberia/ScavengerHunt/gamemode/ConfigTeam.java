package zenberia.ScavengerHunt.gamemode;

import org.bukkit.ChatColor;
import org.bukkit.Material;

/**
 * A team as configured under game-options.teams: its key, chat colour and item representation.
 */
public class ConfigTeam {
	private String name;
	private ChatColor color;
	private Material rep;
	
	public ConfigTeam(String name, ChatColor color, Material rep) {
		this.name = name;
		this.color = color;
		this.rep = rep;
	}
	
	public String getName() {
		return name;
	}
	
	public ChatColor getColor() {
		return color;
	}
	
	public Material getRep() {
		return rep;
	}
}
