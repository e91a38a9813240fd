/*
 * Generates the en_us language file with the English text for the translation keys, and it covers
 * every key the ModConfig settings screen uses.
 */
package net.cyrirex.itemdrops.client.data;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.core.HolderLookup;

public class EnglishProvider extends FabricLanguageProvider {
    /**
     * Fixes the locale to en_us, so every entry added in generateTranslations goes into that one
     * language file.
     */
    public EnglishProvider(FabricPackOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(dataOutput, "en_us", registryLookup);
    }

    /**
     * Each key must match a Component.translatable key in ModConfig character for character, or
     * the screen shows the raw key instead of this text. The category name and the screen title
     * both map to the same English string.
     */
    @Override
    public void generateTranslations(HolderLookup.Provider wrapperLookup, TranslationBuilder translationBuilder) {
        translationBuilder.add("item_drops.config.title", "Item Drops Config");
        translationBuilder.add("item_drops.config.category.drops", "Item Drops Config");
        translationBuilder.add("item_drops.config.group.items", "Item Drop Rendering");
        translationBuilder.add("item_drops.config.dropped_items_option", "Do Dropped Items");
        translationBuilder.add("item_drops.config.desc.dropped_items_option", "Items appear to rest on the ground. Exclusive with Billboard Items.");
        translationBuilder.add("item_drops.config.billboard_items_option", "Do Billboard Items");
        translationBuilder.add("item_drops.config.desc.billboard_items_option", "Items always face the player. Exclusive with Dropped Items.");
        translationBuilder.add("item_drops.config.dropped_item_size_option", "Dropped Item Size");
        translationBuilder.add("item_drops.config.billboard_item_size_option", "Billboard Item Size");
        translationBuilder.add("item_drops.config.billboard_item_height_option", "Billboard Item Height");
        translationBuilder.add("item_drops.config.disable_item_shadows", "Disable Item Shadows");
        translationBuilder.add("item_drops.config.desc.disable_item_shadows", "Disables shadows for dropped items.");
        translationBuilder.add("item_drops.config.group.blocks", "Block Drop Rendering");
        translationBuilder.add("item_drops.config.dropped_blocks_option", "Do Dropped Blocks");
        translationBuilder.add("item_drops.config.desc.dropped_blocks_option", "Blocks appear to rest on the ground.");
        translationBuilder.add("item_drops.config.dropped_block_angle_option", "Dropped Blocks Angle");
        translationBuilder.add("item_drops.config.dropped_block_size_option", "Dropped Blocks Size");

    }
}
