// Stand-in for the game's Biome: known only by its registry id.
package net.minecraft.world.level.biome;

public class Biome {
}
