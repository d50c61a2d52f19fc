/*
 * Tests enabling and disabling the plug-in: world creation for each game, the Vault check,
 * clean-up on stop, and sign records kept in signs.yml across a restart.
 */
package zenberia.ScavengerHunt;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class PluginLifecycleTest extends PluginTest {
	
	@Test
	void enableCreatesTheWorldsOfEachGameAndTheDataFiles() throws Exception {
		// No config is written, so the shipped config.yml is used and saved. It gives games 0 and
		// 1, each with a normal world and a nether.
		String out = start(true, null);
		for (String world : new String[] {"scavengerhunt-0 NORMAL", "scavengerhunt-0_nether NETHER", "scavengerhunt-1 NORMAL", "scavengerhunt-1_nether NETHER"}) {
			assertTrue(out.contains("world created: " + world), out);
		}
		assertFalse(out.contains("scavengerhunt-2"), out);
		assertTrue(new File(root, "plugins/ScavengerHunt/config.yml").isFile());
		assertTrue(new File(root, "plugins/ScavengerHunt/signs.yml").isFile());
	}
	
	@Test
	void withoutVaultThePluginDisablesItselfAndCreatesNothing() throws Exception {
		// Without Vault the plug-in stops before it makes any world or its data folder.
		String out = start(false, null);
		assertTrue(out.contains("[SEVERE] [ScavengerHunt] Vault not present, disabling!"), out);
		assertFalse(out.contains("world created: scavengerhunt"), out);
		assertFalse(new File(root, "plugins/ScavengerHunt").exists());
	}
	
	@Test
	void disableStopsTheGamesAndDeletesTheirWorlds() throws Exception {
		start(true, SMALL);
		run("join alice", "alice /scavengerhunt");
		stop();
		String out = run();
		// Stopping sends players to the main world's spawn and deletes each game's normal world,
		// then its nether.
		assertTrue(out.contains("[alice] teleported to world 0.0 64.0 0.0"), out);
		assertTrue(out.contains("world deleted: scavengerhunt-0\nworld deleted: scavengerhunt-0_nether"), out);
	}
	
	@Test
	void signsAreRecordedAcrossARestartUntilBroken() throws Exception {
		start(true, null);
		String out = run("join alice", "sign alice 1 2 3 [ScavengerHunt] play here", "sign alice 4 5 6 just a sign");
		// A sign whose first line is [ScavengerHunt] is rewritten and saved to signs.yml; any
		// other sign is printed as written and is not saved.
		assertTrue(out.contains("sign world 1.0 2.0 3.0: [ScavengerHunt] |  |  | "), out);
		assertTrue(out.contains("sign world 4.0 5.0 6.0: just a sign"), out);
		File signs = new File(root, "plugins/ScavengerHunt/signs.yml");
		String saved = new String(Files.readAllBytes(signs.toPath()), StandardCharsets.UTF_8);
		assertTrue(saved.contains("x: 1.0") && !saved.contains("x: 4.0"), saved);
		
		stop();
		start(true, null);
		// After the restart the saved record is read back: breaking the unsaved sign leaves the
		// file as it is, and breaking the saved one removes its entry.
		run("join alice", "break alice 4 5 6");
		assertTrue(new String(Files.readAllBytes(signs.toPath()), StandardCharsets.UTF_8).contains("x: 1.0"));
		run("break alice 1 2 3");
		assertFalse(new String(Files.readAllBytes(signs.toPath()), StandardCharsets.UTF_8).contains("x: 1.0"));
	}
}
