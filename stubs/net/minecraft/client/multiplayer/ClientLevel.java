// Stand-in for the game's client level: a biome per block, set by the host, and the biome registry.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel {

    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<BlockPos, Biome> biomes = new HashMap<>();

    public ClientLevel() {
        registryAccess.add(Registries.BIOME, new Registry<>());
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    public Holder<Biome> getBiome(BlockPos pos) {
        // Unset positions give null; the game's level never does.
        Biome biome = biomes.get(pos);
        return () -> biome;
    }

    public void setBiome(BlockPos pos, Biome biome) {
        biomes.put(pos, biome);
    }
}
