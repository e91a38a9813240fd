package dev.isxander.yacl3.config.v2.api;

import java.util.function.Function;

import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;
import net.minecraft.resources.Identifier;

/** Replacement for YetAnotherConfigLib's config class handler: loads and saves a config class through its serializer. */
public final class ConfigClassHandler<T> {
    private final Class<T> configClass;
    private GsonConfigSerializerBuilder<T> serializer;

    private ConfigClassHandler(Class<T> configClass) {
        this.configClass = configClass;
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) {
        return new Builder<>(new ConfigClassHandler<>(configClass));
    }

    public Class<T> configClass() {
        return configClass;
    }

    public void load() {
        serializer.load();
    }

    public void save() {
        serializer.save();
    }

    public static final class Builder<T> {
        private final ConfigClassHandler<T> handler;

        private Builder(ConfigClassHandler<T> handler) {
            this.handler = handler;
        }

        /** Names the config; nothing here looks a config up by its id. */
        public Builder<T> id(Identifier id) {
            // The id is dropped, unlike YetAnotherConfigLib, whose handler keeps it and returns it
            // from id().
            return this;
        }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, GsonConfigSerializerBuilder<T>> serializer) {
            handler.serializer = serializer.apply(handler);
            return this;
        }

        public ConfigClassHandler<T> build() {
            return handler;
        }
    }
}
