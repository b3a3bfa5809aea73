// Stand-in for Minecraft's EntityType; the few vanilla types here register themselves.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F);
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = vanilla("lightning_bolt", LightningBolt::new, 0, 0);
	public static final EntityType<Zombie> ZOMBIE = vanilla("zombie", Zombie::new, 0.6F, 1.95F);
	public static final EntityType<Pig> PIG = vanilla("pig", Pig::new, 0.9F, 0.9F);
	private final Builder<T> builder;
	private final ResourceKey<EntityType<?>> key;
	private EntityType(Builder<T> builder, ResourceKey<EntityType<?>> key) {
		this.builder = builder;
		this.key = key;
	}
	private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		EntityType<T> type = Builder.of(factory, MobCategory.MISC).sized(width, height).build(ResourceKey.create(Registries.ENTITY_TYPE, id));
		ForgeRegistries.ENTITY_TYPES.register(id, type);
		return type;
	}
	/**
	 * The spawn reason is ignored.
	 */
	public T create(Level level, EntitySpawnReason reason) { return canSummon() ? builder.factory.create(this, level) : null; }
	/**
	 * Summonable exactly when a factory was given; Minecraft's builder marks this with noSummon,
	 * apart from the factory.
	 */
	public boolean canSummon() { return builder.factory != null; }
	public float getWidth() { return builder.width; }
	public float getHeight() { return builder.height; }
	@Override
	public String toString() { return key.toString(); }
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width, height;
		private Builder(EntityFactory<T> factory) { this.factory = factory; }
		/**
		 * The category is ignored.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}
		public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this, key); }
	}
}
