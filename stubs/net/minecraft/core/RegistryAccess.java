// Stand-in for the game's RegistryAccess: registries by key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {

    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /**
     * The game's RegistryAccess offers no add method.
     */
    public <T> void add(ResourceKey<Registry<T>> key, Registry<T> registry) {
        registries.put(key, registry);
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<T>) registry;
    }
}
