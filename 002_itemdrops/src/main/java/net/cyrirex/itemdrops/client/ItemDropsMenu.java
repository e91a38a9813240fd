/*
 * Registers a config screen factory when the mod is constructed, so the loader's mod list opens
 * ItemDropsConfig.get with its calling screen as parent.
 */
package net.cyrirex.itemdrops.client;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.cyrirex.itemdrops.ItemDrops;

@Mod(ItemDrops.MOD_ID)
public class ItemDropsMenu {
    public ItemDropsMenu() {
        ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class,
                () -> (mc, parent) -> ItemDropsConfig.get(parent));
    }
}
