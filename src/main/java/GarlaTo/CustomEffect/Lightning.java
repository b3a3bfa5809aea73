/*
 * Effect that queues lightning bolts on the entity when the effect starts. strike is the shared
 * spawning step that LightningStorm also calls.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Lightning strikes the entity when the effect starts, one more bolt for each amplifier level.
 */
public class Lightning extends BaseEffect {
    public static final Lightning instance = new Lightning();

    private Lightning() {
        super(MobEffectCategory.HARMFUL, 0xFFFF00);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        addWorkAtEnd(() -> {
            // The bound is inclusive: amplifier 0 gives one bolt and amplifier 2 gives three. All
            // bolts land on the entity's position at the moment the queued work runs.
            for (int i = 0; i <= amplifier; i++) {
                strike(entity.level(), entity.position());
            }
        });
    }

    /**
     * Spawns one bolt at pos in the given level.
     */
    public static void strike(Level level, Vec3 pos) {
        final LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        // create may return null. In that case no bolt is added and nothing else happens.
        if (bolt != null) {
            bolt.setPos(pos.x, pos.y, pos.z);
            level.addFreshEntity(bolt);
        }
    }
}
