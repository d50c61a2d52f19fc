/*
 * Builds a normal overworld with structures and a fresh random seed as soon as a Map is
 * constructed, and keeps the resulting World.
 */
package zenberia.ScavengerHunt.gamemode;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;

public class Map {
	private World world;
	
	private String worldName;
	
	public Map(final String worldName) {
		this.worldName = worldName;
		generateWorld();
	}

	private void generateWorld() {
		WorldCreator wc = new WorldCreator(worldName);
		wc.environment(World.Environment.NORMAL);
		wc.generateStructures(true);
		// A new seed per Map gives each world different terrain.
		wc.seed(new Random().nextLong());
		wc.type(WorldType.NORMAL);
		
		setWorld(wc.createWorld());
	}
	
	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}
}
