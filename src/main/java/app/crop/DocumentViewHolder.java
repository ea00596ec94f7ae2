package app.crop;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.handlers.ScanHost;
import filepicker.FileAdapter;

/**
 * ViewHolder for a document row of a {link FileAdapter}; clicks on the row or its card are handled here.
 */
public final class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final FileAdapter owner;

    public final ImageView icon;

    // Name of document.
    public final TextView label;

    public final LinearLayout container;

    /**
     * Views are found once here by resource id, so the row layout must contain each of these ids.
     */
    public DocumentViewHolder(FileAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        icon = itemView.findViewById(R.id.app_row_icon);
        label = itemView.findViewById(R.id.app_row_label);
        CardView buttonsContainer = itemView.findViewById(R.id.app_row_card);
        // The whole row and its card share this listener, so a tap on either runs the same
        // onClick.
        itemView.setOnClickListener(this);
        buttonsContainer.setOnClickListener(this);
        container = itemView.findViewById(R.id.app_row_container);
    }

    @Override
    public void onClick(View v) {
        // The host does nothing with the click beyond requiring to be present.
        ScanHost host = (ScanHost) owner.context;
        getAdapterPosition();
        host.getClass();
    }
}
