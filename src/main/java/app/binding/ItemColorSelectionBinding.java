/*
 * Binds a three-slot layout. Slot 0 is the RelativeLayout root, which gets a layout-string tag,
 * and slots 1 and 2 are the two CardViews passed to AbstractCardPairBinding. Construction marks
 * one pending binding under the lock and then runs executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import databinding.BindingBase;

public final class ItemColorSelectionBinding extends AbstractCardPairBinding {
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags = -1L;

	@Override
	public final void invalidateAll() {
		synchronized(this){
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this){

			return dirtyFlags != 0L;
		}
	}

	public ItemColorSelectionBinding(View view){
		// 3 slots: the root plus the two entries in VIEWS_WITH_IDS.
		this(view, BindingBase.mapBindings(view, 3, VIEWS_WITH_IDS));
	}

	private ItemColorSelectionBinding(View view, Object[] bindings){
		super(view, (CardView) bindings[1], (CardView) bindings[2]);

		((RelativeLayout) bindings[0]).setTag("layout/item_color_selection_0");

		this.setRootTag(view);
		synchronized(this){
			this.dirtyFlags = 1L;
		}

		this.executeBindings();
	}

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362361, 1);
		VIEWS_WITH_IDS.put(2131362373, 2);
	}
}
