/*
 * Client entry point that, at start-up, loads the saved settings file into ModConfig's static
 * fields.
 */
package net.cyrirex.itemdrops.client;

import net.fabricmc.api.ClientModInitializer;

public class ItemDropsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModConfig.HANDLER.load();
    }
}
