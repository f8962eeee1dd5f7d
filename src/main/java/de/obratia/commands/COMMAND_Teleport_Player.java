/*
 * Teleports players to other players' current locations. With one name the sender moves to that
 * player, and with two names the first named player moves to the second, while the sender only
 * gets a confirmation. Each name is resolved with Bukkit.getPlayer, and a null result gives the
 * PlayerNotOnline text with that name.
 */
package de.obratia.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMAND_Teleport_Player implements CommandExecutor {

	FileConfiguration cfg;
	
	public COMMAND_Teleport_Player(FileConfiguration cfg) {
		this.cfg = cfg;
	}
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			if(p.hasPermission("obratia.*") || p.hasPermission("obratia.teleportplayer") || p.isOp()) {
				if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						// The destination is the target's location at this moment; the sender does
						// not follow later movement.
						p.teleport(target);
						// %player% is the typed destination name from args[0].
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Teleport.Self").replaceAll("%player%", args[0]));
					} else {
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.PlayerNotOnline").replace("%target%", args[0]));
					}
				} else if(args.length == 2) {
					Player target = Bukkit.getPlayer(args[0]);
					// Both names are resolved before either is tested, so a single check covers
					// both.
					Player target2 = Bukkit.getPlayer(args[1]);
					if(target != null && target2 != null) {
						// The first name is the one moved and the second is the destination, e.g.
						// "/tpp A B" moves A to B.
						target.teleport(target2);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Teleport.Other").replaceAll("%player%", args[0]).replaceAll("%target%", args[1]));
					} else {
						// If both are offline only args[0] is reported, because target is tested
						// first.
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.PlayerNotOnline").replace("%target%", target == null ? args[0] : args[1]));
					}
				} else {
					// Reached for zero arguments or more than two.
					p.sendMessage("§4[§6D-Essentials§4] §c/tpp <Spielername>");
				}
			} else {
				p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.NoPermissions"));
			}
		} else {
			System.out.println("[D-Essentials] " + cfg.getString("Message.OnlyPlayer"));
		}
		return false;
	}
}
