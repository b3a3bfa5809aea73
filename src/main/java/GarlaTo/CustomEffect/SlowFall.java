/*
 * Client-side effect that caps the local player's falling speed every tick and clears its fall
 * distance.
 */
package GarlaTo.CustomEffect;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.phys.Vec3;

/**
 * The player falls slowly, slower with the amplifier, and takes no fall damage.
 */
public class SlowFall extends BaseEffect {
    public static final SlowFall instance = new SlowFall();

    private SlowFall() {
        super(MobEffectCategory.BENEFICIAL, 0xF5F5F5);
    }

    @Override
    public void applyEffectTickClient(ClientLevel level, LocalPlayer player, int amplifier) {
        final Vec3 motion = player.getDeltaMovement();
        // -0.1 at amplifier 0, -0.05 at amplifier 1.
        final double slowest = -0.1D / (amplifier + 1);
        // Only a faster fall is capped. Rising or falling more slowly is left as it is.
        if (motion.y < slowest) {
            player.setDeltaMovement(motion.x, slowest, motion.z);
        }
        // Cleared every tick, which is what keeps the landing harmless.
        player.resetFallDistance();
    }
}
