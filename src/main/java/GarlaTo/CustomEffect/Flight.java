/*
 * Client-side effect that, every tick, fixes the local player's upward speed and clears its fall
 * distance.
 */
package GarlaTo.CustomEffect;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.phys.Vec3;

/**
 * Lifts the player and keeps it in the air, rising faster with the amplifier.
 */
public class Flight extends BaseEffect {
    public static final Flight instance = new Flight();

    private Flight() {
        super(MobEffectCategory.BENEFICIAL, 0xE0FFFF);
    }

    @Override
    public void applyEffectTickClient(ClientLevel level, LocalPlayer player, int amplifier) {
        final Vec3 motion = player.getDeltaMovement();
        // The vertical speed is set, not added: 0.1 at amplifier 0, 0.2 at 1. The player therefore
        // rises steadily and cannot fall while the effect lasts.
        player.setDeltaMovement(motion.x, 0.1D * (amplifier + 1), motion.z);
        // Cleared every tick, so height gained under the effect never counts as fall.
        player.resetFallDistance();
    }
}
