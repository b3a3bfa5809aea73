/*
 * Client-side effect that adds downward speed each tick the local player is airborne. debuffJump
 * is a separate step that divides a given entity's vertical speed.
 */
package GarlaTo.CustomEffect;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Pulls the player down while it is in the air, harder with the amplifier, and cuts its jumps.
 */
public class Weight extends BaseEffect {
    public static final Weight instance = new Weight();

    private Weight() {
        super(MobEffectCategory.HARMFUL, 0x696969);
    }

    @Override
    public void applyEffectTickClient(ClientLevel level, LocalPlayer player, int amplifier) {
        if (!player.onGround()) {
            final Vec3 motion = player.getDeltaMovement();
            // Adds 0.05 more downward speed per tick at amplifier 0 and 0.1 at amplifier 1.
            // Because it is added every airborne tick, the pull builds up the longer the player
            // falls.
            player.setDeltaMovement(motion.x, motion.y - 0.05D * (amplifier + 1), motion.z);
        }
    }

    /**
     * Divides the jump speed by 2, by 3 at amplifier 1, and so on.
     */
    public void debuffJump(LivingEntity entity, int amplifier) {
        final Vec3 motion = entity.getDeltaMovement();
        // Only vertical motion changes: a jump speed of 0.42 becomes 0.21 at amplifier 0 and 0.14
        // at amplifier 1.
        entity.setDeltaMovement(motion.x, motion.y / (2 + amplifier), motion.z);
    }
}
