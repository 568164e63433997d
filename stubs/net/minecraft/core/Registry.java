// Stand-in for the game's Registry: values by id, and the id of a value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    private final Map<ResourceLocation, T> values = new HashMap<>();

    public void register(ResourceLocation id, T value) {
        values.put(id, value);
    }

    public T getValue(ResourceLocation id) { return values.get(id); }

    /** Null for a value never registered. */
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : values.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }
}
