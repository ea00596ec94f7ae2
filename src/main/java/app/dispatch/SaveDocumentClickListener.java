/*
 * Save button handler. When the viewer has a pending Play review request, it launches the in-app
 * review flow and lets ConversionRequest handle its completion; otherwise it opens the rename
 * dialog directly.
 */
package app.dispatch;

import android.view.View;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import com.google.android.play.core.review.ReviewInfo;

public final class SaveDocumentClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;

    public SaveDocumentClickListener(FASDocumentViewer fASDocumentViewer) {
        this.viewer = fASDocumentViewer;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FASDocumentViewer fASDocumentViewer = this.viewer;
        ReviewInfo documentSigner = fASDocumentViewer.pendingAction;
        if (documentSigner != null) {
            // launchReviewFlow returns a Task, so the completion listener runs after the review
            // flow ends.
            fASDocumentViewer.initTask.launchReviewFlow(fASDocumentViewer, documentSigner).addOnCompleteListener(new ConversionRequest(this, 1));
        } else {
            fASDocumentViewer.showRenameDialog();
        }
    }
}
