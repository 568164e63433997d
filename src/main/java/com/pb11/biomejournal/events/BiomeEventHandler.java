/*
 * Samples the local player's biome once every 20 ticks and passes each change of biome to the
 * journal, showing the discovery overlay when that biome was not recorded before. lastBiome holds
 * the last biome seen, so staying inside one biome makes no repeated journal calls. Ticks for
 * other players, and ticks before a level exists, are ignored.
 */
package com.pb11.biomejournal.events;

import com.pb11.biomejournal.data.JournalData;
import com.pb11.biomejournal.gui.JournalOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@OnlyIn(Dist.CLIENT)
public class BiomeEventHandler {

    private static ResourceLocation lastBiome = null;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Minecraft mc = Minecraft.getInstance();

        // Nur lokaler Spieler
        if (mc.player == null || player != mc.player) return;

        // Warten bis Level vollständig geladen ist
        if (mc.level == null) return;

        // Nur alle 20 Ticks (= 1x pro Sekunde) prüfen
        if (player.tickCount % 20 != 0) return;

        BlockPos pos = player.blockPosition();

        // Biom direkt an der Spielerposition auslesen
        Holder<Biome> biomeHolder = mc.level.getBiome(pos);
        // Maps the biome value back to its registry id, for example minecraft:plains; getKey can
        // return null, which is checked below.
        ResourceLocation biomeId = mc.level
                .registryAccess()
                .lookupOrThrow(Registries.BIOME)
                .getKey(biomeHolder.value());

        if (biomeId == null) return;

        // Nur prüfen wenn sich das Biom geändert hat
        if (biomeId.equals(lastBiome)) return;
        // Set before discover, so a biome already in the journal is also skipped on later samples
        // until the player leaves it.
        lastBiome = biomeId;

        // The stored position is where this sample was taken, up to 20 ticks after the player
        // actually crossed into the biome.
        boolean isNew = JournalData.discover(
                biomeId.toString(),
                pos.getX(),
                pos.getY(),
                pos.getZ()
        );

        if (isNew) {
            JournalOverlay.showDiscovery(biomeId);
        }
    }
}
