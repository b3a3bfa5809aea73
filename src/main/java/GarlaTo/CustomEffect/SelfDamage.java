/*
 * Server-side effect that, every 20th tick, queues magic damage on the entity for the end of the
 * tick.
 */
package GarlaTo.CustomEffect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Once a second, hurts the entity by 1, one more for each amplifier level.
 */
public class SelfDamage extends BaseEffect {
    public static final SelfDamage instance = new SelfDamage();

    private SelfDamage() {
        super(MobEffectCategory.HARMFUL, 0x800000);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        // The damage is 1 at amplifier 0 and 2 at amplifier 1. Queuing it means the entity is not
        // hurt while the game is still ticking its effects.
        addWorkAtEnd(() -> entity.hurt(entity.damageSources().magic(), 1.0F + amplifier));
        return true;
    }
}
