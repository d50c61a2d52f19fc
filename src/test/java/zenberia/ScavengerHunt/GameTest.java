/*
 * End-to-end game tests. Each test writes a config through PluginTest, has players join and type
 * /scavengerhunt, advances ticks, and checks the printed output and the inventory listings that
 * shown and material read out of it. Together they follow a game from its start, through the
 * voting rounds and the item display, to a win, and also cover the collected-items GUI, team
 * damage and chunk pre-generation.
 */
package zenberia.ScavengerHunt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class GameTest extends PluginTest {
	
	@Test
	void theGameStartsWithSpawnsBordersBlindnessAndAVote() throws Exception {
		// 221 ticks after both players join, the lobby countdown has run out and the game has
		// started; LobbyTest sees the same teleports after 120 plus 101 ticks.
		String out = startGame(221);
		assertTrue(out.contains("border scavengerhunt-0 center 0.0 0.0\nborder scavengerhunt-0 size 32.0"), out);
		// The nether border is an eighth of the 32-block map: 32 / 8 = 4.
		assertTrue(out.contains("border scavengerhunt-0_nether center 0.0 0.0\nborder scavengerhunt-0_nether size 4.0"), out);
		assertEquals(Material.BARRIER, Bukkit.getWorld("scavengerhunt-0").getBlockAt(-10, 108, 0).getType());
		// With spawn-spread 10, alice's team spawns at x = 10 and bob's at x = -10, both at y 108,
		// and a barrier is placed at each spawn point before its player is teleported there.
		assertTrue(out.contains("block scavengerhunt-0 10 108 0 BARRIER\n[alice] teleported to scavengerhunt-0 10.0 108.0 0.0"), out);
		assertTrue(out.contains("[bob] teleported to scavengerhunt-0 -10.0 108.0"), out);
		// 1 item x (2 s voting + 1 s showing) x 20 ticks
		assertTrue(out.contains("[alice] effect BLINDNESS 0 for 60 ticks"), out);
		for (String player : new String[] {"alice", "bob"}) {
			// A listing has a title line plus one line per slot, so this counts the three vote
			// options each player is offered.
			assertEquals(3, shown(out, player, "Please Vote On Item #1").split("\n").length - 1);
		}
	}
	
	@Test
	void votesAreShownInTheLoreAndTheVotedItemJoinsTheGame() throws Exception {
		startGame(221);
		String vote = shown(run("click alice 1"), "alice", "Please Vote On Item #1");
		assertTrue(vote.contains("(Players who have voted for this item: | alice)\n  2:"), vote);
		// A second click moves the vote: slot 1's lore empties and slot 2, the last slot listed,
		// now names alice.
		vote = shown(run("click alice 2"), "alice", "Please Vote On Item #1");
		assertTrue(vote.contains("(Players who have voted for this item:)\n  2:"), vote);
		assertTrue(vote.endsWith("(Players who have voted for this item: | alice)\n"), vote);
		
		// A vote GUI closed by hand opens again one tick later.
		assertTrue(run("close alice", "tick 1").contains("[alice] opens \"Please Vote On Item #1\""));
		String out = run("tick 60");
		// bob is shown the selected-items GUI as well, with alice's team's pick (her slot-2 vote)
		// in slot 0.
		assertEquals(material(vote, 2), material(shown(out, "bob", "Items Selected So Far"), 0));
	}
	
	@Test
	void theVotedItemsAreShownThenTheNextRoundAndAtTheEndTheSpawnsGo() throws Exception {
		start(true, config(1, 2, "number-of-items-per-team: 2, voting-time: 2, show-items-time: 1", "min-players-per-team: 1, max-players-per-team: 1"));
		run("join alice", "join bob", "alice /scavengerhunt", "bob /scavengerhunt", "tick 221");
		// Within 61 ticks the first round's items are shown, and the manual close reopens that
		// display, so alice opens it twice; the second vote has not begun yet.
		String out = run("tick 61", "close alice", "tick 1");
		assertEquals(2, count(out, "[alice] opens \"Items Selected So Far\""), out);
		assertFalse(out.contains("Please Vote On Item #2"), out);
		
		out = run("tick 20");
		assertTrue(out.contains("[alice] opens \"Please Vote On Item #2\""), out);
		assertFalse(out.contains("AIR"), out);
		// After the second round, four slots list two items for each of the two teams, the players
		// get DAMAGE_RESISTANCE and both spawn barriers turn to air.
		out = run("tick 82");
		assertEquals(4, shown(out, "alice", "Items Selected So Far").split("\n").length - 1);
		assertTrue(out.contains("[alice] effect DAMAGE_RESISTANCE 5 for 10 ticks"), out);
		assertTrue(out.contains("block scavengerhunt-0 10 108 0 AIR"), out);
		assertTrue(out.contains("block scavengerhunt-0 -10 108 0 AIR"), out);
	}
	
	@Test
	void aTeamThatPicksUpOrCraftsAllItemsWins() throws Exception {
		// The teams vote for different items, so that each pickup collects its own.
		String out = startGame(221);
		String aliceItem = material(shown(out, "alice", "Please Vote On Item #1"), 0);
		String bobVote = shown(out, "bob", "Please Vote On Item #1");
		// bob takes slot 0 unless it shows alice's item, then slot 1, and otherwise slot 2.
		int bobSlot = material(bobVote, 0).equals(aliceItem) ? (material(bobVote, 1).equals(aliceItem) ? 2 : 1) : 0;
		String items = shown(run("click alice 0", "click bob " + bobSlot, "tick 82"), "alice", "Items Selected So Far");
		out = run("pickup alice " + material(items, 0));
		assertTrue(out.contains("[bob] [ScavengerHunt] Red Team collected "), out);
		assertFalse(out.contains("won"), out);
		
		// Red wins only once it holds both listed items, one from each team's vote, and the return
		// to the main world comes 200 ticks after the win.
		out = run("craft alice " + material(items, 1), "tick 199");
		assertTrue(out.contains("[bob] [ScavengerHunt] Red Team has won the game!"), out);
		assertFalse(out.contains("teleported"), out);
		assertTrue(run("tick 1").contains("[alice] teleported to world 0.0 64.0 0.0"));
	}
	
	@Test
	void theCollectedItemsGuiMarksCollectedItemsAndScrolls() throws Exception {
		start(true, config(1, 5, "number-of-items-per-team: 2, voting-time: 1, show-items-time: 1", "min-players-per-team: 1, max-players-per-team: 1"));
		for (String player : new String[] {"alice", "bob", "carol", "dave", "erin"}) {
			run("join " + player, player + " /scavengerhunt");
		}
		// By tick 350 both rounds are voted and the selected items are on show.
		String items = shown(run("tick 350"), "alice", "Items Selected So Far");
		run("pickup alice " + material(items, 0));
		
		String page = shown(run("alice /scavengerhunt"), "alice", "Collected Items");
		// In alice's row the collected item is marked (Collected) and given a DURABILITY
		// enchantment, while slot 19, one row down, still lists it unmarked.
		assertTrue(page.contains("\n  10: " + material(items, 0) + " (Collected) {DURABILITY=1}\n"), page);
		assertTrue(page.contains("\n  19: " + material(items, 0) + "\n"), page);
		assertTrue(page.contains("\n  49: PLAYER_HEAD \"Scroll Down\"") && page.contains("\n  53: PLAYER_HEAD \"Scroll Right\""), page);
		assertEquals("GRAY_STAINED_GLASS_PANE", material(page, 4));
		
		// Scrolling down brings the white team's row to slot 9, and scrolling right then puts item
		// 8 of the list in slot 10.
		page = shown(run("click alice 49"), "alice", "Collected Items");
		assertTrue(page.contains("\n  9: WHITE_WOOL \"White Team\"") && page.contains("\n  4: PLAYER_HEAD \"Scroll Up\""), page);
		page = shown(run("click alice 53"), "alice", "Collected Items");
		assertEquals(material(items, 8), material(page, 10));
		assertTrue(page.contains("\n  45: PLAYER_HEAD \"Scroll Left\""), page);
	}
	
	@Test
	void playersOfOneTeamCannotHitEachOther() throws Exception {
		start(true, config(1, 2, "voting-time: 2", "min-players-per-team: 1, max-players-per-team: 2"));
		run("join alice", "join bob", "join carol", "alice /scavengerhunt", "bob /scavengerhunt", "carol /scavengerhunt");
		String out = run("hit alice bob", "hit alice carol");
		assertTrue(out.contains("hit alice -> bob cancelled"), out);
		assertTrue(out.contains("hit alice -> carol allowed"), out);
	}
	
	@Test
	void thePlayAreaIsPreGeneratedOnceTheGameStarts() throws Exception {
		// The 32-block map around 0,0 lies in chunks -1 and 0 on each axis, which makes four
		// chunks in all.
		String out = startGame(221) + run("tick 2");
		assertTrue(out.contains("[INFO] To Generate:4"), out);
		assertTrue(out.contains("[INFO] Play area of game 0 is generated"), out);
		Set<String> chunks = new TreeSet<String>();
		for (Chunk chunk : Bukkit.getWorld("scavengerhunt-0").getLoadedChunks()) {
			chunks.add(chunk.getX() + "," + chunk.getZ());
		}
		assertEquals("[-1,-1, -1,0, 0,-1, 0,0]", chunks.toString());
	}
}
