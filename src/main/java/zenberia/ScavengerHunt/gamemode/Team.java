/*
 * Holds one team's members, colour, spawn and progress in a game, and runs its item vote for each
 * round. Members are stored as UUIDs and turned into online players through Bukkit when needed.
 * startVoting asks the game for candidate items and records each player's latest pick in votes,
 * and getVotedItem later tallies those picks. collectedItem flags a goal slot, announces it and
 * calls checkWin, which hands the team to the game once every slot is flagged.
 */
package zenberia.ScavengerHunt.gamemode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Random;
import java.util.UUID;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.interaction.ClickableInventory;
import zenberia.ScavengerHunt.interaction.InventoryClosed;
import zenberia.ScavengerHunt.utils.ChatUtils;
import zenberia.ScavengerHunt.utils.ConfigUtils;
import zenberia.ScavengerHunt.utils.GUIUtils;

public class Team {

	private List<UUID> members = new ArrayList<>();
	private String name;
	private ChatColor teamColor;
	private Material itemRep;
	private Location spawn;
	private Game game;
	/**
	 * One flag per goal item, sized from the configured items-per-game count when the team is
	 * created; index i matches position i in game.getItems(), as collectedItem uses it.
	 */
	private boolean[] collectedItems = new boolean[ConfigUtils.getNumberOfItemsPerGame()];
	private ItemStack[] items;
	private ClickableInventory votingGUI;
	/**
	 * Each player's current choice, as an index into items; a repeat click overwrites the earlier
	 * pick, so each player counts once.
	 */
	private HashMap<Player, Integer> votes = new HashMap<Player, Integer>();
	
	public Team(String name, ChatColor teamColor, Material itemRep, Game game) {
		this.name = name;
		this.teamColor = teamColor;
		this.itemRep = itemRep;
		this.game = game;
	}

	/**
	 * Compares by identity against the game's team list, so the result is this object's position
	 * there, or -1 if the game does not list it.
	 */
	public int getId() {

		for (int i = 0; i < game.getAllTeams().size(); i++) {
			if (this == game.getAllTeams().get(i)) { return i; }
		}

		return -1;

	}

	public String getName() {
		return name;
	}

	public String getNiceName() {
		// Example: name "RED" gives the colour code, "Red Team", then a reset so that following
		// text goes back to default formatting.
		return teamColor + WordUtils.capitalizeFully(this.name) + " Team" + ChatColor.RESET;
	}

	public Location getSpawn() {
		return spawn;
	}

	public void setSpawn(Location spawn) {
		this.spawn = spawn;
	}

	public void teleportToSpawn(Player p) { p.teleport(this.spawn); }
	public void teleportAllToSpawn() {
		for (Player p : this.getPlayers()) {
			p.teleport(spawn);
		}
	}

	public void add(Player player) {
		this.members.add(player.getUniqueId());
	}

	/**
	 * Drops the UUID and returns true only when game.inTeam reports the player; otherwise members
	 * is left untouched and false is returned.
	 */
	public boolean remove(Player player) {
		if (game.inTeam(player)) {
			members.remove(player.getUniqueId());
			return true;
		}
		else return false;
	}

	public void remove(UUID uuid) {
		members.remove(uuid);
	}

	public boolean isFull() {
		// Uses >= so a team that is at or past the configured cap reports full.
		return this.members.size() >= ConfigUtils.getMaxPlayersPerTeam();
	}

	public void collectedItem(int index) {
		collectedItems[index] = true;
		// The item name comes from the material enum, so DIAMOND_SWORD is announced as Diamond
		// Sword.
		ChatUtils.broadcast(this.getNiceName() + " collected " + WordUtils.capitalizeFully(game.getItems().get(index).getType().toString().replace('_', ' ')), game);
		checkWin();
	}

	public void checkWin() {
		boolean collectedAll = true;
		for (boolean hasCollected : collectedItems) { // Loop through each item
			if (!hasCollected) {//check if the item has been collected
				collectedAll = false;//if it hasn't been collected, this means the statement is false.
			}
		}
		if (collectedAll) {game.winGame(this);} //Win State
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();

		for (UUID id : members) {
			// Bukkit.getPlayer returns null for members who are not online, so the list may hold
			// nulls.
			players.add(Bukkit.getPlayer(id));
		}

		return players;
	}

	public void startVoting() {
		// Candidates must be stored before the GUI is built, because the GUI, the click handler
		// and getVotedItem all read items.
		this.setItems(game.chooseVotingItems());
		votes.clear();
		// The second argument is the game's count of items voted so far plus one.
		votingGUI = GUIUtils.createVotingGUI(items, game.getItemsVoted() + 1, new GUIUtils.OnClick() {
			@Override
			public void onClick(int index, Player p) {
				
				// Passes -1 when the player has no earlier pick; otherwise the previous index is
				// passed along with the new one.
				if (!votes.containsKey(p)) {
					GUIUtils.updateVotes(votingGUI, p, -1, index);
				} else {
					GUIUtils.updateVotes(votingGUI, p, votes.get(p), index);
				}

				votes.put(p, index);
			}
		}, new InventoryClosed() {
			@Override
			public void inventoryClosed(Player p, ClickableInventory inv) {
				
				// While voting is in progress, a closed GUI is reopened one tick later through the
				// scheduler, so players stay in the vote until it ends.
				if (game.isVotingInProgress()) {
					ScavengerHunt.plugin.getServer().getScheduler().runTaskLater(ScavengerHunt.plugin, new Runnable() {

						@Override
						public void run() {
							inv.showInventory(p);
						}
						
					}, 1L);
				}
				
			}
		});

		for (Player p : getPlayers()) {
			votingGUI.showInventory(p);
		}
	}
	
	public void closeVotingGUI() {
		
		Player p;
		for (UUID uuid : members) {
			p = Bukkit.getPlayer(uuid);

			if (p != null) {

				// The null check skips members who are offline.
				ClickableInventory.forceCloseInventory(p);

			}
		}
		
	}

	/**
	 * Places a barrier block at the spawn; removeSpawn sets it back to air. Both need setSpawn to
	 * have been called first.
	 */
	public void buildSpawn() { spawn.getBlock().setType(Material.BARRIER); }
	public void removeSpawn() { spawn.getBlock().setType(Material.AIR); }

	public ItemStack[] getItems() { return items; }
	public void setItems(ItemStack[] items) {this.items = items;}
	public ChatColor getColor() { return teamColor; }
	public Material getItemRep() { return itemRep; }

	public ItemStack getVotedItem() {

		// One counter per candidate slot, sized by the configured items-per-vote; the stored
		// indexes come from GUI clicks.
		int[] voteIndexTotal = new int[ConfigUtils.getNumberOfItemsPerVote()];

		for (Entry<Player, Integer> entry : votes.entrySet()) {
			voteIndexTotal[entry.getValue()]++;
		}
		
		// Example: totals {2,0,2} give mostVotes 2 and tied indexes {0,2}, and one of them is
		// picked at random. With no votes, every slot ties at 0, so any candidate can be chosen.
		int mostVotes = 0;
		for (int i = 0; i < voteIndexTotal.length; i++) {
			if (voteIndexTotal[i] > mostVotes) { mostVotes = voteIndexTotal[i]; }
		}

		List<Integer> mostVoteIndexes = new ArrayList<Integer>();
		for (int i = 0; i < voteIndexTotal.length; i++) {
			if (voteIndexTotal[i] == mostVotes) { mostVoteIndexes.add(i); }
		}
		
		// Returns a new single stack of the winning candidate's material.
		if (mostVoteIndexes.size() == 1) return new ItemStack(items[mostVoteIndexes.get(0)].getType());
		else {
			Random random = new Random();
			int randomIndex = random.nextInt(mostVoteIndexes.size());

			return new ItemStack(items[mostVoteIndexes.get(randomIndex)].getType());
		}

	}

	public boolean[] getCollectedItems() { return collectedItems; }

}
