/*
 * Registers garlato_summon_top. It uses the same argument tree as CustomSummonCommand.build, but
 * with isOnTop true, so each drawn spawn point is lifted until
 * CreeperUtility.isValidBlockForSpawnCreeper accepts it.
 */
package GarlaTo.Commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;

/**
 * garlato_summon_top &lt;targets&gt; &lt;entity&gt; &lt;count&gt; &lt;radius&gt;: as garlato_summon, with each place
 * raised on top of the ground.
 */
public class CustomSummonCommandAtTop {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        dispatcher.register(CustomSummonCommand.build("garlato_summon_top", context, true));
    }
}
