// Stand-in for the Bukkit server API: an online player; messages sent to it are printed after its name.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20.0;
	private int foodLevel = 20;

	public Player(String name, Location spawn) {
		this.name = name;
		this.location = spawn;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Grants a permission node. */
	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		// Only granted nodes pass, unlike Bukkit, where operators also pass undefined nodes.
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void teleport(Player target) {
		location = target.getLocation();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	/** Stand-in players keep the default maximum health. */
	public double getMaxHealth() {
		return 20.0;
	}

	public void setHealth(double health) {
		// No range check, unlike Bukkit, which throws outside 0 to the maximum health.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
