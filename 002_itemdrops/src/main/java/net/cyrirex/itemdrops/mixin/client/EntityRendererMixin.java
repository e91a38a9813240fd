/*
 * Wraps the getShadowRadius call inside EntityRenderer.extractShadow. When the matching config
 * toggle is on, dropped item entities get a radius of 0 and so cast no shadow.
 */
package net.cyrirex.itemdrops.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.world.entity.Entity;
import net.cyrirex.itemdrops.client.ItemDropsConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityRenderer.class)
public abstract class EntityRendererMixin<T extends Entity, S extends EntityRenderState> {


    @WrapOperation(method = "extractShadow", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/entity/EntityRenderer;getShadowRadius(Lnet/minecraft/client/renderer/entity/state/EntityRenderState;)F"))
    <R extends EntityRenderer<T,S>> float itemdrops$getShadow(R instance, S entityRenderState, Operation<Float> original) {
        // Items whose render state uses block light count as blocks and follow doDroppedBlocks,
        // while the rest follow doDroppedItems. For example, a dropped block with doDroppedBlocks
        // true returns 0. Other entities, or items whose toggle is off, fall through to the
        // original radius.
        if (entityRenderState instanceof ItemEntityRenderState item) {
            if (item.item.usesBlockLight()) {
                if (ItemDropsConfig.doDroppedBlocks) return 0;
            } else {
                if (ItemDropsConfig.doDroppedItems) return 0;
            }
        }
        return original.call(instance, entityRenderState);
    }
}
