/*
 * Server-side effect that, on random ticks, picks a point near the entity and queues an explosion
 * there for the end of the tick.
 */
package GarlaTo.CustomEffect;

import GarlaTo.RandomUtility;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Explosions now and then at random places 2 to 5 blocks from the entity, more often and bigger with the
 * amplifier.
 */
public class Explode extends BaseEffect {
    public static final Explode instance = new Explode();

    private Explode() {
        super(MobEffectCategory.HARMFUL, 0xFF4500);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        // about once a second at amplifier 0
        if (level.random.nextInt(20) <= amplifier) {
            final Vec3 pos = entity.position()
                    .add(RandomUtility.getRandomPointAtEllipsoid(level.random, 2.0F, 5.0F, 0.0F, 1.0F, 2.0F, 5.0F));
            // The power is 1.5 plus the amplifier, and the blast has no source entity. pos is
            // fixed here, so the explosion lands where the point was drawn.
            addWorkAtEnd(() -> level.explode(null, pos.x, pos.y, pos.z, 1.5F + amplifier,
                    Level.ExplosionInteraction.MOB));
        }
        return true;
    }
}
