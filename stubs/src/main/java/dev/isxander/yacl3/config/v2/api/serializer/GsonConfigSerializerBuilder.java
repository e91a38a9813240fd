package dev.isxander.yacl3.config.v2.api.serializer;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

/**
 * Replacement for YetAnotherConfigLib's Gson serializer, which builds itself: it saves every
 * static @SerialEntry field of the config class under its field name, and loads them back.
 */
public final class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> handler;
    private Path path;
    private GsonBuilder gsonBuilder = new GsonBuilder();

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) {
        this.handler = handler;
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
        return new GsonConfigSerializerBuilder<>(handler);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> operator) {
        gsonBuilder = operator.apply(gsonBuilder);
        return this;
    }

    /** Plain JSON is JSON5 too, and loading always reads as leniently as JSON5 allows. */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
        return this;
    }

    public GsonConfigSerializerBuilder<T> build() {
        return this;
    }

    public void save() {
        Gson gson = gsonBuilder.create();
        JsonObject json = new JsonObject();
        try {
            for (Field field : fields()) {
                json.add(field.getName(), gson.toJsonTree(field.get(null)));
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(json));
        } catch (IOException | IllegalAccessException e) {
            System.err.println("Could not save config " + path + ": " + e);
        }
    }

    /** A missing file keeps the defaults; a file that can't be read keeps every field as it was. */
    public void load() {
        if (!Files.exists(path)) {
            return;
        }
        Gson gson = gsonBuilder.create();
        try (Reader reader = Files.newBufferedReader(path)) {
            // Lenient, so comments and unquoted names read as JSON5 allows.
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            Map<Field, Object> values = new HashMap<>();
            for (Field field : fields()) {
                if (json.has(field.getName())) {
                    values.put(field, gson.fromJson(json.get(field.getName()), field.getGenericType()));
                }
            }
            for (Map.Entry<Field, Object> value : values.entrySet()) {
                value.getKey().set(null, value.getValue());
            }
        } catch (IOException | RuntimeException | IllegalAccessException e) {
            System.err.println("Could not read config " + path + ", keeping the current values: " + e);
        }
    }

    private List<Field> fields() {
        return Arrays.stream(handler.configClass().getDeclaredFields())
                .filter(field -> field.isAnnotationPresent(SerialEntry.class) && Modifier.isStatic(field.getModifiers()))
                .toList();
    }
}
