/*
 * Handles drag reordering of images: it moves one Uri within the activity's images list, then
 * tells the activity's adapter about that single move.
 */
package app.pdfpages;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImageToPdfActivity;

import java.util.ArrayList;

public final class ImageReorderListener implements ItemMoveListener {

    public final ImageToPdfActivity activity;

    public ImageReorderListener(ImageToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemMove(int fromPosition, int toPosition) {
        ArrayList<Uri> images = this.activity.images;
        // Remove followed by insert shifts the items in between rather than swapping them: moving
        // 0 to 2 in [a,b,c] gives [b,c,a].
        images.add(toPosition, images.remove(fromPosition));
        RecyclerView.Adapter imageAdapter = this.activity.imageAdapter;
        if (imageAdapter != null) {
            imageAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        // This is reached only after the list has already been reordered, so the data and the
        // display can disagree if the adapter is unset.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
        throw null;
    }
}
