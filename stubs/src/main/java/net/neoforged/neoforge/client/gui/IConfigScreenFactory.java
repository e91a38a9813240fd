package net.neoforged.neoforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** Stand-in for NeoForge's extension point that gives a mod's config screen. */
public interface IConfigScreenFactory {
    Screen createScreen(Minecraft minecraft, Screen parent);
}
