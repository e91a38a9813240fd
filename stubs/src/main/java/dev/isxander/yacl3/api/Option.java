package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

/**
 * Replacement for YetAnotherConfigLib's option: the pending value that a screen shows and the
 * player changes, bound to the setting that Save sets.
 */
public final class Option<T> {
    public enum Event { STATE_CHANGE }

    private Component name;
    private OptionDescription description;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private final List<BiConsumer<Option<T>, Event>> listeners = new ArrayList<>();
    private T pendingValue;

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public Component name() {
        return name;
    }

    public OptionDescription description() {
        return description;
    }

    public ControllerBuilder<T> controller() {
        return controller;
    }

    public T pendingValue() {
        return pendingValue;
    }

    public void requestSet(T value) {
        pendingValue = value;
        listeners.forEach(listener -> listener.accept(this, Event.STATE_CHANGE));
    }

    void showCurrentValue() {
        pendingValue = getter.get();
    }

    void applyValue() {
        if (!pendingValue.equals(getter.get())) {
            setter.accept(pendingValue);
        }
    }

    public static final class Builder<T> {
        private final Option<T> option = new Option<>();
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            option.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            option.description = description;
            return this;
        }

        /** The default is what a reset would restore; this screen has no reset. */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            // Only the getter and setter are kept, and the default value is dropped, unlike
            // YetAnotherConfigLib, whose option keeps it in its binding.
            option.getter = getter;
            option.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Builder<T> addListener(BiConsumer<Option<T>, Event> listener) {
            option.listeners.add(listener);
            return this;
        }

        public Option<T> build() {
            option.controller = controller.apply(option);
            option.showCurrentValue();
            return option;
        }
    }
}
