/*
 * Declares the common mod entry point under the shared mod id; its constructor registers nothing.
 */
package com.pb11.biomejournal;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(BiomeJournal.MOD_ID)
public class BiomeJournal {

    public static final String MOD_ID = "biomejournal";

    public BiomeJournal(IEventBus modEventBus) {
    }
}
