/*
 * One click listener shared by several controls of OrganizePDFActivity, with the action chosen by
 * the mode fixed at construction. Modes 0, 1 and 4 close the activity. Mode 2 animates the
 * tapMoreOptionsLayout away and leaves its final hiding to HideOptionsAnimatorListener. Mode 3
 * launches the PDF picker, and any other value refreshes the pages adapter's selection and the
 * toolbar.
 */
package app.pdf.handlers;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.imageutil2.ImageUtils;

import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrganizePdfClickListener implements View.OnClickListener {

    /**
     * Unknown values do not fail; they fall into the default selection-refresh branch.
     */
    public final int mode;

    public final OrganizePDFActivity activity;

    public OrganizePdfClickListener(OrganizePDFActivity organizePDFActivity, int i) {
        this.mode = i;
        this.activity = organizePDFActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        OrganizePDFActivity organizePDFActivity = this.activity;
        switch (i) {
            // Modes 0, 1 and 4 behave the same; each only finishes the activity.
            case 0:
                ImageUtils imageUtils = OrganizePDFActivity.requestConfig;
                Intrinsics.checkNotNullParameter(organizePDFActivity, "this$0");
                organizePDFActivity.finish();
                return;
            case 1:
                ImageUtils imageUtils2 = OrganizePDFActivity.requestConfig;
                Intrinsics.checkNotNullParameter(organizePDFActivity, "this$0");
                organizePDFActivity.finish();
                return;
            case 2:
                ImageUtils imageUtils3 = OrganizePDFActivity.requestConfig;
                Intrinsics.checkNotNullParameter(organizePDFActivity, "this$0");
                // The animation below slides the layout up by its own height and fades it out;
                // the listener hides it at the end. A null layout throws.
                View view2 = organizePDFActivity.tapMoreOptionsLayout;
                if (view2 != null) {
                    View view3 = organizePDFActivity.tapMoreOptionsLayout;
                    if (view3 != null) {
                        ViewPropertyAnimator animate = view3.animate();
                        View view4 = organizePDFActivity.tapMoreOptionsLayout;
                        if (view4 != null) {
                            // Mode 1 makes HideOptionsAnimatorListener treat the holder as
                            // OrganizePDFActivity; 0 would cast it to CropOrganizePDFActivity and
                            // throw. A 120-pixel-high layout ends at translationY -120 with alpha
                            // 0.
                            animate.translationY((float) (-view4.getHeight())).alpha(0.0f).setListener(new HideOptionsAnimatorListener(organizePDFActivity, 1));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                throw null;
            case 3:
                ImageUtils imageUtils4 = OrganizePDFActivity.requestConfig;
                Intrinsics.checkNotNullParameter(organizePDFActivity, "this$0");
                // The PDF MIME type string from resources is the launcher's input; the picked
                // result goes to whatever callback pickPdfLauncher was registered with.
                organizePDFActivity.pickPdfLauncher.launch(organizePDFActivity.getString(R.string.mime_pdf_file));
                return;
            case 4:
                ImageUtils imageUtils5 = OrganizePDFActivity.requestConfig;
                Intrinsics.checkNotNullParameter(organizePDFActivity, "this$0");
                organizePDFActivity.finish();
                return;
            default:
                ImageUtils imageUtils6 = OrganizePDFActivity.requestConfig;
                Intrinsics.checkNotNullParameter(organizePDFActivity, "this$0");
                PdfPagesAdapter pdfPagesAdapter = organizePDFActivity.pagesAdapter;
                Intrinsics.checkNotNull(pdfPagesAdapter);
                // The adapter is asserted non-null, so this branch throws NullPointerException if
                // no pages adapter exists yet.
                pdfPagesAdapter.notifySelectionChanged();
                PdfPagesAdapter pdfPagesAdapter2 = organizePDFActivity.pagesAdapter;
                Intrinsics.checkNotNull(pdfPagesAdapter2);
                // The count is read after notifySelectionChanged, so the toolbar reflects any
                // selection change that call made.
                organizePDFActivity.setToolbarMode(pdfPagesAdapter2.getSelectedCount());
                return;
        }
    }
}
