package app.dispatch;

import android.graphics.RectF;
import android.view.DragEvent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.sign.fill.signature.SignatureView;

/**
 * Takes the drags of a page's elements (app.dispatch.DragTouchListener starts them with a DragState
 * as local state) on the page's overlay: on drop the element moves so that its anchor sits under
 * the finger, kept inside the page image, and its new bounds are stored in page points.
 */
public final class DragListener implements View.OnDragListener {
    public final DocumentImageView pageView;

    public DragListener(DocumentImageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (!(event.getLocalState() instanceof DragState)) {
            return false;
        }
        DragState state = (DragState) event.getLocalState();
        OverlayController controller = state.owner;
        // Signature and text elements move with their wrapper (with the delete button).
        View moved = (controller.target instanceof SignatureView || controller.target instanceof LetterSpacedSuggestionTextView)
                && controller.wrapper != null ? controller.wrapper : controller.target;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                moved.setVisibility(View.INVISIBLE);
                return true;
            case DragEvent.ACTION_DROP: {
                RectF image = pageView.getImageContentRect();
                float left = event.getX() - state.startX;
                float top = event.getY() - state.startY;
                left = Math.max(image.left, Math.min(left, image.right - moved.getWidth()));
                top = Math.max(image.top, Math.min(top, image.bottom - moved.getHeight()));
                moved.setX(left);
                moved.setY(top);
                RectF bounds = new RectF(left, top, left + moved.getWidth(), top + moved.getHeight());
                pageView.toPageRect(bounds);
                if (controller.annotation != null) {
                    pageView.annotationStore.updateElement(controller.annotation, bounds, null, 0.0f, 0.0f, 0.0f, 0.0f);
                }
                return true;
            }
            case DragEvent.ACTION_DRAG_ENDED:
                moved.setVisibility(View.VISIBLE);
                controller.editing = false;
                return true;
            default:
                return true;
        }
    }
}
