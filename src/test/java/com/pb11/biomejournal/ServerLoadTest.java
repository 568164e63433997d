/*
 * Checks what happens when BiomeJournalClient is left out of the start list: after a plains visit
 * and a J press, no screen is open, a frame draws no text and no journal file exists.
 */
package com.pb11.biomejournal;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 1 on a dedicated server: only BiomeJournal is built, and it registers nothing. */
class ServerLoadTest {

    @TempDir
    static Path gameDir;

    @Test
    void commonClassAloneRegistersNothing() throws Exception {
        Main.start(gameDir.toFile(), List.of(BiomeJournal.class.getName()));
        Main.act("goto 1 64 1 minecraft:plains");
        Main.act("key J");

        assertNull(Minecraft.getInstance().screen);
        assertTrue(Main.frame().texts.isEmpty());
        assertFalse(Files.exists(gameDir.resolve("biome_journal.json")));
    }
}
