package net.minecraft.client;

/** Stand-in for the Minecraft client: a plain class. */
public class Minecraft {
}
