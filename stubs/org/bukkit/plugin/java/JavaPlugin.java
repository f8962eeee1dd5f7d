// Stand-in for the Bukkit server API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server before onEnable. */
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	/** One configuration for the plug-in, read from config.yml when that file exists. */
	public FileConfiguration getConfig() {
		// Unlike Bukkit, no defaults come from a bundled config.yml.
		if(config == null) {
			config = new FileConfiguration();
			if(configFile.exists()) {
				config.load(configFile);
			}
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	/** The command declared in plugin.yml, else null. */
	public Command getCommand(String name) {
		return server.getCommand(name);
	}
}
