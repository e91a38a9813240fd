package com.terraformersmc.modmenu.api;

/** Replacement for Mod Menu's entrypoint type: a mod's way to its config screen. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
