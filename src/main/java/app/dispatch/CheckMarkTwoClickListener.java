/*
 * Adds a cross-mark image at the viewer's focus, using the same steps as the tick-mark tool with
 * the ic_cross_mark drawable. It highlights the tapped icon, sets the static initialPage to 2,
 * decodes the bitmap and places it through addElementAtFocus.
 */
package app.dispatch;

import com.dranoren.digitalsignaturemaker.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import app.consent.DataProcessingPolicy;
import app.pages.BitmapPageSource;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

public final class CheckMarkTwoClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;

    public CheckMarkTwoClickListener(FASDocumentViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        FASDocumentViewer viewer = this.viewer;
        viewer.selectToolIcon(id);
        FASDocumentViewer.initialPage = 2;
        Bitmap bitmap = BitmapFactory.decodeResource(viewer.getResources(), R.drawable.ic_cross_mark);
        // A null bitmap means decoding failed. The listener shows a toast and returns before
        // anything is added.
        if (bitmap == null) {
            Toast.makeText(viewer.appContext, "Can't add Check Mark try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The element is sized by DataProcessingPolicy.scaledHeight(20, bitmap) and the
        // element_default_width dimension, and it is wrapped in a BitmapPageSource.
        viewer.addElementAtFocus(2, DataProcessingPolicy.scaledHeight(20, bitmap), viewer.getResources().getDimension(R.dimen.element_default_width), new BitmapPageSource(bitmap));
    }
}
