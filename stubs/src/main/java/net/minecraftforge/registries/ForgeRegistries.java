// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>(Registries.MOB_EFFECT);
	public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>(Registries.ENTITY_TYPE);
	public static final Registry<Block> BLOCKS = new Registry<>(Registries.BLOCK);
}
