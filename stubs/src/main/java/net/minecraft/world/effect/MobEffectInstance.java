// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private final int amplifier;
	private int duration;
	/**
	 * Minecraft keeps -1 as endless; tickDown here ends it on the first tick.
	 */
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}
	public Holder<MobEffect> getEffect() { return effect; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }
	/** Counts one tick; false once it has run out. */
	public boolean tickDown() { return --duration > 0; }
	@Override
	public String toString() { return effect + " " + (amplifier + 1) + " for " + duration + " ticks"; }
}
