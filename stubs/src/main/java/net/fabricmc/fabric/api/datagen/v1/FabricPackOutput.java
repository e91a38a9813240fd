package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

/** Replacement for Fabric API's data output: the mod whose files are generated, and the folder they go to. */
public record FabricPackOutput(String modId, Path outputFolder) {
}
