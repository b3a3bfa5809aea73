/*
 * Client-side effect that sets the local player's vertical speed whenever the player stands on the
 * ground. getSpeed decides how fast, and LaunchFast overrides it.
 */
package GarlaTo.CustomEffect;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.phys.Vec3;

/**
 * Throws the player up whenever it stands on the ground, faster with the amplifier.
 */
public class Launch extends BaseEffect {
    public static final Launch instance = new Launch();

    /**
     * Protected so LaunchFast can extend this class.
     */
    protected Launch() {
        super(MobEffectCategory.NEUTRAL, 0x87CEEB);
    }

    protected double getSpeed(int amplifier) {
        // 1.0 at amplifier 0, 1.3 at amplifier 1.
        return 1.0D + 0.3D * amplifier;
    }

    @Override
    public void applyEffectTickClient(ClientLevel level, LocalPlayer player, int amplifier) {
        // Acts only on the ground, so there is one throw per landing rather than a push every
        // tick.
        if (player.onGround()) {
            final Vec3 motion = player.getDeltaMovement();
            player.setDeltaMovement(motion.x, getSpeed(amplifier), motion.z);
        }
    }
}
