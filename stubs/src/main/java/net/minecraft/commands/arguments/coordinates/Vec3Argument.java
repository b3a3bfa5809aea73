// Stand-in for Minecraft's Vec3Argument: three coordinates, each a number or ~ (relative to the source).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<double[]> {
	public static Vec3Argument vec3() { return new Vec3Argument(); }
	/** Each coordinate as its number and 1 where it is relative. */
	@Override
	public double[] parse(StringReader reader) throws CommandSyntaxException {
		double[] parsed = new double[6];
		for (int i = 0; i < 3; i++) {
			if (i > 0 && reader.canRead()) reader.skip();
			boolean relative = reader.canRead() && reader.peek() == '~';
			if (relative) reader.skip();
			// Whole numbers are kept as given; Minecraft's vec3() adds 0.5 to a whole x or z and
			// also accepts ^ local coordinates.
			parsed[i] = !relative || reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
			parsed[i + 3] = relative ? 1 : 0;
		}
		return parsed;
	}
	public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) {
		double[] c = context.getArgument(name, double[].class);
		Vec3 at = context.getSource().getPosition();
		return new Vec3(c[0] + c[3] * at.x, c[1] + c[4] * at.y, c[2] + c[5] * at.z);
	}
}
