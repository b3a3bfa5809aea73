/*
 * Monster whose fuse counts up each server tick while a player is within 3 blocks and down
 * otherwise. At maxSwell the fuse calls onFuseEnd, which by default explodes, runs afterExplode
 * and discards the entity. Subclasses tune maxSwell and explosionRadius or override onFuseEnd and
 * afterExplode. oldSwell keeps the previous tick's value, so getSwelling can blend between the
 * two.
 */
package GarlaTo.Entities;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A creeper of the mod. As a creeper's, its fuse burns while a player is within 3 blocks and burns back when none is.
 * When it burns out, the creeper explodes, does its own work (afterExplode) and is gone.
 */
public class BaseCustomCreeper extends Monster {
    /**
     * The fuse count, kept within 0..maxSwell by the clamp in tick.
     */
    protected int swell;
    protected int oldSwell;
    protected int maxSwell = 30;
    protected int explosionRadius = 3;

    public BaseCustomCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    public void tick() {
        // Only the server moves the fuse.
        if (isAlive() && !level().isClientSide) {
            oldSwell = swell;
            // Goes up one with a player within 3.0 blocks and down one without, then is clamped.
            // With maxSwell 30, a player standing by sets the creeper off after 30 ticks.
            swell = Mth.clamp(swell + (level().getNearestPlayer(this, 3.0D) != null ? 1 : -1), 0, maxSwell);

            // Once swell stays at maxSwell, this fires again on every tick unless onFuseEnd
            // removes the creeper.
            if (swell >= maxSwell) {
                onFuseEnd();
            }
        }
        super.tick();
    }

    protected void onFuseEnd() {
        explodeCreeper();
    }

    protected void explodeCreeper() {
        level().explode(this, getX(), getY(), getZ(), explosionRadius, Level.ExplosionInteraction.MOB);
        afterExplode();
        // Discarding comes after afterExplode, so afterExplode still sees the live entity and its
        // position.
        discard();
    }

    protected void afterExplode() {
    }

    /**
     * How far the fuse has burnt, from 0, for the renderer.
     */
    public float getSwelling(float partialTicks) {
        // Dividing by maxSwell - 2 lets the value pass 1 near the end: at swell 30 with maxSwell
        // 30 it is 30/28.
        return Mth.lerp(partialTicks, oldSwell, swell) / (maxSwell - 2);
    }
}
