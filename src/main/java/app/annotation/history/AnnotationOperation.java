package app.annotation.history;

import android.graphics.RectF;

import render.RenderCompleteListener;

/**
 * An annotation edit as the undo stack runs it: undoing draws the annotation's page area anew
 * (drawAnnotation), and a failure is reported to the user (showErrorToast).
 */
public interface AnnotationOperation extends RenderCompleteListener {
    void drawAnnotation(RectF bounds);

    void showErrorToast();

    @Override
    default void restoreBounds(RectF bounds) {
        drawAnnotation(bounds);
    }
}
