/*
 * Tests the Fabric build of Item Drops through the shared config file and ModConfig's static
 * fields. The tests check four things: that fabric.mod.json declares exactly the four entrypoints,
 * each naming classes of the right type; that the client start reads item_drops.json5; that the
 * config screen writes changed options back to that file; and that data generation writes an
 * English text for every key the screen uses. The file is deleted once before all tests and again
 * at the start of the load test, while the screen test builds on whatever values are already in
 * ModConfig.
 */
package net.cyrirex.itemdrops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.gui.YACLScreen;
import net.cyrirex.itemdrops.client.ItemDropsClient;
import net.cyrirex.itemdrops.client.ModConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemDropsTest {
    /**
     * This is the file that the client start reads and that the screen's save writes, as the
     * assertions on it show.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("item_drops.json5");

    @BeforeAll
    static void startWithNoConfigFile() throws Exception {
        // The folder is created here so that the later writeString calls don't fail on a fresh
        // config directory.
        Files.createDirectories(FILE.getParent());
        Files.deleteIfExists(FILE);
    }

    /**
     * The file's top level must be an object; getAsJsonObject throws otherwise.
     */
    private static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static YetAnotherConfigLib openScreen() throws Exception {
        // A screen of any other type than the stub YACLScreen fails the test with a
        // ClassCastException.
        return ((YACLScreen) Main.fabric(List.of())).config;
    }

    @SuppressWarnings("unchecked")
    private static <T> Option<T> option(YetAnotherConfigLib screen, String label) {
        // Options are matched by their shown label. A label that no option has throws
        // NoSuchElementException, and of two equal labels the first wins.
        return (Option<T>) screen.options().stream().filter(option -> option.name().getString().equals(label)).findFirst().orElseThrow();
    }

    @Test
    void fabricModJsonNamesEntrypointsOfTheirTypes() throws Exception {
        // This reads the fabric.mod.json packed with the mod on the test classpath.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        assertEquals(ItemDrops.MOD_ID, mod.get("id").getAsString());
        Map<String, Class<?>> types = Map.of("main", ModInitializer.class, "client", ClientModInitializer.class,
                "modmenu", ModMenuApi.class, "fabric-datagen", DataGeneratorEntrypoint.class);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Comparing key sets means the file may declare no entrypoint beyond these four and must
        // declare all of them.
        assertEquals(types.keySet(), entrypoints.keySet());
        for (Map.Entry<String, Class<?>> type : types.entrySet()) {
            for (JsonElement className : entrypoints.getAsJsonArray(type.getKey())) {
                // Class.forName throws if a named class is missing, and the message is the quoted
                // JSON string of the failing class name.
                assertTrue(type.getValue().isAssignableFrom(Class.forName(className.getAsString())), className.toString());
            }
        }
    }

    @Test
    void clientStartLoadsTheConfigFile() throws Exception {
        Files.deleteIfExists(FILE);
        // With no file present, the defaults stay: doDroppedItems is true and billboardItemHeight
        // is 200.
        new ItemDropsClient().onInitializeClient();
        assertTrue(ModConfig.doDroppedItems);
        assertEquals(200f, ModConfig.billboardItemHeight);

        // The text uses JSON5's comment and unquoted names, and its unknown key must be skipped
        // without failing the load.
        Files.writeString(FILE, "{ // set by hand\n doDroppedItems: false, droppedItemSize: 2.5, billboardItemHeight: 40, unknown: 1 }");
        new ItemDropsClient().onInitializeClient();
        assertFalse(ModConfig.doDroppedItems);
        assertEquals(2.5f, ModConfig.droppedItemSize);
        assertEquals(40f, ModConfig.billboardItemHeight);

        // A file that can't be read changes nothing, not even the values it holds that can.
        Files.writeString(FILE, "{ doDroppedItems: true, droppedItemSize: \"big\" }");
        // Here doDroppedItems stays false even though the file says true, because droppedItemSize
        // can't be read as a float.
        new ItemDropsClient().onInitializeClient();
        assertFalse(ModConfig.doDroppedItems);
        assertEquals(2.5f, ModConfig.droppedItemSize);
    }

    @Test
    void modMenuScreenSavesChangedOptions() throws Exception {
        YetAnotherConfigLib screen = openScreen();
        // This is cleared so the test can see whether saving the size sets the flag.
        ModConfig.dirtyOptions = false;
        option(screen, "Dropped Blocks Size").requestSet(3f);
        screen.save();
        assertEquals(3f, json(FILE).get("droppedBlockSize").getAsFloat());
        // A size change alone is saved without setting dirtyOptions.
        assertFalse(ModConfig.dirtyOptions);

        boolean shadows = ModConfig.disableItemShadows;
        // The current value is negated so the toggle really changes whatever earlier tests left.
        // The stub's save applies only pending values that differ from the current ones.
        option(screen, "Disable Item Shadows").requestSet(!shadows);
        screen.save();
        assertEquals(!shadows, json(FILE).get("disableItemShadows").getAsBoolean());
        assertTrue(ModConfig.dirtyOptions);
    }

    @Test
    void dataGenerationWritesATextForEveryScreenKey(@TempDir Path out) throws Exception {
        // Data generation runs into a temporary folder, so the checked-in resource is not
        // overwritten.
        Main.fabric(List.of("datagen", out.toString()));
        JsonObject english = json(out.resolve("assets/item_drops/lang/en_us.json"));
        // The generated file must match the shipped en_us.json exactly.
        assertEquals(JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/item_drops/lang/en_us.json"))), english);

        YetAnotherConfigLib screen = openScreen();
        // This collects every key the screen shows: the title, each category and group name, each
        // option name and each description that is present.
        List<String> keys = new ArrayList<>(List.of(screen.title().key()));
        screen.categories().forEach(category -> {
            keys.add(category.name().key());
            category.groups().forEach(group -> keys.add(group.name().key()));
        });
        for (Option<?> option : screen.options()) {
            keys.add(option.name().key());
            if (option.description() != null) {
                keys.add(option.description().text().key());
            }
        }
        // Each assertion message names the key that has no English text.
        keys.forEach(key -> assertTrue(english.has(key), key));
    }
}
