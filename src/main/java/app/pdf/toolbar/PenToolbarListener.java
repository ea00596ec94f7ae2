/*
 * Callbacks for toolbar changes; PenToolbar.onClick invokes onColorChanged with the picked palette
 * color when a listener is assigned.
 */
package app.pdf.toolbar;

import android.graphics.Typeface;

// ─────────────────────────────────────────────────────────────
//  Interface
// ─────────────────────────────────────────────────────────────

public interface PenToolbarListener {
    void onColorChanged(int color);
    void onVisibilityChanged(boolean showColor, boolean showSize, boolean showZoom);
    void onFontChanged(Typeface typeface);
}
