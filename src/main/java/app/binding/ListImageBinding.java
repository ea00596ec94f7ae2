/*
 * Binds a list image item from a 4-slot array. The card and image in slots 3 and 2 go to
 * ItemCardImageBinding, and the FrameLayout root from slot 0 is kept in rootLayout and tagged. A
 * first binding pass then runs after the dirty flag is set under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import databinding.BindingBase;

public final class ListImageBinding extends ItemCardImageBinding {
	public static final SparseIntArray VIEWS_WITH_IDS;
	public final FrameLayout rootLayout;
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

	public ListImageBinding(View view){
		this(view, BindingBase.mapBindings(view, 4, VIEWS_WITH_IDS));
	}

	private ListImageBinding(View view, Object[] bindings){
		super(
				view,
				(CardView) bindings[3],
				(ImageView) bindings[2]
		);

		// Slot 1 holds a second CardView, separate from the slot-3 card the superclass keeps; it
		// is only cast here.
		CardView cardView = (CardView) bindings[1];
		this.rootLayout = (FrameLayout) bindings[0];

		this.rootLayout.setTag("layout/list_image_0");

		this.setRootTag(view);
		synchronized(this){
			this.dirtyFlags = 1L;
		}

		this.executeBindings();
	}

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362312, 1);
		VIEWS_WITH_IDS.put(2131363065, 2);
		VIEWS_WITH_IDS.put(2131362301, 3);
	}
}
