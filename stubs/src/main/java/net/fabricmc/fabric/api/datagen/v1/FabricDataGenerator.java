package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.core.HolderLookup;

/** Replacement for Fabric API's data generator: it runs the providers that the mod's packs add. */
public final class FabricDataGenerator {
    private final FabricPackOutput output;
    /**
     * Providers get a lookup completed at once with this stub's own object, not the game's
     * registries as in Fabric API.
     */
    private final CompletableFuture<HolderLookup.Provider> registries =
            CompletableFuture.completedFuture(new HolderLookup.Provider() {});
    private final List<FabricLanguageProvider> providers = new ArrayList<>();

    public FabricDataGenerator(FabricPackOutput output) {
        this.output = output;
    }

    public Pack createPack() {
        return new Pack();
    }

    public void run() throws IOException {
        for (FabricLanguageProvider provider : providers) {
            provider.run();
        }
    }

    public final class Pack {
        public void addProvider(BiFunction<FabricPackOutput, CompletableFuture<HolderLookup.Provider>, ? extends FabricLanguageProvider> factory) {
            providers.add(factory.apply(output, registries));
        }
    }
}
