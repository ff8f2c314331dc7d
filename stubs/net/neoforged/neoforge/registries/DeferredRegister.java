// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

/**
 * Ignores the key, namespace and name; register(bus) runs all factories immediately.
 */
public class DeferredRegister<T> {
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(); }
    public void register(IEventBus bus) { entries.forEach(DeferredHolder::bind); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(factory);
        entries.add(holder);
        return holder;
    }
}
