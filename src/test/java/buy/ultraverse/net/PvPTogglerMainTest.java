/*
 * Runs the PvPToggler plug-in end to end through the Server class and checks what it prints. Each
 * test feeds console lines, captures standard output and looks for the expected chat lines, hit
 * results and startup or shutdown log lines. The static block sends every log record's bare
 * message to System.out, so log output lands in the same captured text as chat. Each run points
 * Server.folder at a fresh JUnit temporary directory, so config.yml is absent unless a test writes
 * one first.
 */
package buy.ultraverse.net;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PvPTogglerMainTest {
	/**
	 * OFF is one successful /pvp off reply with the prefix already expanded. BLOCKED is the
	 * refusal a player gets for a hit while PvP is off, followed by the server's line for the
	 * cancelled hit.
	 */
	static final String OFF = "[Steve] \u00a75[\u00a71\u00a7lPvPToggler\u00a75] \u00a7cYou have disabled PVP!\n";
	static final String BLOCKED = "[Steve] \u00a7cIm sorry but pvp is disabled!\nSteve hits Alex: cancelled\n";

	static {
		// The handler is added to the root logger, so a record from any logger prints only its
		// message, with no level or source, and the expected text stays exact.
		Logger.getLogger("").addHandler(new ConsoleHandler() {
			public void publish(LogRecord record) {
				System.out.println(record.getMessage());
			}
		});
	}

	@TempDir
	Path folder;

	// What the stand-in server prints and logs for these console lines.
	String run(boolean placeholderAPI, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is swapped before the Server starts, so CommandSender, Server and the log
		// handler all print into out. Autoflush true makes each println reach the buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.folder = folder.toFile();
		// The lines become one reader. Server reads it to the end and then disables the plug-in,
		// so every run's output ends with its shutdown lines.
		new Server(placeholderAPI).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	String config() throws Exception {
		return new String(Files.readAllBytes(folder.resolve("PvPToggler/config.yml")));
	}

	@Test
	void enable() throws Exception {
		String out = run(true, "op Steve", "Steve /pvp off", "Steve hits Alex");
		assertTrue(out.contains("Plugin: PvPToggler v1.0\nAuthor:[Ultraverse]\nSite: buy.ultraverse.net\n") && out.contains(BLOCKED));
		// (?s) lets .* cross the lines between the header and the last key, and the saved file
		// must end with the refusal message line.
		assertTrue(config().matches("# PvPToggler version: 1.0\n# Author: \\[Ultraverse]\n(?s).*PVP: '&cIm sorry but pvp is disabled!'\n"));
	}

	@Test
	void enableWithoutPlaceholderAPI() throws Exception {
		assertTrue(run(false, "op Steve", "Steve /pvp off", "Steve hits Alex").endsWith("PlaceholderAPI.\n"
				+ "Has now been disabled for version 1.0\n[Steve] PvPToggler is disabled.\nSteve hits Alex: went through\n"));
	}

	@Test
	void disable() throws Exception {
		// With no console lines the plug-in is enabled and at once disabled, so the output ends
		// with its shutdown log.
		assertTrue(run(true).endsWith("date!\nHas now been disabled for version 1.0\n"));
	}

	@Test
	void offUnderEachNameInAnyCase() throws Exception {
		// Three command names in three letter cases each give the same OFF reply, because Server
		// looks up command names in lowercase.
		assertTrue(run(true, "op Steve", "Steve /pvptoggler off", "Steve /PTOGGLER Off", "Steve /pvp OFF", "Steve hits Alex")
				.contains(OFF + OFF + OFF + BLOCKED));
	}

	@Test
	void on() throws Exception {
		assertTrue(run(true, "op Steve", "Steve /pvp off", "Steve /pvp on", "Steve hits Alex")
				.contains("\u00a7aYou have enabled PVP!\nSteve hits Alex: went through\n"));
	}

	@Test
	void helpForNoOrOtherArgument() throws Exception {
		String help = "Disables PvP\n[Steve] \u00a78/\u00a7aPtoggler \u00a7cON \u00a7f- Enables PvP\n";
		String out = run(true, "op Steve", "Steve /pvp", "Steve /pvp toggle");
		// indexOf coming before lastIndexOf proves the help text appears at least twice: once for
		// the bare /pvp and once for the unknown argument toggle.
		assertTrue(out.indexOf(help) < out.lastIndexOf(help));
	}

	@Test
	void refusals() throws Exception {
		// The console is not a Player and Steve is not yet op, so both are refused and his hit is
		// not blocked.
		assertTrue(run(true, "console /pvp off", "Steve /pvp off", "Steve hits Alex").contains("command \u00a7cPVP\u00a74.\n"
				+ "[Steve] \u00a74You do not have access to that command.\nSteve hits Alex: went through\n"));
	}

	@Test
	void onlyHitsOfPlayersOnPlayersAreBlockedWhileOff() throws Exception {
		// The first hit comes before /pvp off and goes through. #arrow and #zombie are plain
		// CommandSenders, not Players, so their hits pass while PvP is off.
		assertTrue(run(true, "Steve hits Alex", "op Steve", "Steve /pvp off", "Steve hits Alex", "#arrow hits Alex", "Alex hits #zombie")
				.contains("went through\n" + OFF + BLOCKED + "#arrow hits Alex: went through\nAlex hits #zombie: went through\n"));
	}

	@Test
	void editedMessagesAreSeenAndRemovedKeysFallBack() throws Exception {
		Files.createDirectories(folder.resolve("PvPToggler"));
		// Three keys are edited and the rest are missing. PvP Enabled Message is absent, so the
		// plug-in must fall back to its default, and the second assert checks that this default is
		// written back.
		Files.write(folder.resolve("PvPToggler/config.yml"), ("Plugin Prefix: '%player_name%: '\nPvP Disabled Message: Bye %player_name%\n"
				+ "Not allowed to PVP: No %player_name%").getBytes());
		assertTrue(run(true, "op Steve", "Steve /pvp off", "Steve hits Alex", "Steve /pvp on")
				.contains("[Steve] Steve: Bye Steve\n[Steve] No Steve\nSteve hits Alex: cancelled\n[Steve] Steve: \u00a7aYou have enabled PVP!\n"));
		// Edited values keep their own text, and the missing default lands right after them.
		assertTrue(config().contains("PVP: No %player_name%\nPvP Enabled Message: '&aYou have enabled PVP!'"));
	}

}
