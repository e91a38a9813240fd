/*
 * Holds the mod's client rendering settings as static fields, stores them in a JSON5 file through
 * a YACL config handler, and builds the settings screen that Mod Menu opens. The fields marked
 * @SerialEntry are the saved state, and their initial values are the defaults until
 * ItemDropsClient calls HANDLER.load at client start-up. The screen reads and writes those same
 * fields through getter and setter lambdas, so a change shows up in the fields at once. Its save
 * callback then writes them back to disk through HANDLER. Only the shadow option also raises
 * dirtyOptions, which tells the renderer to re-read its setting.
 */
package net.cyrirex.itemdrops.client;

import com.google.gson.GsonBuilder;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ModConfig implements ModMenuApi {
    /**
     * Used only as the screen's save callback; it goes through HANDLER so the screen and the
     * client start-up load share one file and one serializer.
     */
    private static void save() {
        HANDLER.save();
    }

    /**
     * Built once when the class loads, so save and the client's load both use this one handler.
     * The id uses the same item_drops namespace as ItemDrops.MOD_ID. The serializer writes
     * pretty-printed JSON5 to item_drops.json5 in the loader's config directory. The field is
     * public, static and not final, so assigning it elsewhere would change the handler that save
     * and load use.
     */
    public static ConfigClassHandler<ModConfig> HANDLER = ConfigClassHandler.createBuilder(ModConfig.class)
            .id(Identifier.fromNamespaceAndPath("item_drops", "item_drops_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                            .setPath(FabricLoader.getInstance().getConfigDir().resolve("item_drops.json5"))
                            .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                            .setJson5(true)
                            .build())
            .build();

    // Set when the shadow option changes so the renderer can pick up the new setting
    public static boolean dirtyOptions = true;

    /**
     * The screen binding uses the same default, true, so resetting the option and starting with no
     * saved file give the same result.
     */
    @SerialEntry
    public static boolean doDroppedItems = true;

    /**
     * Off by default, matching the binding default of false. The screen text calls this exclusive
     * with dropped items.
     */
    @SerialEntry
    public static boolean doBillboardItems = false;

    /**
     * Defaults to true, both here and in the screen binding.
     */
    @SerialEntry
    public static boolean doDroppedBlocks = true;

    /**
     * Its screen setter is the only one that also sets dirtyOptions, so only a change here tells
     * the renderer to refresh its options.
     */
    @SerialEntry
    public static boolean disableItemShadows = true;

    /**
     * Set by a slider from 0 to 4 in steps of 0.25, which gives 17 positions. The default of 1.5
     * is the seventh: 0, 0.25, 0.5, 0.75, 1, 1.25, 1.5.
     */
    @SerialEntry
    public static float droppedBlockSize = 1.5f;

    /**
     * Uses the same 0 to 4 slider in 0.25 steps as the block size, with the same default of 1.5.
     */
    @SerialEntry
    public static float droppedItemSize = 1.5f;

    /**
     * Set by a slider from 0 to 1000 in whole steps, which gives 1001 positions. It defaults to
     * 200.
     */
    @SerialEntry
    public static float billboardItemHeight = 200f;

    /**
     * Uses the 0 to 4 slider in 0.25 steps. Its default of 1 is the fifth of the 17 positions.
     */
    @SerialEntry
    public static float billboardItemSize = 1f;

    /**
     * Returns a lambda, so no screen exists until Mod Menu calls it with the parent screen. Each
     * call builds a new screen, and that screen reads the current field values through its
     * getters.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Builds one category with two groups. The item group has six options: dropped items,
        // billboard items, dropped item size, billboard item size, billboard height and shadows.
        // The block group has two: dropped blocks and block size. Every label and description is a
        // translation key whose English text comes from EnglishProvider. Each binding's first
        // argument is the option's default, and it matches the field's initial value. The setters
        // write the static fields straight away, while the save hook writes them to disk.
        return parentScreen -> YetAnotherConfigLib.createBuilder()
                .title(Component.translatable("item_drops.config.title"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("item_drops.config.category.drops"))
                        .group(OptionGroup.createBuilder()
                                .name(Component.translatable("item_drops.config.group.items"))
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.translatable("item_drops.config.dropped_items_option"))
                                        .description(OptionDescription.of(Component.translatable("item_drops.config.desc.dropped_items_option")))
                                        .binding(
                                                true,
                                                () -> doDroppedItems,
                                                newVal -> doDroppedItems = newVal
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.translatable("item_drops.config.billboard_items_option"))
                                        .description(OptionDescription.of(Component.translatable("item_drops.config.desc.billboard_items_option")))
                                        .binding(
                                                false,
                                                () -> doBillboardItems,
                                                newVal -> doBillboardItems = newVal
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<Float>createBuilder()
                                        .name(Component.translatable("item_drops.config.dropped_item_size_option"))
                                        .binding(
                                                1.5f,
                                                () -> droppedItemSize,
                                                newVal -> droppedItemSize = newVal
                                        )
                                        .controller(
                                                opt -> FloatSliderControllerBuilder.create(opt).range(0f, 4f).step(.25f))
                                        .build())
                                .option(Option.<Float>createBuilder()
                                        .name(Component.translatable("item_drops.config.billboard_item_size_option"))
                                        .binding(
                                                1f,
                                                () -> billboardItemSize,
                                                newVal -> billboardItemSize = newVal
                                        )
                                        .controller(
                                                opt -> FloatSliderControllerBuilder.create(opt).range(0f, 4f).step(.25f))
                                        .build())
                                .option(Option.<Float>createBuilder()
                                        .name(Component.translatable("item_drops.config.billboard_item_height_option"))
                                        .binding(
                                                200f,
                                                () -> billboardItemHeight,
                                                newVal -> billboardItemHeight = newVal
                                        )
                                        .controller(
                                                opt -> FloatSliderControllerBuilder.create(opt).range(0f, 1000f).step(1f))
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.translatable("item_drops.config.disable_item_shadows"))
                                        .description(OptionDescription.of(Component.translatable("item_drops.config.desc.disable_item_shadows")))
                                        .binding(
                                                true,
                                                () -> disableItemShadows,
                                                newVal -> {disableItemShadows = newVal; dirtyOptions = true;}
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                        .build())
                        .group(OptionGroup.createBuilder()
                                .name(Component.translatable("item_drops.config.group.blocks"))
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.translatable("item_drops.config.dropped_blocks_option"))
                                        .description(OptionDescription.of(Component.translatable("item_drops.config.desc.dropped_blocks_option")))
                                        .binding(
                                                true,
                                                () -> doDroppedBlocks,
                                                newVal -> doDroppedBlocks = newVal
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<Float>createBuilder()
                                        .name(Component.translatable("item_drops.config.dropped_block_size_option"))
                                        .binding(
                                                1.5f,
                                                () -> droppedBlockSize,
                                                newVal -> droppedBlockSize = newVal
                                        )
                                        .controller(
                                                opt -> FloatSliderControllerBuilder.create(opt).range(0f, 4f).step(.25f))
                                        .build())
                                .build())
                        .build())
                .save(ModConfig::save)
                .build()
                .generateScreen(parentScreen);
    }
}
