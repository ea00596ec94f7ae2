/*
 * Submit handler for text entry: when pendingSignature is set, the typed text becomes the label of
 * its LabeledPoint before the point is sent to the toolbar's action dispatcher, any preview image
 * is taken out of the overlay's parent, and the text-signature button is highlighted. The dialog
 * is dismissed in every case, including when nothing is pending.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dranoren.digitalsignaturemaker.R;

import app.document.DocumentDao;
import app.pdf.toolbar.EditToolbar;
import app.pdf.toolbar.LabeledPoint;

/**
 * Dialog for entering the text of a pending text item.
 */
public final class TextInputDialog extends SizedDialog implements View.OnClickListener {
    public EditText input;
    public Button submitButton;
    public DocumentDao pendingSignature;

    public TextInputDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        DocumentDao info = pendingSignature;
        if(info != null) {
            String text = input.getText().toString();
            LabeledPoint point = (LabeledPoint) info.point;
            point.label = text;
            EditToolbar toolbar = (EditToolbar) info.toolbar;
            toolbar.actionDispatcher.onAction(2131361969, point);

            EditToolbar toolbar2 = (EditToolbar)info.toolbar;
            ImageView imageView = (ImageView)info.view;
            if(imageView != null) {
                // The image is detached from the parent of overlayView, not from its own parent.
                ViewGroup imageParent = (ViewGroup) toolbar2.overlayView.getParent();
                imageParent.removeView(imageView);
            }

            toolbar.viewerActivity.bottomToolbar.highlightSelected(R.id.bth_text_signature);
        }
        dismiss();
    }
}
