// Stand-in for NeoForge's InputEvent: posted after each key press.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {

    /**
     * No key or action fields, unlike the game.
     */
    public static class Key extends InputEvent {}
}
