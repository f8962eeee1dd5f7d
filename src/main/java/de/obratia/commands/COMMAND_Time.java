/*
 * Sets the time of day in the sender's current world. "day" and "night" write fixed tick values,
 * and "set <n>" writes a whole number given by the player. Other worlds keep their own time, and
 * replies come from the Message.Time keys.
 */
package de.obratia.commands;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMAND_Time implements CommandExecutor {

	FileConfiguration cfg;
	
	public COMMAND_Time(FileConfiguration cfg) {
		this.cfg = cfg;
	}
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			if(p.hasPermission("obratia.*") || p.hasPermission("obratia.time") || p.isOp()) {
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("day")){
						World w = p.getWorld();
						// 0 is the first tick of the world's day cycle; only the sender's world
						// changes.
						w.setTime(0L);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Time.Day"));
					} else if(args[0].equalsIgnoreCase("night")) {
						World w = p.getWorld();
						// A fixed tick chosen for "night", written the same way as the day preset.
						w.setTime(13500L);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Time.Night"));
					} else {
						p.sendMessage("§4[§6D-Essentials§4] §c/time <day/night/set>");
					}
				} else if(args.length == 2) {
					// With two arguments only "set" has a branch; any other first word sends no
					// reply.
					if(args[0].equalsIgnoreCase("set")) {
						World w = p.getWorld();
						// A value that is not a whole number gets the usage line.
						int time;
						try {
							// Accepts a sign, so "/time set 6000" and "/time set +6000" both give
							// 6000; values outside int range throw and reach the usage line.
							time = Integer.parseInt(args[1]);
						} catch(NumberFormatException e) {
							p.sendMessage("§4[§6D-Essentials§4] §c/time <day/night/set>");
							// Returns before the world is touched, with the same false result as
							// the normal end.
							return false;
						}
						// The int is widened to the long that setTime takes.
						w.setTime(time);
						// %time% shows the argument as typed, so "+6000" is echoed with its sign.
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Time.Set").replaceAll("%time%", args[1]));
					}
				} else {
					p.sendMessage("§4[§6D-Essentials§4] §c/time <day/night/set>");
				}
			} else {
				p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.NoPermissions"));
			}
		} else {
			System.out.println("[D-Essentials] " + cfg.getString("Message.OnlyPlayer"));
		}
		// False here and in the early return alike.
		return false;
	}
}
