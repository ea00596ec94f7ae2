/*
 * Sets the viewer's static initialPage to 2 and highlights the tapped tool. It then opens a system
 * chooser titled "Select Picture" for a GET_CONTENT request that matches any image type.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

public final class ImagePickClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;

    public ImagePickClickListener(FASDocumentViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        FASDocumentViewer.initialPage = 2;
        int id = view.getId();
        FASDocumentViewer viewer = this.viewer;
        viewer.selectToolIcon(id);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        // The chosen image comes back to the viewer through startActivityForResult with request
        // code 1.
        viewer.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }
}
