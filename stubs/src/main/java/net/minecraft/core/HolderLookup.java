package net.minecraft.core;

/** Stand-in for Minecraft's registry lookup: nothing here reads registries. */
public interface HolderLookup {
    interface Provider {
    }
}
