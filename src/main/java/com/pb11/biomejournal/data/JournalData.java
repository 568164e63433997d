/*
 * Keeps discovered biomes in a static, insertion-ordered map keyed by biome id and mirrors it to a
 * JSON file in the game directory. The save path is resolved lazily on first use, and that first
 * use also runs the one-time load, so the public reads and discover call getSavePath before
 * touching the map. getCount skips that step and reports only what is already in memory. discover
 * records only the first sighting of a biome and rewrites the whole file each time one is added.
 */
package com.pb11.biomejournal.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class JournalData {

    /**
     * Coordinates are the block position where the biome was first recorded.
     */
    public record BiomeEntry(String id, int x, int y, int z) {}

    private static final Map<String, BiomeEntry> discoveredBiomes = new LinkedHashMap<>();
    private static Path savePath = null;

    private static Path getSavePath() {
        if (savePath == null) {
            savePath = Minecraft.getInstance().gameDirectory.toPath().resolve("biome_journal.json");
            load(); // erst jetzt laden, wenn Minecraft bereit ist
        }
        return savePath;
    }

    public static boolean discover(String biomeId, int x, int y, int z) {
        getSavePath(); // load first, so a biome from an earlier game start is not new
        if (!discoveredBiomes.containsKey(biomeId)) {
            discoveredBiomes.put(biomeId, new BiomeEntry(biomeId, x, y, z));
            // Writes the full array of every entry in memory, not just the new one.
            save();
            return true;
        }
        return false;
    }

    public static Collection<BiomeEntry> getAll() {
        getSavePath(); // sicherstellen dass geladen wurde
        return discoveredBiomes.values();
    }

    public static int getCount() {
        return discoveredBiomes.size();
    }

    public static BiomeEntry getEntry(String biomeId) {
        getSavePath();
        return discoveredBiomes.get(biomeId);
    }

    private static void save() {
        try {
            // Here getSavePath never loads, because discover has already resolved the path before
            // save is reached.
            Path path = getSavePath();
            JsonArray arr = new JsonArray();
            for (BiomeEntry entry : discoveredBiomes.values()) {
                JsonObject obj = new JsonObject();
                obj.addProperty("id", entry.id());
                obj.addProperty("x", entry.x());
                obj.addProperty("y", entry.y());
                obj.addProperty("z", entry.z());
                arr.add(obj);
            }
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(arr));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void load() {
        // A missing file means an empty journal, and the map stays empty.
        if (savePath == null || !Files.exists(savePath)) return;
        try {
            JsonArray arr = JsonParser.parseString(Files.readString(savePath)).getAsJsonArray();
            for (JsonElement el : arr) {
                JsonObject obj = el.getAsJsonObject();
                String id = obj.get("id").getAsString();
                // Missing coordinates default to 0, but a missing id throws and sends the load to
                // the catch block.
                int x = obj.has("x") ? obj.get("x").getAsInt() : 0;
                int y = obj.has("y") ? obj.get("y").getAsInt() : 0;
                int z = obj.has("z") ? obj.get("z").getAsInt() : 0;
                // put overwrites, so a duplicate id in the file keeps its last coordinates;
                // entries read before an error stay in the map.
                discoveredBiomes.put(id, new BiomeEntry(id, x, y, z));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Keep the unreadable file, so the next save does not overwrite the earlier finds.
            savePath.toFile().renameTo(savePath.resolveSibling(savePath.getFileName() + ".bak").toFile());
        }
    }
}
