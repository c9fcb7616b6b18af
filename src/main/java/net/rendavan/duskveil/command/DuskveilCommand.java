/*
 * Builds the /duskveil command tree when commands are registered, adding each subcommand only if
 * its flag in the common command config is on. Each branch gets a requires predicate with a
 * numeric level and routes to a static handler in Marker, Start, Stop, Count, Clear, Gaze, Reload
 * or Spawn. Argument names come from the handlers' own constants, such as Count.VALUE and
 * Spawn.POS, so handler and tree stay in step. A separate client-side root, duskveil:client,
 * carries only the client config reload and is registered only when the reload flag is on.
 */
package net.rendavan.duskveil.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.coordinates.ColumnPosArgument;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.command.argument.AlgorithmArgument;
import net.rendavan.duskveil.config.CommandConfig;
import net.rendavan.duskveil.config.DuskveilConfig;

/**
 * Register the command.
 */
public class DuskveilCommand
{
    /**
     * Register command.
     * @param event {@link RegisterCommandsEvent}
     */
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event)
    {
        // One literal root collects every enabled branch and is registered once at the end.
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_("duskveil");

        // The flags are read when the event fires, so changing them affects the tree only the next
        // time commands are registered.
        final CommandConfig config = DuskveilConfig.COMMON.command;
        if (config.marker.get())
        {
            builder.then(Commands.m_82127_("marker")
                    .requires(source -> source.m_6761_(2))
                    .executes(Marker::execute));
        }
        if (config.start.get())
        {
            builder.then(Commands.m_82127_("start")
                    .requires(source -> source.m_6761_(2))
                    .executes(Start::execute));
        }
        if (config.stop.get())
        {
            builder.then(Commands.m_82127_("stop")
                    .requires(source -> source.m_6761_(2))
                    .executes(Stop::execute));
        }
        // Each count child has its own requires check: set, add and decrease use level 3, while
        // query uses level 0.
        if (config.count.get())
        {
            builder.then(Commands.m_82127_("count")
                    .then(Commands.m_82127_("set")
                            .requires(source -> source.m_6761_(3))
                            .then(Commands.m_82129_(Count.VALUE, IntegerArgumentType.integer(0))
                                    .executes(Count::set)))
                    .then(Commands.m_82127_("add")
                            .requires(source -> source.m_6761_(3))
                            .then(Commands.m_82129_(Count.VALUE, IntegerArgumentType.integer(1))
                                    .executes(Count::add)))
                    .then(Commands.m_82127_("decrease")
                            .requires(source -> source.m_6761_(3))
                            .then(Commands.m_82129_(Count.VALUE, IntegerArgumentType.integer(1))
                                    .executes(Count::decrease)))
                    .then(Commands.m_82127_("query")
                            .requires(source -> source.m_6761_(0))
                            .executes(Count::query)));
        }
        if (config.clear.get())
        {
            builder.then(Commands.m_82127_("clear")
                    .requires(source -> source.m_6761_(2))
                    .executes(Clear::execute));
        }
        // The target argument comes from EntityArgument.m_91466_(), and Gaze reads it back under
        // the same "target" name.
        if (config.gaze.get())
        {
            builder.then(Commands.m_82127_("gaze")
                    .requires(source -> source.m_6761_(2))
                    .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                            .executes(Gaze::execute)));
        }
        // The requires check at level 1 sits on reload itself, so it covers both the server and
        // moblist children.
        if (config.reload.get())
        {
            builder.then(Commands.m_82127_("reload")
                    .requires(source -> source.m_6761_(1))
                    .then(Commands.m_82127_("server")
                            .executes(Reload::server))
                    .then(Commands.m_82127_("moblist")
                            .executes(Reload::moblist)));
        }
        // Spawn accepts four shapes: "at surface <column>", "at dynamic <block>", "for <target>
        // [type]" and "<type> [target]". Without a type, "for <target>" runs
        // Spawn::spawnForPlayer. Without a target, "<type>" runs spawnWithAlgorithmForSource,
        // which spawns for the command's own player.
        if (config.spawn.get())
        {
            builder.then(Commands.m_82127_("spawn")
                    .requires(source -> source.m_6761_(2))
                    // /duskveil spawn at
                    .then(Commands.m_82127_("at")
                            // surface algorithm at a column position
                            .then(Commands.m_82127_(AlgorithmArgument.SURFACE)
                                    .then(Commands.m_82129_(Spawn.POS, ColumnPosArgument.m_118989_())
                                            .executes(Spawn::spawnWithSurfaceAtSpecified)))
                            // dynamic algorithm at a block position
                            .then(Commands.m_82127_(AlgorithmArgument.DYNAMIC)
                                    .then(Commands.m_82129_(Spawn.POS, BlockPosArgument.m_118239_())
                                            .executes(Spawn::spawnWithDynamicAtSpecified))))
                    // /duskveil spawn for
                    .then(Commands.m_82127_("for")
                            // /duskveil spawn for <target>
                            .then(Commands.m_82129_(Spawn.TARGET, EntityArgument.m_91466_())
                                    // /duskveil spawn for <target> <type>
                                    .then(Commands.m_82129_(Spawn.TYPE, AlgorithmArgument.type())
                                            .executes(Spawn::spawnWithAlgorithmForPlayer))
                                    .executes(Spawn::spawnForPlayer)))
                    // /duskveil spawn <type>
                    .then(Commands.m_82129_(Spawn.TYPE, AlgorithmArgument.type())
                            // /duskveil spawn <type> <target>
                            .then(Commands.m_82129_(Spawn.TARGET, EntityArgument.m_91466_())
                                    .executes(Spawn::spawnWithAlgorithmForPlayer))
                            // /duskveil spawn <type>
                            .executes(Spawn::spawnWithAlgorithmForSource)));
        }

        // Nothing is registered before this point, so a tree with every flag off still registers
        // the bare root literal.
        event.getDispatcher().register(builder);
    }

    /**
     * Register client command.
     * @param event {@link RegisterClientCommandsEvent}
     */
    @SubscribeEvent
    public static void client(RegisterClientCommandsEvent event)
    {
        // The client root is gated by the same reload flag as the server-side reload branch.
        if (!DuskveilConfig.COMMON.command.reload.get())
        {
            return;
        }
        // A separate root literal keeps the client reload apart from the server tree built in
        // register.
        event.getDispatcher().register(Commands.m_82127_("duskveil:client")
                .requires(source -> source.m_6761_(1))
                .then(Commands.m_82127_("reload")
                        .executes(Reload::client)));
    }
}
