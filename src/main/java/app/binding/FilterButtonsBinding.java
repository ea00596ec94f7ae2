/*
 * Concrete ButtonPairBinding for a filter button row. mapBindings splits the view into 8 slots
 * using VIEWS_WITH_IDS; slots 6 and 5 become the negative and positive buttons, and the remaining
 * slots are cast locally. Construction clears the root's tag, sets the root tag, marks a pending
 * binding and runs executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import databinding.BindingBase;

public final class FilterButtonsBinding extends ButtonPairBinding {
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

	public FilterButtonsBinding(View view){
		this(view, BindingBase.mapBindings(view, 8, VIEWS_WITH_IDS));
	}

	private FilterButtonsBinding(View view, Object[] bindings){
		// Slot 6 goes to buttonNegative and slot 5 to buttonPositive, so the slot values in the
		// table decide which view becomes which button.
		super(
				view,
				(MaterialButton) bindings[6],
				(MaterialButton) bindings[5]
		);

		ImageView firstImage = (ImageView) bindings[1];
		LinearLayout linearLayout = (LinearLayout) bindings[7];
		TextView firstText = (TextView) bindings[4];
		ImageView secondImage = (ImageView) bindings[2];
		TextView secondText = (TextView) bindings[3];

		RelativeLayout rootLayout = (RelativeLayout) bindings[0];
		// Unlike the other bindings in this package, the root's tag is set to null rather than to
		// a layout string.
		rootLayout.setTag(null);

		this.setRootTag(view);
		synchronized(this){
			this.dirtyFlags = 1L;
		}

		this.executeBindings();
	}

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362131, 1);
		VIEWS_WITH_IDS.put(2131362949, 2);
		VIEWS_WITH_IDS.put(2131364253, 3);
		VIEWS_WITH_IDS.put(2131362535, 4);
		VIEWS_WITH_IDS.put(2131364047, 5);
		VIEWS_WITH_IDS.put(2131363578, 6);
		VIEWS_WITH_IDS.put(2131362140, 7);
	}
}
