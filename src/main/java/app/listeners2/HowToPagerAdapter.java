/*
 * Feeds the tutorial ViewPager. The page count is the length of the activity's slideLayouts array,
 * and each page is inflated from the layout resource at the same index.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dranoren.digitalsignaturemaker.Activities.HowToActivity;

/** The tutorial's pages: one inflated slide layout each, from the activity's slideLayouts. */
public final class HowToPagerAdapter extends PagerAdapter {
    public final HowToActivity activity;

    public HowToPagerAdapter(HowToActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.slideLayouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the view is attached only by the next line; the returned view
        // is the key the pager keeps for the page and later passes to destroyItem.
        View view = LayoutInflater.from(activity).inflate(activity.slideLayouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
