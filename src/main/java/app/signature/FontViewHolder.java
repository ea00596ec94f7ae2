/*
 * Row holder for the font picker. It looks up the name, shimmer, sample text, card and
 * download-status views once and handles taps on the whole row. A tap on a row whose download
 * indicator is visible stores that row's absolute position in preferences and applies the row's
 * typeface to the host activity's signature text. It then redraws the host's sticker view and
 * refreshes the adapter so the highlight moves.
 */
package app.signature;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import listeners.FontSelectionListener;

import settings.SettingsHelper;

public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView fontName;
    public final ShimmerFrameLayout shimmer;
    public final TextView sampleText;
    public final CardView card;
    public final RelativeLayout downloadedIndicator;
    public final FontsAdapter adapter;

    public void onClick(View view) {
        // Only downloaded fonts can be selected
        if (this.downloadedIndicator.getVisibility() == 0) {
            // Saved under the same pref_merge_last_position key that FontsAdapter reads when it
            // picks the highlighted row, so it is written before notifyDataSetChanged rebinds the
            // rows.
            SettingsHelper.saveInt(this.itemView.getContext(), getAbsoluteAdapterPosition(), this.itemView.getContext().getString(R.string.pref_merge_last_position));
            FontSelectionListener listener = this.adapter.host;
            Typeface typeface = this.fontName.getTypeface();
            getAbsoluteAdapterPosition();
            // The adapter's host must be an MellaFen_Activity, or this cast throws.
            MellaFen_Activity mellaFen_Activity = (MellaFen_Activity) listener;
            mellaFen_Activity.customTypeface = typeface;
            // A null typeface is still stored as customTypeface, but the signature text's current
            // typeface stays unchanged.
            if (typeface != null) {
                mellaFen_Activity.signatureText.setTypeface(typeface);
            }
            mellaFen_Activity.stickerView.invalidate();
            this.adapter.notifyDataSetChanged();
        }
    }

    public FontViewHolder(FontsAdapter fontsAdapter, View view) {
        super(view);
        this.adapter = fontsAdapter;
        this.fontName = (TextView) view.findViewById(R.id.fontName);
        this.shimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout);
        this.sampleText = (TextView) view.findViewById(R.id.sampleText);
        this.card = (CardView) view.findViewById(R.id.card);
        this.downloadedIndicator = (RelativeLayout) view.findViewById(R.id.downloadStatus);
        // The holder is its own row's click listener, so every tap on the row goes to onClick
        // above.
        view.setOnClickListener(this);
    }
}
