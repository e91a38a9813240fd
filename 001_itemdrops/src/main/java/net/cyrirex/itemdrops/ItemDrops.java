/*
 * Common entry point whose start-up hook does no work; it only holds the mod id string.
 */
package net.cyrirex.itemdrops;

import net.fabricmc.api.ModInitializer;

public class ItemDrops implements ModInitializer {
    public static final String MOD_ID = "item_drops";
    @Override
    public void onInitialize() {

    }
}
