/*
 * Holds the client display settings as static fields, persists them to a JSON5 file in the
 * loader's config directory through a YACL ConfigClassHandler, and builds the screen that edits
 * them. Each screen option binds to one field through a getter, a setter and a default value. The
 * screen's save callback writes the file through HANDLER. The two item-mode tick boxes are kept as
 * static Option fields so that each one's listener can reach the other. The render mixin reads the
 * fields directly, so edits take effect without any copying step.
 */
package net.cyrirex.itemdrops.client;

import com.google.gson.GsonBuilder;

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

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.loading.FMLPaths;
import net.cyrirex.itemdrops.ItemDrops;

public class ItemDropsConfig {

    /**
     * Used as the screen's save callback, so values the user applies are written back to
     * item_drops.json5 through HANDLER.
     */
    private static void save() {
        HANDLER.save();
    }

    public static ConfigClassHandler<ItemDropsConfig> HANDLER = ConfigClassHandler.createBuilder(ItemDropsConfig.class)
            .id(Identifier.fromNamespaceAndPath(ItemDrops.MOD_ID, ItemDrops.MOD_ID + "_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FMLPaths.CONFIGDIR.get().resolve("item_drops.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();

    /**
     * When true, the mixin drops the shadow of dropped items whose render state does not use block
     * light; the screen keeps it from being on together with doBillboardItems.
     */
    @SerialEntry
    public static boolean doDroppedItems = true;

    @SerialEntry
    public static boolean doBillboardItems = false;

    /**
     * When true, the mixin drops the shadow of dropped items whose render state uses block light.
     */
    @SerialEntry
    public static boolean doDroppedBlocks = true;

    /**
     * Edited by a slider from 0 to 4 in steps of 0.25; its binding default of 1.5 matches this
     * initializer, so a reset restores the same value.
     */
    @SerialEntry
    public static float droppedBlockSize = 1.5f;

    @SerialEntry
    public static float droppedItemSize = 1.5f;

    /**
     * Edited by a slider from 0 to 1000 in whole steps, with a default of 0.
     */
    @SerialEntry
    public static float billboardItemHeight = 0;

    /**
     * Edited by a 0–4 slider in 0.25 steps, with a default of 1.
     */
    @SerialEntry
    public static float billboardItemSize = 1;

    /**
     * Builds a new screen on each call, with parent as the screen to return to. It has one
     * category holding an items group (two shared tick boxes and three inline sliders) and a
     * blocks group (a tick box and a size slider). Pending edits reach the fields through the
     * bindings and are then saved by ItemDropsConfig::save.
     */
    public static Screen get(Screen parent) {
        return YetAnotherConfigLib.createBuilder()

                .title(Component.translatable(ItemDrops.MOD_ID + ".config.title"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable(ItemDrops.MOD_ID + ".config.category.drops"))
                        .group(OptionGroup.createBuilder()
                                .name(Component.translatable(ItemDrops.MOD_ID + ".config.group.items"))
                        .option(droppedItems)
                        .option(billboardItems)
                         .option(Option.<Float>createBuilder()
                            .name(Component.translatable(ItemDrops.MOD_ID + ".config.dropped_item_size_option"))
                            .binding(1.5f, () -> droppedItemSize, newVal -> droppedItemSize = newVal)
                            .controller(opt -> FloatSliderControllerBuilder
                                    .create(opt)
                                    .range(0f, 4f)
                                            .step(0.25f))
                             .build())
                         .option(Option.<Float>createBuilder()
                                 .name(Component.translatable(ItemDrops.MOD_ID + ".config.billboard_item_size_option"))
                                 .binding(1f, () -> billboardItemSize, newVal -> billboardItemSize = newVal)
                                 .controller(opt -> FloatSliderControllerBuilder
                                         .create(opt)
                                         .range(0f, 4f)
                                                 .step(0.25f))
                                 .build())
                          .option(Option.<Float>createBuilder()
                                  .name(Component.translatable(ItemDrops.MOD_ID + ".config.billboard_item_height_option"))
                                  .binding(0f, () -> billboardItemHeight, newVal -> billboardItemHeight = newVal)
                                                             .controller(opt -> FloatSliderControllerBuilder
                                                                     .create(opt)
                                                                     .range(0f, 1000f)
                                                                     .step(1f))
                                                     .build())
                        .build())

                        .group(OptionGroup.createBuilder()
                                .name(Component.translatable(ItemDrops.MOD_ID + ".config.group.blocks"))
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.translatable(ItemDrops.MOD_ID + ".config.dropped_blocks_option"))
                                        .description(OptionDescription.of(Component.translatable(ItemDrops.MOD_ID + ".config.desc.dropped_blocks_option")))
                                        .binding(true, () -> doDroppedBlocks, newVal -> doDroppedBlocks = newVal)
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<Float>createBuilder()
                                        .name(Component.translatable(ItemDrops.MOD_ID + ".config.dropped_block_size_option"))
                                        .binding(1.5f, () -> droppedBlockSize, newVal -> droppedBlockSize = newVal)
                                        .controller(opt -> FloatSliderControllerBuilder
                                                .create(opt)
                                        .range(0f, 4f)
                                        .step(0.25f))
                                        .build())
                                .build())
                        .build())
                .save(ItemDropsConfig::save)
                .build()
                .generateScreen(parent);
    }

    // Billboard items and dropped items exclude each other: enabling one turns the other off
    static Option<Boolean> billboardItems = Option.<Boolean>createBuilder()
            .name(Component.translatable(ItemDrops.MOD_ID + ".config.billboard_items_option"))
            .description(OptionDescription.of(Component.translatable(ItemDrops.MOD_ID + ".config.desc.billboard_items_option")))
            .binding(false, () -> doBillboardItems, newVal -> doBillboardItems = newVal)
            .addListener((o,e) -> {
                // Only a pending true triggers the other option, so the pair cannot loop. If
                // droppedItems is on and the user ticks billboard, droppedItems is requested
                // false, and its own listener sees false and does nothing. Both options may end up
                // false.
                if (o.pendingValue()) {
                    ItemDropsConfig.droppedItems.requestSet(false);
                }
            })
            .controller(TickBoxControllerBuilder::create).build();

    /**
     * Mirror of billboardItems. It defaults to true and binds to doDroppedItems.
     */
    static Option<Boolean> droppedItems = Option.<Boolean>createBuilder()
            .name(Component.translatable(ItemDrops.MOD_ID + ".config.dropped_items_option"))
            .description(OptionDescription.of(Component.translatable(ItemDrops.MOD_ID + ".config.desc.dropped_items_option")))
            .binding(true, () -> doDroppedItems, newVal -> doDroppedItems = newVal)
            .addListener((o,e) -> {
                if (o.pendingValue()) {
                    billboardItems.requestSet(false);
                }
            })
            .controller(TickBoxControllerBuilder::create).build();
}
