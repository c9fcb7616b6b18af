/*
 * Carries out the configured reaction to a night's start and stop. One message, picked at random
 * from the list, goes to every player in the configured display mode, and then each configured
 * command runs with the server's own command source. On stop, every mob marked with
 * SpawnExecutor.SPAWN can also be removed from all levels.
 */
package net.rendavan.duskveil.event;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.EventConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.spawner.SpawnExecutor;
import net.rendavan.library.common.NoraComponent;
import net.rendavan.library.common.NoraHelper;

/**
 * Messages, commands and despawning when a Tide Night starts and ends.
 */
public class EventProcessor
{
    @SubscribeEvent
    public static void start(TideNightLifecycle.StartedEvent event)
    {
        EventConfig config = DuskveilConfig.SERVER.event;
        execute(event.tideLevel(), config.start_message.get(), config.start_type, config.start_cmd.get());
    }

    @SubscribeEvent
    public static void stop(TideNightLifecycle.StoppedEvent event)
    {
        EventConfig config = DuskveilConfig.SERVER.event;
        execute(event.tideLevel(), config.end_message.get(), config.end_type, config.end_cmd.get());
        if (config.despawn.get())
        {
            event.tideLevel().server().m_129785_().forEach(EventProcessor::clearMob);
        }
    }

    public static void clearMob(ServerLevel level)
    {
        // Matching entities are collected into a list first, so m_146870_ is not called while the
        // level's entity iterable is being walked.
        StreamSupport.stream(level.m_8583_().spliterator(), false)
                .filter(entity -> entity instanceof Mob && entity.m_19880_().contains(SpawnExecutor.SPAWN))
                .toList().forEach(Entity::m_146870_);
    }

    private static void execute(TideLevel tide, List<? extends String> messages, ForgeConfigSpec.ConfigValue<String> type, List<? extends String> commands)
    {
        MinecraftServer server = tide.server();
        // An empty message list sends nothing, but the commands below still run.
        if (!messages.isEmpty())
        {
            // The message is picked once per event, so all players see the same one.
            Component message = NoraComponent.of(messages.get(tide.level().f_46441_.m_188503_(messages.size())));
            // The display mode is looked up from the config string through NoraHelper.getEnum.
            MessageType display = NoraHelper.getEnum(MessageType.class, type);
            server.m_6846_().m_11314_().forEach(player -> send(player, message, display));
        }

        CommandSourceStack source = server.m_129893_();
        commands.forEach(command -> server.m_129892_().m_230957_(source, command));
    }

    private static void send(ServerPlayer player, Component message, MessageType type)
    {
        switch (type)
        {
            case TITLE -> player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(message));
            case SUBTITLE -> {
                player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(message));
                // The empty title follows the subtitle because the client only shows a subtitle
                // together with a title.
                player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237119_()));
            }
            case CHAT -> player.m_213846_(message);
            case ACTIONBAR -> player.m_5661_(message, true);
            // Any other MessageType shows nothing.
            default -> { }
        }
    }
}
