package dev.isxander.yacl3.api.controller;

/** Replacement for YetAnotherConfigLib's controller: the value its control takes when the player sets it to some text. */
public interface ControllerBuilder<T> {
    T valueOf(String input);
}
