/*
 * Server-side effect that, every 20th tick, lowers the damage value of every damaged stack in a
 * player's inventory.
 */
package GarlaTo.CustomEffect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Once a second, repairs the damaged items the player carries by 20 points, more with the amplifier.
 */
public class Repair extends BaseEffect {
    public static final Repair instance = new Repair();

    private Repair() {
        super(MobEffectCategory.BENEFICIAL, 0x32CD32);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Passes only when the remaining duration is a multiple of 20.
        return duration % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        // Entities that are not players are left alone. The method still returns true, so the
        // effect stays on.
        if (entity instanceof Player player) {
            final Inventory inventory = player.getInventory();
            // Walks every slot index the inventory reports.
            for (int i = 0; i < inventory.getContainerSize(); i++) {
                final ItemStack stack = inventory.getItem(i);
                if (stack.isDamaged()) {
                    // Damage drops by 20 per level and is clamped at 0. For example, a stack at
                    // damage 30 with amplifier 0 goes to 10, then to 0 a second later.
                    stack.setDamageValue(Math.max(0, stack.getDamageValue() - 20 * (amplifier + 1)));
                }
            }
        }
        return true;
    }
}
