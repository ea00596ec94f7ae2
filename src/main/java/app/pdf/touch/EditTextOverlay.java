/*
 * Manages the on-page text editor of a SignatureField over a PDFView. It uses a visible EditText
 * the user types into and a twin parked off-screen that gets the same size, colour and typeface
 * and is rendered into a snapshot bitmap. createEditTexts must run first, because most other
 * methods dereference both editors. Layout flows from the field's page origin, the view's zoom and
 * scroll offsets and any drag delta into the field's bounds and button bounds. drawSnapshot paints
 * the snapshot stretched during a resize or, during a move, at the drag position with a circular
 * magnifier; the snapshot is swapped and read under lock.
 */
package app.pdf.touch;

import com.dranoren.digitalsignaturemaker.R;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AppUtils;
import app.pdf.toolbar.EditToolbar;
import app.pdfpages.PageLayoutListener;
import app.ui.listeners.MultiTextWatcher;
import app.ui.listeners.TouchListener;
import app.shapes.ShapeHelper;
import pdf.selection.MagnifierView;
import tasks.PostRunnable;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.lang.reflect.Field;
import java.util.Date;

public final class EditTextOverlay {

    public final SignatureField view;
    /**
     * Guards snapshot: TextBoxTask replaces and recycles it under this lock, while drawSnapshot
     * builds the magnifier under it.
     */
    public final Object lock;
    public EditText primaryEditText;
    /**
     * Off-screen twin at x = -1000. TextBoxTask type 0 draws it into snapshot, so it must stay
     * attached and laid out with a non-zero size.
     */
    public EditText measureEditText;
    /**
     * Screen-pixel offset of a move in progress; commitMove divides it by zoom and adds it to the
     * field origin.
     */
    public float dragDeltaX;
    public float dragDeltaY;
    public Bitmap snapshot;
    /**
     * Zoom at which the current text size was last scaled. updateTextSizeForZoom scales by zoom /
     * lastZoom, so 1.0 matches an unzoomed start.
     */
    public float lastZoom;
    public long timestamp;
    public float pressX;
    public float pressY;
    public Typeface typeface;
    public Typeface defaultTypeface;
    /**
     * Starts at 10 and is replaced by the editor's default pixel text size in createEditTexts;
     * clampTextSize derives both of its limits from it.
     */
    public int maxTextSize;
    /**
     * While true, updateBindingRect moves the bounds but not the editor, and drawSnapshot draws
     * the dragged copy with the magnifier.
     */
    public boolean moving;
    /**
     * Subtracted from both vertical edges of the button bounds in updateBindingRect.
     */
    public int verticalPadding;
    public int gap;
    /**
     * Loaded from a dimension resource in createEditTexts.
     */
    public int padding;
    /**
     * Stroke used to outline the magnifier circle.
     */
    public final Paint borderPaint;
    /**
     * Reused for the magnifier outline on each draw instead of allocating a new Path.
     */
    public final Path circlePath;

    public EditTextOverlay(SignatureField view) {
        this.primaryEditText = null;
        this.measureEditText = null;
        this.moving = false;
        this.dragDeltaX = 0.0F;
        this.dragDeltaY = 0.0F;
        this.snapshot = null;
        this.lock = new Object();
        this.lastZoom = 1.0F;
        this.maxTextSize = 10;
        this.verticalPadding = 0;
        this.gap = 0;
        this.padding = 0;
        this.circlePath = new Path();
        this.view = view;
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setDither(true);
        this.borderPaint.setColor(-3355444);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeJoin(Paint.Join.ROUND);
        this.borderPaint.setStrokeCap(Paint.Cap.ROUND);
        this.borderPaint.setStrokeWidth(5.0F);
    }

    /**
     * Stores the RGB channels on the field and drops alpha: 0xFF336699 gives red 51, green 102 and
     * blue 153. Editors that are not yet created are skipped.
     */
    public final void setTextColor(int color) {
        this.view.red = color >> 16 & 255;
        this.view.green = color >> 8 & 255;
        this.view.blue = color & 255;
        if (this.primaryEditText != null) {
            this.primaryEditText.setTextColor(color);
        }

        if (this.measureEditText != null) {
            this.measureEditText.setTextColor(color);
        }

    }

    /**
     * Requires createEditTexts to have run. The size is clamped first and applied in pixels (unit
     * 0) to both editors so the snapshot matches. A PostRunnable carrying redraw is then queued on
     * the visible editor.
     */
    public final void applyTextSize(int size, boolean redraw) {
        size = (int) this.clampTextSize((float) size);
        this.primaryEditText.setTextSize(0, (float) size);
        this.measureEditText.setTextSize(0, (float) size);
        this.primaryEditText.post(new PostRunnable(3, this, redraw));
    }

    /**
     * Runs its setup once; later calls find primaryEditText already set and do nothing.
     */
    public final void createEditTexts() {
        if (this.primaryEditText == null) {
            this.primaryEditText = new EditText(this.view.pdfView.activity);
            // Both editors get the visible editor's default typeface, so their measured sizes
            // agree.
            this.typeface = this.primaryEditText.getTypeface();
            this.primaryEditText.setTypeface(this.typeface);
            this.measureEditText = new EditText(this.view.pdfView.activity);
            this.measureEditText.setTypeface(this.typeface);
            this.maxTextSize = (int) this.primaryEditText.getTextSize();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            float width = (float) this.view.pdfView.getWidth();
            float zoom = this.view.pdfView.getZoom();
            // Max width is 80% of the view width scaled by zoom: width 1000 at zoom 1.5 gives
            // 1200.
            this.primaryEditText.setMaxWidth((int) (zoom * width * 8.0F / 10.0F));
            width = (float) this.view.pdfView.getWidth();
            zoom = this.view.pdfView.getZoom();
            this.measureEditText.setMaxWidth((int) (zoom * width * 8.0F / 10.0F));

            try {
                this.primaryEditText.setCursorVisible(true);

                try {
                    // Reflection on a private TextView field swaps the cursor drawable; if it
                    // fails, the exception is ignored and the default cursor stays.
                    Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
                    cursorField.setAccessible(true);
                    cursorField.set(this.primaryEditText, R.drawable.edit_text_cursor);
                } catch (Exception ignored) {
                }

                PDFView pdfView = this.view.pdfView;
                // The twin is added before the visible editor, so the visible one is drawn above
                // it.
                pdfView.addView(this.measureEditText, params);
                pdfView = this.view.pdfView;
                pdfView.addView(this.primaryEditText, params);

                this.measureEditText.setBackgroundColor(0);
                this.measureEditText.setCursorVisible(false);
                // Hides the visible editor until setVisible(true) shows it.
                this.setVisible(false);

                this.primaryEditText.setX(0.0F);
                this.primaryEditText.setY(0.0F);
                // Keeps the twin attached and measured but outside the visible area.
                this.measureEditText.setX(-1000.0F);
                this.measureEditText.setY(0.0F);
                this.view.pdfView.invalidate();

                this.primaryEditText.addTextChangedListener(new MultiTextWatcher(this, 6));

                this.primaryEditText.setLongClickable(false);
                this.measureEditText.setLongClickable(false);
                this.primaryEditText.setOnTouchListener(new TouchListener(this, 3));

                // Listens to global layout of the root view, which is reached through the
                // pdf_view_root view.
                View rootView = this.view.pdfView.activity.findViewById(R.id.pdf_view_root).getRootView();
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new PageLayoutListener(3, rootView, this));

                this.padding = (int) this.view.pdfView.activity.getBaseContext().getResources().getDimension(R.dimen.text_box_padding);
            } catch (Error error) {
                error.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The lower limit is maxTextSize / 2 in integer division and the upper limit is zoom *
     * maxTextSize * 3. With maxTextSize 40 and zoom 1, 15 becomes 21 and 130 becomes 119. Sizes 20
     * and 120 pass unchanged because the comparisons are strict.
     */
    public final float clampTextSize(float size) {
        float minSize = (float) (this.maxTextSize / 2);
        if (minSize > size) {
            size = (float) (this.maxTextSize / 2 + 1);
        } else if (size > this.view.pdfView.getZoom() * (float) (this.maxTextSize * 3)) {
            size = this.view.pdfView.getZoom() * (float) (this.maxTextSize * 3) - 1.0F;
        }

        return size;
    }

    /**
     * Does nothing before createEditTexts. Otherwise it hides and empties both editors, then tells
     * the field's callback that the editor changed.
     */
    public final void clearText() {
        if (this.primaryEditText != null) {
            this.setVisible(false);
            EditText editText = this.primaryEditText;
            editText.setText("");
            editText = this.measureEditText;

            editText.setText("");
            SignatureField field = this.view;

            field.callback.onEditorChanged();
        }

    }

    /**
     * Requires createEditTexts. Rescales the text by the change in zoom: 30 px at lastZoom 1 and
     * zoom 2 becomes 60 before clamping. lastZoom is updated only afterwards, so the next call
     * measures from this zoom.
     */
    public final void updateTextSizeForZoom() {
        float zoom = this.view.pdfView.getZoom();

        EditText editText = this.primaryEditText;
        // Recomputes both max widths for the new zoom with the same 8 and 10 factors as
        // createEditTexts.
        editText.setMaxWidth((int) ShapeHelper.multiplyDivide(this.view.pdfView.getWidth(), zoom, 8.0F, 10.0F));

        EditText editText2 = this.measureEditText;
        editText2.setMaxWidth((int) ShapeHelper.multiplyDivide(this.view.pdfView.getWidth(), zoom, 8.0F, 10.0F));

        float textSize = this.primaryEditText.getTextSize();

        this.applyTextSize((int) (textSize * zoom / this.lastZoom), true);
        this.lastZoom = zoom;
    }

    /**
     * Returns early until the editors exist.
     */
    public final void updateBindingRect() {
        if (this.primaryEditText == null) {
            return;
        }

        SignatureField field = this.view;
        float zoom = field.pdfView.getZoom();
        // Screen position is page origin times zoom plus scroll offset: originX 100 at zoom 2 with
        // x offset -50 gives left 150.
        float x = field.originX * zoom;
        float left = field.pdfView.getCurrentXOffset() + x;
        float y = field.originY * zoom;
        float top = field.pdfView.getCurrentYOffset() + y;
        boolean isMoving = this.moving;
        // During a move the drag delta shifts only the bounds; the editor stays put while
        // drawSnapshot paints the dragged copy.
        if (isMoving) {
            left += this.dragDeltaX;
            top += this.dragDeltaY;
        }

        if (!isMoving) {
            this.primaryEditText.setX(left);
            this.primaryEditText.setY(top);
        }

        RectF bounds = field.bounds;
        bounds.left = left;
        bounds.top = top;
        // Bounds take the editor's current laid-out size.
        bounds.bottom = top + this.primaryEditText.getHeight();
        bounds = field.bounds;
        bounds.right = bounds.left + this.primaryEditText.getWidth();

        Log.d("---b---", "BindingRect 1 width :" + (int) field.bounds.width() + " height :" + (int) field.bounds.height());
        if (field.isResizing) {
            bounds = field.bounds;
            float right = bounds.right;
            float resizeDelta = field.dragDeltaX;
            // The right edge grows by the field's drag delta. For a box 200 wide and 50 high, a
            // delta of 40 raises the top by 10.
            bounds.right = right + resizeDelta;
            // grow the top edge with the same aspect ratio as the text box
            bounds.top -= resizeDelta * this.primaryEditText.getHeight() / this.primaryEditText.getWidth();
            Log.d("---b---", "BindingRect 2 width :" + (int) field.bounds.width() + " height :" + (int) field.bounds.height());
        }

        float width = field.bounds.width();
        float height = field.bounds.height();
        // Pads the box by a tenth of its size on each side: a box 200 wide gains 20 px on the left
        // and on the right.
        float marginX = width / 10.0F;
        bounds = field.bounds;
        bounds.left -= marginX;
        float right = bounds.right + marginX;
        bounds.right = right;
        float marginY = height / 10.0F;
        bounds.top -= marginY;
        float bottom = bounds.bottom += marginY;

        // the buttons sit to the right of the text box, next to its bottom edge
        RectF buttonBounds = field.buttonBounds;
        buttonBounds.left = right;
        // The button band is 200 * zoom wide and spans 50 * zoom above and below the padded bottom
        // edge, shifted up by verticalPadding.
        float buttonHeight = 50.0F * zoom;
        int offset = this.verticalPadding;
        buttonBounds.bottom = bottom + buttonHeight - offset;
        buttonBounds.right = zoom * 200.0F + right;
        buttonBounds.top = bounds.bottom - buttonHeight - offset;
        // computeBounds runs only after both rectangles are final, then the view is redrawn.
        field.computeBounds();
        field.pdfView.invalidate();
    }

    /**
     * The field's keepInPageView runs only after the bounds have been recomputed.
     */
    public final void refreshLayout() {
        this.updateBindingRect();
        this.view.keepInPageView();
    }

    /**
     * Requires createEditTexts. Hiding uses GONE (8) and showing uses VISIBLE (0).
     */
    public final void setVisible(boolean visible) {
        if (!visible) {
            this.primaryEditText.setVisibility(8);
        } else {
            EditText editText;
            // An editor coming back from hidden is parked at x = -1000. The posted TextBoxTask
            // type 2 later sets x from the field origin, zoom and offset; y is left as it is.
            if (this.primaryEditText.getVisibility() != 0) {
                editText = this.primaryEditText;
                editText.setX(-1000.0F);
            }

            editText = this.primaryEditText;
            editText.setVisibility(0);
            editText = this.primaryEditText;
            // Both editors get defaultTypeface on every show.
            editText.setTypeface(this.defaultTypeface);
            editText = this.measureEditText;
            editText.setTypeface(this.defaultTypeface);
            boolean drawingMode = EditToolbar.isDrawingMode;
            // In drawing mode, the text of both editors is replaced with the current date
            // formatted by AppUtils.DATE_FORMAT.
            if (drawingMode) {
                editText = this.primaryEditText;
                editText.setText(AppUtils.DATE_FORMAT.format(new Date()));
                editText = this.measureEditText;
                editText.setText(AppUtils.DATE_FORMAT.format(new Date()));
            }
            this.primaryEditText.post(new TextBoxTask(this, 2));
        }

    }

    /**
     * Draws nothing unless a snapshot exists and is not recycled. The anchor is the same origin *
     * zoom + offset point that updateBindingRect uses.
     */
    public final void drawSnapshot(Canvas canvas) {
        Bitmap current = this.snapshot;
        if (current != null && !current.isRecycled()) {
            float originX = this.view.originX;
            float scaledX = this.view.pdfView.getZoom() * originX;
            float x = this.view.pdfView.getCurrentXOffset() + scaledX;
            float originY = this.view.originY;
            float scaledY = this.view.pdfView.getZoom() * originY;
            float y = this.view.pdfView.getCurrentYOffset() + scaledY;
            boolean resizing = this.view.isResizing;

            // Resizing stretches the snapshot right by the field's drag delta. It raises the top
            // by the same aspect-ratio amount as updateBindingRect and keeps the bottom fixed.
            if (resizing) {
                Rect src = new Rect(0, 0, this.snapshot.getWidth(), this.snapshot.getHeight());
                float top = y - this.view.dragDeltaX * (float) this.primaryEditText.getHeight() / (float) this.primaryEditText.getWidth();
                Rect dst = new Rect((int) x, (int) top, (int) (x + (float) this.snapshot.getWidth() + this.view.dragDeltaX), (int) (y + (float) this.snapshot.getHeight()));
                Paint paint = new Paint();
                paint.setColor(-16711936);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawBitmap(this.snapshot, src, dst, paint);
            } else if (!resizing && this.moving) {
                RectF ltrb = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
                float left = ltrb.left = this.dragDeltaX + x;
                ltrb.top = this.dragDeltaY + y;
                ltrb.right = left + (float) this.primaryEditText.getWidth();
                ltrb.bottom = ltrb.top + (float) this.primaryEditText.getHeight();
                Paint paint = new Paint();
                paint.setColor(-16777216);
                paint.setStyle(Paint.Style.FILL);

                // square around the text box, as wide as its diagonal
                float width = ltrb.width();
                float widthSquared = ltrb.width() * width;
                float height = ltrb.height();
                // A box 300 by 400 gives a 500 px side, so the square covers the whole box.
                int boxSide = (int) Math.sqrt(ltrb.height() * height + widthSquared);

                // Magnifier radius is a quarter of the smaller view dimension; the circle drawn is
                // twice that across.
                int zoomSide = Math.min(this.view.pdfView.getWidth() / 4, this.view.pdfView.getHeight() / 4);
                float side = (float) boxSide;
                // Centres the source square on the box: a 500 px square over a 300 by 400 box
                // starts 100 px left of it and 50 px above it.
                int srcLeft = (int) ltrb.left - (int) (side - ltrb.width()) / 2;
                int srcTop = (int) ltrb.top - (int) (side - ltrb.height()) / 2;
                Rect srcRect = new Rect(srcLeft, srcTop, boxSide + srcLeft, boxSide + srcTop);

                // magnified view above the text box, or below it when there is no room
                int boxLeft = (int) ltrb.left;
                // The magnifier is centred horizontally on the box.
                int dstLeft = (int) ltrb.width() / 2 + boxLeft - zoomSide;
                int dstSide = zoomSide * 2;
                int dstTop = (int) ltrb.top - dstSide - 50;
                if (dstTop < 0) {
                    dstTop = (int) ltrb.bottom + 50;
                }

                Rect dstRect = new Rect(dstLeft, dstTop, dstLeft + dstSide, dstSide + dstTop);

                // The lock is held through the whole composite, so TextBoxTask cannot recycle or
                // replace snapshot partway through.
                synchronized (this.lock) {
                    Bitmap sourceBitmap = this.view.callback.getRegionBitmap(null, srcRect);

                    // Without a page region, only the dragged copy is drawn and the magnifier is
                    // skipped.
                    if (sourceBitmap == null) {
                        canvas.drawBitmap(this.snapshot, x + this.dragDeltaX, y + this.dragDeltaY, null);
                        return;
                    }

                    Rect sourceRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

                    // Composite steps: the page region is scaled into a boxSide square and the
                    // snapshot is inset at its centre. The result is cropped to a circle and
                    // scaled into dstRect.
                    Bitmap boxBitmap = Bitmap.createBitmap(boxSide, boxSide, Bitmap.Config.ARGB_8888);
                    Canvas boxCanvas = new Canvas(boxBitmap);
                    Rect boxRect = new Rect(0, 0, boxSide, boxSide);
                    boxCanvas.drawBitmap(sourceBitmap, sourceRect, boxRect, paint);
                    Rect snapshotRect = new Rect(0, 0, this.snapshot.getWidth(), this.snapshot.getHeight());

                    int insetX = (int) ((side - ltrb.width()) / 2.0F);
                    int insetY = (int) ((side - ltrb.height()) / 2.0F);
                    boxCanvas.drawBitmap(this.snapshot, snapshotRect, new Rect(insetX, insetY, boxSide - insetX, boxSide - insetY), paint);

                    Bitmap magnifyBitmap = MagnifierView.cropToCircle(boxBitmap);

                    canvas.drawBitmap(magnifyBitmap, boxRect, dstRect, paint);
                    canvas.drawBitmap(this.snapshot, x + this.dragDeltaX, y + this.dragDeltaY, null);
                    // Temporary bitmaps are recycled after drawing; snapshot is kept for later
                    // frames.
                    boxBitmap.recycle();
                    magnifyBitmap.recycle();
                    sourceBitmap.recycle();
                    this.circlePath.reset();
                    // Outline centred on dstRect with radius zoomSide.
                    this.circlePath.addCircle(dstLeft + zoomSide, dstTop + zoomSide, zoomSide, Path.Direction.CW);
                    canvas.drawPath(this.circlePath, this.borderPaint);
                }
            }
        }
    }

    /**
     * For tool 6, with both editors laid out at a non-zero size, this queues TextBoxTask type 0 on
     * the twin to render a new snapshot. In every other case the old snapshot is recycled and
     * cleared, so drawSnapshot draws nothing.
     */
    public final void refreshSnapshot() {
        if (this.view.tool == 6) {
            if (this.primaryEditText != null && this.primaryEditText.getWidth() > 0 && this.primaryEditText.getHeight() > 0) {
                if (this.measureEditText != null && this.measureEditText.getWidth() > 0 && this.measureEditText.getHeight() > 0) {
                    EditText editText = this.measureEditText;
                    editText.post(new TextBoxTask(this, 0));
                    return;
                }
            }
        }

        Bitmap current = this.snapshot;
        if (current != null) {
            current.recycle();
            this.snapshot = null;
        }
    }

    /**
     * Adds the drag to the page origin, truncating: dragDeltaX 45 at zoom 2 adds 22. The deltas
     * are cleared before refreshLayout; otherwise, while moving is set, updateBindingRect would
     * add them again on top of the new origin.
     */
    public final void commitMove(boolean show) {
        SignatureField field = this.view;

        field.originX += (int) (this.dragDeltaX / field.pdfView.getZoom());
        field.originY += (int) (this.dragDeltaY / field.pdfView.getZoom());
        this.dragDeltaY = 0.0F;
        this.dragDeltaX = 0.0F;
        field.isResizing = false;
        if (show) {
            this.setVisible(true);
        }

        this.refreshLayout();
        field.pdfView.invalidate();
    }
}
