/*
 * Handles the game-mode command for a player sender. With one argument it switches the sender's
 * own mode. With two arguments it switches the named online player's mode and messages both
 * players. The mode token is accepted either as a digit 0–3 or as the mode's English name,
 * compared case-insensitively, so "1", "CREATIVE" and "creative" all pick creative. Reply texts
 * are read from the configuration handed to the constructor under Message.Gamemode.<Mode>.Self and
 * .Other, plus the shared NoPermissions, PlayerNotOnline and OnlyPlayer keys; unknown tokens and
 * wrong argument counts print a fixed two-line usage.
 */
package de.obratia.commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMAND_Gamemode implements CommandExecutor {

	/**
	 * Held by reference and read on every invocation, so message texts are looked up per command
	 * rather than fixed at construction.
	 */
	FileConfiguration cfg;
	
	public COMMAND_Gamemode(FileConfiguration cfg) {
		this.cfg = cfg;
	}

	/**
	 * Checks run in a fixed order: sender type, then permission, then argument count, then the
	 * mode token, so a console sender never reaches the permission or argument checks.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			// Any one of three grants access: the wildcard node, the command's own node, or
			// operator status, so operators pass even without either node.
			if(p.hasPermission("obratia.*") || p.hasPermission("obratia.gamemode") || p.isOp()) {
				// One argument targets the sender itself, e.g. "/gm 2" sets the sender to
				// adventure and sends the Adventure.Self text.
				if(args.length == 1) {
					
					////////////////////////////////////////////////////////////
					///////////////////////// SURVIVAL /////////////////////////
					////////////////////////////////////////////////////////////
					
					if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
						p.setGameMode(GameMode.SURVIVAL);
						// getString returns null for a missing key, and string concatenation then
						// prints the word "null" after the prefix instead of failing.
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Survival.Self"));
						
					////////////////////////////////////////////////////////////
					///////////////////////// CREATIVE /////////////////////////
					////////////////////////////////////////////////////////////
						
					} else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Creative.Self"));
						
					////////////////////////////////////////////////////////////
					///////////////////////// ADVENTURE ////////////////////////
					////////////////////////////////////////////////////////////
					
					} else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Adventure.Self"));
					} else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Spectator.Self"));
					} else {
						
					////////////////////////////////////////////////////////////
					///////////////////////// HELP /////////////////////////////
					////////////////////////////////////////////////////////////
					
						p.sendMessage("§4[§6D-Essentials§4] §c/gm <0/1/2/3> [<Spielername>]");
						// The same two usage lines are repeated in all three help branches,
						// listing the numeric and the named forms.
						p.sendMessage("§4[§6D-Essentials§4] §c/gm <survival/creative/adventure/spectator> [<Spielername>]");
					}
					
				} else if(args.length == 2) {
					// The player is resolved before the mode token is checked, so "/gm 9 Name"
					// with an offline name answers with the not-online text rather than the usage.
					Player target = Bukkit.getPlayer(args[1]);
					if (target != null) {
						
						////////////////////////////////////////////////////////////
						///////////////////////// SURVIVAL /////////////////////////
						////////////////////////////////////////////////////////////
						
						if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							target.setGameMode(GameMode.SURVIVAL);
							// The target receives the same Self text it would get from switching
							// itself, while the sender gets the Other text.
							target.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Survival.Self"));
							// %player% is filled with the name exactly as typed in args[1], not
							// with the matched player's own name.
							p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Survival.Other").replaceAll("%player%", args[1]));
							
						////////////////////////////////////////////////////////////
						///////////////////////// CREATIVE /////////////////////////
						////////////////////////////////////////////////////////////
							
						} else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Creative.Self"));
							p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Creative.Other").replaceAll("%player%", args[1]));
							
						////////////////////////////////////////////////////////////
						///////////////////////// ADVENTURE ////////////////////////
						////////////////////////////////////////////////////////////
						
						} else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Adventure.Self"));
							p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Adventure.Other").replaceAll("%player%", args[1]));
						} else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							target.setGameMode(GameMode.SPECTATOR);
							target.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Spectator.Self"));
							p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.Gamemode.Spectator.Other").replaceAll("%player%", args[1]));
						} else {
							
						////////////////////////////////////////////////////////////
						///////////////////////// HELP /////////////////////////////
						////////////////////////////////////////////////////////////
						
							p.sendMessage("§4[§6D-Essentials§4] §c/gm <0/1/2/3> [<Spielername>]");
							p.sendMessage("§4[§6D-Essentials§4] §c/gm <survival/creative/adventure/spectator> [<Spielername>]");
						}
					} else {
						// This key uses the %target% placeholder and a literal replace, unlike the
						// %player% regex replacement in the success branches.
						p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.PlayerNotOnline").replace("%target%", args[1]));
					}
				} else {
					
				////////////////////////////////////////////////////////////
				///////////////////////// HELP /////////////////////////////
				////////////////////////////////////////////////////////////
				
					p.sendMessage("§4[§6D-Essentials§4] §c/gm <0/1/2/3> [<Spielername>]");
					// Reached for zero arguments or more than two.
					p.sendMessage("§4[§6D-Essentials§4] §c/gm <survival/creative/adventure/spectator> [<Spielername>]");
				}
				
			} else {
				
			////////////////////////////////////////////////////////////
			///////////////////////// NOPERMISSIONS ////////////////////
			////////////////////////////////////////////////////////////
			
				p.sendMessage("§4[§6D-Essentials§4] " + cfg.getString("Message.NoPermissions"));
			}
		} else {
			
		////////////////////////////////////////////////////////////
		///////////////////////// ONLYPLAYER ///////////////////////
		////////////////////////////////////////////////////////////
		
			System.out.println("[D-Essentials] " + cfg.getString("Message.OnlyPlayer"));
		}
		// Every path returns false, which Bukkit treats as an unsuccessful command and answers by
		// also sending the usage text registered for the command, if any.
		return false;
	}
}
