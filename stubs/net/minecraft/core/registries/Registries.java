// Stand-in for the game's Registries: only the biome registry's key.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class Registries {

    public static final ResourceKey<Registry<Biome>> BIOME =
            new ResourceKey<>(ResourceLocation.parse("worldgen/biome"));
}
