/*
 * Drives an animated zoom around a fixed pivot for ScrollController.animateToPoint, applying each
 * animated value with zoomCenteredTo at the stored pivot. When the animation ends, the view
 * reloads pages, snaps to a page and schedules the scroll handle to hide. A cancel does the same
 * without the snap. The owner must hold a PDFView, since its pdfView is cast.
 */
package app.pdf.touch;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

public final class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    public final ScrollController owner;
    public final float x;
    public final float y;

    public OffsetAnimatorListener(ScrollController owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator was built with ofFloat, so each value is a Float zoom level.
        float zoom = (Float) animation.getAnimatedValue();
        ((PDFView) owner.pdfView).zoomCenteredTo(zoom, this.x, this.y);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((PDFView) owner.pdfView).updatePages();
        ((PDFView) owner.pdfView).snapToPage();
        owner.scheduleScrollHandleHide();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        ((PDFView) owner.pdfView).updatePages();
        owner.scheduleScrollHandleHide();
    }
}
