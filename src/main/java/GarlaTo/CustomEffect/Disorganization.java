/*
 * Client-side effect that, every tick, adds random turns to the local player's view and random
 * sideways nudges to its motion. Both grow linearly with the amplifier.
 */
package GarlaTo.CustomEffect;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.phys.Vec3;

/**
 * The player's view and movement are jumbled at random, more with the amplifier.
 */
public class Disorganization extends BaseEffect {
    public static final Disorganization instance = new Disorganization();

    private Disorganization() {
        super(MobEffectCategory.HARMFUL, 0x9932CC);
    }

    @Override
    public void applyEffectTickClient(ClientLevel level, LocalPlayer player, int amplifier) {
        final RandomSource rand = level.random;
        final float strength = 10.0F * (amplifier + 1);
        // Yaw turns by up to plus or minus strength per tick. At amplifier 0, strength is 10, so
        // the turn is at most 10 degrees either way.
        player.setYRot(player.getYRot() + (rand.nextFloat() - 0.5F) * 2.0F * strength);
        // Pitch moves by up to half of that, clamped to -90..90 so the view cannot tip past
        // straight up or straight down.
        player.setXRot(Mth.clamp(player.getXRot() + (rand.nextFloat() - 0.5F) * strength, -90.0F, 90.0F));

        final Vec3 motion = player.getDeltaMovement();
        final double push = 0.1D * (amplifier + 1);
        // Each of x and z gets a nudge of up to push/2 either way, so up to 0.05 at amplifier 0.
        // Vertical motion is left alone.
        player.setDeltaMovement(motion.x + (rand.nextDouble() - 0.5D) * push, motion.y,
                motion.z + (rand.nextDouble() - 0.5D) * push);
    }
}
