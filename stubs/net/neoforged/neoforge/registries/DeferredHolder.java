// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * Stores the factory's output, not a registry entry.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;
    DeferredHolder(Supplier<? extends T> factory) { this.factory = factory; }
    void bind() { value = factory.get(); }
    public T get() { return Objects.requireNonNull(value, "Registry Object not present"); }
}
