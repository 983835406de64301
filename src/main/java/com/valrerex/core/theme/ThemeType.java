package com.valrerex.core.theme;

import com.valrerex.core.transition.TransitionViews.AnimationView;

import java.util.Arrays;
import java.util.List;

/**
 * A theme: the transitions it plays, in turn.
 */
public enum ThemeType {
    /** Every mask transition, in the order the frame service lists them (the enum's order). */
    Shine(AnimationView.values());

    private final List<AnimationView> animations;

    ThemeType(AnimationView... animations) {
        this.animations = Arrays.asList(animations);
    }

    public List<AnimationView> getAnimations() {
        return animations;
    }
}
