/*
 * Starts the client with both mod classes in an empty temporary game folder and drives it by typed
 * actions: J opens the journal screen showing zero finds, and after escape, moving the player into
 * plains for twenty ticks writes the journal file and puts the discovery popup on the HUD.
 */
package com.pb11.biomejournal;

import static org.junit.jupiter.api.Assertions.*;

import com.pb11.biomejournal.gui.JournalScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 1 on the client: the J mapping, the tick handler and the HUD overlay answer. */
class ClientLoadTest {

    @TempDir
    static Path gameDir;

    @Test
    void clientRegistersKeyTickAndOverlay() throws Exception {
        Main.start(gameDir.toFile(), List.of(BiomeJournal.class.getName(), BiomeJournalClient.class.getName()));

        // No journal file yet: the journal opens empty.
        Main.act("key J");
        assertInstanceOf(JournalScreen.class, Minecraft.getInstance().screen);
        assertTrue(Main.frame().texts.stream().map(GuiGraphics.Text::text)
                .anyMatch(t -> t.startsWith("§7Discovered: §f0 §7Biomes")));

        Main.act("key escape");
        Main.act("goto 1 64 1 minecraft:plains");
        assertTrue(Files.exists(gameDir.resolve("biome_journal.json")));
        // The popup heading is the first text the next frame draws.
        assertEquals("✦ New biome discovered!", Main.frame().texts.get(0).text());
    }
}
