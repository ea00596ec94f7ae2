/*
 * Stand-in for a Material internal (a navigation item that carries a badge) that the library keeps
 * private; only app.ui.listeners.LayoutChangeDispatcher's badge branch reads it and nothing in the app
 * creates one.
 */
package widgets;

import android.view.View;

import overlays.OverlayDrawable;

public class BadgeHost {
    public View anchorView;
    public OverlayDrawable badge;
}
