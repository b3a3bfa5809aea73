/*
 * Client-side effect that, every tick, sets the local player's horizontal motion along its look
 * direction at the speed getSpeed gives. Subclasses change only getSpeed.
 */
package GarlaTo.CustomEffect;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.phys.Vec3;

/**
 * Pushes the player away from where it looks, faster with the amplifier.
 */
public class PushBack extends BaseEffect {
    public static final PushBack instance = new PushBack();

    protected PushBack() {
        super(MobEffectCategory.HARMFUL, 0xA9A9A9);
    }

    /**
     * Speed along the way the player looks; negative is backwards.
     */
    protected double getSpeed(int amplifier) {
        // -0.5 at amplifier 0, -1.0 at amplifier 1.
        return -0.5D * (amplifier + 1);
    }

    @Override
    public void applyEffectTickClient(ClientLevel level, LocalPlayer player, int amplifier) {
        final Vec3 look = player.getLookAngle();
        final double speed = getSpeed(amplifier);
        // Horizontal motion is replaced, not added, so walking cannot counter it. Only the x and z
        // of the look vector are used, so looking up or down shortens the push. Vertical motion is
        // kept.
        player.setDeltaMovement(look.x * speed, player.getDeltaMovement().y, look.z * speed);
    }
}
