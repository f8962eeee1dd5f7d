/*
 * Restores a player's health to its maximum and food level to full. With no arguments it heals the
 * sender, and with one argument it heals the named online player. The permission check,
 * player-only check and message prefix follow the same pattern as the other commands, and texts
 * come from Message.Heal.Self and Message.Heal.Other.
 */
package de.obratia.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMAND_Heal implements CommandExecutor {

	FileConfiguration cfg;
	
	public COMMAND_Heal(FileConfiguration cfg) {
		this.cfg = cfg;
	}

	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			if(p.hasPermission("obratia.*") || p.hasPermission("obratia.heal") || p.isOp()) {
				if(args.length == 0) {
					// Health is filled to the player's maximum, above which Bukkit rejects it; food
					// level 20 is full.
					p.setHealth(p.getMaxHealth());
					p.setFoodLevel(20);
					p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Heal.Self"));
				} else if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						// The healed target gets no message; only the sender is told, with
						// %player% set to the typed name.
						target.setHealth(target.getMaxHealth());
						target.setFoodLevel(20);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Heal.Other").replaceAll("%player%", args[0]));
					} else {
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.PlayerNotOnline").replace("%target%", args[0]));
					}
				} else {
					// Shown for two or more arguments.
					p.sendMessage("§4[§6D-Essentials§4] §c/heal [<Spielername>]");
				}
			} else {
				p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.NoPermissions"));
			}
		} else {
			System.out.println("[D-Essentials] " + cfg.getString("Message.OnlyPlayer"));
		}
		// Always false, so Bukkit also sends the command's registered usage text after any reply
		// above.
		return false;
	}
}
