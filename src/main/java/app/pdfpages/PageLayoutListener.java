/*
 * Runs work on global layout, with the kind chosen at construction. Kinds 0 to 2 serve
 * PageAdapter: each removes itself on its first call, then sets the thumbnail height from its
 * width and the adapter's orientation. Kinds 0 and 1 use the ratio 1.41, and kind 2 uses 1.2941.
 * Any other kind serves EditTextOverlay and stays registered. On each layout it measures the
 * height of the root view that lies outside the visible window frame. It then scrolls the PDF
 * view, or refreshes the overlay, so the primary edit text is not left under that area.
 */
package app.pdfpages;

import colors.ColorUtils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.pdf.touch.EditTextOverlay;
import app.pdf.touch.SignatureField;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

public final class PageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Values 0 to 2 select a thumbnail resize; any other value selects the keyboard handling, and
     * owner must then be an EditTextOverlay.
     */
    public final int kind;

    /**
     * A PageAdapter for kinds 0 to 2 and an EditTextOverlay otherwise; it is cast without a check,
     * so a mismatch throws ClassCastException.
     */
    public final Object owner;
    public final View view;

    public PageLayoutListener(int kind, View view, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        double ratio;
        int portraitHeight;
        int landscapeHeight;
        View view;
        switch (this.kind) {
            case 0: {
                view = this.view;
                ((ImageView) view).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Orientation orientation = ((PageAdapter) this.owner).orientation;
                // Portrait multiplies the width and Landscape divides it. A 300 pixel wide view
                // becomes 423 tall in portrait and 212 in landscape, since the int cast truncates
                // 212.7. Any other orientation leaves the height unchanged.
                if (orientation != Orientation.Portrait) {
                    if (orientation == Orientation.Landscape) {
                        ratio = 1.41;
                        landscapeHeight = (int) (((ImageView) view).getWidth() / ratio);
                        // The parent must give RelativeLayout params; any other LayoutParams type
                        // throws ClassCastException here.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) view).getLayoutParams();
                        layoutParams.height = landscapeHeight;
                        ((ImageView) view).setLayoutParams(layoutParams);
                        break;
                    }
                } else {
                    portraitHeight = (int) (((ImageView) view).getWidth() * 1.41);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) view).getLayoutParams();
                    layoutParams.height = portraitHeight;
                    ((ImageView) view).setLayoutParams(layoutParams);
                    break;
                }
                break;
            }
            case 1: {
                // Like kinds 0 and 2 it removes itself: setting the height lays the view out again.
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The same calculation as kind 0; the two kinds differ only in the background
                // PageAdapter set before registering.
                Orientation orientation = ((PageAdapter) this.owner).orientation;
                if (orientation != Orientation.Portrait) {
                    if (orientation == Orientation.Landscape) {
                        ImageView imageView = (ImageView) this.view;
                        landscapeHeight = (int) (imageView.getWidth() / 1.41);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.height = landscapeHeight;
                        imageView.setLayoutParams(layoutParams);
                        break;
                    }
                } else {
                    ImageView imageView = (ImageView) this.view;
                    portraitHeight = (int) (imageView.getWidth() * 1.41);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = portraitHeight;
                    imageView.setLayoutParams(layoutParams);
                    break;
                }
                break;
            }
            case 2: {
                ImageView imageView = (ImageView) this.view;
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = imageView.getWidth();
                // Unlike kinds 0 and 1, every orientation other than Portrait is treated as
                // landscape. With width 300, portrait gives 388 and any other orientation gives
                // 231.
                if (((PageAdapter) this.owner).orientation != Orientation.Portrait) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = (int) (width / 1.2941);
                    imageView.setLayoutParams(layoutParams);
                    break;
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = (int) (width * 1.2941);
                    imageView.setLayoutParams(layoutParams);
                    break;
                }
            }
            default: {
                Rect rect = new Rect();
                view = this.view;
                view.getWindowVisibleDisplayFrame(rect);
                // Height hidden by the soft keyboard
                int height = view.getRootView().getHeight() - (rect.bottom - rect.top);
                EditTextOverlay editTextOverlay = (EditTextOverlay) this.owner;
                // Global layout fires often. Returning when the hidden height equals the stored
                // gap keeps one keyboard state from scrolling the view twice.
                if (editTextOverlay.gap == height) {
                    return;
                }
                ColorUtils.logValue("Size: ", height, "---5---b");
                editTextOverlay.gap = height;
                // If the hidden height falls below padding while an earlier last-page push is
                // recorded, that push is undone: the view scrolls back by verticalPadding, which
                // is then reset to 0.
                if (height < editTextOverlay.padding && editTextOverlay.verticalPadding > 0) {
                    Log.d("---e---", "Move Up2 Last Page :" + (-editTextOverlay.verticalPadding));
                    PDFView pdfView = editTextOverlay.view.pdfView;
                    pdfView.scrollBy(0, -editTextOverlay.verticalPadding);
                    editTextOverlay.updateBindingRect();
                    editTextOverlay.verticalPadding = 0;
                    editTextOverlay.view.pdfView.redraw();
                    return;
                }
                View editText = editTextOverlay.primaryEditText;
                // Nothing is adjusted while the overlay is moving or has no primary edit text.
                if (editText != null && !editTextOverlay.moving) {
                    // A hidden height below padding with nothing to undo needs no scroll.
                    if (height < editTextOverlay.padding) {
                        return;
                    }
                    editTextOverlay.verticalPadding = 0;
                    // Worked example: hidden height 600, text y 500 and text height 150 give y 100
                    // and overflow -50. A negative overflow triggers the scroll below.
                    float y = height - editText.getY();
                    float overflow = y - editTextOverlay.primaryEditText.getHeight();
                    float dragDeltaX = editTextOverlay.dragDeltaX;
                    SignatureField signatureField = editTextOverlay.view;
                    // Only an undragged overlay with negative overflow scrolls the PDF; every
                    // other case just refreshes the overlay layout.
                    if (dragDeltaX == 0.0f && editTextOverlay.dragDeltaY == 0.0f && overflow < 0.0f) {
                        // Without a loaded file, pageCount cannot be read, so the method returns
                        // here and also skips computeBounds.
                        if (signatureField.pdfView.pdfFile == null) {
                            return;
                        }
                        Log.d("---e---", "Move Up");
                        // On the last page the view scrolls by minus overflow, 50 in the example,
                        // and stores that value in verticalPadding so the undo branch above can
                        // scroll back. Other pages instead add overflow to the current y offset
                        // through an animated moveTo and record nothing.
                        if (signatureField.pageIndex == signatureField.pdfView.pdfFile.pageCount - 1) {
                            int offset = (int) (-overflow);
                            Log.d("---e---", "Move Up Last Page :" + offset);
                            PDFView pdfView = signatureField.pdfView;
                            pdfView.scrollBy(0, offset);
                            editTextOverlay.verticalPadding = offset;
                            editTextOverlay.updateBindingRect();
                            pdfView.redraw();
                        } else {
                            Log.d("---e---", "Move Up : " + overflow);
                            PDFView pdfView = signatureField.pdfView;
                            pdfView.moveTo(pdfView.currentXOffset, pdfView.currentYOffset + overflow, true);
                        }
                    } else {
                        editTextOverlay.refreshLayout();
                    }
                    // Runs after the scroll and after refreshLayout alike, so the field's bounds
                    // follow whichever change was made.
                    signatureField.computeBounds();
                    signatureField.pdfView.invalidate();
                    return;
                }
                return;
            }
        }
    }
}
