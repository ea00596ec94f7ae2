/*
 * Binds a pager page with two slots: the MaterialCardView root at 0, which gets a layout tag, and
 * the PhotoView at 1, which is passed to PhotoViewBinding. dirtyFlags is set to 1 under the lock
 * before executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class PagerImageBinding extends PhotoViewBinding {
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

	public PagerImageBinding(View view){
		// 2 slots: the root plus the single VIEWS_WITH_IDS entry.
		this(view, BindingBase.mapBindings(view, 2, VIEWS_WITH_IDS));
	}

	private PagerImageBinding(View view, Object[] bindings){
		super(
				view,
				(PhotoView) bindings[1]
		);

		MaterialCardView rootCard = (MaterialCardView) bindings[0];
		rootCard.setTag("layout/pager_image_0");

		this.setRootTag(view);
		synchronized(this){
			this.dirtyFlags = 1L;
		}

		this.executeBindings();
	}

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131363065, 1);
	}
}
