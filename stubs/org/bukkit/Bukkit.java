// Stand-in for the Bukkit server API: the static access to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
