// Stand-in for the game's renderer: records what is drawn, in order, instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {

    public record Text(String text, int x, int y, int color) {}

    public record Fill(int x1, int y1, int x2, int y2, int color) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();

    public void drawString(Font font, String text, int x, int y, int color) {
        texts.add(new Text(text, x, y, color));
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    /**
     * Records corners as passed; the game's fill swaps reversed corners before drawing.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }
}
