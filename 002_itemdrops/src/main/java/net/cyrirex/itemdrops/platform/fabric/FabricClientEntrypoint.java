/*
 * Forwards Fabric's client-only initialization callback to the shared ItemDrops client setup,
 * keeping platform wiring separate from mod logic.
 */
package net.cyrirex.itemdrops.platform.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.cyrirex.itemdrops.ItemDrops;

public class FabricClientEntrypoint implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ItemDrops.onInitializeClient();
    }
}
