/*
 * Runs only on the client distribution. It forwards FMLClientSetupEvent to
 * ItemDrops.onInitializeClient, which logs startup and loads the saved config file.
 */
package net.cyrirex.itemdrops.platform.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.cyrirex.itemdrops.ItemDrops;

@EventBusSubscriber(modid = ItemDrops.MOD_ID, value = Dist.CLIENT)
public class NeoforgeClientEventSubscriber {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        ItemDrops.onInitializeClient();
    }
}
