/*
 * Client-side effect that sets the local player's upward speed while the player pushes against a
 * wall.
 */
package GarlaTo.CustomEffect;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.phys.Vec3;

/**
 * The player climbs the wall it walks against, faster with the amplifier.
 */
public class Climb extends BaseEffect {
    public static final Climb instance = new Climb();

    private Climb() {
        super(MobEffectCategory.NEUTRAL, 0x8B5A2B);
    }

    @Override
    public void applyEffectTickClient(ClientLevel level, LocalPlayer player, int amplifier) {
        if (player.horizontalCollision) {
            final Vec3 motion = player.getDeltaMovement();
            // The upward speed is 0.2 per level: 0.2 at amplifier 0, 0.4 at amplifier 1. Sideways
            // motion is kept, so the player can still steer along the wall.
            player.setDeltaMovement(motion.x, 0.2D * (amplifier + 1), motion.z);
        }
    }
}
