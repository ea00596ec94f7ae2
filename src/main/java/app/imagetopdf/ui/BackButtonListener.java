/*
 * Makes any view it is attached to act as a Back button by calling onBackPressed on the
 * image-preview activity passed to the constructor.
 */
package app.imagetopdf.ui;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final DisplaySelectedImageActivity activity;

    public BackButtonListener(final DisplaySelectedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
