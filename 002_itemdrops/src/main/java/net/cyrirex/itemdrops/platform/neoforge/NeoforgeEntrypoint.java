/*
 * Its constructor runs ItemDrops.onInitialize when the loader constructs the mod.
 */
package net.cyrirex.itemdrops.platform.neoforge;

import net.neoforged.fml.common.Mod;
import net.cyrirex.itemdrops.ItemDrops;

@Mod(ItemDrops.MOD_ID)
public class NeoforgeEntrypoint {
    public NeoforgeEntrypoint() {
        ItemDrops.onInitialize();

    }
}
