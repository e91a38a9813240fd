/*
 * Tests the two-loader build of Item Drops. It checks that both loaders' mod files, the mixin
 * config and the NeoForge annotations all use ItemDrops.MOD_ID, and that the common start logs on
 * both loaders. It also checks that the client start on each loader reads item_drops.json5, that
 * the screen's item and billboard toggles exclude each other and save, and that ItemDrops.id uses
 * the mod namespace. The log check depends on the static block raising the itemdrops logger to
 * debug when the class loads.
 */
package net.cyrirex.itemdrops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.gui.YACLScreen;
import net.cyrirex.itemdrops.client.ItemDropsConfig;
import net.cyrirex.itemdrops.client.ItemDropsMenu;
import net.cyrirex.itemdrops.platform.fabric.FabricClientEntrypoint;
import net.cyrirex.itemdrops.platform.fabric.FabricEntrypoint;
import net.cyrirex.itemdrops.platform.neoforge.NeoforgeClientEventSubscriber;
import net.cyrirex.itemdrops.platform.neoforge.NeoforgeEntrypoint;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.main.Main;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

class ItemDropsTest {
    static {
        // A static block runs when the test class loads, ahead of every test, so the SLF4J simple
        // logger prints DEBUG lines for the itemdrops logger.
        System.setProperty("org.slf4j.simpleLogger.log.itemdrops", "debug");
    }

    private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("item_drops.json5");

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(ItemDropsTest.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    private static Class<?> entrypoint(JsonObject mod, String name) throws Exception {
        // Only the first class named under that entrypoint is checked.
        return Class.forName(mod.getAsJsonObject("entrypoints").getAsJsonArray(name).get(0).getAsString());
    }

    @SuppressWarnings("unchecked")
    private static Option<Boolean> option(YetAnotherConfigLib screen, String key) {
        // Options are matched by translation key here, not by shown text. A key that no option has
        // throws NoSuchElementException.
        return (Option<Boolean>) screen.options().stream().filter(option -> option.name().key().equals(key)).findFirst().orElseThrow();
    }

    @Test
    void modFilesNameTheirClassesUnderOneModId() throws Exception {
        JsonObject fabric = json("/fabric.mod.json");
        assertEquals(ItemDrops.MOD_ID, fabric.get("id").getAsString());
        assertTrue(ModInitializer.class.isAssignableFrom(entrypoint(fabric, "main")));
        assertTrue(ClientModInitializer.class.isAssignableFrom(entrypoint(fabric, "client")));

        // The first mixin config in fabric.mod.json must be the one that neoforge.mods.toml names.
        // The TOML is checked as plain text, so its spacing around "=" must match exactly.
        String mixinsName = fabric.getAsJsonArray("mixins").get(0).getAsString();
        String toml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        assertTrue(toml.contains("modId = \"" + ItemDrops.MOD_ID + "\""));
        assertTrue(toml.contains("config = \"" + mixinsName + "\""));
        JsonObject mixins = json("/" + mixinsName);
        for (JsonElement mixin : mixins.getAsJsonArray("client")) {
            // Class.forName throws if a client mixin named in the config has no class under the
            // config's package.
            Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
        }

        assertEquals(ItemDrops.MOD_ID, NeoforgeEntrypoint.class.getAnnotation(Mod.class).value());
        assertEquals(ItemDrops.MOD_ID, ItemDropsMenu.class.getAnnotation(Mod.class).value());
        // All three NeoForge annotations must carry the same mod id as fabric.mod.json.
        EventBusSubscriber subscriber = NeoforgeClientEventSubscriber.class.getAnnotation(EventBusSubscriber.class);
        assertEquals(ItemDrops.MOD_ID, subscriber.modid());
    }

    @Test
    void commonStartLogsOnBothLoaders() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is swapped because the simple logger writes there, and the finally block
        // restores it even if a start throws.
        System.setErr(new PrintStream(log, true));
        try {
            new FabricEntrypoint().onInitialize();
            new NeoforgeEntrypoint();
        } finally {
            System.setErr(err);
        }
        // Three pieces means the line appears exactly twice, once for each start, with text after
        // the second one. For example, "a X b X c" split on X gives three pieces.
        assertEquals(3, log.toString().split("DEBUG itemdrops - Initializing itemdrops on NeoForge").length, log.toString());
        assertTrue(log.toString().contains("itemdrops: { version: 0.2.2; friendly_name: Item Drops }"));
    }

    @Test
    void clientStartLoadsTheConfigFileOnBothLoaders() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{ doDroppedBlocks: false, droppedBlockSize: 3 }");
        // The Fabric client entrypoint must read the file into ItemDropsConfig.
        new FabricClientEntrypoint().onInitializeClient();
        assertFalse(ItemDropsConfig.doDroppedBlocks);
        assertEquals(3f, ItemDropsConfig.droppedBlockSize);

        Files.writeString(FILE, "{ doDroppedBlocks: true, droppedBlockSize: 0.5 }");
        // The file was rewritten first, so the new values prove that the NeoForge start loads it
        // again as well.
        Main.neoforge();
        assertTrue(ItemDropsConfig.doDroppedBlocks);
        assertEquals(0.5f, ItemDropsConfig.droppedBlockSize);
    }

    @Test
    void configScreenTogglesExcludeEachOtherAndSave() throws Exception {
        // Building ItemDropsMenu registers the screen factory that the next line fetches from
        // ModLoadingContext.
        new ItemDropsMenu();
        IConfigScreenFactory factory = ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class);
        // A null parent and client are passed, so creating the screen must need neither.
        YetAnotherConfigLib screen = ((YACLScreen) factory.createScreen(null, null)).config;
        Option<Boolean> dropped = option(screen, "itemdrops.config.dropped_items_option");
        Option<Boolean> billboard = option(screen, "itemdrops.config.billboard_items_option");

        billboard.requestSet(true);
        // In the stub, a pending value changes only through requestSet or a reopened screen. So
        // this false can only come from a listener that setting billboard ran.
        assertFalse(dropped.pendingValue());
        screen.save();
        // Save writes both toggles to the file, the one turned off as well as the one turned on.
        JsonObject saved = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertTrue(saved.get("doBillboardItems").getAsBoolean());
        assertFalse(saved.get("doDroppedItems").getAsBoolean());

        dropped.requestSet(true);
        assertFalse(billboard.pendingValue());
        // Reopened without saving, the shared toggles show the saved values again.
        factory.createScreen(null, null);
        // The billboard option comes from the first screen, so this passes only if reopening
        // refreshes those same option objects from their getters. The dropped change was never
        // saved, which is why billboard shows true again.
        assertTrue(billboard.pendingValue());
    }

    @Test
    void idIsInTheModNamespace() {
        // The id is the mod id, then ":" and the given path.
        assertEquals("itemdrops:config", ItemDrops.id("config").toString());
    }
}
