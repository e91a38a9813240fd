package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.client.gui.screens.Screen;

/** Replacement for YetAnotherConfigLib's screen: the open config that the player changes and saves. */
public class YACLScreen extends Screen {
    public final YetAnotherConfigLib config;

    public YACLScreen(YetAnotherConfigLib config) {
        this.config = config;
    }
}
