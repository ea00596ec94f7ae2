/*
 * Binds a layout that keeps one LinearLayout container. The public constructor has
 * BindingBase.mapBindings fill a 17-slot array from the root using viewIdIndex. The private one
 * casts each slot, gives slot 0 to the base, tags the root, sets one pending bit and requests a
 * rebind.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearItemBinding extends AbstractLinearContainerBinding {
    /**
     * Key is a view ID and value is its slot in the mapped array; slots run 1 to 16, and slot 0
     * has no entry here.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * The -1 initializer runs only after the base constructor returns, and the constructor body
     * then overwrites it with 1, so a finished object holds 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131362637, 1);
        viewIdIndex.put(2131362636, 2);
        viewIdIndex.put(2131363744, 3);
        viewIdIndex.put(2131363743, 4);
        viewIdIndex.put(2131363462, 5);
        viewIdIndex.put(2131363461, 6);
        viewIdIndex.put(2131364100, 7);
        viewIdIndex.put(2131361973, 8);
        viewIdIndex.put(2131362518, 9);
        viewIdIndex.put(2131362517, 10);
        viewIdIndex.put(2131363797, 11);
        viewIdIndex.put(2131363796, 12);
        viewIdIndex.put(2131362394, 13);
        viewIdIndex.put(2131363387, 14);
        viewIdIndex.put(2131362472, 15);
        viewIdIndex.put(2131362473, 16);
    }

    public LinearItemBinding(@NonNull View root) {
        // 17 is one more than the highest index in viewIdIndex, which is 16.
        this(root, BindingBase.mapBindings(root, 17, viewIdIndex));
    }

    private LinearItemBinding(View root, Object[] bindings) {
        super(root, 
            (LinearLayout) bindings[0]
        );
        
        // Views without a field in this binding are only type-checked.
        ImageView imageView22 = (ImageView) bindings[8];
        LinearLayout topBarLayout = (LinearLayout) bindings[13];
        LinearLayout btnFavorite = (LinearLayout) bindings[15];
        ImageView btnFavoriteImg = (ImageView) bindings[16];
        ImageView btnPin = (ImageView) bindings[10];
        LinearLayout btnShare = (LinearLayout) bindings[9];
        ImageView imgIcon = (ImageView) bindings[2];
        LinearLayout materialCardView2 = (LinearLayout) bindings[1];
        ImageView imgMenu = (ImageView) bindings[14];
        LinearLayout txtSize = (LinearLayout) bindings[3];
        ImageView txtPath = (ImageView) bindings[6];
        LinearLayout topBarLayout_0 = (LinearLayout) bindings[5];
        ImageView materialCardView2_0 = (ImageView) bindings[12];
        LinearLayout layoutCollapsed = (LinearLayout) bindings[11];
        ImageView flToolbarMenu = (ImageView) bindings[4];
        // A null slot passes these casts, so only a view of the wrong type fails here, with a
        // ClassCastException; each of the 17 slots is read once.
        LinearLayout txtDate = (LinearLayout) bindings[7];
        
        // Clears the root's tag before setRootTag(root) runs.
        container.setTag(null);
        setRootTag(root);
        
        synchronized (this) {
            dirtyFlags = 1L;
        }
        
        requestRebind();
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
