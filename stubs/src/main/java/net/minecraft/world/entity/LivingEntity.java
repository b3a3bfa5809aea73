// Stand-in for Minecraft's LivingEntity: health, hurt, death, jumps, and active effects that count down on the server.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LivingEntity extends Entity {
	protected Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new ConcurrentHashMap<>();
	private float health = getMaxHealth();
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
	/**
	 * Fixed at 20 here; Minecraft reads the max health attribute.
	 */
	public float getMaxHealth() { return 20; }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = health; }
	@Override
	public boolean isAlive() { return super.isAlive() && health > 0; }
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// No invulnerability cooldown or armor here, unlike Minecraft.
		if (!isAlive() || amount <= 0) return false;
		health = Math.max(0, health - amount);
		System.out.println(this + " hurt by " + source + " for " + amount + ", health " + health);
		if (health <= 0) die(source);
		return true;
	}
	protected void die(DamageSource source) {
		System.out.println(this + " died");
		// Removed at once; Minecraft waits out a death animation first.
		discard();
	}
	public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }
	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
	public boolean addEffect(MobEffectInstance instance) {
		// A repeated effect replaces the old instance; Minecraft merges the two.
		boolean isNew = activeEffects.put(instance.getEffect(), instance) == null;
		System.out.println(this + " got effect " + instance);
		if (isNew) instance.getEffect().value().onEffectStarted(this, instance.getAmplifier());
		return true;
	}
	@Override
	public void tick() {
		super.tick();
		tickEffects();
	}
	protected void tickEffects() {
		for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
			MobEffect effect = instance.getEffect().value();
			boolean keep = !(level() instanceof ServerLevel serverLevel)
					|| !effect.shouldApplyEffectTickThisTick(instance.getDuration(), instance.getAmplifier())
					|| effect.applyEffectTick(serverLevel, this, instance.getAmplifier());
			if (!instance.tickDown() || !keep) {
				activeEffects.remove(instance.getEffect());
				System.out.println(this + " lost effect " + instance.getEffect());
			}
		}
	}
	public void jumpFromGround() {
		double x = getDeltaMovement().x, z = getDeltaMovement().z;
		// Fixed at 0.42; Minecraft's jump power also counts Jump Boost.
		lerpMotion(x, 0.42, z);
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
		System.out.println(this + " jumps, upward speed " + getDeltaMovement().y);
	}
}
