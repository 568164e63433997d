// Stand-in for the game's client: the one instance and the fields the mod reads.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class Minecraft {

    private static final Minecraft instance = new Minecraft();

    public File gameDirectory = new File("run");
    public Player player;
    public ClientLevel level;
    public Screen screen;
    public final Font font = new Font();
    private final Window window = new Window();

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }

    /** Keeps the screen and sizes it to the window; null closes it. */
    public void setScreen(Screen screen) {
        // Unlike the game, the old screen's removed() is skipped.
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
