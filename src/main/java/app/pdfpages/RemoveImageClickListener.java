/*
 * Removes a page when its remove button is clicked. The Uri is read from the tag set on the button
 * at bind time and removed from the host activity's images list. The activity's adapter is then
 * told that the whole data set changed.
 */
package app.pdfpages;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImageToPdfActivity;

public final class RemoveImageClickListener implements View.OnClickListener {
    public final PageAdapter adapter;

    public final PageViewHolder holder;

    public RemoveImageClickListener(PageAdapter pageAdapter, PageViewHolder pageViewHolder) {
        this.adapter = pageAdapter;
        this.holder = pageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Uri uri = (Uri) view.getTag();
        NavigationCallback host = adapter.host;
        holder.getAbsoluteAdapterPosition();
        ImageToPdfActivity activity = (ImageToPdfActivity) host;
        // List.remove(Object) drops only the first equal Uri, so if one image appears twice, a
        // single click leaves the other copy in place.
        activity.images.remove(uri);
        RecyclerView.Adapter imageAdapter = activity.imageAdapter;
        if (imageAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }
        // Rebinding every row also renumbers all pages after the removed one, which a single-item
        // notification would not do.
        imageAdapter.notifyDataSetChanged();
    }
}
