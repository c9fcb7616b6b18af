// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> deliveries = new HashMap<>();

    // Delivered in-process: encoded into a buffer, decoded and handled at once.
    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        deliveries.put(type, message -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            encoder.accept((M) message, buffer);
            handler.accept(decoder.apply(buffer), NetworkEvent.Context::new);
        });
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored, and a type never registered fails with NullPointerException;
        // Forge routes the packet to the target.
        deliveries.get(message.getClass()).accept(message);
    }
}
