/*
 * Changes the weather in the sender's current world. "sun" clears both rain and thunder, "storm"
 * turns rain on, and "thunder" turns thunder on. Any other word, or any argument count other than
 * one, gets the usage line; replies come from the Message.Weather keys.
 */
package de.obratia.commands;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMAND_Weather implements CommandExecutor {

	FileConfiguration cfg;
	
	public COMMAND_Weather(FileConfiguration cfg) {
		this.cfg = cfg;
	}

	public boolean onCommand(CommandSender s, Command cmd, String label,
			String[] args) {
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			if(p.hasPermission("obratia.*") || p.hasPermission("obratia.weather") || p.isOp()) {
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("sun")) {
						World w = p.getWorld();
						// Both flags are cleared because the world keeps rain and thunder as
						// separate states.
						w.setStorm(false);
						w.setThundering(false);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Weather.Sun"));
					} else if(args[0].equalsIgnoreCase("storm")) {
						World w = p.getWorld();
						// Only the storm flag is set here; the thunder flag keeps its current
						// value.
						w.setStorm(true);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Weather.Storm"));
					} else if(args[0].equalsIgnoreCase("thunder")) {
						World w = p.getWorld();
						// Only the thundering flag is set here; the storm flag keeps its current
						// value.
						w.setThundering(true);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Weather.Thunder"));
					} else {
						p.sendMessage("§4[§6D-Essentials§4] §c/weather <sun/storm/thunder>");
					}
				} else {
					// Covers zero arguments and two or more.
					p.sendMessage("§4[§6D-Essentials§4] §c/weather <sun/storm/thunder>");
				}
			} else {
				p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.NoPermissions"));
			}
		} else {
			System.out.println("[D-Essentials] " + cfg.getString("Message.OnlyPlayer"));
		}
		// Always false, so Bukkit follows each reply with the command's registered usage text.
		return false;
	}
}
