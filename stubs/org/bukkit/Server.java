// Stand-in for the Minecraft (Bukkit) server, not the real one: it loads the plug-in named in
// plugin.yml, keeps the one world and the online players, runs typed commands and fires the join and
// quit events. Its main is the console that README.md describes.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = System.out::println;
	private final JavaPlugin plugin;

	/** Loads the plug-in from plugin.yml, with its data folder in folder/plugins/, and enables it. */
	@SuppressWarnings("unchecked")
	public Server(File folder) throws ReflectiveOperationException {
		// Replaces the static server each time; Bukkit lets it be set only once.
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for(String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Player getPlayer(String name) {
		// Exact name, case ignored; Bukkit's getPlayer also accepts a name prefix.
		return players.get(name.toLowerCase());
	}

	public void join(String name) throws ReflectiveOperationException {
		Player player = new Player(name, new Location(world, 0, 64, 0));
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		pluginManager.callEvent(event);
		show(event.getJoinMessage());
	}

	public void quit(String name) throws ReflectiveOperationException {
		PlayerQuitEvent event = new PlayerQuitEvent(online(name));
		players.remove(name.toLowerCase());
		pluginManager.callEvent(event);
		show(event.getQuitMessage());
	}

	private static void show(String message) {
		if(message != null) {
			System.out.println(message);
		}
	}

	private Player online(String name) {
		return Objects.requireNonNull(getPlayer(name), name + " is not online");
	}

	/** One console line: join, quit, op or perm NAME, or a command typed by a player or the console. */
	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if(words[0].startsWith("/")) {
			dispatch(console, words);
		} else if(words.length > 1 && words[1].startsWith("/")) {
			dispatch(online(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else switch(words[0]) {
			case "join" -> join(words[1]);
			case "quit" -> quit(words[1]);
			case "op" -> online(words[1]).setOp(true);
			case "perm" -> online(words[1]).addPermission(words[2]);
			default -> System.out.println("Unknown line: " + line);
		}
	}

	/** Runs "/label args..." for the sender, then prints the state; an undeclared label gets one line. */
	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		Command command = commands.get(label.toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command: /" + label);
		} else {
			// The result is dropped; Bukkit prints the usage text when an executor returns false.
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
		status();
	}

	private void status() {
		System.out.println("World: time " + world.getTime() + ", storm " + world.hasStorm() + ", thundering " + world.isThundering());
		for(Player player : players.values()) {
			System.out.println(player.getName() + ": " + player.getGameMode() + ", health " + player.getHealth()
					+ ", food " + player.getFoodLevel() + ", at " + player.getLocation());
		}
	}

	/** The console: enables the plug-in, runs each line of standard input, then disables it. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; ) {
			try {
				server.run(line);
			} catch(RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		server.stop();
	}
}
