/*
 * Effect that queues one explosion at the entity's position when the effect begins.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The entity explodes where it stands, once, when the effect starts; bigger with the amplifier.
 */
public class ExplodeSelf extends BaseEffect {
    public static final ExplodeSelf instance = new ExplodeSelf();

    private ExplodeSelf() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        // The position is read when the queued work runs, not when the effect starts. The power is
        // 2 at amplifier 0 and 3 at amplifier 1.
        addWorkAtEnd(() -> entity.level().explode(null, entity.getX(), entity.getY(), entity.getZ(), 2.0F + amplifier,
                Level.ExplosionInteraction.MOB));
    }
}
