// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

public class DamageSources {
	/**
	 * A new source on each call; Minecraft reuses one per kind.
	 */
	public DamageSource generic() { return new DamageSource("generic"); }
	public DamageSource magic() { return new DamageSource("magic"); }
	public DamageSource fall() { return new DamageSource("fall"); }
	public DamageSource explosion() { return new DamageSource("explosion"); }
	public DamageSource lightningBolt() { return new DamageSource("lightningBolt"); }
}
