/*
 * Handles several clicks on the crop and organize screen, with the action chosen by the mode given
 * to the constructor.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;

import app.imageutil2.ImageUtils;

public final class CropOrganizeClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 4 close the screen, 2 hides the more-options strip, 3 launches resultLauncher, and
     * any other value refreshes the page selection.
     */
    public final int mode;
    public final CropOrganizePDFActivity activity;


    public CropOrganizeClickListener(CropOrganizePDFActivity cropOrganizePDFActivity, int i) {
        this.mode = i;
        this.activity = cropOrganizePDFActivity;
    }

    @Override
    public final void onClick(View v) {
        CropOrganizePDFActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                ImageUtils imageUtils = CropOrganizePDFActivity.defaultRange;
                activity.finish();
                return;
            case 1:
                imageUtils = CropOrganizePDFActivity.defaultRange;
                activity.finish();
                return;
            case 2:
                imageUtils = CropOrganizePDFActivity.defaultRange;
                // The strip is animated up by its own height while fading to alpha 0; the
                // listener hides it once the animation ends.
                View view2 = activity.tapMoreOptionsLayout;
                view2.animate().translationY(-view2.getHeight()).alpha(0.0f).setListener(new HideOptionsAnimatorListener(activity, 0));
                return;
            case 3:
                imageUtils = CropOrganizePDFActivity.defaultRange;
                // Passes the not-implemented message string as the launcher's input.
                activity.resultLauncher.launch(activity.getString(R.string.not_implemented_message));
                return;
            case 4:
                imageUtils = CropOrganizePDFActivity.defaultRange;
                activity.finish();
                return;
            default:
                imageUtils = CropOrganizePDFActivity.defaultRange;
                PdfPagesAdapter pdfPagesAdapter = activity.pagesAdapter;
                // The adapter is told that the selection changed, and the toolbar is then rebuilt
                // for the new count of selected pages.
                pdfPagesAdapter.notifySelectionChanged();
                PdfPagesAdapter pdfPagesAdapter2 = activity.pagesAdapter;
                activity.configureToolbar(pdfPagesAdapter2.getSelectedCount());
                return;
        }
    }

}
