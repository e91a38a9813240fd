package net.cyrirex.inspectanimations.platform;

/**
 * The mod loader this mod runs on, as ItemDrops.xplat() gives it.
 */
public interface Platform {
    /**
     * The loader's name, as the start logs it.
     */
    String loader();
}
