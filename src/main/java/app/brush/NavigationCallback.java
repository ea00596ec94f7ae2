package app.brush;

import brushes.BrushType;

/**
 * The brush sheets' host (the draw screen): told which brush the user picked.
 */
public interface NavigationCallback {
    void setBrush(BrushType brush);
}
