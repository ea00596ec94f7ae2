package app.failure;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * The pages of the scanned-photo pager (PhotoViewPagerActivity, ImagesCropAndFilterActivity): one
 * zoomable view per PhotoItem, showing its file. The item keeps the view its page was built with,
 * so the page can be reloaded (tasks.DispatchRunnable kind 8). refresh() rebuilds every page after
 * items was replaced.
 */
public final class PhotoPagerAdapter extends PagerAdapter {
    /** What the pages are built with (PagerSupport.get()). */
    public final Object support;
    public List items;

    public PhotoPagerAdapter(Object support, List items) {
        this.support = support;
        this.items = items;
    }

    public Object getItemAt(int position) {
        return items.get(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoItem item = (PhotoItem) items.get(position);
        PhotoView page = new PhotoView(container.getContext());
        page.setImageURI(Uri.fromFile(item.source));
        item.imageView = page;
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (position < getCount() && ((PhotoItem) items.get(position)).imageView == object) {
            ((PhotoItem) items.get(position)).imageView = null;
        }
    }

    /** Every page is rebuilt on refresh, since items may have been replaced. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
