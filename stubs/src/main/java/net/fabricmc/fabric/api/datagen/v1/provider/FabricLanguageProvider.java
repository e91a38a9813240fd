package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.GsonBuilder;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;

/** Replacement for Fabric API's language provider: writes assets/<mod id>/lang/<language>.json with every pair added. */
public abstract class FabricLanguageProvider {
    private final FabricPackOutput output;
    private final String languageCode;
    private final CompletableFuture<HolderLookup.Provider> registries;

    protected FabricLanguageProvider(FabricPackOutput output, String languageCode, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.languageCode = languageCode;
        this.registries = registries;
    }

    public abstract void generateTranslations(HolderLookup.Provider registries, TranslationBuilder translationBuilder);

    public void run() throws IOException {
        Map<String, String> translations = new LinkedHashMap<>();
        // A key added twice keeps its last value here, while Fabric API's translation builder
        // throws on a duplicate key.
        generateTranslations(registries.join(), translations::put);
        Path file = output.outputFolder().resolve("assets/" + output.modId() + "/lang/" + languageCode + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(translations) + "\n");
    }

    public interface TranslationBuilder {
        void add(String key, String value);
    }
}
