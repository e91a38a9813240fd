package net.minecraft.client.renderer.entity.state;

/** Stand-in for Minecraft's per-frame entity render state. */
public class EntityRenderState {
    public float shadowRadius;
}
