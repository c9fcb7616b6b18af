/*
 * Holds the Tide Night state as one SavedData object per server, which get fetches or creates
 * under the mod id, and which load and m_7176_ turn to and from a tag with matching keys. Only the
 * tide flag reaches clients. A Sync packet, sent to one player on login or to all through
 * TideLevel.syncData, sets the static client_tide, which isTideNight reads for levels that are not
 * TideLevel. NetWork.setup has to run before any send, since the channel starts null.
 */
package net.rendavan.duskveil.core;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.rendavan.duskveil.Duskveil;

/**
 * The Tide Night state saved with the overworld, and its copy on the client.
 */
public class DuskveilData extends SavedData
{
    private static final String NAME = Duskveil.MOD_ID;

    /**
     * One flag for the whole client, not per level; it holds the last value received and is false
     * until a packet arrives.
     */
    private static boolean client_tide = false;

    public boolean tide = false;
    public TriggerType trigger = TriggerType.NONE;
    public int event_count = 0;
    public int next_wave = -1;
    public int wave_count = 0;

    public static DuskveilData get(MinecraftServer server)
    {
        return server.m_129783_().m_8895_().m_164861_(DuskveilData::load, DuskveilData::new, NAME);
    }

    public static boolean isTideNight(Level level)
    {
        // Levels implementing TideLevel read the shared saved state; any other level answers from
        // client_tide, and only when its f_46443_ is true.
        if (level instanceof TideLevel tide)
        {
            return tide.isTideNight();
        }
        return level.f_46443_ && client_tide;
    }

    private static DuskveilData load(CompoundTag tag)
    {
        DuskveilData data = new DuskveilData();
        data.tide = tag.m_128471_("tide");
        // The trigger is stored by constant name, so renaming a TriggerType constant makes valueOf
        // throw on saves that hold the old name.
        data.trigger = TriggerType.valueOf(tag.m_128461_("trigger"));
        data.event_count = tag.m_128451_("event_count");
        data.next_wave = tag.m_128451_("next_wave");
        data.wave_count = tag.m_128451_("wave_count");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag)
    {
        tag.m_128379_("tide", tide);
        tag.m_128359_("trigger", trigger.name());
        tag.m_128405_("event_count", event_count);
        tag.m_128405_("next_wave", next_wave);
        tag.m_128405_("wave_count", wave_count);
        return tag;
    }

    @SubscribeEvent
    public static void loggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        if (event.getEntity() instanceof ServerPlayer player)
        {
            // Gives a player who joins during a night the current flag at once, rather than
            // leaving them to wait for the next broadcast to all.
            NetWork.send(((TideLevel) player.m_9236_()).isTideNight(), player);
        }
    }

    public static class NetWork
    {
        private static final String VERSION = "1";

        private static SimpleChannel channel = null;

        @SubscribeEvent
        public static void setup(FMLCommonSetupEvent event)
        {
            // Server and client must both report VERSION; a peer with any other string is refused
            // by the equals checks.
            channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(Duskveil.MOD_ID, "data"),
                    () -> VERSION, VERSION::equals, VERSION::equals);
            channel.registerMessage(0, Sync.class, Sync::encode, Sync::decode, Sync::handle);
        }

        static void send(boolean tide, @Nullable ServerPlayer player)
        {
            Sync message = new Sync(tide);
            if (player == null)
            {
                channel.send(PacketDistributor.ALL.noArg(), message);
            }
            else
            {
                channel.send(PacketDistributor.PLAYER.with(() -> player), message);
            }
        }
    }

    private record Sync(boolean tide)
    {
        private void encode(FriendlyByteBuf buffer)
        {
            buffer.writeBoolean(tide);
        }

        private static Sync decode(FriendlyByteBuf buffer)
        {
            return new Sync(buffer.readBoolean());
        }

        private void handle(Supplier<NetworkEvent.Context> context)
        {
            // The write is queued to the main thread with enqueueWork instead of being done on the
            // network thread; setPacketHandled then marks the packet as consumed.
            context.get().enqueueWork(() -> client_tide = tide);
            context.get().setPacketHandled(true);
        }
    }
}
