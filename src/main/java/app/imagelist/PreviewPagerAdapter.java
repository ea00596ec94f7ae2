/*
 * Feeds a ViewPager one page per ImageItem; each page is inflated fresh in instantiateItem and
 * removed in destroyItem. The root view itself is the key object the pager tracks, so
 * isViewFromObject compares by identity. Returning POSITION_NONE from getItemPosition makes the
 * pager rebuild every page on notifyDataSetChanged instead of keeping old ones.
 */
package app.imagelist;

import app.binding.PhotoViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.R;

import java.util.List;

/**
 * Each pager page is a pager_image root showing one image's thumbnail.
 */
public final class PreviewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    public final List images;

    public PreviewPagerAdapter(Context context, List images){
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the root returned by instantiateItem, so the pager_image root must be a CardView.
        container.removeView((CardView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // layout/pager_image.xml
        PhotoViewBinding binding = (PhotoViewBinding) databinding.LayoutBindingInflater.inflate(LayoutInflater.from(context), R.layout.pager_image, container);
        // Glide loads the thumbnail bitmap here, not the preview bitmap.
        Glide.with(context)
                .load(((ImageItem) images.get(position)).thumbnail)
                .into(binding.photoView);
        View root = binding.root;
        container.addView(root);
        // run pending bindings now
        if (binding.hasPendingBindings()) {
            binding.invalidateAll();
        }
        // The returned root becomes the key object that the pager later passes to destroyItem and
        // isViewFromObject.
        return root;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This is an identity comparison, true only for the exact root built for that page.
        return view == (CardView) object;
    }
}
