/*
 * Shows the journal as a scrollable, sorted list of biome ids and switches to a detail panel for
 * one biome when its row is clicked. selectedBiome decides which view render draws and how each
 * input handler behaves; null means the list view. The list is copied from JournalData in init, so
 * biomes found while the screen is open appear only after init runs again. Row geometry is
 * computed the same way in renderListView and mouseClicked, so both must change together.
 */
package com.pb11.biomejournal.gui;

import com.pb11.biomejournal.data.JournalData;
import com.pb11.biomejournal.data.JournalData.BiomeEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class JournalScreen extends Screen {

    /**
     * Row height in pixels, also used as the hit-test height for hovering and clicking a row.
     */
    private static final int ENTRY_HEIGHT = 14;
    // 55, damit die Zählerzeile nicht überdeckt wird
    private static final int LIST_TOP = 55;
    private static final int LIST_LEFT_MARGIN = 40;

    /**
     * Filled in init; toList returns an unmodifiable list.
     */
    private List<String> biomeList = new ArrayList<>();
    private String selectedBiome = null;
    /**
     * Index of the first shown row; it is clamped to maxScroll only while the list is drawn.
     */
    private int scrollOffset = 0;

    public JournalScreen() {
        super(Component.literal("Biome Journal"));
    }

    @Override
    protected void init() {
        // Sorts by the full id string, so ids group by namespace first.
        biomeList = JournalData.getAll().stream()
                .map(JournalData.BiomeEntry::id)
                .sorted()
                .toList();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        // super.render() ruft intern bereits renderBackground auf;
        // ein zweiter Aufruf würde den Hintergrund doppelt blurren
        super.render(graphics, mouseX, mouseY, delta);

        if (selectedBiome != null) {
            renderDetailView(graphics, mouseX, mouseY);
        } else {
            renderListView(graphics, mouseX, mouseY);
        }
    }

    // ─── Listenansicht ───────────────────────────────────────────────────────

    private void renderListView(GuiGraphics graphics, int mouseX, int mouseY) {
        int cx = width / 2;

        graphics.drawCenteredString(font, "§6✦ Biome Journal §6✦", cx, 16, 0xFFFFFF);

        // Y=28 für etwas Abstand zum Titel
        graphics.drawCenteredString(font,
                "§7Discovered: §f" + biomeList.size() + " §7Biomes  §8[Click for details]",
                cx, 28, 0xFFFFFF);

        graphics.fill(cx - 100, 42, cx + 100, 43, 0x88AAAAAA);

        // Rows that fit between LIST_TOP and a 20-pixel footer; a height of 240 gives (240 - 55 -
        // 20) / 14 = 11.
        int visibleCount = (height - LIST_TOP - 20) / ENTRY_HEIGHT;
        int maxScroll = Math.max(0, biomeList.size() - visibleCount);
        // Pulls back any offset that mouseScrolled pushed past the point where the last row
        // reaches the bottom.
        scrollOffset = Math.min(scrollOffset, maxScroll);

        for (int i = 0; i < visibleCount && (i + scrollOffset) < biomeList.size(); i++) {
            String biomeId = biomeList.get(i + scrollOffset);
            String name = formatBiomeName(biomeId);
            int y = LIST_TOP + i * ENTRY_HEIGHT;

            // Both ends are inclusive, so a mouse exactly on y + ENTRY_HEIGHT also lies on the
            // next row's top edge.
            boolean hovered = mouseX >= LIST_LEFT_MARGIN && mouseX <= width - LIST_LEFT_MARGIN
                    && mouseY >= y && mouseY <= y + ENTRY_HEIGHT;

            if (hovered) {
                graphics.fill(LIST_LEFT_MARGIN - 2, y - 1,
                        width - LIST_LEFT_MARGIN + 2, y + ENTRY_HEIGHT - 1,
                        0x22FFFFFF);
            }

            graphics.drawString(font, "§a• §f" + name, LIST_LEFT_MARGIN, y, 0xFFFFFF);

            // Coordinates are looked up for each visible row on every frame, then right-aligned by
            // measuring the text width.
            BiomeEntry entry = JournalData.getEntry(biomeId);
            if (entry != null) {
                String coords = entry.x() + " " + entry.y() + " " + entry.z();
                graphics.drawString(font, "§8" + coords,
                        width - LIST_LEFT_MARGIN - font.width(coords), y, 0xFFFFFF);
            }
        }

        // The footer shows a 1-based range; offset 5 with 11 visible rows out of 20 gives 6-16 /
        // 20.
        if (maxScroll > 0) {
            graphics.drawCenteredString(font,
                    "§8\u25B2 \u25BC Scroll  ("
                            + (scrollOffset + 1) + "-" + Math.min(scrollOffset + visibleCount, biomeList.size())
                            + " / " + biomeList.size() + ")",
                    cx, height - 14, 0xFFFFFF);
        }
    }

    // ─── Detailansicht ───────────────────────────────────────────────────────

    private void renderDetailView(GuiGraphics graphics, int mouseX, int mouseY) {
        int cx = width / 2;
        String name = formatBiomeName(selectedBiome);
        BiomeEntry entry = JournalData.getEntry(selectedBiome);

        int panelLeft = cx - 110;
        int panelRight = cx + 110;

        // The panel is 220 pixels wide and centred, inset 20 pixels from top and bottom, with
        // one-pixel gold lines on both edges.
        graphics.fill(panelLeft, 20, panelRight, height - 20, 0xCC000000);
        graphics.fill(panelLeft, 20, panelRight, 21, 0xFFFFD700);
        graphics.fill(panelLeft, height - 21, panelRight, height - 20, 0xFFFFD700);

        // Biomname
        int y = 30;
        graphics.drawCenteredString(font, "§6§l" + name, cx, y, 0xFFFFFF);
        y += 14;
        graphics.drawCenteredString(font, "§8" + selectedBiome, cx, y, 0xFFFFFF);
        y += 20;
        graphics.fill(cx - 90, y, cx + 90, y + 1, 0x88FFAA00);
        y += 12;

        // Without an entry, only the name, the id and the back button are drawn.
        if (entry != null) {
            int boxLeft = cx - 85;
            int boxRight = cx + 85;
            graphics.fill(boxLeft, y - 3, boxRight, y + 20, 0x44FFFFFF);
            graphics.fill(boxLeft, y - 3, boxRight, y - 2, 0x88AAFFAA);

            graphics.drawCenteredString(font, "§7Discovered at", cx, y, 0xFFFFFF);
            y += 12;

            String coords = "X: §a" + entry.x() + "§r  Y: §a" + entry.y() + "§r  Z: §a" + entry.z();
            graphics.drawCenteredString(font, coords, cx, y, 0xFFFFFF);
            y += 24;

            graphics.fill(cx - 90, y, cx + 90, y + 1, 0x44FFFFFF);
            y += 10;
            // The teleport command is only shown as text, not run.
            graphics.drawCenteredString(font,
                    "§8/tp @s " + entry.x() + " " + entry.y() + " " + entry.z(),
                    cx, y, 0xFFFFFF);
        }

        // Zurück-Button
        int btnY = height - 36;
        // This hover rectangle matches the click test in mouseClicked; keep both in step.
        boolean btnHovered = mouseX >= cx - 40 && mouseX <= cx + 40
                && mouseY >= btnY && mouseY <= btnY + 14;
        graphics.fill(cx - 40, btnY - 2, cx + 40, btnY + 14,
                btnHovered ? 0xBB555555 : 0x88333333);
        graphics.drawCenteredString(font, "§f← Back", cx, btnY, 0xFFFFFF);
    }

    // ─── Input ───────────────────────────────────────────────────────────────

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // In the detail view every click is consumed, so no click reaches the list rows or Screen.
        if (selectedBiome != null) {
            int cx = width / 2;
            int btnY = height - 36;
            if (mouseX >= cx - 40 && mouseX <= cx + 40
                    && mouseY >= btnY && mouseY <= btnY + 14) {
                selectedBiome = null;
            }
            return true;
        }

        // Repeats the list layout, using the scrollOffset that the last render clamped.
        int visibleCount = (height - LIST_TOP - 20) / ENTRY_HEIGHT;
        for (int i = 0; i < visibleCount && (i + scrollOffset) < biomeList.size(); i++) {
            int y = LIST_TOP + i * ENTRY_HEIGHT;
            if (mouseX >= LIST_LEFT_MARGIN && mouseX <= width - LIST_LEFT_MARGIN
                    && mouseY >= y && mouseY <= y + ENTRY_HEIGHT) {
                selectedBiome = biomeList.get(i + scrollOffset);
                return true;
            }
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (selectedBiome == null) {
            // Moves one row per event whatever the wheel amount; a positive scrollY lowers the
            // offset. Only the lower bound is kept here.
            scrollOffset = Math.max(0, scrollOffset - (int) Math.signum(scrollY));
        }
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape first leaves the detail view; in the list view it falls through to Screen, which
        // closes the screen.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && selectedBiome != null) {
            selectedBiome = null;
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    /**
     * Returning false keeps the game running while the journal is open.
     */
    @Override
    public boolean isPauseScreen() { return false; }

    // ─── Hilfsfunktion ───────────────────────────────────────────────────────

    private static String formatBiomeName(String biomeId) {
        // Takes the part after the colon and capitalises each underscore-separated word, so
        // minecraft:snowy_taiga gives Snowy Taiga.
        String path = biomeId.contains(":") ? biomeId.split(":")[1] : biomeId;
        String[] words = path.split("_");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            if (!sb.isEmpty()) sb.append(" ");
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }
}
