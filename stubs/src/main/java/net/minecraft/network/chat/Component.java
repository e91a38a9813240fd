package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's text component: a translation key shown in the language the start loaded. */
public record Component(String key) {
    /** The loaded language, key to text; the start fills it. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) {
        return new Component(key);
    }

    /** The translation, or the key itself where there is none, as the game shows a missing one. */
    public String getString() {
        return LANGUAGE.getOrDefault(key, key);
    }
}
