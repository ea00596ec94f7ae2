/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. Takes a filtered bitmap.
 */
package bitmaps;

import android.graphics.Bitmap;

public interface BitmapReceiver {
    void accept(Bitmap bitmap);
}
