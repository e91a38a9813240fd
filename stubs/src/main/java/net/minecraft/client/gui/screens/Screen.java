package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's screen: a plain class. */
public class Screen {
}
