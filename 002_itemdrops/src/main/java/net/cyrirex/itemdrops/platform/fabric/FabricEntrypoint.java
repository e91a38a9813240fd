/*
 * Forwards Fabric's common initialization, which runs on both client and server, to the shared
 * ItemDrops setup.
 */
package net.cyrirex.itemdrops.platform.fabric;

import net.fabricmc.api.ModInitializer;
import net.cyrirex.itemdrops.ItemDrops;

public class FabricEntrypoint implements ModInitializer {
    @Override
    public void onInitialize() {
        ItemDrops.onInitialize();
    }
}
