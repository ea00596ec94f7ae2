/*
 * Click listener that hands a tap on its view to the stored GalleryActivity's back handling, so
 * clicking behaves like pressing back.
 */
package app.imagetopdf.ui;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;

public final class GalleryBackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
