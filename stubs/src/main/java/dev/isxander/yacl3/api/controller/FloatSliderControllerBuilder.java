package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Replacement for YetAnotherConfigLib's float slider: it holds a value within its range and on its steps. */
public final class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private float min;
    private float max;
    private float step;

    public static FloatSliderControllerBuilder create(Option<Float> option) {
        // The option is ignored, unlike YetAnotherConfigLib, whose builder keeps it to build the
        // slider.
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(float min, float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public FloatSliderControllerBuilder step(float step) {
        this.step = step;
        return this;
    }

    @Override
    public Float valueOf(String input) {
        float onStep = min + Math.round((Float.parseFloat(input) - min) / step) * step;
        return Math.max(min, Math.min(max, onStep));
    }
}
