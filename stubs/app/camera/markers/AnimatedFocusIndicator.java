/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. A focus marker of a ring and a dot that scale in.
 */
package app.camera.markers;

import android.animation.Animator;
import android.view.View;

public class AnimatedFocusIndicator implements FocusIndicator {
    public View ring;
    public View dot;

    public static void animate(View view, float scale, float alpha, long duration, long delay, Animator.AnimatorListener listener) {
        view.animate().scaleX(scale).scaleY(scale).alpha(alpha).setDuration(duration).setStartDelay(delay).setListener(listener).start();
    }
}
