/*
 * Kills the sender with no arguments, or the named online player with one argument, by setting
 * health to zero. Access needs the wildcard node, obratia.kill, or operator status, and console
 * senders only get a line on standard output. Replies come from Message.Kill.Self and
 * Message.Kill.Other.
 */
package de.obratia.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMAND_Kill implements CommandExecutor {
	
	FileConfiguration cfg;
	
	public COMMAND_Kill(FileConfiguration cfg) {
		this.cfg = cfg;
	}

	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			if(p.hasPermission("obratia.*") || p.hasPermission("obratia.kill") || p.isOp()) {
				if(args.length == 0) {
					// Health 0.0 makes the server treat the player as dead; no damage source is
					// involved.
					p.setHealth(0.0);
					p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Kill.Self"));
				} else if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						target.setHealth(0.0);
						// Unlike Heal and Gamemode, this text uses %target% for the typed name,
						// and the killed player is sent nothing.
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Kill.Other").replaceAll("%target%", args[0]));
					} else {
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.PlayerNotOnline").replace("%target%", args[0]));
					}
				} else {
					// Any argument count above one gets this usage line.
					p.sendMessage("§4[§6D-Essentials§4] §c/kill [<Spielername>]");
				}
			} else {
				p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.NoPermissions"));
			}
		} else {
			System.out.println("[D-Essentials] " + cfg.getString("Message.OnlyPlayer"));
		}
		// Every branch ends with false, including the successful ones.
		return false;
	}
}
