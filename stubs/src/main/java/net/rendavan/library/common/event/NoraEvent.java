// Replacement for the maker's library: NoraEvent.
package net.rendavan.library.common.event;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;

public final class NoraEvent {
    private static final List<Consumer<NoraTickEvent>> SERVER = new CopyOnWriteArrayList<>();
    private static final List<Consumer<NoraTickEvent>> CLIENT = new CopyOnWriteArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(TickEvent.ServerTickEvent.class, event -> run(event, SERVER, new NoraTickEvent.ServerTick(event.getServer())));
        MinecraftForge.EVENT_BUS.addListener(TickEvent.ClientTickEvent.class, event -> run(event, CLIENT, new NoraTickEvent.ClientTick()));
    }

    private static void run(TickEvent event, List<Consumer<NoraTickEvent>> handlers, NoraTickEvent tick) {
        if (event.phase == TickEvent.Phase.END) {
            handlers.forEach(handler -> handler.accept(tick));
        }
    }

    // Each static @PeriodicTickEvent method runs at the end of every server or client tick, by its parameter type.
    public static void register(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(PeriodicTickEvent.class)) {
                method.setAccessible(true);
                (method.getParameterTypes()[0] == NoraTickEvent.ServerTick.class ? SERVER : CLIENT).add(tick -> EventBus.invoke(method, null, tick));
            }
        }
    }

    // Runs the handler every interval client ticks.
    public static void addClient(int interval, Consumer<NoraTickEvent.ClientTick> handler) {
        int[] count = {0};
        CLIENT.add(tick -> {
            if (++count[0] >= interval) {
                count[0] = 0;
                handler.accept((NoraTickEvent.ClientTick) tick);
            }
        });
    }
}
