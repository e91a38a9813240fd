package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

/** Replacement for Mod Menu's config screen factory, called each time the screen opens. */
public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
