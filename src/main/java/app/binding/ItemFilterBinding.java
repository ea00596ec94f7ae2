/*
 * Binds a list item whose LinearLayout root sits in slot 0 and whose six child views fill slots 1
 * to 6 through VIEWS_WITH_IDS. The private constructor passes all six to ColorOptionBinding in its
 * own order, tags the root and runs a first binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class ItemFilterBinding extends ColorOptionBinding {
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

	public ItemFilterBinding(View view){
		this(view, BindingBase.mapBindings(view, 7, VIEWS_WITH_IDS));
	}

	private ItemFilterBinding(View view, Object[] bindings){
		// The superclass receives the slots in the order 1, 5, 2, 6, 3, 4, so changing table
		// values or argument order changes which field gets which view; slot 3 is taken as a plain
		// View.
		super(
				view,
				(MaterialCardView) bindings[1],
				(ImageView) bindings[5],
				(ImageView) bindings[2],
				(TextView) bindings[6],
				(View) bindings[3],
				(ImageView) bindings[4]
		);

		LinearLayout rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag("layout/item_filter_0");

		this.setRootTag(view);
		synchronized(this){
			this.dirtyFlags = 1L;
		}

		this.executeBindings();
	}

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362294, 1);
		VIEWS_WITH_IDS.put(2131363045, 2);
		VIEWS_WITH_IDS.put(2131363586, 3);
		VIEWS_WITH_IDS.put(2131363980, 4);
		VIEWS_WITH_IDS.put(2131363031, 5);
		VIEWS_WITH_IDS.put(2131363532, 6);
	}
}
