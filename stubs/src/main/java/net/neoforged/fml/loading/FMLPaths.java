package net.neoforged.fml.loading;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

/** Stand-in for NeoForge's game paths: the config folder of the game that the start runs. */
public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Main.gameDir.resolve("config");
    }
}
