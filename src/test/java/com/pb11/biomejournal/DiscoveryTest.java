/*
 * Two tests share one client, started once in start, and check the tick handler through the
 * journal it keeps: the first position seen for a biome is the one saved, and a later visit
 * neither moves nor re-announces it. Of several hand-posted ticks, only the client player's tick
 * 40 with a level loaded records a biome.
 */
package com.pb11.biomejournal;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pb11.biomejournal.data.JournalData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 2 and the tick handler's rules. */
class DiscoveryTest {

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Main.start(gameDir.toFile(), List.of(BiomeJournal.class.getName(), BiomeJournalClient.class.getName()));
    }

    @Test
    void firstSightingIsSavedAndKeepsItsPosition() throws Exception {
        Main.act("goto 10 64 -5 minecraft:plains");
        Main.act("goto 30 70 5 minecraft:swamp");
        Main.act("goto 50 66 9 minecraft:plains");

        JsonArray saved = JsonParser.parseString(Files.readString(gameDir.resolve("biome_journal.json")))
                .getAsJsonArray();
        // Entries are compared as compact JSON text, so the key order id, x, y, z is checked too.
        assertEquals("{\"id\":\"minecraft:plains\",\"x\":10,\"y\":64,\"z\":-5}", saved.get(0).toString());
        assertEquals("{\"id\":\"minecraft:swamp\",\"x\":30,\"y\":70,\"z\":5}", saved.get(1).toString());
        assertEquals(2, saved.size());
        // Plains was not announced again: the popup still shows the swamp.
        assertEquals("Swamp", Main.frame().texts.get(1).text());
    }

    @Test
    void tickHandlerChecksOnlyTheLocalPlayerEverySecondInALevel() {
        Minecraft mc = Minecraft.getInstance();
        BlockPos pos = new BlockPos(7, 80, 7);
        // place also moves the client's player onto this block.
        Main.place(pos, "minecraft:desert");
        mc.player.tickCount = 0;

        // Another player on the same block at tick 20 must not count, because it is not the
        // client's player.
        Player other = new Player();
        other.setPos(pos);
        other.tickCount = 20;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(other));

        ClientLevel level = mc.level;
        // Tick 20 without a level must be skipped; the level goes back before the next post.
        mc.level = null;
        mc.player.tickCount = 20;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(mc.player));
        mc.level = level;

        // Tick 21 is not a check tick, so after these three posts desert is still missing.
        mc.player.tickCount = 21;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(mc.player));
        assertNull(JournalData.getEntry("minecraft:desert"));

        mc.player.tickCount = 40;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(mc.player));
        assertEquals(new JournalData.BiomeEntry("minecraft:desert", 7, 80, 7), JournalData.getEntry("minecraft:desert"));
    }
}
