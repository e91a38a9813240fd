/*
 * Loads the mod on the classpath as Fabric Loader or NeoForge would, from its fabric.mod.json
 * entrypoints or its neoforge.mods.toml mod id and annotated classes, after filling
 * Component.LANGUAGE from the mod's en_us.json so that option names print translated. The config
 * screen it gets is printed; each NAME=VALUE argument is then applied through that option's
 * controller, and the config is saved and printed again. With datagen, the Fabric data generators
 * run instead. Minecraft's own Main instead parses its launch options and starts the game client.
 */
package net.minecraft.client.main;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.gui.YACLScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Stand-in for the game's start with its mod loader: it loads the mod on the classpath as Fabric
 * Loader or NeoForge would and prints its config screen; each NAME=VALUE is the player setting an
 * option, then Save. Arguments: [--gameDir DIR] fabric|neoforge [datagen OUTDIR | NAME=VALUE...].
 */
public final class Main {
    /** The game folder; both loaders' config folder is its config/. */
    public static Path gameDir = Path.of("");

    private static final ClassLoader LOADER = Main.class.getClassLoader();

    public static void main(String[] args) throws Exception {
        List<String> rest = new ArrayList<>(List.of(args));
        // --gameDir is the only Minecraft launch option read here, while the game's start also
        // takes others such as --username; every other word is the loader name and its arguments.
        int gameDirAt = rest.indexOf("--gameDir");
        if (gameDirAt >= 0) {
            gameDir = Path.of(rest.get(gameDirAt + 1));
            rest.subList(gameDirAt, gameDirAt + 2).clear();
        }
        Screen screen = rest.remove(0).equals("neoforge") ? neoforge() : fabric(rest);
        if (screen instanceof YACLScreen open) {
            play(open.config, rest);
        }
    }

    /** Runs the fabric.mod.json entrypoints; gives the Mod Menu screen, or null after data generation. */
    public static Screen fabric(List<String> args) throws Exception {
        JsonObject mod = JsonParser.parseString(resource("fabric.mod.json")).getAsJsonObject();
        String id = mod.get("id").getAsString();
        loadLanguage(id);
        for (Object entrypoint : entrypoints(mod, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(mod, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        if (!args.isEmpty() && args.get(0).equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(new FabricPackOutput(id, Path.of(args.get(1))));
            for (Object entrypoint : entrypoints(mod, "fabric-datagen")) {
                ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
            }
            generator.run();
            return null;
        }
        for (Object entrypoint : entrypoints(mod, "modmenu")) {
            return ((ModMenuApi) entrypoint).getModConfigScreenFactory().create(null);
        }
        return null;
    }

    /** Constructs the @Mod classes, posts client setup to the @EventBusSubscriber classes, and gives the config screen. */
    public static Screen neoforge() throws Exception {
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(resource("META-INF/neoforge.mods.toml"));
        modId.find();
        String id = modId.group(1);
        loadLanguage(id);
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) {
                type.getDeclaredConstructor().newInstance();
            }
        }
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(id) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
            }
        }
        modBus.post(new FMLClientSetupEvent());
        return ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class).createScreen(null, null);
    }

    private static void play(YetAnotherConfigLib config, List<String> changes) {
        print(config);
        if (changes.isEmpty()) {
            return;
        }
        for (String change : changes) {
            String[] nameAndValue = change.split("=", 2);
            Option<?> option = config.options().stream()
                    .filter(candidate -> candidate.name().getString().equals(nameAndValue[0])).findFirst().orElse(null);
            if (option == null || nameAndValue.length < 2) {
                System.out.println("No option to set: " + change);
            } else {
                set(option, nameAndValue[1]);
            }
        }
        System.out.println("Save");
        config.save();
        print(config);
    }

    private static <T> void set(Option<T> option, String value) {
        option.requestSet(option.controller().valueOf(value));
    }

    private static void print(YetAnotherConfigLib config) {
        System.out.println("== " + config.title().getString() + " ==");
        for (OptionGroup group : config.groups()) {
            System.out.println(group.name().getString());
            for (Option<?> option : group.options()) {
                System.out.println("  " + option.name().getString() + ": " + option.pendingValue());
            }
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String name) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        JsonArray classNames = mod.getAsJsonObject("entrypoints").getAsJsonArray(name);
        for (JsonElement className : classNames == null ? new JsonArray() : classNames) {
            entrypoints.add(Class.forName(className.getAsString(), true, LOADER).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }

    private static void loadLanguage(String id) throws IOException {
        String language = resource("assets/" + id + "/lang/en_us.json");
        if (language != null) {
            JsonParser.parseString(language).getAsJsonObject().entrySet()
                    .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
    }

    /** The classes in the folder of META-INF/neoforge.mods.toml, loaded without starting them. */
    private static List<Class<?>> modClasses() throws Exception {
        Path root = Path.of(LOADER.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, LOADER));
            }
        }
        return classes;
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = LOADER.getResourceAsStream(name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
