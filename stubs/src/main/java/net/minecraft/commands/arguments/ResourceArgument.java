// Stand-in for Minecraft.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;

public class ResourceArgument<T> implements ArgumentType<Holder.Reference<T>> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private ResourceArgument(ResourceKey<? extends Registry<T>> registryKey) { this.registryKey = registryKey; }
	/**
	 * The build context is ignored, and parse finds the registry through Registry.byKey; Minecraft
	 * resolves it from the context's lookup.
	 */
	public static <T> ResourceArgument<T> resource(CommandBuildContext context, ResourceKey<? extends Registry<T>> registryKey) {
		return new ResourceArgument<>(registryKey);
	}
	@Override
	public Holder.Reference<T> parse(StringReader reader) throws CommandSyntaxException {
		String id = reader.readUnquotedString();
		return Registry.byKey(registryKey).get(ResourceLocation.parse(id))
				.orElseThrow(() -> new CommandSyntaxException("Can't find element '" + id + "' of type '" + registryKey + "'"));
	}
	@SuppressWarnings("unchecked")
	public static Holder.Reference<EntityType<?>> getSummonableEntityType(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Holder.Reference<EntityType<?>> type = context.getArgument(name, Holder.Reference.class);
		if (!type.value().canSummon()) throw new CommandSyntaxException("Unable to summon entity");
		return type;
	}
	@SuppressWarnings("unchecked")
	public static Holder.Reference<MobEffect> getMobEffect(CommandContext<CommandSourceStack> context, String name) {
		return context.getArgument(name, Holder.Reference.class);
	}
}
