// Stand-in for the game's Holder: a value handed out by the level.
package net.minecraft.core;

public interface Holder<T> {

    T value();
}
