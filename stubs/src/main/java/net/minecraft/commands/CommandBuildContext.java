// Stand-in for Minecraft's CommandBuildContext: arguments here look their registries up by key themselves.
package net.minecraft.commands;

public class CommandBuildContext {
}
