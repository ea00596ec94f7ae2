/*
 * Concrete card-and-icon binding whose views arrive already found through the constructor, instead
 * of from a lookup over the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardImageItemBinding extends AbstractCardImageBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at the Java default of 0, and no constructor here changes it, so hasPendingBindings
     * is false right after construction.
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(2131363045, 1);
    }

    public CardImageItemBinding(@NonNull View root, MaterialCardView cardView, ImageView iconImage) {
        super(root, cardView, iconImage);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
