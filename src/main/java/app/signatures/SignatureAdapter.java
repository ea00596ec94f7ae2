/*
 * Shows each saved signature file as a full-width image row 96 dp high, in the order of the list
 * it is given, and reports a tapped row's file to the selection listener.
 */
package app.signatures;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

/** One row a saved signature (its image); a tap hands the file to the listener. */
public final class SignatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SignatureListFragment fragment;
    public final List<File> signatures;
    public final SignatureSelectionListener listener;

    public SignatureAdapter(SignatureListFragment fragment, List<File> signatures, SignatureSelectionListener listener) {
        this.fragment = fragment;
        this.signatures = signatures;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return signatures.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 96 dp turned into pixels by the screen density: at density 2.0 a row is 192 px high.
        int height = (int) (96 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and the row
        // needs no view lookups.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind decodes the whole file at full size; decodeFile gives null for a file it
        // cannot decode, and the row then stays blank.
        File signature = signatures.get(position);
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(signature.getAbsolutePath()));
        // The click listener is set again on every bind, so a recycled row reports the file now at
        // its position.
        holder.itemView.setOnClickListener(v -> listener.onSignatureSelected(signature));
    }
}
