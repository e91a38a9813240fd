package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Replacement for YetAnotherConfigLib's tickbox: ticked or not. */
public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        // The option is ignored, unlike YetAnotherConfigLib, whose builder keeps it for its
        // control.
        return new TickBoxControllerBuilder();
    }

    @Override
    public Boolean valueOf(String input) {
        return Boolean.parseBoolean(input);
    }
}
