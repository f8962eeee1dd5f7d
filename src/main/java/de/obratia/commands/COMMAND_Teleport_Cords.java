/*
 * Parses coordinates typed by a player and moves that player, or a named online player, to them.
 * It answers with configured messages whose %x%, %y%, %z% and %player% placeholders take the typed
 * text.
 */
package de.obratia.commands;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /tpc: three coordinates teleport the sender there in its own world; a name after them
 * teleports that online player there in the player's world.
 */
public class COMMAND_Teleport_Cords implements CommandExecutor {

	FileConfiguration cfg;
	
	public COMMAND_Teleport_Cords(FileConfiguration cfg) {
		this.cfg = cfg;
	}
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			// Either permission node or operator status is enough.
			if(p.hasPermission("obratia.*") || p.hasPermission("obratia.teleportcords") || p.isOp()) {
				// A coordinate that is not a number gets the usage line.
				try {
					if(args.length == 3) {
						// All three values are parsed before teleport runs, so a bad one moves no
						// one; "10 70 -5" becomes 10.0, 70.0, -5.0 in the sender's own world.
						p.teleport(new Location(p.getWorld(), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
						// The reply repeats the typed text, so "1.50" stays "1.50" rather than
						// showing the parsed value.
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.TeleportCords.Self").replaceAll("%x%", args[0]).replaceAll("%y%", args[1]).replaceAll("%z%", args[2]));
					} else if(args.length == 4) {
						Player target = Bukkit.getPlayer(args[3]);
						if(target != null) {
							// The target's own world is used, not the sender's.
							target.teleport(new Location(target.getWorld(), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
							p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.TeleportCords.Other").replaceAll("%player%", args[3]).replaceAll("%x%", args[0]).replaceAll("%y%", args[1]).replaceAll("%z%", args[2]));
						} else {
							p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.PlayerNotOnline").replace("%target%", args[3]));
						}
					} else {
						p.sendMessage("§4[§6D-Essentials§4] §c/tpc <x> <y> <z> [<Spielername>]");
					}
				} catch(NumberFormatException e) {
					p.sendMessage("§4[§6D-Essentials§4] §c/tpc <x> <y> <z> [<Spielername>]");
				}
			} else {
				p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.NoPermissions"));
			}
		} else {
			// The console gets the refusal on standard output, not as a message.
			System.out.println("[D-Essentials] " + cfg.getString("Message.OnlyPlayer"));
		}
		// Returns false on every path, which Bukkit treats as a failed command.
		return false;
	}
}
