/*
 * Checks the mixin's shadow hook. It gives no shadow to an item render state whose mode, items or
 * blocks, is on, and it passes any other state to the vanilla operation. Blocks are told from
 * items by the state's item.blockLight flag.
 */
package net.cyrirex.itemdrops.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.cyrirex.itemdrops.client.ItemDropsConfig;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

class EntityRendererMixinTest {
    @Test
    void shadowIsTakenOffDroppedItemsWhoseModeIsOn() {
        // Empty anonymous subclasses give objects to call the hook on and a renderer to pass to
        // it.
        EntityRendererMixin<Entity, EntityRenderState> mixin = new EntityRendererMixin<>() {};
        EntityRenderer<Entity, EntityRenderState> renderer = new EntityRenderer<>() {};
        // The vanilla operation returns 0.5, so a result of 0.5 means the hook deferred to it.
        Operation<Float> vanilla = args -> 0.5f;
        ItemEntityRenderState item = new ItemEntityRenderState();
        ItemEntityRenderState block = new ItemEntityRenderState();
        // Setting blockLight marks this state as a dropped block rather than an item.
        block.item.blockLight = true;

        ItemDropsConfig.doDroppedItems = true;
        ItemDropsConfig.doDroppedBlocks = false;
        assertEquals(0f, mixin.itemdrops$getShadow(renderer, item, vanilla));
        assertEquals(0.5f, mixin.itemdrops$getShadow(renderer, block, vanilla));
        // A plain EntityRenderState is not an item state, so it always gets the vanilla shadow
        // here.
        assertEquals(0.5f, mixin.itemdrops$getShadow(renderer, new EntityRenderState(), vanilla));

        ItemDropsConfig.doDroppedItems = false;
        ItemDropsConfig.doDroppedBlocks = true;
        assertEquals(0.5f, mixin.itemdrops$getShadow(renderer, item, vanilla));
        assertEquals(0f, mixin.itemdrops$getShadow(renderer, block, vanilla));
    }
}
