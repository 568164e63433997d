// Stand-in for the game's Window: only its GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {

    /**
     * Fixed here; the game's Window tracks window size and GUI scale.
     */
    public int guiScaledWidth = 427;
    public int guiScaledHeight = 240;

    public int getGuiScaledWidth() { return guiScaledWidth; }

    public int getGuiScaledHeight() { return guiScaledHeight; }
}
