// Stand-in for Minecraft.
package net.minecraft.world.phys;

import java.util.Locale;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;
	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public double x() { return x; }
	public double y() { return y; }
	public double z() { return z; }
	public Vec3 add(Vec3 v) { return new Vec3(x + v.x, y + v.y, z + v.z); }
	public double distanceTo(Vec3 v) { return Math.sqrt((x - v.x) * (x - v.x) + (y - v.y) * (y - v.y) + (z - v.z) * (z - v.z)); }
	/**
	 * Rounds to two decimals; Minecraft prints each coordinate in full.
	 */
	@Override
	public String toString() { return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z); }
}
