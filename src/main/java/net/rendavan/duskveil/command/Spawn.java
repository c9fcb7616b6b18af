/*
 * Spawns event mobs through SpawnExecutor, either around a player or at a given position, and
 * returns the spawned count as the command result. Each handler first builds a Context, which
 * collects the source, its level and the optional type and target arguments, with absent ones left
 * as null. The player-based handlers check those nulls and return -1 with an error message; the
 * position handlers read their own POS argument directly. Success messages include the spawned
 * count and are broadcast.
 */
package net.rendavan.duskveil.command;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.coordinates.ColumnPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ColumnPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.rendavan.duskveil.command.argument.AlgorithmArgument;
import net.rendavan.duskveil.spawner.SpawnExecutor;

/**
 * Spawn event mobs for a player or at a specified position.
 */
class Spawn
{
    static final String POS = "pos";
    static final String TARGET = "target";
    static final String TYPE = "type";
    /**
     * Every spawn started from these commands is tagged with the COMMAND spawn type.
     */
    private static final MobSpawnType MOB_SPAWN_TYPE = MobSpawnType.COMMAND;

    static int spawnWithAlgorithmForPlayer(CommandContext<CommandSourceStack> context)
    {
        Context command = new Context(context);
        if (command.targetPlayer == null)
        {
            command.source.m_81352_(Component.m_237115_("duskveil.command.fail.player_exception"));
            // A failure returns -1, which is distinct from a successful run that spawned nothing
            // and returns 0.
            return -1;
        }
        if (command.algorithm != null)
        {
            // The algorithm's surface field chooses which SpawnExecutor algorithm is used for the
            // target player.
            int spawnedCount = SpawnExecutor.run(command.targetPlayer, command.algorithm.surface, MOB_SPAWN_TYPE);
            final Component message = Component.m_237110_("duskveil.command.spawn.success", spawnedCount);
            command.source.m_288197_(() -> message, true);

            return spawnedCount;
        }
        command.source.m_81352_(Component.m_237115_("command.failed"));
        return -1;
    }

    static int spawnWithSurfaceAtSpecified(CommandContext<CommandSourceStack> context)
    {
        Context command = new Context(context);
        // The column form carries no height; SpawnExecutor.run(level, ColumnPos, ...) decides the
        // vertical position.
        ColumnPos pos = ColumnPosArgument.m_118992_(context, POS);

        int spawnedCount = SpawnExecutor.run(command.level, pos, MOB_SPAWN_TYPE);
        final Component message = Component.m_237110_("duskveil.command.spawn.success", spawnedCount);
        command.source.m_288197_(() -> message, true);

        return spawnedCount;
    }

    static int spawnWithDynamicAtSpecified(CommandContext<CommandSourceStack> context)
    {
        Context command = new Context(context);
        BlockPos pos = BlockPosArgument.m_264582_(context, POS);

        // This path uses the block position as given and passes a fixed false to
        // SpawnExecutor.run.
        int spawnedCount = SpawnExecutor.run(command.level, pos, false, MOB_SPAWN_TYPE);
        final Component message = Component.m_237110_("duskveil.command.spawn.success", spawnedCount);
        command.source.m_288197_(() -> message, true);

        return spawnedCount;
    }

    static int spawnWithAlgorithmForSource(CommandContext<CommandSourceStack> context)
    {
        Context command = new Context(context);
        // The source must be a ServerPlayer and the type argument must have resolved; otherwise an
        // unknown argument error is sent, for example when the command runs from a console.
        if (command.source.m_81373_() instanceof ServerPlayer player && command.algorithm != null)
        {
            int result = SpawnExecutor.run(player, command.algorithm.surface, MOB_SPAWN_TYPE);
            final Component message = Component.m_237110_("duskveil.command.spawn.success", result);
            command.source.m_288197_(() -> message, true);

            return result;
        }
        command.source.m_81352_(Component.m_237115_("command.unknown.argument"));
        return -1;
    }

    static int spawnForPlayer(CommandContext<CommandSourceStack> context)
    {
        Context command = new Context(context);
        if (command.targetPlayer != null)
        {
            // Without an algorithm argument, this SpawnExecutor.run overload is used with only the
            // player and the spawn type.
            int spawnedCount = SpawnExecutor.run(command.targetPlayer, MOB_SPAWN_TYPE);
            final Component message = Component.m_237110_("duskveil.command.spawn.success", spawnedCount);
            command.source.m_288197_(() -> message, true);

            return spawnedCount;
        }
        command.source.m_81352_(Component.m_237115_("duskveil.command.fail.player_exception"));
        return -1;
    }

    /**
     * Holds the resolved arguments once per invocation so each handler can test for null instead
     * of handling exceptions itself.
     */
    private static class Context
    {
        private final CommandSourceStack source;
        private final ServerLevel level;
        private final AlgorithmArgument.Algorithm algorithm;
        private final ServerPlayer targetPlayer;

        private Context(CommandContext<CommandSourceStack> context)
        {
            source = context.getSource();
            level = source.m_81372_();

            // optional arguments: absent ones resolve to null
            AlgorithmArgument.Algorithm algorithm;
            try
            {
                // Brigadier throws IllegalArgumentException when no argument with this name was
                // parsed, which is how a missing type reaches null.
                algorithm = AlgorithmArgument.getAlgorithm(context, TYPE);
            }
            catch (IllegalArgumentException exception)
            {
                algorithm = null;
            }
            this.algorithm = algorithm;

            ServerPlayer targetPlayer;
            try
            {
                // Any exception here becomes null, both a missing target argument and a selector
                // that does not resolve to one player.
                targetPlayer = EntityArgument.m_91474_(context, TARGET);
            }
            catch (Exception exception)
            {
                targetPlayer = null;
            }
            this.targetPlayer = targetPlayer;
        }
    }
}
