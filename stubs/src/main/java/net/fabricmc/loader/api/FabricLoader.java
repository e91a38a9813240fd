package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

/** Stand-in for Fabric Loader: the config folder of the game that the start runs. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Main.gameDir.resolve("config");
    }
}
