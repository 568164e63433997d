/*
 * Starts the client over a journal file left by an earlier run and checks that its entries count
 * as found: a plains visit draws no popup, the journal screen lists desert then plains with their
 * saved coordinates, and a new swamp find makes the count three.
 */
package com.pb11.biomejournal;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 6: a later game start reads the journal back. */
class PersistTest {

    @TempDir
    static Path gameDir;

    @Test
    void earlierFindsAreListedAndNotAnnouncedAgain() throws Exception {
        // Written by an earlier start; desert has lost its y.
        Files.writeString(gameDir.resolve("biome_journal.json"),
                "[{\"id\":\"minecraft:plains\",\"x\":1,\"y\":2,\"z\":3},{\"id\":\"minecraft:desert\",\"x\":5,\"z\":7}]");
        Main.start(gameDir.toFile(), List.of(BiomeJournal.class.getName(), BiomeJournalClient.class.getName()));

        Main.act("goto 9 9 9 minecraft:plains");
        assertTrue(Main.frame().texts.isEmpty());

        Main.act("key J");
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
        // subList(2, 6) skips the title and count lines; desert's missing y shows as 0.
        assertEquals(List.of("§a• §fDesert", "§85 0 7", "§a• §fPlains", "§81 2 3"),
                graphics.texts.stream().map(GuiGraphics.Text::text).toList().subList(2, 6));

        Main.act("key escape");
        Main.act("goto 20 64 20 minecraft:swamp");
        assertEquals("Discovered: 3 Biome", Main.frame().texts.get(2).text());
    }
}
