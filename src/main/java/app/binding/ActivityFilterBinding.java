/*
 * Wraps an inflated filter-screen layout. The public constructor has BindingBase.mapBindings split
 * the view tree into an 18-slot array, guided by VIEWS_WITH_IDS. The private constructor casts
 * fifteen of those slots into the superclass fields, tags the root and runs a first binding pass.
 * dirtyFlags is the only mutable state, and it is read and written under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils.HackyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class ActivityFilterBinding extends AbstractActivityFilterBinding {
	/**
	 * Pairs each key with a slot index from 1 to 17 in the bindings array; slot 0 has no entry and
	 * is read as the root RelativeLayout.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	/**
	 * A nonzero value means a binding is pending; -1 lasts only until the constructor sets 1.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Sets dirtyFlags to 0 under the instance lock, after which hasPendingBindings returns false.
	 */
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

	public ActivityFilterBinding(View view){
		// 18 is the slot count, one more than the highest index read below (17, the ProgressBar).
		this(view, BindingBase.mapBindings(view, 18, VIEWS_WITH_IDS));
	}

	private ActivityFilterBinding(View view, Object[] bindings){
		super(
				view,
				(MaterialCardView) bindings[12],
				(LottieAnimationView) bindings[3],
				(ImageView) bindings[11],
				(MaterialCardView) bindings[13],
				(MaterialCardView) bindings[14],
				(MaterialCardView) bindings[15],
				(ImageView) bindings[9],
				(ImageView) bindings[8],
				(ProgressBar) bindings[17],
				(RecyclerView) bindings[16],
				(RelativeLayout) bindings[0],
				(MaterialToolbar) bindings[2],
				(TextView) bindings[7],
				(TextView) bindings[6],
				(HackyViewPager) bindings[5]
		);

		// These slots are cast locally; a cast throws ClassCastException if the layout puts
		// another view type there.
		AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
		LinearLayout linearLayout = (LinearLayout) bindings[10];
		TextView textView = (TextView) bindings[4];
		this.root.setTag("layout/activity_filter_0");

		this.setRootTag(view);
		// Sets one pending bit under the lock before executeBindings, so the first binding pass
		// runs during construction.
		synchronized(this){
			this.dirtyFlags = 1L;
		}

		this.executeBindings();
	}

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362079, 1);
		VIEWS_WITH_IDS.put(2131364291, 2);
		VIEWS_WITH_IDS.put(2131363014, 3);
		VIEWS_WITH_IDS.put(2131364276, 4);
		VIEWS_WITH_IDS.put(2131364431, 5);
		VIEWS_WITH_IDS.put(2131364381, 6);
		VIEWS_WITH_IDS.put(2131364380, 7);
		VIEWS_WITH_IDS.put(2131363042, 8);
		VIEWS_WITH_IDS.put(2131363037, 9);
		VIEWS_WITH_IDS.put(2131363264, 10);
		VIEWS_WITH_IDS.put(2131363019, 11);
		VIEWS_WITH_IDS.put(2131362228, 12);
		VIEWS_WITH_IDS.put(2131363025, 13);
		VIEWS_WITH_IDS.put(2131363030, 14);
		VIEWS_WITH_IDS.put(2131363034, 15);
		VIEWS_WITH_IDS.put(2131363809, 16);
		VIEWS_WITH_IDS.put(2131363749, 17);
	}
}
