// Stand-in for Forge's DeferredRegister: registers its entries into a registry when RegisterEvent is posted on the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final Map<String, Entry<? extends T>> entries = new LinkedHashMap<>();

    private record Entry<I>(Supplier<? extends I> supplier, RegistryObject<I> object) {
    }

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>();
        entries.put(name, new Entry<>(supplier, object));
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach(this::add));
    }

    private <I extends T> void add(String name, Entry<I> entry) {
        I value = entry.supplier.get();
        registry.register(new ResourceLocation(modId, name), value);
        entry.object.set(value);
    }
}
