/*
 * Wraps an inflated image-filter layout the same way. mapBindings fills a 19-slot array from the
 * view tree using VIEWS_WITH_IDS. The private constructor casts fifteen slots into the superclass
 * fields, tags the root, marks a pending binding and runs executeBindings. Every read and write of
 * dirtyFlags holds the instance lock.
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

public final class ActivityFilterImageBinding extends AbstractActivityFilterImageBinding {
	/**
	 * Maps keys to slots 1 to 18, one entry more than the filter layout's table; the extra slot 16
	 * holds a MaterialCardView.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags = -1L;

	/**
	 * Sets dirtyFlags to 0 under the lock, which makes hasPendingBindings return false.
	 */
	@Override
	public final void invalidateAll() {
		synchronized(this){
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// Any nonzero value counts as pending, including the initial -1 and the 1 set during
		// construction.
		synchronized(this){

			return dirtyFlags != 0L;
		}
	}

	public ActivityFilterImageBinding(View view){
		// 19 slots: the root at 0 plus 18 indexed entries, the highest being the ProgressBar at
		// 18.
		this(view, BindingBase.mapBindings(view, 19, VIEWS_WITH_IDS));
	}

	private ActivityFilterImageBinding(View view, Object[] bindings){
		// The argument order differs from ActivityFilterBinding: the two ImageViews come before
		// the three cards, and the cards are read from slots 15, 13 and 14.
		super(
				view,
				(MaterialCardView) bindings[12],
				(LottieAnimationView) bindings[3],
				(ImageView) bindings[11],
				(ImageView) bindings[9],
				(ImageView) bindings[8],
				(MaterialCardView) bindings[15],
				(MaterialCardView) bindings[13],
				(MaterialCardView) bindings[14],
				(ProgressBar) bindings[18],
				(RecyclerView) bindings[17],
				(RelativeLayout) bindings[0],
				(MaterialToolbar) bindings[2],
				(TextView) bindings[7],
				(TextView) bindings[6],
				(HackyViewPager) bindings[5]
		);

		AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
		LinearLayout linearLayout = (LinearLayout) bindings[10];
		// Slots 1, 10, 16 and 4 are only cast here; a mismatched view type throws
		// ClassCastException.
		MaterialCardView cardView = (MaterialCardView) bindings[16];
		TextView textView = (TextView) bindings[4];
		this.root.setTag("layout/activity_filter_image_0");

		this.setRootTag(view);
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
		VIEWS_WITH_IDS.put(2131363022, 11);
		VIEWS_WITH_IDS.put(2131362228, 12);
		VIEWS_WITH_IDS.put(2131363263, 13);
		VIEWS_WITH_IDS.put(2131363265, 14);
		VIEWS_WITH_IDS.put(2131363256, 15);
		VIEWS_WITH_IDS.put(2131363260, 16);
		VIEWS_WITH_IDS.put(2131363811, 17);
		VIEWS_WITH_IDS.put(2131363749, 18);
	}
}
