package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's entity renderer: only the shadow step that EntityRendererMixin wraps. */
public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius;

    protected void extractShadow(S state) {
        state.shadowRadius = getShadowRadius(state);
    }

    protected float getShadowRadius(S state) {
        return shadowRadius;
    }
}
