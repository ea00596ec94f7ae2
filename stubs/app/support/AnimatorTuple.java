package app.support;

import android.animation.ValueAnimator;

/**
 * Stand-in for a state list animator's (state set, animator) pair, which only the kind 14 branch
 * of DataHolder (a state list animator folded into that hub) records; nothing else in the app
 * creates it.
 */
public class AnimatorTuple {

    public final int[] specs;

    public final ValueAnimator animator;

    public AnimatorTuple(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
