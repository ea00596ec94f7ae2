package app.crop;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.handlers.PdfPagesAdapter;

import java.util.ArrayList;

/**
 * {link RecyclerView.ViewHolder} for a text item with a thumbnail in a {link android.view.View}.
 */
public final class TextItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PdfPagesAdapter adapter;

    public final TextView label;

    public final ImageView thumbnail;

    public TextItemViewHolder(PdfPagesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        label = view.findViewById(R.id.file_label);
        thumbnail = view.findViewById(R.id.file_thumbnail);
        // Only the label is clickable; taps on the thumbnail never reach onClick.
        label.setOnClickListener(this);
    }

    /**
     * Passes the text of the clicked item to the adapter's listener.
     *
     * @param view element of the view passed by the system
     */
    @Override
    public void onClick(View view) {
        // Requires selection to implement StringSelectListener and items to be an ArrayList of
        // Strings; the text is read at the current adapter position.
        PdfPagesAdapter owner = adapter;
        ((StringSelectListener)
                owner.selection).onStringSelected((String) ((ArrayList) owner.items)
                .get(getAdapterPosition()));
    }
}
