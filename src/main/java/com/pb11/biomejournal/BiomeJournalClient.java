/*
 * Client-only entry point that registers the J key mapping on the mod event bus and hooks the
 * biome tick handler, the HUD overlay and a key listener onto the game event bus. A press of that
 * key, seen on any key event, opens the journal screen.
 */
package com.pb11.biomejournal;

import com.mojang.blaze3d.platform.InputConstants;
import com.pb11.biomejournal.events.BiomeEventHandler;
import com.pb11.biomejournal.gui.JournalOverlay;
import com.pb11.biomejournal.gui.JournalScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

@Mod(value = BiomeJournal.MOD_ID, dist = Dist.CLIENT)
public class BiomeJournalClient {

    public static final KeyMapping JOURNAL_KEY = new KeyMapping(
            "key.biomejournal.open",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_J,
            "key.categories.biomejournal"
    );

    public BiomeJournalClient(IEventBus modEventBus) {
        // Keybind registrieren
        modEventBus.addListener((RegisterKeyMappingsEvent e) ->
                e.register(JOURNAL_KEY)
        );

        // Events registrieren
        NeoForge.EVENT_BUS.register(BiomeEventHandler.class);
        // Registering a class subscribes its static @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(JournalOverlay.class);
        NeoForge.EVENT_BUS.addListener(BiomeJournalClient::onKeyInput);
    }

    private static void onKeyInput(InputEvent.Key event) {
        // consumeClick takes one queued press per call, so each key event opens at most one new
        // screen.
        if (JOURNAL_KEY.consumeClick()) {
            Minecraft.getInstance().setScreen(new JournalScreen());
        }
    }
}
