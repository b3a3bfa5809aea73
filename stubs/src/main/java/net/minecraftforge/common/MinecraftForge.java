// Stand-in for Forge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.bus.BusGroup;

public class MinecraftForge {
	public static final BusGroup EVENT_BUS = BusGroup.create("forge");
}
