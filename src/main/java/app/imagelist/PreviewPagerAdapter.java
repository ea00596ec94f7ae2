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
 * Each pager page is a photo_view root showing one image's thumbnail.
 */
public final class PreviewPagerAdapter extends v1.a_2 {
    public final Context context;
    public final List images;

    public PreviewPagerAdapter(Context context, List images){
        this.context = context;
        this.images = images;
    }

    @Override
    public int c() {
        return images.size();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The key object is the root returned by f, so the photo_view root must be a CardView.
        container.removeView((CardView) object);
    }

    @Override
    public Object f(ViewGroup container, int position) {
        // layout/photo_view.xml
        PhotoViewBinding binding = (PhotoViewBinding) databinding.LayoutBindingInflater.inflate(LayoutInflater.from(context), R.layout.photo_view, container);
        Glide.with(context)
                .load(((ImageItem) images.get(position)).thumbnail)
                .into(binding.photoView);
        View root = binding.c;
        container.addView(root);
        // run pending bindings now, or request a rebind while bindings are already executing
        if (binding.d) {
            binding.R();
        } else if (binding.hasPendingBindings()) {
            binding.d = true;
            binding.invalidateAll();
            binding.d = false;
        }
        // The root view is both added to the container and returned as the page's key.
        return root;
    }

    @Override
    public int d() {
        // POSITION_NONE
        return -2;
    }

    @Override
    public boolean g(View view, Object object) {
        // Matching is by identity, because the key object is the page view itself.
        return view == (CardView) object;
    }
}
