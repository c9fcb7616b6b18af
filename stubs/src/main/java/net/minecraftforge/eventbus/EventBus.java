// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> action) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    // The @SubscribeEvent static methods of a class, or the instance methods of an object.
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, isClass ? null : target, event)));
            }
        }
    }

    // The event type is the class the listener casts its argument to: probe it with a plain Object.
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Event> void addListener(Consumer<T> listener) {
        // A listener that never casts its argument runs once on a plain Object and is not
        // registered; Forge finds the type without calling it.
        try {
            ((Consumer) listener).accept(new Object());
        } catch (ClassCastException e) {
            try {
                String type = e.getMessage().replaceAll(".* cannot be cast to class (\\S+).*", "$1");
                addListener((Class<T>) Class.forName(type, false, listener.getClass().getClassLoader()), listener);
            } catch (ClassNotFoundException x) {
                throw new IllegalArgumentException(x);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, (Consumer<Event>) listener));
    }

    @Override
    public boolean post(Event event) {
        listeners.stream().filter(listener -> listener.type.isInstance(event)).forEach(listener -> listener.action.accept(event));
        // This is always false, so no post counts as cancelled; Forge returns true when a
        // cancelable event was cancelled.
        return false;
    }

    // Calls a listener method; what it throws propagates (checked exceptions wrapped).
    public static void invoke(Method method, Object receiver, Object arg) {
        try {
            method.invoke(receiver, arg);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
