// Stand-in for Minecraft's LightningBolt: on its first tick it hurts what stands within 3 blocks, sets fire where it
// struck, and is gone.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
	@Override
	public void tick() {
		AABB area = new AABB(getX() - 3, getY() - 3, getZ() - 3, getX() + 3, getY() + 6, getZ() + 3);
		for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, area, e -> true)) {
			entity.hurt(damageSources().lightningBolt(), 5);
		}
		BlockPos pos = blockPosition();
		if (level().isEmptyBlock(pos) && !level().isEmptyBlock(pos.below())) level().setBlock(pos, Blocks.FIRE.defaultBlockState(), 11);
		// Gone after one tick; Minecraft's bolt stays for a few ticks.
		discard();
	}
}
