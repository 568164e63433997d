/*
 * Draws a three-line discovery banner at the top centre of the HUD after showDiscovery arms it. A
 * newer discovery replaces the shown biome and restarts the countdown. The countdown drops by one
 * per rendered GUI frame rather than per game tick, so how long the banner stays depends on the
 * frame rate.
 */
package com.pb11.biomejournal.gui;

import com.pb11.biomejournal.data.JournalData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@OnlyIn(Dist.CLIENT)
public class JournalOverlay {

    private static ResourceLocation pendingBiome = null;
    private static int displayTicks = 0;
    private static final int DISPLAY_DURATION = 500;

    public static void showDiscovery(ResourceLocation biomeId) {
        pendingBiome = biomeId;
        displayTicks = DISPLAY_DURATION;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (displayTicks <= 0 || pendingBiome == null) return;

        Minecraft mc = Minecraft.getInstance();
        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = mc.getWindow().getGuiScaledWidth();

        // Uppercases only the first character and turns underscores into spaces, so dark_forest
        // becomes Dark forest; the namespace is dropped.
        String biomeName = pendingBiome.getPath().substring(0, 1).toUpperCase()
                + pendingBiome.getPath().substring(1)
                .replace("_", " ");

        // Text-Zeilen
        String line1 = "✦ New biome discovered!";
        String line3 = "Discovered: " + JournalData.getCount() + " Biome";

        int x = screenWidth / 2;
        int y = 30;

        // Fade nur bei den letzten 20 Durchläufen
        float alpha = Math.min(1f, displayTicks / 20f);
        int alphaByte = (int)(alpha * 255);
        // The alpha goes in the top byte of an ARGB int, above the 24-bit RGB colour.
        int white = (alphaByte << 24) | 0xFFFFFF;
        int yellow = (alphaByte << 24) | 0xFFD700;
        int gray = (alphaByte << 24) | 0xAAAAAA;

        graphics.drawCenteredString(mc.font, line1, x, y, yellow);
        graphics.drawCenteredString(mc.font, biomeName, x, y + 12, white);
        graphics.drawCenteredString(mc.font, line3, x, y + 24, gray);

        displayTicks--;
    }
}
