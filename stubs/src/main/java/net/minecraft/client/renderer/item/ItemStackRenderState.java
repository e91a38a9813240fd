package net.minecraft.client.renderer.item;

/** Stand-in for Minecraft's item render state: whether the item is drawn block-lit, as a block model is. */
public class ItemStackRenderState {
    public boolean blockLight;

    public boolean usesBlockLight() {
        return blockLight;
    }
}
