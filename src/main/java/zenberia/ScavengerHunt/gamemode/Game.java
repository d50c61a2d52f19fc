package zenberia.ScavengerHunt.gamemode;

import com.onarandombox.MultiverseCore.api.MultiverseWorld;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WorldBorder;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.enums.GameState;
import zenberia.ScavengerHunt.gamemode.generation.PreGenerator;
import zenberia.ScavengerHunt.interaction.Clickable;
import zenberia.ScavengerHunt.interaction.ClickableInventory;
import zenberia.ScavengerHunt.interaction.DecorationStack;
import zenberia.ScavengerHunt.interaction.InventoryClosed;
import zenberia.ScavengerHunt.threads.StartGameCountdown;
import zenberia.ScavengerHunt.threads.VotingCountdown;
import zenberia.ScavengerHunt.utils.ChatUtils;
import zenberia.ScavengerHunt.utils.ConfigUtils;
import zenberia.ScavengerHunt.utils.GUIUtils;

/**
 * One scavenger hunt instance. It moves from lobby to voting rounds to showing the voted items,
 * then to play. stopGame puts it back in the lobby so the same object can be reused.
 */
public class Game {
	private boolean canStart = false;
	
	private boolean hasStarted = false;
	
	private boolean votingInProgress = false;
	private boolean showingVotedItems = false;
	
	private GameState gameState;
	
	private BukkitTask startCountdown;
	private BukkitTask votingCountdown;
	
	//The overworld and nether maps corresponding to the game index
	private MultiverseWorld map;
	private MultiverseWorld netherMap;
	
	private Vector mapCenter;
	
	//The list of teams that was dynamically created
	//This means the size of teams meets the number of teams from the config
	private List<Team> teams = new ArrayList<Team>();
	
	//Maps each player's UUID to their team
	private HashMap<UUID, Team> playerTeams = new HashMap<UUID, Team>();
	
	private List<ItemStack> items = new ArrayList<ItemStack>();
	
	//Number of voting rounds that have been completed
	private int itemsVoted = 0;
	
	private int gameIteration;
	
	private ScavengerHunt plugin;
	
	public Game(ScavengerHunt plugin) {
		this.plugin = plugin;
		gameState = GameState.IN_LOBBY;
		// One Team is built per configured team, in config order. Team i later gets spawn i from
		// calculateSpawns, so both lists must have the same length.
		for(int i = 0; i < ConfigUtils.getNumberOfTeams(); i++) {
			Team t = new Team(ConfigUtils.getTeams().get(i).getName(), ConfigUtils.getTeams().get(i).getColor(), ConfigUtils.getTeams().get(i).getRep(), this);
			teams.add(t);
		}
	}
	
	public boolean canStart() {
		return canStart;
	}
	
	public void setCanStart(boolean canStart) {
		this.canStart = canStart;
		
		// A countdown already running is replaced, so only one ever starts the game.
		if(canStart) {
			restartCountdown();
		} else {
			stopCountdown();
		}
	}
	
	private List<Location> calculateSpawns() {
		//Get the center of the map
		//Calculate spawn positions
		List<Location> locations = new ArrayList<Location>();
		
		// The center comes from gameIteration, so this must run after startGame has assigned
		// gameIteration. Spiral steps are one game size with spacing apart.
		mapCenter = calculateMapCenter().multiply(ConfigUtils.getGameSize(true));
		
		// 360/n is integer division done before the float assignment. Four teams gives a step of
		// 90 degrees; a count that does not divide 360 rounds the step down.
		float angleDifference = 360/ConfigUtils.getNumberOfTeams();
		for(int i = 0; i < ConfigUtils.getNumberOfTeams(); i++) {
			// Spawn i sits on a circle of radius spread distance around the center. With 4 teams
			// and spread 100 the offsets are (100,0), (0,100), (-100,0), (0,-100), all at y 108.
			float x = (float) (ConfigUtils.getSpreadDistance() * Math.cos(i * angleDifference * Math.PI / 180));
			float z = (float) (ConfigUtils.getSpreadDistance() * Math.sin(i * angleDifference * Math.PI / 180));
			locations.add(new Location(map.getCBWorld(), x + mapCenter.getBlockX(), 108, z + mapCenter.getBlockZ()));
		}
		
		return locations;
	}
	
	public void startGame() {
		hasStarted = true;
		
		gameState = GameState.IN_GAME;
		
		// Each started game takes the next shared iteration number, from 1, so games get different
		// spiral positions from calculateMapCenter.
		GameManager.incrementGameIteration();
		gameIteration = GameManager.getGameIteration();
		
		Bukkit.getLogger().info(Integer.toString(gameIteration));
		
		// Worlds are found by this game's position in GameManager's list, as
		// "scavengerhunt-<index>" plus "_nether". Once found they are kept across resets.
		if(map == null) {
			//Here we find the map which we'll get the size of the borders from the config
			map = ScavengerHunt.mcore.getMVWorldManager().getMVWorld("scavengerhunt-" + GameManager.getIndex(this));
		}
		
		if(netherMap == null) {
			netherMap = ScavengerHunt.mcore.getMVWorldManager().getMVWorld("scavengerhunt-" + GameManager.getIndex(this) + "_nether");
		}
		
		//Then calculate the teams' spawn points that'll be built later
		List<Location> spawn = calculateSpawns();
		
		WorldBorder border = map.getCBWorld().getWorldBorder();
		border.setCenter(mapCenter.toLocation(map.getCBWorld()));
		border.setSize(ConfigUtils.getGameSize(false));
		
		//Nether map is 1/8 the size of the overworld
		WorldBorder netherBorder = netherMap.getCBWorld().getWorldBorder();
		// Nether coordinates are one eighth of overworld ones. The shift divides by 8 rounding
		// toward negative infinity: -20 >> 3 is -3, and a size of 1000 becomes 125.
		netherBorder.setCenter(mapCenter.getBlockX() >> 3, mapCenter.getBlockZ() >> 3);
		netherBorder.setSize(ConfigUtils.getGameSize(false) >> 3);
		
		//Pre-generate the overworld play area while the players are voting
		PreGenerator generator = new PreGenerator();
		generator.onGenerated(() -> Bukkit.getLogger().info("Play area of game " + GameManager.getIndex(this) + " is generated"));
		generator.generatePlayArea(mapCenter.toLocation(map.getCBWorld()), ConfigUtils.getGameSize(false));
		
		//Now the spawns are built
		for(int i = 0; i < teams.size(); i++) {
			Team t = teams.get(i);
			t.setSpawn(spawn.get(i));
			t.buildSpawn();
			//Teleport all players to the correct spawn
			t.teleportAllToSpawn();
		}
		
		for(Player p : getPlayers()) {
			// Blindness covers the whole voting phase, in ticks: items per team × (voting +
			// showing seconds) × 20. With 3 items, 30 s voting and 5 s showing that is 3 × 35 × 20
			// = 2100 ticks.
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, (ConfigUtils.getNumberOfItemsPerTeam() * (ConfigUtils.getVotingTime() + ConfigUtils.getShowItemsTime())) * 20, 0, false, false));
		}
		
		//All teams start with no items and get to select the first item
		startVotingCountdown();
	}
	
	public void stopGame() {
		gameState = GameState.RESETTING;
		for(Player player : getPlayers()) {
			if(player == null) {
				continue;
			}
			
			player.teleport(Bukkit.getWorld(ConfigUtils.getLobbyWorldName()).getSpawnLocation());
		}
		
		canStart = false;
		hasStarted = false;
		
		votingInProgress = false;
		showingVotedItems = false;
		
		stopCountdown();
		if(votingCountdown != null) {
			votingCountdown.cancel();
		}
		startCountdown = null;
		votingCountdown = null;
		
		// Teams are rebuilt empty from config. Players who were in the game are not re-added.
		teams.clear();
		playerTeams.clear();
		
		items.clear();
		
		itemsVoted = 0;
		
		for(int i = 0; i < ConfigUtils.getNumberOfTeams(); i++) {
			Team t = new Team(ConfigUtils.getTeams().get(i).getName(), ConfigUtils.getTeams().get(i).getColor(), ConfigUtils.getTeams().get(i).getRep(), this);
			teams.add(t);
		}
		
		gameState = GameState.IN_LOBBY;
	}
	
	public void winGame(Team winner) {
		ChatUtils.broadcast(winner.getNiceName() + " has won the game!", this);
		// 200 ticks is a 10 second delay before the reset.
		Bukkit.getScheduler().runTaskLater(plugin, () -> stopGame(), 200L);
	}
	
	public boolean hasStarted() {
		return hasStarted;
	}
	
	//Method to get items established by all teams
	public List<ItemStack> getItems() {
		return items;
	}
	
	/**
	 * A new set is built on every call, so changes to it do not affect the teams.
	 */
	public Set<Player> getPlayers() {
		Set<Player> players = new HashSet<Player>();
		
		for(Team team : teams) {
			players.addAll(team.getPlayers());
		}
		
		return players;
	}
	
	/**
	 * Players fill the first team that is not full, in list order. Returns false when every team
	 * is full. Start is allowed at teams × minimum per team, e.g. 4 teams × 2 = 8 players.
	 */
	public boolean addPlayer(Player player) {
		ChatUtils.broadcast(getPlayers().size(), this);
		for(Team team : teams) {
			if(!team.isFull()) {
				team.add(player);
				playerTeams.put(player.getUniqueId(), team);
				
				updateFull();
				
				//If there's at least as many players as teams * min players then it's good to start
				if(getPlayers().size() >= ConfigUtils.getNumberOfTeams() * ConfigUtils.getMinPlayersPerTeam()) {
					setCanStart(true);
				}
				
				return true;
			}
		}
		return false;
	}
	
	public void removePlayer(Player player) {
		if(getTeam(player) != null) {
			getTeam(player.getUniqueId()).remove(player);
			playerTeams.remove(player.getUniqueId());
			
			updateFull();
			
			//If there are fewer players than teams * min players then it can't start
			if(getPlayers().size() < ConfigUtils.getNumberOfTeams() * ConfigUtils.getMinPlayersPerTeam()) {
				setCanStart(false);
			}
		}
	}
	
	public void removePlayer(UUID uuid) {
		if(getTeam(uuid) != null) {
			getTeam(uuid).remove(uuid);
			playerTeams.remove(uuid);
			
			updateFull();
			
			//If there are fewer players than teams * min players then it can't start
			if(getPlayers().size() < ConfigUtils.getNumberOfTeams() * ConfigUtils.getMinPlayersPerTeam()) {
				setCanStart(false);
			}
		}
	}
	
	/**
	 * The state is FULL only when every team is full. One open slot sets it back to IN_LOBBY.
	 * A started game keeps its state.
	 */
	private void updateFull() {
		if(hasStarted) {
			return;
		}
		for(Team team : teams) {
			if(!team.isFull()) {
				gameState = GameState.IN_LOBBY;
				return;
			}
		}
		gameState = GameState.FULL;
	}
	
	public boolean isVotingInProgress() {
		return votingInProgress;
	}
	
	public void setVotingInProgress(boolean votingInProgress) {
		this.votingInProgress = votingInProgress;
	}
	
	public GameState getGameState() {
		return gameState;
	}
	
	public void setGameState(GameState gameState) {
		this.gameState = gameState;
	}
	
	public void startCountdown() {
		// Counts down from 10 on an async task. The first run is after 20 ticks, then one run
		// every 20 ticks, i.e. once a second.
		startCountdown = new StartGameCountdown(plugin, this, 10).runTaskTimerAsynchronously(plugin, 20L, 20L);
	}
	
	public void stopCountdown() {
		if(startCountdown != null) {
			startCountdown.cancel();
		}
	}
	
	public void restartCountdown() {
		stopCountdown();
		startCountdown();
	}
	
	/**
	 * The voting flag is set and every team starts voting before the timer begins.
	 */
	public void startVotingCountdown() {
		setVotingInProgress(true);
		for(Team team : getAllTeams()) {
			team.startVoting();
		}
		
		votingCountdown = new VotingCountdown(plugin, this, ConfigUtils.getVotingTime()).runTaskTimerAsynchronously(plugin, 20L, 20L);
	}
	
	public void stopVotingCountdown() {
		// Assumes startVotingCountdown has run; otherwise votingCountdown is null.
		votingCountdown.cancel();
		setVotingInProgress(false);
		
		//Get the items voted on and store them into an array list
		for(Team t : teams) {
			t.closeVotingGUI();
			items.add(t.getVotedItem());
		}
		
		//Make a note that another item has been voted on
		setItemsVoted(getItemsVoted() + 1);
		
		//Show the players what items have been selected
		showItemsSelected();
	}
	
	public void showItemsSelected() {
		setShowingVotedItems(true);
		// While the flag is set, closing the GUI reopens it one tick later, so players cannot
		// dismiss it during the show time.
		final ClickableInventory selectedGUI = GUIUtils.createVotedItemsGUI(items, new InventoryClosed() {
			@Override
			public void inventoryClosed(final Player p, final ClickableInventory inv) {
				//Reopen the inventory while the voted items are still being shown
				if(isShowingVotedItems()) {
					ScavengerHunt.plugin.getServer().getScheduler().runTaskLater(ScavengerHunt.plugin, new Runnable() {
						@Override
						public void run() {
							inv.showInventory(p);
						}
					}, 1L);
				}
			}
		});
		
		//Show the voted items GUI to everyone
		for(UUID uuid : playerTeams.keySet()) {
			Player p = Bukkit.getServer().getPlayer(uuid);
			if(p != null) {
				selectedGUI.showInventory(p);
			}
		}
		
		//Call hideItemsSelected later on (show timer)
		plugin.getServer().getScheduler().runTaskLaterAsynchronously(plugin, new Runnable() {
			@Override
			public void run() {
				plugin.getServer().getScheduler().runTask(plugin, new Runnable() {
					@Override
					public void run() {
						hideItemsSelected();
					}
				});
			}
		}, ConfigUtils.getShowItemsTime() * 20L);
	}
	
	public void hideItemsSelected() {
		// A game stopped while its voted items were shown stays in the lobby.
		if(!isShowingVotedItems()) {
			return;
		}
		for(UUID uuid : playerTeams.keySet()) {
			Player p = Bukkit.getServer().getPlayer(uuid);
			if(p != null) {
				ClickableInventory.forceCloseInventory(p);
			}
		}
		setShowingVotedItems(false);
		
		// Voting repeats until itemsVoted reaches items per team. Then play begins: a short effect
		// is applied and the spawns are removed.
		if(getItemsVoted() < ConfigUtils.getNumberOfItemsPerTeam()) {
			//If more items need to be voted on
			startVotingCountdown();
		} else {
			for(Player player : getPlayers()) {
				// 10 ticks is half a second; amplifier 5 is level 6.
				player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 10, 5, false, false));
			}
			for(Team team : teams) {
				team.removeSpawn();
			}
		}
	}
	
	/**
	 * Draws items per vote at random from the allowed list, redrawing any that is similar to an
	 * already voted item. An empty allowed list makes nextInt throw.
	 */
	public ItemStack[] chooseVotingItems() {
		//Picks random items from the config list that haven't already been used
		ItemStack[] items = new ItemStack[ConfigUtils.getNumberOfItemsPerVote()];
		
		List<ItemStack> possibleItems = ConfigUtils.getAllowedItemList();
		
		Random random = new Random();
		
		for(int i = 0; i < items.length; i++) {
			while(true) {
				ItemStack item = possibleItems.get(random.nextInt(possibleItems.size()));
				
				//once an item has been chosen, check to make sure the item isn't already taken
				boolean itemOk = true;
				for(ItemStack usedItem : getItems()) {
					// isSimilar compares type and meta but ignores stack amount.
					if(item.isSimilar(usedItem)) {
						itemOk = false;
						break;
					}
				}
				
				if(itemOk) {
					//If the item is okay to use that means the item is valid and we can break out of the loop
					//A copy, since the voting GUI changes the name and lore of the items it shows
					items[i] = item.clone();
					break;
				}
			}
		}
		
		return items;
	}
	
	public boolean inTeam(Player player) {
		return playerTeams.containsKey(player.getUniqueId());
	}
	
	public Team getTeam(Player player) {
		if(!inTeam(player)) {
			return null;
		}
		return playerTeams.get(player.getUniqueId());
	}
	
	public Team getTeam(UUID uuid) {
		return playerTeams.get(uuid);
	}
	
	public List<Team> getAllTeams() {
		return teams;
	}
	
	public Team getTeam(ChatColor color) {
		for(Team team : teams) {
			if(team.getColor().equals(color)) {
				return team;
			}
		}
		return null;
	}
	
	public int getItemsVoted() {
		return itemsVoted;
	}

	public void setItemsVoted(int itemsVoted) {
		this.itemsVoted = itemsVoted;
	}
	
	public boolean isShowingVotedItems() {
		return showingVotedItems;
	}
	
	public void setShowingVotedItems(boolean showingVotedItems) {
		this.showingVotedItems = showingVotedItems;
	}
	
	/**
	 * Walks a square spiral to find the position of the nth space.
	 * @return The center of the map according to the nth space
	 */
	public Vector calculateMapCenter() {
		// Walks a square spiral, 1-based. n=1 gives (0,0,0), 2 (1,0,0), 3 (1,0,-1), 4 (0,0,-1), 5
		// (-1,0,-1), 9 (1,0,1). Results are in spiral steps; calculateSpawns scales them to blocks.
		int k = (int) Math.ceil((Math.sqrt(gameIteration) - 1)/2.0);
		int t = 2 * k;
		int m = (t + 1) * (t + 1);
		if(gameIteration >= (m - t)) {
			return new Vector(k - (m - gameIteration), 0, k); 
		}
		m = m - t;

		if(gameIteration >= (m - t)) {
			return new Vector(-k, 0, k - (m - gameIteration));
		}
		m = m - t;

		if(gameIteration >= (m - t)) {
			return new Vector(-k + (m - gameIteration), 0, -k);
		}

		return new Vector(k, 0, -k + (m - gameIteration - t));
	}
	
	public void showCollectedItemsGUI(Player p, int pageX, int pageY) {
		// Rows are top filler, one row per team (up to 4), and a bottom navigation row. On page 0
		// the menu shrinks, e.g. 2 teams gives 4 rows (36 slots); later pages always have 6 rows.
		int rowSize = (pageY != 0) ? 6 : Math.min(ConfigUtils.getNumberOfTeams() + 2, 6);
		ClickableInventory inv = new ClickableInventory(9 * rowSize, "Collected Items", null);
		
		// Filler and arrow stacks are built once and cached in static GUIUtils fields shared by
		// every game.
		if(GUIUtils.collectedItemsFiller == null) {
			ItemStack filler = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
			GUIUtils.collectedItemsFiller = new DecorationStack(filler);
		}
		
		//Filler on top
		for(int i = 0; i < 9; i++) {
			inv.setSlot(GUIUtils.collectedItemsFiller, i);
		}
		
		//Filler on bottom
		for(int i = (rowSize - 1) * 9; i < rowSize * 9; i++) {
			inv.setSlot(GUIUtils.collectedItemsFiller, i);
		}
		
		for(int i = 0; i < rowSize - 2; i++) {
			// Each page shows 4 teams, so row i shows team i + pageY × 4.
			if(i + pageY * 4 >= teams.size()) {
				continue;
			}
			Team team = teams.get(i + pageY * 4);
			
			ItemStack teamItem = new ItemStack(team.getItemRep());
			ItemMeta teamMeta = teamItem.getItemMeta();
			teamMeta.setDisplayName(ChatColor.RESET + WordUtils.capitalizeFully(team.getName()) + " Team");
			teamItem.setItemMeta(teamMeta);
			DecorationStack teamStack = new DecorationStack(teamItem);
			
			inv.setSlot(teamStack, (i + 1) * 9);
			
			// Slot 0 of a row is the team icon. Slots 1 to 8 show items n + pageX × 8, eight per
			// page.
			for(int n = 0; n < 8; n++) {
				if((n + pageX * 8) >= items.size()) {
					continue;
				}
				ItemStack item = items.get(n + pageX * 8);
				// Cloned so the lore and enchant do not alter the stored item in items.
				item = item.clone();
				
				if(team.getCollectedItems()[n + pageX * 8]) {
					ItemMeta meta = item.getItemMeta();
					meta.setLore(Arrays.asList(new String[] {ChatColor.RESET + "" + ChatColor.GREEN + "Collected"}));
					meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					// The hidden enchant adds only the glint that marks an item as collected.
					meta.addEnchant(Enchantment.DURABILITY, 1, false);
					item.setItemMeta(meta);
				}
				
				DecorationStack stack = new DecorationStack(item);
				inv.setSlot(stack, (i + 1) * 9 + 1 + n);
			}
		}
		
		if(pageY > 0) {
			if(GUIUtils.upArrow == null) {
				GUIUtils.upArrow = new ItemStack(Material.PLAYER_HEAD);
				SkullMeta upMeta = (SkullMeta) GUIUtils.upArrow.getItemMeta();
				GUIUtils.base64ToSkull(upMeta, GUIUtils.upBase64);
				upMeta.setDisplayName(ChatColor.RESET + "Scroll Up");
				GUIUtils.upArrow.setItemMeta(upMeta);
			}
			Clickable upClick = new Clickable(GUIUtils.upArrow) {
				@Override
				public void clicked(Player p) {
					showCollectedItemsGUI(p, pageX, pageY - 1);
				}
			};
			// Slot 4 is the middle of the top row.
			inv.setSlot(upClick, 4);
		}
		
		// Shown only when more than 4 teams lie beyond this page's first team. Then page 0 already
		// has 6 rows, so slot 49 (bottom middle) exists.
		if(teams.size() - (pageY * 4) > 4) {
			if(GUIUtils.downArrow == null) {
				GUIUtils.downArrow = new ItemStack(Material.PLAYER_HEAD);
				SkullMeta downMeta = (SkullMeta) GUIUtils.downArrow.getItemMeta();
				GUIUtils.base64ToSkull(downMeta, GUIUtils.downBase64);
				downMeta.setDisplayName(ChatColor.RESET + "Scroll Down");
				GUIUtils.downArrow.setItemMeta(downMeta);
			}
			Clickable downClick = new Clickable(GUIUtils.downArrow) {
				@Override
				public void clicked(Player p) {
					showCollectedItemsGUI(p, pageX, pageY + 1);
				}
			};
			inv.setSlot(downClick, 49);
		}
		
		if(pageX > 0) {
			if(GUIUtils.leftArrow == null) {
				GUIUtils.leftArrow = new ItemStack(Material.PLAYER_HEAD);
				SkullMeta leftMeta = (SkullMeta) GUIUtils.leftArrow.getItemMeta();
				GUIUtils.base64ToSkull(leftMeta, GUIUtils.leftBase64);
				leftMeta.setDisplayName(ChatColor.RESET + "Scroll Left");
				GUIUtils.leftArrow.setItemMeta(leftMeta);
			}
			Clickable leftClick = new Clickable(GUIUtils.leftArrow) {
				@Override
				public void clicked(Player p) {
					showCollectedItemsGUI(p, pageX - 1, pageY);
				}
			};
			inv.setSlot(leftClick, (rowSize - 1) * 9);
		}
		
		// Shown only when more than 8 items lie beyond this page's first item.
		if(items.size() - (pageX * 8) > 8) {
			if(GUIUtils.rightArrow == null) {
				GUIUtils.rightArrow = new ItemStack(Material.PLAYER_HEAD);
				SkullMeta rightMeta = (SkullMeta) GUIUtils.rightArrow.getItemMeta();
				GUIUtils.base64ToSkull(rightMeta, GUIUtils.rightBase64);
				rightMeta.setDisplayName(ChatColor.RESET + "Scroll Right");
				GUIUtils.rightArrow.setItemMeta(rightMeta);
			}
			Clickable rightClick = new Clickable(GUIUtils.rightArrow) {
				@Override
				public void clicked(Player p) {
					showCollectedItemsGUI(p, pageX + 1, pageY);
				}
			};
			// The last slot, the bottom-right corner; the left arrow takes the bottom-left.
			inv.setSlot(rightClick, (rowSize * 9) - 1);
		}
		
		inv.showInventory(p);
	}
}
