package de.obratia.listeners;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Sets the message the server shows when a player joins or leaves to Message.Join or Message.Quit.
 */
public class LISTENER_Join_Quit implements Listener {

	FileConfiguration cfg;
	
	public LISTENER_Join_Quit(FileConfiguration cfg) {
		this.cfg = cfg;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Every %player% becomes the name; the event's message is what the server shows.
		e.setJoinMessage(cfg.getString("Message.Join").replaceAll("%player%", e.getPlayer().getName()));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// Same rule for leaving.
		e.setQuitMessage(cfg.getString("Message.Quit").replaceAll("%player%", e.getPlayer().getName()));
	}
}
