package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;

import java.util.List;

import app.binding.ToolbarContentBinding;
import app.documents.Page;
import app.scan4.PageActionClickListener;

/**
 * Keeps PageSliderActivity's page number (the pager position, as the batch screen sends it) on the
 * page shown, titles the toolbar "n / total" and points the five action buttons at that page.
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
        activity.pageNumber = position;
        activity.getBinding().toolbar.setTitle((position + 1) + " / " + pages.size());
        Page page = (Page) pages.get(position);
        ToolbarContentBinding binding = activity.getBinding();
        binding.linearContainer.setOnClickListener(new PageActionClickListener(activity, page, 1));
        binding.cardContainer.setOnClickListener(new PageActionClickListener(activity, page, 2));
        binding.listContainer.setOnClickListener(new PageActionClickListener(activity, page, 3));
        binding.adBanner.setOnClickListener(new PageActionClickListener(activity, page, 4));
        binding.contentContainer.setOnClickListener(new PageActionClickListener(activity, page, 5));
    }
}
