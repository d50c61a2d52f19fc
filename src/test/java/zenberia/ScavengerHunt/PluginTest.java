package zenberia.ScavengerHunt;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in as built in target/classes, loaded from its
 * plugin.yml as the server loads a jar, and drives it with console lines.
 */
abstract class PluginTest {
	static final String[] TEAMS = {"red: {chat-color: RED, item-representation: RED_WOOL}",
			"blue: {chat-color: BLUE, item-representation: BLUE_WOOL}", "green: {chat-color: GREEN, item-representation: GREEN_WOOL}",
			"yellow: {chat-color: YELLOW, item-representation: YELLOW_WOOL}", "white: {chat-color: WHITE, item-representation: WHITE_WOOL}"};
	/** Two teams of one player, one item each, 2 s voting, 1 s showing, a 32-block map. */
	static final String SMALL = config(1, 2, "number-of-items-per-team: 1, voting-time: 2, show-items-time: 1", "min-players-per-team: 1, max-players-per-team: 1");
	
	@TempDir
	File root;
	private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private int read;
	private StandInServer console;
	
	/**
	 * A config.yml; keys it leaves out come from the shipped one.
	 */
	static String config(int games, int teams, String voting, String gameplay) {
		StringBuilder yaml = new StringBuilder("max-concurrent-games: " + games + "\ngame-options:\n  teams: {");
		for (int i = 0; i < teams; i++) {
			yaml.append(i == 0 ? "" : ", ").append(TEAMS[i]);
		}
		return yaml.append("}\n  voting: {").append(voting).append("}\n  gameplay: {spawn-spread: 10, map-size: 32, ")
				.append(gameplay).append("}\n").toString();
	}
	
	/**
	 * Starts a server on this test's folder; config, when given, is written as the plug-in's config.yml.
	 */
	String start(boolean withVault, String config) throws Exception {
		if (config != null) {
			Path file = root.toPath().resolve("plugins/ScavengerHunt/config.yml");
			Files.createDirectories(file.getParent());
			Files.write(file, config.getBytes(StandardCharsets.UTF_8));
		}
		console = new StandInServer(new Server(root, new PrintStream(bytes, true, "UTF-8")));
		console.start(withVault, new File("target/classes"));
		return run();
	}
	
	/**
	 * alice, an op, and bob join the SMALL game; 221 ticks start it.
	 */
	String startGame(int ticks) throws Exception {
		start(true, SMALL);
		return run("join alice", "join bob", "op alice", "alice /scavengerhunt", "bob /scavengerhunt", "tick " + ticks);
	}
	
	/**
	 * Runs console lines; returns what the server printed since the last call.
	 */
	String run(String... lines) {
		for (String line : lines) {
			console.execute(line);
		}
		String all = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		String out = all.substring(read);
		read = all.length();
		return out;
	}
	
	@AfterEach
	void stop() {
		if (console != null) {
			console.stop();
			console = null;
		}
	}
	
	/**
	 * The last listing of an inventory with this title that the player was shown.
	 */
	static String shown(String out, String player, String title) {
		int start = Math.max(out.lastIndexOf("[" + player + "] opens \"" + title), out.lastIndexOf("[" + player + "] sees \"" + title));
		assertTrue(start >= 0, player + " was not shown " + title + " in:\n" + out);
		Matcher listing = Pattern.compile(".*\n(  .*\n)*").matcher(out);
		listing.find(start);
		return listing.group();
	}
	
	/**
	 * The material in a slot of an inventory listing.
	 */
	static String material(String listing, int slot) {
		Matcher line = Pattern.compile("\n  " + slot + ": (\\w+)").matcher(listing);
		assertTrue(line.find(), "no slot " + slot + " in:\n" + listing);
		return line.group(1);
	}
	
	static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}
}
