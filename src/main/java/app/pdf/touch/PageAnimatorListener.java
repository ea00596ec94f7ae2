/*
 * Animates one scroll axis of the owner's PDFView for ScrollController.animateX and animateY. Each
 * frame moves to the animated value on the chosen axis, keeps the current offset on the other
 * axis, and redraws. Ending or cancelling reloads pages, clears the owner's hideEmpty flag and
 * schedules the scroll handle to hide. Both types behave the same at these two points. The owner
 * must hold a PDFView.
 */
package app.pdf.touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

public final class PageAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    // 0 animates the horizontal offset, anything else the vertical one
    public final int type;
    public final ScrollController owner;

    /**
     * Both branches store the same owner; type matters only in the callbacks.
     */
    public PageAnimatorListener(ScrollController owner, int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.owner = owner;
                return;
            default:
                this.owner = owner;
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0: {
                float value = (Float) animation.getAnimatedValue();
                PDFView pdfView = (PDFView) owner.pdfView;
                // Keeps the current y offset so only x changes, then redraws.
                pdfView.moveTo(value, pdfView.getCurrentYOffset(), true);
                ((PDFView) owner.pdfView).redraw();
                return;
            }
            default: {
                float value = (Float) animation.getAnimatedValue();
                PDFView pdfView = (PDFView) owner.pdfView;
                pdfView.moveTo(pdfView.getCurrentXOffset(), value, true);
                ((PDFView) owner.pdfView).redraw();
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0:
                ((PDFView) owner.pdfView).updatePages();
                // hideEmpty is reset on end and on cancel alike, so a cancelled animation leaves
                // the same state as a finished one.
                owner.hideEmpty = false;
                owner.scheduleScrollHandleHide();
                return;
            default:
                ((PDFView) owner.pdfView).updatePages();
                owner.hideEmpty = false;
                owner.scheduleScrollHandleHide();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (type) {
            case 0:
                ((PDFView) owner.pdfView).updatePages();
                owner.hideEmpty = false;
                owner.scheduleScrollHandleHide();
                return;
            default:
                ((PDFView) owner.pdfView).updatePages();
                owner.hideEmpty = false;
                owner.scheduleScrollHandleHide();
        }
    }
}
