/*
 * Fills one shared client with 13 biomes, then reopens the journal before every test. The tests
 * check the list screen's rows, hover highlight, wheel scrolling and footer range, and the detail
 * view reached by clicking a row, with its Back button and escape handling. Texts are read by
 * rendering the screen alone into a fresh GuiGraphics, so popup lines never mix in.
 */
package com.pb11.biomejournal;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 4 and 5: the journal list and the detail view. */
class ScreenTest {

    @TempDir
    static Path gameDir;

    // 13 biomes, in id order; 11 rows fit on the 240-pixel high screen.
    private static final List<String> BIOMES = List.of("badlands", "beach", "birch_forest", "cherry_grove",
            "dark_forest", "desert", "forest", "jungle", "meadow", "plains", "savanna", "swamp", "taiga");

    @BeforeAll
    static void start() throws Exception {
        Main.start(gameDir.toFile(), List.of(BiomeJournal.class.getName(), BiomeJournalClient.class.getName()));
        // Biomes are visited in reverse, so the list's id order cannot come from find order; biome
        // i stands at i*10 64 -i, for example dark_forest (i = 4) at 40 64 -4.
        for (int i = BIOMES.size() - 1; i >= 0; i--) {
            Main.act("goto " + i * 10 + " 64 " + -i + " minecraft:" + BIOMES.get(i));
        }
    }

    @BeforeEach
    void openJournal() {
        // Clearing the screen first lets J reach the key mapping, since Main hands keys to an open
        // screen instead.
        Minecraft.getInstance().setScreen(null);
        Main.act("key J");
    }

    /** The screen alone, without the HUD popup. */
    private static GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    private static List<String> texts(GuiGraphics graphics) {
        return graphics.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void listShowsBiomesSortedByIdWithCoordinatesAndHover() {
        List<String> texts = texts(render(0, 0));
        assertEquals(List.of("§6✦ Biome Journal §6✦", "§7Discovered: §f13 §7Biomes  §8[Click for details]",
                "§a• §fBadlands", "§80 64 0", "§a• §fBeach", "§810 64 -1", "§a• §fBirch Forest", "§820 64 -2"),
                texts.subList(0, 8));
        assertEquals("§8\u25B2 \u25BC Scroll  (1-11 / 13)", texts.get(texts.size() - 1));

        // The mouse at 60, 75 lies inside this first-row box, spanning y 68 to 82; at 0, 0 it lies
        // outside.
        GuiGraphics.Fill highlight = new GuiGraphics.Fill(38, 68, 389, 82, 0x22FFFFFF);
        assertFalse(render(0, 0).fills.contains(highlight));
        assertTrue(render(60, 75).fills.contains(highlight));
    }

    @Test
    void wheelScrollsOneRowAndStopsAtTheEnd() {
        // Three steps down move the window from rows 1-11 to 3-13, the end of the 13 rows, so
        // Birch Forest, the third biome, becomes the first row.
        for (int i = 0; i < 3; i++) {
            Main.act("scroll -1");
            render(0, 0);
        }
        List<String> texts = texts(render(0, 0));
        assertEquals("§a• §fBirch Forest", texts.get(2));
        assertEquals("§8\u25B2 \u25BC Scroll  (3-13 / 13)", texts.get(texts.size() - 1));

        Main.act("scroll 1");
        texts = texts(render(0, 0));
        assertEquals("§8\u25B2 \u25BC Scroll  (2-12 / 13)", texts.get(texts.size() - 1));
    }

    @Test
    void clickOnRowShowsDetailAndBackReturnsToList() {
        // The click at y 115 opens Dark Forest, whose detail shows where it was found, 40 64 -4,
        // and a teleport command for that spot.
        Main.act("click 60 115");
        assertEquals(List.of("§6§lDark Forest", "§8minecraft:dark_forest", "§7Discovered at",
                "X: §a40§r  Y: §a64§r  Z: §a-4", "§8/tp @s 40 64 -4", "§f← Back"), texts(render(0, 0)));

        // x 213 is half of the 427-pixel-wide window, where the centred Back button sits.
        Main.act("click 213 210");
        assertEquals("§6✦ Biome Journal §6✦", texts(render(0, 0)).get(0));
    }

    @Test
    void detailStaysOnOutsideClickAndEscapeLeavesItBeforeClosing() {
        // A click at 60, 60 opens Badlands, the first row; a click at 10, 10, away from any
        // control, leaves the detail open.
        Main.act("click 60 60");
        Main.act("click 10 10");
        assertEquals("§6§lBadlands", texts(render(0, 0)).get(0));

        Main.act("key escape");
        assertEquals("§6✦ Biome Journal §6✦", texts(render(0, 0)).get(0));
        Main.act("key escape");
        assertNull(Minecraft.getInstance().screen);
    }
}
