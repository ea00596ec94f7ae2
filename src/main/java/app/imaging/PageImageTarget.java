package app.imaging;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;

import target.OverrideSizeTarget;

/**
 * Glide target of the page slider's reload action (kind 2): the reloaded page bitmap replaces the
 * picture of the page the pager shows.
 */
public final class PageImageTarget extends OverrideSizeTarget {
    public final PageSliderActivity activity;
    public final int kind;

    public PageImageTarget(PageSliderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Object resource) {
        RecyclerView pages = (RecyclerView) activity.pager.getChildAt(0);
        RecyclerView.ViewHolder shown = pages.findViewHolderForAdapterPosition(activity.pager.getCurrentItem());
        if (shown != null) {
            ((ImageView) shown.itemView).setImageBitmap((Bitmap) resource);
        }
    }
}
