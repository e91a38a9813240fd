/*
 * Reports "NeoForge" as the loader's name through the Platform interface.
 */
package net.cyrirex.itemdrops.platform.neoforge;

import net.cyrirex.inspectanimations.platform.Platform;

public class NeoforgePlatform implements Platform {
    @Override
    public String loader() {
        return "NeoForge";
    }
}
