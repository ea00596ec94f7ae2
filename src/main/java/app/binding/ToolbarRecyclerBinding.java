/*
 * Binds a toolbar-and-recycler screen. mapBindings fills a 22-slot array; fourteen entries go to
 * AbstractToolbarBinding and eight are only cast. Slot 2 holds an included layout, which
 * bindProgressPanel turns into a ProgressPanelBinding by looking up ten child views and failing
 * fast on the first missing ID. After the base is built, two tags are cleared, one pending bit is
 * set and a rebind is requested. invalidateAll and hasPendingBindings then use dirtyFlags under
 * the instance lock.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ToolbarRecyclerBinding extends AbstractToolbarBinding {
    /**
     * Covers slots 2 to 21; slots 0 and 1 are read in the constructor without an entry here.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131363226, 2);
        viewIdIndex.put(2131362081, 3);
        viewIdIndex.put(2131364298, 4);
        viewIdIndex.put(2131362495, 5);
        viewIdIndex.put(2131363775, 6);
        viewIdIndex.put(2131363128, 7);
        viewIdIndex.put(2131363813, 8);
        viewIdIndex.put(2131363750, 9);
        viewIdIndex.put(2131362877, 10);
        viewIdIndex.put(2131363257, 11);
        viewIdIndex.put(2131363127, 12);
        viewIdIndex.put(2131364334, 13);
        viewIdIndex.put(2131363140, 14);
        viewIdIndex.put(2131363240, 15);
        viewIdIndex.put(2131363643, 16);
        viewIdIndex.put(2131362269, 17);
        viewIdIndex.put(2131362265, 18);
        viewIdIndex.put(2131362264, 19);
        viewIdIndex.put(2131362140, 20);
        viewIdIndex.put(2131362136, 21);
    }

    public ToolbarRecyclerBinding(@NonNull View root) {
        // 22 is one more than the highest index, 21.
        this(root, BindingBase.mapBindings(root, 22, viewIdIndex));
    }

    private ToolbarRecyclerBinding(View root, Object[] bindings) {
        // bindProgressPanel must be static because code in the super(...) argument list cannot use
        // the instance yet; when slot 2 is null, the base receives a null panel.
        super(root, 
            (RelativeLayout) bindings[0],
            (FrameLayout) bindings[20],
            (AperoBannerAdView) bindings[21],
            (ConstraintLayout) bindings[17],
            (LinearLayout) bindings[5],
            (ImageView) bindings[7],
            bindProgressPanel(bindings[2]),
            (RelativeLayout) bindings[15],
            (LinearLayout) bindings[1],
            (TextView) bindings[16],
            (ProgressBar) bindings[9],
            (RelativeLayout) bindings[6],
            (RecyclerView) bindings[8],
            (MaterialToolbar) bindings[4]
        );
        
        // Views without a field in this binding are only type-checked.
        AppBarLayout statusBarPlaceHolder = (AppBarLayout) bindings[3];
        CardView currentFolder = (CardView) bindings[19];
        CardView toolbarContainer = (CardView) bindings[18];
        FloatingActionButton btnPreferences = (FloatingActionButton) bindings[10];
        ImageView activityHidden = (ImageView) bindings[12];
        ImageView fabAddFile = (ImageView) bindings[14];
        LinearLayout bottomActionBar = (LinearLayout) bindings[11];
        TextView flFab = (TextView) bindings[13];
        
        // Both tags are cleared before setRootTag(root) runs.
        recyclerContainer.setTag(null);
        contentLayout.setTag(null);
        setRootTag(root);
        
        synchronized (this) {
            // One bit stays set, so hasPendingBindings reports true until invalidateAll runs.
            dirtyFlags = 1L;
        }
        
        requestRebind();
    }

    // Binds the layout included at index 2; null when it is absent.
    private static ProgressPanelBinding bindProgressPanel(Object included) {
        if (included == null) {
            return null;
        }
        View panelView = (View) included;
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the
        // missing view's ID. For example, if the second button is absent, id holds the second ID
        // and the exception message names that resource.
        missingId: {
            id = 2131362224;
            // A null result counts as missing; a view of another type fails the cast with
            // ClassCastException instead.
            Button primaryButton = (Button) views.ViewFinder.findChildViewById(id, panelView);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362233;
            Button secondaryButton = (Button) views.ViewFinder.findChildViewById(id, panelView);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131362863;
            FrameLayout contentFrame = (FrameLayout) views.ViewFinder.findChildViewById(id, panelView);
            if (contentFrame == null) {
                break missingId;
            }

            id = 2131363020;
            TextView titleText = (TextView) views.ViewFinder.findChildViewById(id, panelView);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363039;
            ImageView iconImage = (ImageView) views.ViewFinder.findChildViewById(id, panelView);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363756;
            ProgressBar progressBar = (ProgressBar) views.ViewFinder.findChildViewById(id, panelView);
            if (progressBar == null) {
                break missingId;
            }

            // The panel root is cast rather than looked up, so the included layout's top view must
            // be a RelativeLayout; it is stored as both root and panelLayout.
            RelativeLayout panelLayout = (RelativeLayout) panelView;

            id = 2131364327;
            TextView firstInfoText = (TextView) views.ViewFinder.findChildViewById(id, panelView);
            if (firstInfoText == null) {
                break missingId;
            }

            id = 2131364328;
            TextView secondInfoText = (TextView) views.ViewFinder.findChildViewById(id, panelView);
            if (secondInfoText == null) {
                break missingId;
            }

            id = 2131364329;
            TextView thirdInfoText = (TextView) views.ViewFinder.findChildViewById(id, panelView);
            if (thirdInfoText == null) {
                break missingId;
            }

            id = 2131364333;
            TextView fourthInfoText = (TextView) views.ViewFinder.findChildViewById(id, panelView);
            if (fourthInfoText == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            ProgressPanelBinding binding = new ProgressPanelBinding();
            binding.root = panelLayout;
            binding.primaryButton = primaryButton;
            binding.secondaryButton = secondaryButton;
            binding.contentFrame = contentFrame;
            binding.titleText = titleText;
            binding.iconImage = iconImage;
            binding.progressBar = progressBar;
            binding.panelLayout = panelLayout;
            binding.firstInfoText = firstInfoText;
            binding.secondInfoText = secondInfoText;
            binding.thirdInfoText = thirdInfoText;
            binding.fourthInfoText = fourthInfoText;
            return binding;
        }
        // Runs only after a break, and getResourceName turns the ID left in id into a readable
        // resource name for the message.
        String resourceName = panelView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Shares the monitor with hasPendingBindings so the long write is seen whole.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only the read; returning false after the block touches no shared state.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

}
