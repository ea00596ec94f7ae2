/*
 * Handles touches on one document overlay element for an OverlayController, in one of two modes
 * fixed at construction. Mode 0 records the down point, starts a platform drag when a move passes
 * the slop, and on release shows the element or its wrapper again. Any other mode works as a
 * resize handle: horizontal finger travel resizes a SignatureView or changes a
 * LetterSpacedSuggestionTextView's letter spacing, and each change is written to the page view's
 * annotationStore in page coordinates. State between events is kept in the controller's editing,
 * dragging, downX/downY and lastScale fields.
 */
package app.dispatch;

import com.dranoren.digitalsignaturemaker.R;

import android.content.ClipData;
import android.content.Context;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.pages.ElementTag;
import com.dranoren.digitalsignaturemaker.sign.fill.signature.SignatureView;

public final class DragTouchListener implements View.OnTouchListener {
    public final int mode;
    public final OverlayController owner;

    /**
     * mode 0 selects drag handling. Any other value selects the resize-handle branch.
     */
    public DragTouchListener(OverlayController overlayController, int mode) {
        this.mode = mode;
        this.owner = overlayController;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        OverlayController overlayController = this.owner;
        switch (mode) {
            case 0: {
                // The action is masked to its low byte, so 0, 1 and 2 are the standard down, up
                // and move actions.
                int action = motionEvent.getAction() & 0xff;
                if (action != 0) {
                    if (action != 1) {
                        // Once a drag has started, editing is true, so later moves of the same
                        // gesture fall through here without starting a second drag.
                        if (action != 2 || overlayController.editing) {
                            return false;
                        }
                        int abs = Math.abs((int) (motionEvent.getX() - overlayController.downX));
                        int abs2 = Math.abs((int) (motionEvent.getY() - overlayController.downY));
                        // A larger slop applies once a drag is already under way
                        int threshold = overlayController.dragging ? 12 : 3;
                        // A drag starts only if the point is not left of or above the view, the
                        // controller is active, and the move passes the threshold on either axis.
                        // For example, with no drag under way a 4-pixel move passes the limit of
                        // 3.
                        if (motionEvent.getX() >= 0.0f && motionEvent.getY() >= 0.0f && overlayController.active
                                && (abs > threshold || abs2 > threshold)) {
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            // When the element fits on the page, the grab point becomes the center
                            // of the target, for example (100, 40) for a 200x80 view.
                            if (overlayController.fitsOnPage()) {
                                x = overlayController.target.getWidth() / 2;
                                y = overlayController.target.getHeight() / 2;
                            }
                            // The clip text is the grab point as two integers separated by a
                            // space, such as "100 40".
                            ClipData newPlainText = ClipData.newPlainText("pos", String.format("%d %d", Integer.valueOf(Math.round(x)), Integer.valueOf(Math.round(y))));
                            // The shadow builder receives the same rounded grab point, so the
                            // shadow's touch point matches the coordinates in the clip.
                            ScaledDragShadowBuilder scaledOverlayDragShadowBuilder = new ScaledDragShadowBuilder(overlayController, view, Math.round(x), Math.round(y));
                            DragState dragState = new DragState();
                            dragState.owner = overlayController;
                            dragState.startX = x;
                            dragState.startY = y;
                            // The DragState is passed as local state, so drag listeners in this
                            // process can read the owner and start point without parsing the clip.
                            view.startDrag(newPlainText, scaledOverlayDragShadowBuilder, dragState, 0);
                            overlayController.editing = true;
                        }
                        // Every move that reaches this point is consumed, whether or not it
                        // started a drag.
                        return true;
                    }

                    // finished editing overlay
                    overlayController.editing = false;
                    // On release the drag is over. The page view is flagged so that this tap is
                    // treated as landing on an element that is already present.
                    overlayController.pageView.setElementAlreadyPresentOnTap(true);
                    // Signature and text elements are shown through their wrapper, which is made
                    // visible. Other views are made visible directly.
                    if ((view instanceof SignatureView) || (view instanceof LetterSpacedSuggestionTextView)) {
                        this.owner.wrapper.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                    return false;
                }

                // A new press clears both flags and stores the start point that later moves are
                // measured against.
                overlayController.editing = false;
                overlayController.dragging = false;
                overlayController.downX = motionEvent.getX();
                overlayController.downY = motionEvent.getY();
                // Returning false leaves the down event to the view's own onTouchEvent as well.
                return false;
            }
            default: {
                // This branch compares the unmasked action against 0 (down), 1 (up) and 2 (move).
                int action2 = motionEvent.getAction();
                Log.e("TAG", "onTouch action = " + action2);
                // lastScale holds the raw X position of the last applied step, and the page view
                // is marked as resizing.
                if (action2 == 0) {
                    overlayController.lastScale = motionEvent.getRawX();
                    overlayController.pageView.setResizeInOperation(true);
                } else {
                    if (action2 != 1) {
                        if (action2 == 2 && overlayController.pageView.getResizeInOperation()) {
                            // The change is half the raw horizontal travel since the last applied
                            // step. For example, moving from 300 to 340 gives 20.
                            float scaleDelta = (motionEvent.getRawX() - overlayController.lastScale) / 2.0F;
                            View target = overlayController.target;
                            DocumentImageView pageView = overlayController.pageView;
                            if (target instanceof SignatureView) {
                                Log.e("TAG", "onTouch: modifyElementSignatureSize");
                                // lastScale is updated before the bounds check, so a step rejected
                                // below is dropped rather than carried over to the next move.
                                overlayController.lastScale = motionEvent.getRawX();
                                ElementTag elementTag = (ElementTag) overlayController.target.getTag();
                                View elem = overlayController.target;
                                View wrap = overlayController.wrapper;
                                // Width grows in proportion to the height change to keep the aspect ratio
                                int widthDelta = (int) (elem.getWidth() * scaleDelta / overlayController.target.getHeight());
                                int heightDelta = (int) scaleDelta;
                                // The wrapper moves up by the height change, so its bottom edge
                                // stays fixed while the top grows.
                                float offsetY = heightDelta;
                                // The resize is applied only if the enlarged wrapper stays inside
                                // the page view's image content rectangle. Otherwise nothing
                                // changes for this step.
                                if (pageView.getImageContentRect().contains(new RectF(wrap.getX(), wrap.getY() - offsetY, wrap.getX() + wrap.getWidth() + widthDelta, wrap.getY() + wrap.getHeight()))) {
                                    SignatureView signatureView = (SignatureView) elem;
                                    int newWidth = elem.getWidth() + widthDelta;
                                    int newHeight = elem.getHeight() + heightDelta;
                                    signatureView.setLayoutParams(new ViewGroup.LayoutParams(newWidth, newHeight));
                                    wrap.setLayoutParams(new RelativeLayout.LayoutParams(wrap.getWidth() + widthDelta, wrap.getHeight() + heightDelta));
                                    wrap.setY(wrap.getY() - offsetY);
                                    // The stored rectangle uses the wrapper position and the
                                    // element's size, truncated to whole pixels, and toPageRect
                                    // maps it to page coordinates.
                                    RectF rectF = new RectF((float) ((int) wrap.getX()), (float) ((int) wrap.getY()), (float) ((int) (wrap.getX() + ((float) elem.getWidth()))), (float) ((int) (wrap.getY() + ((float) elem.getHeight()))));
                                    pageView.toPageRect(rectF);
                                    // The stroke width is converted with toPageSize, so the stored
                                    // value is in page units like the rectangle.
                                    float strokeWidth = pageView.toPageSize(signatureView.getStrokeWidth());
                                    // For a signature only the rectangle and stroke width are
                                    // passed. The trailing letter-spacing argument is 0.
                                    pageView.annotationStore.updateElement(elementTag, rectF, null, 0.0f, 0.0f, strokeWidth, 0.0f);
                                    // The wrapper is bound again with the page view's listener
                                    // after its layout changes.
                                    pageView.bindView(wrap, pageView.viewListener);
                                }
                            } else if (target instanceof LetterSpacedSuggestionTextView) {
                                // The travel is scaled down by 200. For example, a delta of 20
                                // gives a spacing step of 0.1.
                                float f3 = scaleDelta / 200.0f;
                                Context context = overlayController.context;
                                // A step is applied only when it is at least letter_spacing_step
                                // in size and the new spacing stays between letter_spacing_min and
                                // letter_spacing_max. Otherwise lastScale is not updated, so the
                                // travel keeps adding up until a full step is reached.
                                if ((f3 <= -context.getResources().getDimension(R.dimen.letter_spacing_step) || f3 >= context.getResources().getDimension(R.dimen.letter_spacing_step)) && ((LetterSpacedSuggestionTextView) overlayController.target).getLetterSpace() + f3 >= context.getResources().getDimension(R.dimen.letter_spacing_min) && ((LetterSpacedSuggestionTextView) overlayController.target).getLetterSpace() + f3 <= context.getResources().getDimension(R.dimen.letter_spacing_max)) {
                                    overlayController.lastScale = motionEvent.getRawX();
                                    float letterSpace = ((LetterSpacedSuggestionTextView) overlayController.target).getLetterSpace() + f3;
                                    View elem2 = (LetterSpacedSuggestionTextView) overlayController.target;
                                    View wrap2 = overlayController.wrapper;
                                    LetterSpacedSuggestionTextView textElementView = (LetterSpacedSuggestionTextView) elem2;
                                    textElementView.setLetterSpace(letterSpace);
                                    // After the spacing change the overlay is measured again, so
                                    // the stored rectangle reflects the new text width.
                                    overlayController.measureOverlay();
                                    RectF rectF2 = new RectF((float) ((int) wrap2.getX()), (float) ((int) wrap2.getY()), (float) ((int) (wrap2.getX() + ((float) elem2.getWidth()))), (float) ((int) (wrap2.getY() + ((float) elem2.getHeight()))));
                                    pageView.toPageRect(rectF2);
                                    // For text the stored record is the controller's annotation,
                                    // with the new rectangle and letter spacing and a stroke width
                                    // of 0.
                                    pageView.annotationStore.updateElement(overlayController.annotation, rectF2, null, 0.0f, 0.0f, 0.0f, textElementView.getLetterSpace());
                                }
                            }
                        }
                        // Any action other than down, up or move, such as cancel, also ends the
                        // resize.
                        if (action2 != 2) {
                            overlayController.pageView.setResizeInOperation(false);
                        }
                        return true;
                    }

                    // Release ends the resize, so later moves no longer pass the
                    // getResizeInOperation check.
                    overlayController.pageView.setResizeInOperation(false);
                }
                return true;
            }
        }
    }
}
