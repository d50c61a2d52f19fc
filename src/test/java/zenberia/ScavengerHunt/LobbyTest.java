/*
 * Tests the lobby: joining with /scavengerhunt, the start countdown, what a repeated command does,
 * the op-only endgame command and quitting. Each test drives the server with PluginTest's console
 * lines and checks the output that a span of ticks produces.
 */
package zenberia.ScavengerHunt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LobbyTest extends PluginTest {
	
	@Test
	void joiningSpreadsPlayersOverTheTeamsAndStartsTheCountdownAtTheMinimum() throws Exception {
		start(true, SMALL);
		// The console gets the usage line. Alone, alice leaves the second team below
		// min-players-per-team 1, so no countdown starts.
		String out = run("join alice", "join bob", "/scavengerhunt", "alice /scavengerhunt", "tick 120");
		assertTrue(out.contains("[CONSOLE] /scavengerhunt [endgame <game number>]"), out);
		assertTrue(out.contains("[alice] Adding to game"), out);
		assertFalse(out.contains("Game starts"), out);
		
		out = run("bob /scavengerhunt", "tick 120");
		assertTrue(out.contains("[bob] Adding to game"), out);
		assertTrue(out.contains("[alice] [ScavengerHunt] 1"), out);
		assertTrue(out.contains("[bob] [ScavengerHunt] Game starts in 5 seconds!"), out);
		
		// 120 + 101 = 221 ticks after bob joins, the game starts and both players are teleported
		// to their spawns.
		out = run("tick 101");
		assertTrue(out.contains("[alice] teleported to scavengerhunt-0 10.0 108.0 0.0"), out);
		assertTrue(out.contains("[bob] teleported to scavengerhunt-0 -10.0 108.0"), out);
	}
	
	@Test
	void aPlayerJoiningDuringTheCountdownRestartsItAndTheGameStartsOnce() throws Exception {
		start(true, config(1, 2, "voting-time: 2", "min-players-per-team: 1, max-players-per-team: 2"));
		run("join alice", "join bob", "join carol", "alice /scavengerhunt", "bob /scavengerhunt", "tick 100", "carol /scavengerhunt");
		// carol joins 100 ticks into the countdown and restarts it, so 120 ticks later it has not
		// reached its last second, and in the next 300 ticks the game starts only once, with a
		// single border.
		String out = run("tick 120");
		assertFalse(out.contains("Game starts in 1 seconds"), out);
		out = run("tick 300");
		assertEquals(1, count(out, "border scavengerhunt-0 size"), out);
	}
	
	@Test
	void aPlayerInAGameWhoTypesTheCommandAgainSeesTheCollectedItemsAndIsNotAddedAgain() throws Exception {
		start(true, config(1, 2, "voting-time: 2", "min-players-per-team: 1, max-players-per-team: 2"));
		String out = run("join alice", "join bob", "alice /scavengerhunt", "alice /scavengerhunt");
		assertEquals(1, count(out, "Adding to game"), out);
		// shown fails unless alice saw Collected Items, the GUI that the repeated command opens.
		shown(out, "alice", "Collected Items");
		out = run("bob /scavengerhunt", "hit alice bob");
		assertTrue(out.contains("hit alice -> bob cancelled"), out);
	}
	
	@Test
	void opsEndGamesAndOthersAreRefused() throws Exception {
		startGame(100);
		// bob is not an op, and alice's endgame has no game number, so she gets the usage.
		String out = run("bob /scavengerhunt endgame 0", "alice /scavengerhunt endgame");
		assertTrue(out.contains("[bob] Stop that! It tickles, hehehe"), out);
		assertTrue(out.contains("[alice] Usage: /scavengerhunt <lobbyNum>\n[alice] /scavengerhunt [endgame <game number>]"), out);
		
		out = run("alice /scavengerhunt endgame 0");
		assertTrue(out.contains("[alice] teleported to world 0.0 64.0 0.0"), out);
		assertTrue(out.contains("[bob] teleported to world 0.0 64.0 0.0"), out);
		assertTrue(out.contains("[alice] Game 0 was ended."), out);
		
		// The ended game's countdown is gone: the players who join again start one game, 10 s on.
		run("tick 100", "alice /scavengerhunt", "bob /scavengerhunt", "tick 200");
		out = run("tick 300");
		assertEquals(1, count(out, "border scavengerhunt-0 size"), out);
	}
	
	@Test
	void aGameEndedWhileItsVotedItemsAreShownStaysInTheLobby() throws Exception {
		startGame(282);
		// 282 ticks reach the display of the voted items. Ending the game there and joining again
		// leaves alice alone in the lobby, so no GUI opens in the next 200 ticks.
		String out = run("alice /scavengerhunt endgame 0", "alice /scavengerhunt", "tick 200");
		assertTrue(out.contains("[alice] Game 0 was ended."), out);
		assertFalse(out.contains("opens"), out);
	}
	
	@Test
	void quittingLeavesTheGameAndStopsTheCountdownBelowTheMinimum() throws Exception {
		startGame(100);
		// bob quits 100 ticks into the countdown, and with the lobby below the minimum the
		// countdown stops.
		String out = run("quit bob", "tick 300");
		assertFalse(out.contains("Game starts"), out);
		assertFalse(out.contains("teleported"), out);
		
		out = run("join bob", "bob /scavengerhunt", "tick 221");
		assertTrue(out.contains("[bob] teleported to scavengerhunt-0 -10.0 108.0"), out);
		
		// A running game that a player quits takes nobody new and does not start again.
		out = run("quit bob", "join carol", "carol /scavengerhunt", "tick 300");
		assertFalse(out.contains("Adding to game"), out);
		assertFalse(out.contains("border"), out);
	}
}
