package de.obratia.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /heal: fills health and hunger for the sender, or for a named online player.
 */
public class COMMAND_Heal implements CommandExecutor {

	FileConfiguration cfg;
	
	public COMMAND_Heal(FileConfiguration cfg) {
		this.cfg = cfg;
	}

	/**
	 * Always returns false, so Bukkit may add the registered usage text after any reply.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			if(p.hasPermission("obratia.*") || p.hasPermission("obratia.heal") || p.isOp()) {
				if(args.length == 0) {
					// 20.0 health and food level 20 are the full values for a player with default
					// maximum health; health above the current maximum is rejected by Bukkit.
					p.setHealth(20.0);
					p.setFoodLevel(20);
					p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Heal.Self"));
				} else if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						// The healed target gets no message; only the sender is told.
						target.setHealth(20.0);
						target.setFoodLevel(20);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Heal.Other").replaceAll("%player%", args[0]));
					} else {
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.PlayerNotOnline").replaceAll("%target%", args[0]));
					}
				} else {
					p.sendMessage("§4[§6D-Essentials§4] §c/heal [<Spielername>]");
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
