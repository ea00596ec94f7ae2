/*
 * Receives an asynchronously loaded typeface, optionally adjusts its weight, stores it on the
 * shared LocaleCallback and applies it to a weakly held TextView. The callback's awaitingFont flag
 * gates the result: when it is false the typeface is dropped before anything is stored. A view
 * attached to a window gets the change posted to its message queue through TypefaceUpdater, while
 * a detached view has it set directly.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ApplyFontCallback extends fonts.FontLoadCallback {

    public final LocaleCallback callback;
    public final int weight;
    public final int style;
    /**
     * Held weakly so a pending font load does not keep the view alive; a collected view simply
     * skips the update.
     */
    public final WeakReference<TextView> viewRef;

    public ApplyFontCallback(LocaleCallback callback, int weight, int style, WeakReference<TextView> textView) {
        this.callback = callback;
        this.weight = weight;
        this.style = style;
        this.viewRef = textView;
    }

    @Override
    public void onFontLoaded(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && weight != -1) {
            boolean italic = (style & Typeface.ITALIC) != 0;
            typeface = ImagesFragment.applyWeight(typeface, weight, italic);
        }

        LocaleCallback callback = this.callback;
        if (!callback.awaitingFont) {
            return;
        }
        callback.typeface = typeface;
        TextView textView = viewRef.get();
        if (textView == null) {
            return;
        }

        WeakHashMap weakHashMap = views.ViewCompatStore.registry;
        if (views.ViewAttachHelper.isAttachedToWindow(textView)) {
            int callbackStyle = callback.typefaceStyle;
            textView.post(new TypefaceUpdater(textView, typeface, callbackStyle));
        } else {
            int callbackStyle = callback.typefaceStyle;
            textView.setTypeface(typeface, callbackStyle);
        }
    }

    @Override
    public void onFontFailed(int reason) {}
}
