package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;

import java.util.List;

/**
 * Keeps PageSliderActivity's page number (1-based) on the page shown and titles the toolbar
 * "n / total".
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PageSliderActivity activity;
    public final List pages;

    public PageChangeCallback(PageSliderActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageNumber = position + 1;
        activity.getBinding().toolbar.setTitle(activity.pageNumber + " / " + pages.size());
    }
}
