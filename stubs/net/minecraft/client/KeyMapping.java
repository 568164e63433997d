// Stand-in for the game's KeyMapping: presses are queued only on registered mappings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {

    /** Filled by RegisterKeyMappingsEvent.register. */
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final int key;
    private int clickCount = 0;

    /**
     * Ignores name, type and category, unlike the game.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    /** Queues one press on every registered mapping bound to the key. */
    public static void click(int key) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.key == key) mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
