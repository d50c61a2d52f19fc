/*
 * Static access to the plugin's settings and to the sign-location file. Constructing an instance
 * stores the plugin and loads signs.yml into the shared signLocations configuration, and the
 * static getters read through that stored plugin. Sign locations are one list under the "signs"
 * key, and each add or remove writes the whole file back.
 */
package zenberia.ScavengerHunt.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.gamemode.ConfigTeam;

public class ConfigUtils {
	
	private static ScavengerHunt plugin;
	
	public static FileConfiguration signLocations;
	private static File signLocationsFile;
	private static List<ItemStack> allowedItems;
	
	private static final int GAME_SPACING = 500;
	
	/**
	 * The bundled signs.yml is copied into the data folder only when no file exists, so existing
	 * sign data is kept. A load failure is only printed.
	 */
	public ConfigUtils(ScavengerHunt plugin) {
		ConfigUtils.plugin = plugin;
		
		signLocationsFile = new File(plugin.getDataFolder(), "signs.yml");
		if (!signLocationsFile.exists()) {            
			signLocationsFile.getParentFile().mkdirs();
			plugin.saveResource("signs.yml", false);
		}
		signLocations = new YamlConfiguration();
		try {
			signLocations.load(signLocationsFile);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public static void setupConfig() {
		ConfigUtils.plugin.saveDefaultConfig();
	}

	public static List<ItemStack> getBlacklistedItemList() {
		List<ItemStack> itemlist = new ArrayList<ItemStack>();
		// AIR is always blacklisted, so empty items never reach the allowed list. Config names go
		// through Material.valueOf, so they must match enum names exactly; an unknown name throws
		// IllegalArgumentException.
		itemlist.add(new ItemStack(Material.AIR));
		for (Object item : plugin.getConfig().getList("game-options.voting.blacklisted-items")) {
			String itemname = String.valueOf(item);
			itemlist.add(new ItemStack(Material.valueOf(itemname)));
		}
		return itemlist;
	}
	
	public static List<ItemStack> getAllowedItemList() {
		// The result is cached after the first call. recalculateAllowedItemList returns a fresh
		// list but does not update this cache.
		if (allowedItems != null) { return allowedItems; }
		allowedItems = recalculateAllowedItemList();
		return allowedItems;
	}
	
	public static List<ItemStack> recalculateAllowedItemList() {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (Material mat : Material.values()) {
			ItemStack item = new ItemStack(mat);	
			// Blacklist matching uses ItemStack equality: a material is dropped when a default
			// stack of it equals a blacklisted stack.
			if (mat.isItem() && !getBlacklistedItemList().contains(item)) {
				items.add(item);
			}
		}
		return items;
	}
	
	public static List<Location> getSignLocations(World world) {
		// The world argument is not used, so every world shares the one "signs" list. Callers
		// check for the null that getList returns when the key is absent.
		return (List<Location>) signLocations.getList("signs");
	}
	
	public static void addSignLocation(Location loc, World world) {
		List<Location> locs = ConfigUtils.getSignLocations(world);
		// A duplicate location is skipped, but the file is still saved. When no list exists yet, a
		// new one is created holding just this location.
		if (locs != null && !locs.contains(loc)) {
			locs.add(loc);
			signLocations.set("signs", locs);
		} else if (locs == null) {
			List<Location> newLocs = new ArrayList<Location>();
			newLocs.add(loc);
			signLocations.set("signs", newLocs);
		}
		try {
			signLocations.save(signLocationsFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void removeSignLocation(Location loc, World world) {
		List<Location> locs = ConfigUtils.getSignLocations(world);
		if (locs == null) { return; }
		// Removing a location that is not in the list leaves the list unchanged, and the file is
		// rewritten anyway.
		locs.remove(loc);
		signLocations.set("signs", locs);
		try {
			signLocations.save(signLocationsFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static int getNumberOfItemsPerGame() {
		// Total target items per game: e.g. 3 items per team with 4 configured teams gives 12.
		return getNumberOfItemsPerTeam() * getTeams().size();
	}
	
	public static int getNumberOfItemsPerVote() {
		return plugin.getConfig().getInt("game-options.voting.number-of-voting-options");
	}
	
	public static int getNumberOfItemsPerTeam() {
		return plugin.getConfig().getInt("game-options.voting.number-of-items-per-team");
	}

	public static int getNumberOfTeams() {
		// Counts only the direct child keys of game-options.teams, one key per team.
		return plugin.getConfig().getConfigurationSection(
				"game-options.teams").getKeys(false).size();
	}
	
	public static int getMinPlayersPerTeam() {
		return plugin.getConfig().getInt("game-options.gameplay.min-players-per-team");
	}
	
	public static int getMaxPlayersPerTeam() {
		return plugin.getConfig().getInt("game-options.gameplay.max-players-per-team");
	}
	
	public static List<ConfigTeam> getTeams() {
		List<ConfigTeam> result = new ArrayList<ConfigTeam>();
		for (String key : 
			plugin.getConfig().getConfigurationSection("game-options.teams").getKeys(false)) { 
			// ChatColor.valueOf throws on an unknown chat-color name, while Material.getMaterial
			// returns null for an unknown item-representation.
			result.add(new ConfigTeam(key,
					ChatColor.valueOf(plugin.getConfig().getString("game-options.teams." + key + ".chat-color")),
					Material.getMaterial(plugin.getConfig().getString("game-options.teams." + key + ".item-representation"))
					));
		}
		return result;
	}
	
	public static int getSpreadDistance() {
		return plugin.getConfig().getInt("game-options.gameplay.spawn-spread");
	}
	
	public static int getMaxGames() {
		return plugin.getConfig().getInt("max-concurrent-games");
	}
	
	public static String getSignHeader() {
		// '&' colour codes in the header are converted to real colour codes, e.g. "&c" becomes
		// red.
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("sign.header"));
	}
	
	public static String getLobbyWorldName() {
		return plugin.getConfig().getString("lobby-world-name");
	}
	
	public static int getGameSize(boolean withSpacing) {
		// With spacing, 500 is added to the configured size, e.g. map-size 1000 gives 1500.
		return plugin.getConfig().getInt("game-options.gameplay.map-size") + (withSpacing ? ConfigUtils.GAME_SPACING : 0);
	}

	public static int getVotingTime() {
		return plugin.getConfig().getInt("game-options.voting.voting-time");
	}
	
	public static int getShowItemsTime() {
		return plugin.getConfig().getInt("game-options.voting.show-items-time");
	}
}
