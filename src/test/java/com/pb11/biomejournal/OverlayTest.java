/*
 * Reads the HUD popup frame by frame, each Main.frame call being one rendered frame: the three
 * lines and gold heading after a find, the fade over the last 20 of 500 frames, and a newer find
 * taking over. Both tests share one started client.
 */
package com.pb11.biomejournal;

import static org.junit.jupiter.api.Assertions.*;

import com.pb11.biomejournal.data.JournalData;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 3: the discovery popup. */
class OverlayTest {

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Main.start(gameDir.toFile(), List.of(BiomeJournal.class.getName(), BiomeJournalClient.class.getName()));
    }

    private static List<String> texts(GuiGraphics graphics) {
        return graphics.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void popupShowsFor500FramesAndFadesOverTheLast20() {
        Main.act("goto 1 64 1 minecraft:dark_forest");

        GuiGraphics first = Main.frame();
        // The count is read back at runtime because the other test may already have added finds.
        assertEquals(List.of("✦ New biome discovered!", "Dark forest",
                "Discovered: " + JournalData.getCount() + " Biome"), texts(first));
        assertEquals(0xFFFFD700, first.texts.get(0).color());

        // Frame 1 was drawn above, so this loop draws frames 2 to 480.
        for (int i = 2; i < 481; i++) Main.frame();
        assertEquals(0xFF, Main.frame().texts.get(0).color() >>> 24); // frame 481: 20 left
        // The expected alphas match 255 * framesLeft / 20 rounded down: 19 left gives 242 (0xF2),
        // and 1 left gives 12 (0x0C).
        assertEquals(0xF2, Main.frame().texts.get(0).color() >>> 24); // frame 482: 19 left
        for (int i = 483; i < 500; i++) Main.frame();
        assertEquals(0x0C, Main.frame().texts.get(0).color() >>> 24); // frame 500: 1 left
        assertTrue(Main.frame().texts.isEmpty());
    }

    @Test
    void newerDiscoveryReplacesThePopup() {
        Main.act("goto 2 64 2 minecraft:plains");
        Main.frame();
        Main.act("goto 3 64 3 minecraft:ice_spikes");
        assertEquals("Ice spikes", texts(Main.frame()).get(1));
    }
}
