/*
 * Server-side effect that, every 20th tick, queues CreeperUtility.makeAroundBlocksFire2D around
 * the entity for the end of the tick.
 */
package GarlaTo.CustomEffect;

import GarlaTo.CreeperUtility;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Once a second, sets fire to the blocks around the entity, farther with the amplifier.
 */
public class Fire extends BaseEffect {
    public static final Fire instance = new Fire();

    private Fire() {
        super(MobEffectCategory.HARMFUL, 0xFF8C00);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Passes only when the remaining duration is a multiple of 20.
        return duration % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        // The range is 1 at amplifier 0 and 2 at amplifier 1. The 0.5 is handed to
        // makeAroundBlocksFire2D unchanged.
        addWorkAtEnd(() -> CreeperUtility.makeAroundBlocksFire2D(entity, 1 + amplifier, 0.5D));
        return true;
    }
}
