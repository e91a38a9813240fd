package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

/** Replacement for YetAnotherConfigLib's option description: the text shown for an option. */
public record OptionDescription(Component text) {
    public static OptionDescription of(Component text) {
        return new OptionDescription(text);
    }
}
