/*
 * Seeds the game folder with a journal cut off mid-entry before start-up, then checks that the
 * first find copies that text unchanged to biome_journal.json.bak and writes a new journal holding
 * the find.
 */
package com.pb11.biomejournal;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 6: a journal file that can't be read is kept, not overwritten by the next find. */
class CorruptJournalTest {

    @TempDir
    static Path gameDir;

    @Test
    void unreadableJournalIsKeptAside() throws Exception {
        // Ends inside the second object, so it is not valid JSON.
        String broken = "[{\"id\":\"minecraft:plains\",\"x\":1,\"y\":2,\"z\":3},{\"id\":";
        Files.writeString(gameDir.resolve("biome_journal.json"), broken);
        Main.start(gameDir.toFile(), List.of(BiomeJournal.class.getName(), BiomeJournalClient.class.getName()));

        Main.act("goto 10 64 -5 minecraft:desert");
        assertEquals(broken, Files.readString(gameDir.resolve("biome_journal.json.bak")));
        assertTrue(Files.readString(gameDir.resolve("biome_journal.json")).contains("minecraft:desert"));
    }
}
