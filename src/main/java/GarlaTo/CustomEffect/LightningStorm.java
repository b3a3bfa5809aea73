/*
 * Effect that, when it starts, schedules a series of delayed strikes through ScheduleManager
 * instead of the end-of-tick queue.
 */
package GarlaTo.CustomEffect;

import GarlaTo.RandomUtility;
import GarlaTo.ScheduleManager;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Bolts strike within 6 blocks of the entity, one every half second, five more for each amplifier level.
 */
public class LightningStorm extends BaseEffect {
    public static final LightningStorm instance = new LightningStorm();

    private LightningStorm() {
        super(MobEffectCategory.HARMFUL, 0xDAA520);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        final ScheduleManager schedule = ScheduleManager.getInstance();
        // 5 strikes at amplifier 0, 10 at amplifier 1.
        for (int i = 0; i < 5 * (amplifier + 1); i++) {
            // The delays passed to addTask are 0, 10, 20 and so on. The entity's position and the
            // random offset are read only when each task runs, so the strikes follow the entity as
            // it moves.
            schedule.addTask(i * 10, () -> Lightning.strike(entity.level(), entity.position().add(
                    RandomUtility.getRandomPointAtEllipsoid(entity.level().random, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 6.0F))));
        }
    }
}
