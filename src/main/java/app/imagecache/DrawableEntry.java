/*
 * Pairs a drawable with a fromMemory flag, and equality depends on both fields.
 */
package app.imagecache;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** A drawable paired with a flag. */
public final class DrawableEntry {
    public final Drawable drawable;
    public final boolean fromMemory;

    public DrawableEntry(BitmapDrawable drawable, boolean fromMemory) {
        this.drawable = drawable;
        this.fromMemory = fromMemory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableEntry)) {
            return false;
        }
        DrawableEntry drawableEntry = (DrawableEntry) obj;
        // Drawables compare through Intrinsics.areEqual, and the flag must match exactly.
        return Intrinsics.areEqual(this.drawable, drawableEntry.drawable) && this.fromMemory == drawableEntry.fromMemory;
    }

    @Override
    public final int hashCode() {
        // Combines the drawable's hash with Boolean's hash constants, 1231 for true and 1237 for
        // false, so equal entries hash alike. A null drawable throws NullPointerException here.
        return this.drawable.hashCode() * 31 + (this.fromMemory ? 1231 : 1237);
    }

}
