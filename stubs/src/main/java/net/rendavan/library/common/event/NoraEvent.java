// Replacement for the maker's library net.rendavan.library: runs @PeriodicTickEvent methods and interval handlers at the end of each Forge server or client tick.
package net.rendavan.library.common.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public final class NoraEvent {
    private static final List<Consumer<NoraTickEvent.ServerTick>> SERVER = new CopyOnWriteArrayList<>();
    private static final List<Consumer<NoraTickEvent.ClientTick>> CLIENT = new CopyOnWriteArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(TickEvent.ServerTickEvent.class, event -> {
            if (event.phase == TickEvent.Phase.END) {
                NoraTickEvent.ServerTick tick = new NoraTickEvent.ServerTick(event.getServer());
                SERVER.forEach(handler -> handler.accept(tick));
            }
        });
        MinecraftForge.EVENT_BUS.addListener(TickEvent.ClientTickEvent.class, event -> {
            if (event.phase == TickEvent.Phase.END) {
                NoraTickEvent.ClientTick tick = new NoraTickEvent.ClientTick();
                CLIENT.forEach(handler -> handler.accept(tick));
            }
        });
    }

    private NoraEvent() {
    }

    public static void register(Class<?> type) {
        int found = 0;
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(PeriodicTickEvent.class)) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (!Modifier.isStatic(method.getModifiers()) || params.length != 1) {
                throw new IllegalArgumentException("@PeriodicTickEvent method must be static with one tick parameter: " + method);
            }
            method.setAccessible(true);
            if (params[0] == NoraTickEvent.ServerTick.class) {
                SERVER.add(tick -> invoke(method, tick));
            } else if (params[0] == NoraTickEvent.ClientTick.class) {
                CLIENT.add(tick -> invoke(method, tick));
            } else {
                throw new IllegalArgumentException("@PeriodicTickEvent method takes neither ServerTick nor ClientTick: " + method);
            }
            found++;
        }
        if (found == 0) {
            throw new IllegalArgumentException(type + " has no @PeriodicTickEvent methods");
        }
    }

    // Runs the handler every interval client ticks.
    public static void addClient(int interval, Consumer<NoraTickEvent.ClientTick> handler) {
        int[] count = {0};
        CLIENT.add(tick -> {
            if (++count[0] >= interval) {
                count[0] = 0;
                handler.accept(tick);
            }
        });
    }

    private static void invoke(Method method, NoraTickEvent tick) {
        try {
            method.invoke(null, tick);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) {
                throw r;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
