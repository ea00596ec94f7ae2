/*
 * Holds one language row's flag image, name text and selectable card, looked up once from the
 * inflated row so binding needn't search the view tree again.
 */
package app.pdf.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.card.MaterialCardView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flagView;
    public final TextView nameView;
    public final MaterialCardView cardView;

    /**
     * The row must contain countryFlagImage, languageName and languageCard of the matching view
     * types, or a cast throws ClassCastException; a missing id leaves that field null.
     */
    public LanguageViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.countryFlagImage);
        flagView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.languageName);
        nameView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.languageCard);
        cardView = (MaterialCardView) findViewById3;
    }
}
