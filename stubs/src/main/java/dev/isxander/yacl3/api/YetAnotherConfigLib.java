package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Replacement for YetAnotherConfigLib's config screen: its categories, and the Save that applies them. */
public record YetAnotherConfigLib(Component title, List<ConfigCategory> categories, Runnable saveFunction) {
    public static Builder createBuilder() {
        return new Builder();
    }

    /** Every option shows its current value whenever a screen opens, shared options too. */
    public Screen generateScreen(Screen parent) {
        options().forEach(Option::showCurrentValue);
        return new YACLScreen(this);
    }

    public List<OptionGroup> groups() {
        return categories.stream().flatMap(category -> category.groups().stream()).toList();
    }

    public List<Option<?>> options() {
        return groups().stream().flatMap(group -> group.options().stream()).toList();
    }

    /** Sets each option whose pending value differs from its current one, then runs the save callback. */
    public void save() {
        options().forEach(Option::applyValue);
        saveFunction.run();
    }

    public static final class Builder {
        private Component title;
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable saveFunction;

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }

        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(title, categories, saveFunction);
        }
    }
}
