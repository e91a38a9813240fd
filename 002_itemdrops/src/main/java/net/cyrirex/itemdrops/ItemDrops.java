/*
 * Acts as the mod's static hub. It holds the identity constants and a shared logger, builds the
 * platform abstraction once when the class loads, and exposes loader-agnostic init hooks.
 * onInitialize only logs. onInitializeClient also loads the saved settings through
 * ItemDropsConfig.HANDLER, so the config fields hold their initializer defaults until client init
 * runs.
 */
package net.cyrirex.itemdrops;

import net.minecraft.resources.Identifier;
import net.cyrirex.inspectanimations.platform.Platform;
import net.cyrirex.itemdrops.client.ItemDropsConfig;
import net.cyrirex.itemdrops.platform.neoforge.NeoforgePlatform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemDrops {

    public static final String MOD_ID = "itemdrops";

    public static final String MOD_VERSION = "0.2.2";

    public static final String MOD_FRIENDLY_NAME = "Item Drops";

    public static final Logger LOGGER = LoggerFactory.getLogger(ItemDrops.MOD_ID);

    /**
     * Built during static initialization by createPlatformInstance, which here always returns a
     * NeoforgePlatform; xplat hands back this same instance on every call.
     */
    private static final Platform PLATFORM = ItemDrops.createPlatformInstance();

    public static void onInitialize() {
        ItemDrops.LOGGER.debug("Initializing {} on {}", ItemDrops.MOD_ID, ItemDrops.xplat().loader());
        ItemDrops.LOGGER.debug("{}: { version: {}; friendly_name: {} }", ItemDrops.MOD_ID, ItemDrops.MOD_VERSION, ItemDrops.MOD_FRIENDLY_NAME);
    }

    public static void onInitializeClient() {
        ItemDrops.LOGGER.debug("Initializing {} Client on {}", ItemDrops.MOD_ID, ItemDrops.xplat().loader());
        ItemDrops.LOGGER.debug("{}: { version: {}; friendly_name: {} }", ItemDrops.MOD_ID, ItemDrops.MOD_VERSION, ItemDrops.MOD_FRIENDLY_NAME);

        // Reads the persisted JSON5 file into ItemDropsConfig's static fields, replacing their
        // initializer defaults.
        ItemDropsConfig.HANDLER.load();
    }

    public static Platform xplat() {
        return PLATFORM;
    }

    private static Platform createPlatformInstance() {
        return new NeoforgePlatform();
    }

    /**
     * Places path in this mod's namespace, so id("x") yields itemdrops:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private static Identifier id(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }
}
