package net.minecraft.world.entity;

/** Stand-in for Minecraft's entity: a plain class. */
public class Entity {
}
