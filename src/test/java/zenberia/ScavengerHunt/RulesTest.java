/*
 * Tests the game rules: how votes pick an item, that an item picked in one round is not offered
 * again, that a pick made twice must be collected twice, and where each game's worlds are placed.
 */
package zenberia.ScavengerHunt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class RulesTest extends PluginTest {
	
	@Test
	void theMostVotedItemWinsAndATieGoesToOneOfTheTied() throws Exception {
		start(true, config(1, 1, "number-of-voting-options: 3, number-of-items-per-team: 2, voting-time: 2, show-items-time: 1",
				"min-players-per-team: 3, max-players-per-team: 3"));
		// One team of exactly three players, so all three votes count toward the team's item each
		// round.
		String vote = shown(run("join a", "join b", "join c", "a /scavengerhunt", "b /scavengerhunt", "c /scavengerhunt", "tick 221"),
				"a", "Please Vote On Item #1");
		// Two votes for slot 1 beat one vote for slot 2.
		String shownItems = shown(run("click a 1", "click b 1", "click c 2", "tick 61"), "a", "Items Selected So Far");
		assertEquals(material(vote, 1), material(shownItems, 0));
		
		vote = shown(run("tick 21"), "a", "Please Vote On Item #2");
		// c does not vote, so slots 0 and 2 tie at one vote each.
		shownItems = shown(run("click a 0", "click b 2", "tick 61"), "a", "Items Selected So Far");
		String chosen = material(shownItems, 1);
		assertTrue(chosen.equals(material(vote, 0)) || chosen.equals(material(vote, 2)), chosen + " is not tied in:\n" + vote);
	}
	
	@Test
	void anItemVotedInOneRoundIsNotOfferedAgain() throws Exception {
		// Only DIAMOND and EMERALD are allowed, so eight options must repeat materials, yet none
		// of them is the item chosen in round 1.
		start(true, config(1, 1, "number-of-voting-options: 8, number-of-items-per-team: 2, voting-time: 2, show-items-time: 1, blacklisted-items: ["
				+ allBut(Material.DIAMOND, Material.EMERALD) + "]", "min-players-per-team: 1, max-players-per-team: 1"));
		String first = shown(run("join a", "a /scavengerhunt", "tick 221"), "a", "Please Vote On Item #1");
		String next = shown(run("click a 0", "tick 82"), "a", "Please Vote On Item #2");
		String[] offered = new String[8];
		for (int slot = 0; slot < 8; slot++) {
			offered[slot] = material(next, slot);
			assertNotEquals(material(first, 0), offered[slot], Arrays.toString(offered));
		}
	}
	
	@Test
	void anItemVotedByTwoTeamsInOneRoundIsCollectedTwiceToWin() throws Exception {
		start(true, config(1, 2, "number-of-voting-options: 1, number-of-items-per-team: 1, voting-time: 2, show-items-time: 1, blacklisted-items: ["
				+ allBut(Material.DIAMOND) + "]", "min-players-per-team: 1, max-players-per-team: 1"));
		run("join alice", "join bob", "alice /scavengerhunt", "bob /scavengerhunt", "tick 221");
		// No one votes; with DIAMOND as the only option, each team's pick is still DIAMOND, and
		// the list holds it twice.
		String items = shown(run("tick 82"), "alice", "Items Selected So Far");
		assertEquals("DIAMOND", material(items, 0));
		assertEquals("DIAMOND", material(items, 1));
		String out = run("pickup alice DIAMOND");
		assertFalse(out.contains("won"), out);
		// The first pickup covers one listed DIAMOND, and red wins on the second.
		out = run("pickup alice DIAMOND");
		assertTrue(out.contains("[bob] [ScavengerHunt] Red Team has won the game!"), out);
	}
	
	/**
	 * A blacklist of every material but these.
	 */
	static String allBut(Material... kept) {
		// Builds the comma-separated body of a YAML flow list naming every material except the
		// kept ones.
		StringBuilder blacklist = new StringBuilder();
		for (Material material : Material.values()) {
			if (!Arrays.asList(kept).contains(material)) {
				blacklist.append(blacklist.length() == 0 ? "" : ", ").append(material);
			}
		}
		return blacklist.toString();
	}
	
	@Test
	void gamesAreCentredOnASpiralOneGameSizeWithSpacingApart() throws Exception {
		start(true, config(3, 2, "voting-time: 2", "min-players-per-team: 1, max-players-per-team: 1"));
		for (String player : new String[] {"a", "b", "c", "d", "e", "f"}) {
			run("join " + player, player + " /scavengerhunt");
		}
		// The map is 32 blocks and the spacing 500: steps of 532.
		String out = run("tick 221");
		assertTrue(out.contains("border scavengerhunt-0 center 0.0 0.0"), out);
		assertTrue(out.contains("border scavengerhunt-1 center 532.0 0.0"), out);
		// Game 0 is centred at the origin, game 1 at x 532 and game 2 at x 532, z -532.
		assertTrue(out.contains("border scavengerhunt-2 center 532.0 -532.0"), out);
		// The nether centre is the overworld centre divided by 8 and rounded down: 66.5 gives 66
		// and -66.5 gives -67.
		assertTrue(out.contains("border scavengerhunt-2_nether center 66.0 -67.0"), out);
		// e is the first player of game 2 and spawns 10 blocks past its centre: 532 + 10 = 542.
		assertTrue(out.contains("[e] teleported to scavengerhunt-2 542.0 108.0 -532.0"), out);
	}
}
