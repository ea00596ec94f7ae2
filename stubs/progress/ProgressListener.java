/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. Told of bytes read.
 */
package progress;

public interface ProgressListener {
    default void addBytesRead(long amount) { }

    /** One step of an animation, progress in 0..1 (app.failure.ActionDispatcher). */
    default void applyAnimationProgress(float progress) { }
}
