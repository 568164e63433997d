// Stand-in for the game's Screen: size, font and the input methods the mod overrides.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {

    protected final Component title;
    public int width;
    public int height;
    protected Font font;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {}

    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }

    /** Escape (GLFW 256) closes the screen. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Closes through setScreen(null) directly; the game's Screen checks shouldCloseOnEsc and
        // calls onClose.
        if (keyCode != 256) return false;
        Minecraft.getInstance().setScreen(null);
        return true;
    }

    public boolean isPauseScreen() { return true; }
}
