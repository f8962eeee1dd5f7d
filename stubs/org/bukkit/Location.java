// Stand-in for the Bukkit server API: a point in a world.
package org.bukkit;

import java.math.BigDecimal;

public class Location {

	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	/** "x y z", without a trailing ".0". */
	@Override
	public String toString() {
		// Bukkit's Location prints differently.
		return format(x) + " " + format(y) + " " + format(z);
	}

	private static String format(double d) {
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}
}
