/*
 * Adds a tick-mark image to the document at the viewer's current focus. The listener highlights
 * the tapped tool, sets the viewer's shared static initialPage to 2, decodes the ic_tick_mark
 * drawable and passes it to addElementAtFocus inside a BitmapPageSource.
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

public final class CheckMarkClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;

    public CheckMarkClickListener(FASDocumentViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        FASDocumentViewer viewer = this.viewer;
        viewer.selectToolIcon(id);
        // initialPage is static, so this value is visible to every FASDocumentViewer user, not
        // just this instance.
        FASDocumentViewer.initialPage = 2;
        Bitmap bitmap = BitmapFactory.decodeResource(viewer.getResources(), R.drawable.ic_tick_mark);
        // decodeResource returns null when the drawable cannot be decoded. In that case the user
        // sees a toast and no element is added.
        if (bitmap == null) {
            Toast.makeText(viewer.appContext, "Can't add Check Mark try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The height comes from DataProcessingPolicy.scaledHeight(20, bitmap). The width is the
        // element_default_width dimension.
        viewer.addElementAtFocus(2, DataProcessingPolicy.scaledHeight(20, bitmap), viewer.getResources().getDimension(R.dimen.element_default_width), new BitmapPageSource(bitmap));
    }
}
