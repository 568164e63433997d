// Stand-in for the game's client entry point: loads the named mod classes as the loader does, then
// turns typed actions (one a line on standard input) into ticks, key presses, clicks and frames.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.lwjgl.glfw.GLFW;

public class Main {

    private static final PrintStream out =
            new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
    private static int mouseX = 0;
    private static int mouseY = 0;

    /** Arguments: [--gameDir DIR] and the mod classes to load. */
    public static void main(String[] args) throws Exception {
        // The game's Main.main reads many launch options and opens the game; this one takes only
        // --gameDir and mod class names, then plays actions read line by line from standard input.
        File gameDir = new File("run");
        List<String> mods = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = new File(args[++i]);
            else mods.add(args[i]);
        }
        start(gameDir, mods);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                act(line.trim());
            } catch (RuntimeException e) {
                out.println("Skipped '" + line + "': " + e);
            }
        }
    }

    /** The client with a player and a level, then the loader's part: each @Mod class built for the client. */
    public static void start(File gameDir, List<String> mods) throws ReflectiveOperationException {
        gameDir.mkdirs();
        Minecraft mc = Minecraft.getInstance();
        mc.gameDirectory = gameDir;
        mc.player = new Player();
        mc.level = new ClientLevel();
        // All mods share this one mod bus, where NeoForge gives each mod its own.
        IEventBus modBus = BusBuilder.builder().build();
        for (String name : mods) {
            Class<?> modClass = Class.forName(name);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                // Only a public constructor taking exactly an IEventBus is used; NeoForge's loader
                // also accepts constructors taking the mod container or Dist.
                modClass.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent());
    }

    public static void act(String line) {
        String[] words = line.split("\\s+");
        Minecraft mc = Minecraft.getInstance();
        Screen screen = mc.screen;
        switch (words[0]) {
            case "goto" -> {
                place(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3])), words[4]);
                // One second of game.
                for (int i = 0; i < 20; i++) {
                    mc.player.tickCount++;
                    NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(mc.player));
                }
            }
            case "key" -> {
                int key = words[1].equalsIgnoreCase("escape")
                        ? GLFW.GLFW_KEY_ESCAPE : Character.toUpperCase(words[1].charAt(0));
                if (screen != null) screen.keyPressed(key, 0, 0);
                else KeyMapping.click(key);
                NeoForge.EVENT_BUS.post(new InputEvent.Key());
            }
            case "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (screen != null) screen.mouseClicked(mouseX, mouseY, GLFW.GLFW_MOUSE_BUTTON_LEFT);
            }
            case "scroll" -> {
                if (screen != null) screen.mouseScrolled(mouseX, mouseY, 0, Integer.parseInt(words[1]));
            }
            case "look" -> {
                for (GuiGraphics.Text text : frame().texts) {
                    out.println(text.x() + "," + text.y() + "  " + text.text());
                }
            }
            default -> out.println("Unknown action: " + line);
        }
    }

    /** The player stands at pos, where the level's biome is biomeId (registered if new). */
    public static void place(BlockPos pos, String biomeId) {
        Minecraft mc = Minecraft.getInstance();
        Registry<Biome> biomes = mc.level.registryAccess().lookupOrThrow(Registries.BIOME);
        ResourceLocation id = ResourceLocation.parse(biomeId);
        if (biomes.getValue(id) == null) biomes.register(id, new Biome());
        mc.level.setBiome(pos, biomes.getValue(id));
        mc.player.setPos(pos);
    }

    /** One frame: the HUD, then the open screen under the last mouse position. */
    public static GuiGraphics frame() {
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }
}
