package app.scan2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.receiver.ActivityHolder;

import com.dranoren.digitalsignaturemaker.documentscanner.PolygonViewScreen;
import com.dranoren.digitalsignaturemaker.documentscanner.updated.PhotoViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page change listener that reacts to pager state changes of the given screen.
 */
public final class ScanPageChangeListener implements ViewPager.OnPageChangeListener {
    public final List items;
    public final ActivityHolder holder;
    public final int screen;

    /**
     * Initializes the listener.
     *
     * @param holder the screen the pager belongs to
     * @param items the list of pages to inspect
     * @param screen 0 for the polygon screen, anything else for the photo pager
     */
    public ScanPageChangeListener(ActivityHolder holder, ArrayList items, int screen) {
        this.screen = screen;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Screen 0 follows the selected page instead (onPageSelected). Any other value needs
        // PhotoViewPagerActivity, or the cast throws.
        if (this.screen != 0) {
            PhotoViewPagerActivity activity = (PhotoViewPagerActivity) this.holder;
            this.items.size();
            // On any scroll-state change while the last item is current, finish replaces next.
            // Nothing here switches them back.
            if (activity.photoAdapter.items.size() == activity.pager.getCurrentItem() + 1) {
                activity.finishButton.setVisibility(View.VISIBLE);
                activity.nextButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ignore
    }

    @Override
    public final void onPageSelected(int position) {
        // Screen 0 needs PolygonViewScreen as the holder, or the cast throws.
        if (this.screen == 0) {
            ((PolygonViewScreen) this.holder).showPage(position, this.items.size());
        }
    }
}
