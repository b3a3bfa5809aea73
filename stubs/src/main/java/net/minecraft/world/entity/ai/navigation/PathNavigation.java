// Stand-in for Minecraft's PathNavigation: mobs here do not walk, so there is no path to stop.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
	public void stop() {}
}
