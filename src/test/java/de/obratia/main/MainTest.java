/*
 * Drives the plug-in end to end through the test Server: each test types console lines, captures
 * everything printed to standard output and checks both the replies and the resulting world and
 * player state. Before every test the server is built over a fresh temporary folder, so the
 * plug-in enables with no config.yml and writes its defaults. Alice then joins and is made an
 * operator, and Bob joins with no rights. A player's replies appear after that player's name in
 * brackets; the console's go straight to standard output.
 */
package de.obratia.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in through the stand-in server as its console does, with Alice (an operator) and
 * Bob (no rights) online, and types the console's lines.
 */
class MainTest {

	/**
	 * The colored tag every plug-in reply starts with, as the commands build it.
	 */
	static final String PREFIX = "§4[§6D-Essentials§4] ";

	@TempDir
	File folder;
	Server server;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final PrintStream stdout = System.out;

	@BeforeEach
	void start() throws Exception {
		// Redirected before the server is built, because enabling the plug-in already prints.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(folder);
		run("join Alice", "op Alice", "join Bob");
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	/** Runs the lines and returns what they printed. */
	String run(String... lines) throws Exception {
		// Cleared first so the returned text holds only these lines' output, including the world
		// and player status printed after each command.
		out.reset();
		for(String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	static Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	static World world() {
		return player("Alice").getWorld();
	}

	@Test
	void enableWritesEveryMessageAndUsesEditedValues() throws Exception {
		File config = new File(folder, "plugins/D-Essentials/config.yml");
		Map<String, Object> written = new Yaml().load(Files.readString(config.toPath()));
		// 27 keys, each a dotted path such as Message.PlayerNotOnline written as one top-level
		// key.
		assertEquals(27, written.size());
		assertEquals("§cDer Spieler %target% ist gerade nicht Online!", written.get("Message.PlayerNotOnline"));

		// Leaves only one edited key; restarting over the same folder must read it and write the
		// 26 other defaults back.
		Files.writeString(config.toPath(), "Message.Heal.Self: Geheilt!\n");
		server.stop();
		// Reset before the new server is built, since its constructor enables the plug-in and
		// prints the activation line.
		out.reset();
		server = new Server(folder);
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("[D-Essentials] wurde aktiviert!"));
		assertTrue(run("join Alice", "op Alice", "Alice /heal").contains("[Alice] " + PREFIX + "Geheilt!"));
		written = new Yaml().load(Files.readString(config.toPath()));
		assertEquals(27, written.size());
		assertEquals("Geheilt!", written.get("Message.Heal.Self"));
		server.stop();
		assertTrue(out.toString(StandardCharsets.UTF_8).endsWith("[D-Essentials] wurde deaktiviert!\n"));
	}

	@Test
	void timeDayNightAndSet() throws Exception {
		assertTrue(run("Alice /time night").contains("[Alice] " + PREFIX + "§aEs ist nun Nacht!"));
		// Night sets the world time to 13500 and day sets it to 0.
		assertEquals(13500, world().getTime());
		assertTrue(run("Alice /time day").contains("[Alice] " + PREFIX + "§aEs ist nun Tag!"));
		assertEquals(0, world().getTime());
		assertTrue(run("Alice /time set 6000").contains("[Alice] " + PREFIX + "§aDie Zeit wurde auf 6000 gesetzt!"));
		assertEquals(6000, world().getTime());
	}

	@Test
	void weatherStormThunderAndSun() throws Exception {
		assertTrue(run("Alice /weather storm").contains("§aDer Sturm fängt nun an!"));
		assertTrue(world().hasStorm());
		assertTrue(run("Alice /weather thunder").contains("§aEin Gewitter zieht nun aus!"));
		assertTrue(world().isThundering());
		assertTrue(run("Alice /weather sun").contains("§aEs scheint nun die Sonne!"));
		// Sun clears both the storm and the thunder flag.
		assertFalse(world().hasStorm() || world().isThundering());
	}

	@Test
	void gamemodeOnSelfAndOther() throws Exception {
		assertTrue(run("Alice /gm 1").contains("[Alice] " + PREFIX + "§aDu bist nun im Creative-Mode!"));
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		// Mode names are accepted as well as numbers; the target and the sender each get their own
		// reply.
		String printed = run("Alice /gm SPECTATOR Bob");
		assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
		assertTrue(printed.contains("[Bob] " + PREFIX + "§aDu bist nun im Spectator-Mode!"));
		assertTrue(printed.contains("[Alice] " + PREFIX + "§aDer Spieler Bob ist nun im Spectator-Mode!"));
	}

	@Test
	void teleportToPlayerAndPlayerToPlayer() throws Exception {
		player("Bob").teleport(new Location(world(), 5, 6, 7));
		assertTrue(run("Alice /tpp Bob").contains("§aDu wurdest zu Bob teleportiert!"));
		// Location prints as "x y z" without trailing zeros, so 5.0 6.0 7.0 reads 5 6 7.
		assertEquals("5 6 7", player("Alice").getLocation().toString());
		player("Alice").teleport(new Location(world(), 1, 1, 1));
		assertTrue(run("Alice /tpp Bob Alice").contains("§aDer Spieler Bob wurde zu Alice teleportiert!"));
		assertEquals("1 1 1", player("Bob").getLocation().toString());
	}

	@Test
	void teleportNamesTheOfflinePlayer() throws Exception {
		assertTrue(run("Alice /tpp Alice Ghost").contains("[Alice] " + PREFIX + "§cDer Spieler Ghost ist gerade nicht Online!"));
		// Alice stays at the join spawn 0 64 0 when the target is offline.
		assertEquals("0 64 0", player("Alice").getLocation().toString());
	}

	@Test
	void teleportToCoordinates() throws Exception {
		// Bob's four-argument line runs first, then Alice's three-argument one; the negative -5
		// parses as a coordinate.
		String printed = run("Alice /tpc 10 70 -5 Bob", "Alice /tpc 1 2 3");
		assertEquals("10 70 -5", player("Bob").getLocation().toString());
		assertEquals("1 2 3", player("Alice").getLocation().toString());
		assertTrue(printed.contains("[Alice] " + PREFIX + "§aDu hast Bob zu 10 70 -5 teleportiert!"));
		assertTrue(printed.contains("[Alice] " + PREFIX + "§aDu wurdest zu 1 2 3 teleportiert!"));
	}

	@Test
	void killSelfAndOther() throws Exception {
		assertTrue(run("Alice /kill Bob").contains("§aDu hast Bob getötet!"));
		assertEquals(0, player("Bob").getHealth());
		assertTrue(run("Alice /kill").contains("§aDu hast dich selbst getötet!"));
		assertEquals(0, player("Alice").getHealth());
	}

	@Test
	void healSelfAndOther() throws Exception {
		player("Bob").setHealth(3);
		player("Bob").setFoodLevel(4);
		assertTrue(run("Alice /heal Bob").contains("§aDu hast Bob geheilt!"));
		// Heal restores both health and food level to 20.
		assertEquals(20, player("Bob").getHealth());
		assertEquals(20, player("Bob").getFoodLevel());
		player("Alice").setFoodLevel(1);
		assertTrue(run("Alice /heal").contains("§aDu wurdest geheilt!"));
		assertEquals(20, player("Alice").getFoodLevel());
	}

	@Test
	void joinAndQuitMessages() throws Exception {
		String printed = run("join Carol", "quit Carol");
		// Join and quit lines print only the event messages, with no status lines between them.
		assertTrue(printed.contains("§2Carol §ahat das Spiel betreten!\n§4Carol §chat das Spiel verlassen!"));
	}

	@Test
	void sharedRules() throws Exception {
		// A line starting with a slash runs as the console, which is refused and leaves Alice's
		// health at 20.
		assertTrue(run("/kill Alice").contains("[D-Essentials] Du musst ein Spieler sein um diesen Command ausführen zu können!"));
		assertEquals(20, player("Alice").getHealth());

		assertTrue(run("Bob /time night").contains("[Bob] " + PREFIX + "§cDu hast keine Berechtigungen für diesen Command!"));
		// The refused command leaves the time at 0; one granted node is then enough.
		assertEquals(0, world().getTime());
		run("perm Bob obratia.time", "Bob /time night");
		assertEquals(13500, world().getTime());

		assertTrue(run("Alice /heal Ghost").contains("[Alice] " + PREFIX + "§cDer Spieler Ghost ist gerade nicht Online!"));
		// Two names after /heal are too many and get the usage line.
		assertTrue(run("Alice /heal Bob Alice").contains("[Alice] " + PREFIX + "§c/heal [<Spielername>]"));
	}
}
