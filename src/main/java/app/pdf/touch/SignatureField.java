/*
 * Models one placeable mark on a PDF page: stroke templates (tools 0 to 5 and 10), a bitmap (tool
 * 7) or a text box (tool 6), whose position is kept in page units as originX/originY and
 * boxWidth/boxHeight. setTool, loadStyle and loadSavedSize pick the template, size and pen style
 * from default shared preferences. computeBounds and updatePath turn the page-unit fields, zoom,
 * scroll offsets and live drag deltas into screen geometry, and draw paints that geometry. During
 * a gesture only dragDeltaX/Y change; finishGesture folds them into the page-unit fields and
 * clears them. Text layout is delegated to the EditTextOverlay host, and bitmap changes are
 * reported through the callback.
 */
package app.pdf.touch;


import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;

import signature.SignatureCallback;
import pdf.selection.MagnifierView;

import java.util.ArrayList;

/**
 * Position fields are in page units and are multiplied by the current zoom and added to the view's
 * scroll offsets wherever screen geometry is needed. bounds, outlinePath and signaturePath are
 * screen-space results that stay stale until computeBounds or updatePath runs again.
 */
public final class SignatureField {

    /**
     * Overlay used by the text tools. It supplies the edit text's size, text size clamping and
     * snapshot drawing, and its view field is the field that a text resize updates.
     */
    public EditTextOverlay host;
    /**
     * Source of zoom, scroll offsets, page sizes and the magnifier. Most methods read
     * pdfView.pdfFile; setTool and shiftIntoView return early when it is null.
     */
    public PDFView pdfView;

    /**
     * Notified through onImageChanged after tintImage, setBitmap or rotate replaces or resizes the
     * bitmap.
     */
    public SignatureCallback callback;
    public Context context;

    /**
     * Content size. For stroke tools it is the template extent, for the image tool the bitmap size
     * in page units, and for text the edit text's pixel size copied in computeBounds. Both are
     * boxed Integers, so they must be set before being unboxed.
     */
    public Integer height = 0, width = 0;
    /**
     * Tool code that selects behaviour throughout. 0 and 1 use saved signature strokes, 2 to 5 and
     * 10 use fixed templates, 6 is text (setTool stores 8 as 6) and 7 is a bitmap.
     */
    public int tool;

    public Bitmap bitmap;
    public Paint strokePaint;
    /**
     * originX/originY place the field on page pageIndex in unzoomed page units. boxWidth/boxHeight
     * are the page-unit box the strokes are fitted into, and they may be restored from
     * preferences.
     */
    public int pageIndex, originX, originY, boxWidth, boxHeight;
    /**
     * Stroke template in the format parsed by buildStrokePath. Null or empty leaves signaturePath
     * empty.
     */
    public String strokesData;

    /**
     * dragDeltaX/Y are screen-pixel offsets of the gesture in progress, applied on top of the
     * origin until finishGesture folds them in and zeroes them. While resizing, dragDeltaX alone
     * drives the growth. strokeScale is set by computeBounds and used when the stroke path is
     * rebuilt.
     */
    public float dragDeltaX, dragDeltaY, lastTouchX, lastTouchY, strokeWidth, strokeScale;
    /**
     * isMoving and isResizing choose how draw and computeBounds apply the drag deltas. isDrawn is
     * set once a non-image gesture finishes, and it stops draw from painting the text snapshot.
     */
    public boolean isVisible, isMoving, isResizing, isDrawn, locked;
    /** Set when a tool is chosen: the next tap on a page places the field there. */
    public boolean pendingPlacement;

    /**
     * Pen colour channels, each 0 to 255, filled by loadStyle and setColor and recombined by
     * updatePath. They stay null until one of those runs, so updatePath must come after.
     */
    public Integer red, green, blue;
    /** The pen colour of the tool (loadStyle), its line style, and whether the field is hidden. */
    public int color, penStyle;
    public boolean hidden;
    /** Fits the field's bitmap into its box when it is committed. */
    public final cropping.BitmapCropper cropper = new cropping.BitmapCropper();

    public Paint outlinePaint;
    /**
     * signaturePath holds the stroke template in screen coordinates, and outlinePath holds the box
     * or circle plus its resize handle. Both are reset and refilled rather than replaced, so they
     * must exist before computeBounds or buildStrokePath runs.
     */
    public Path signaturePath, outlinePath;
    /**
     * Screen-space box of the field and of the button area beside its handle. computeBounds writes
     * both, except for text, where it outlines bounds as they already stand and leaves
     * buttonBounds alone.
     */
    public RectF bounds, buttonBounds;

    public long timestamp;


    /**
     * Page point of the field's origin, as returned by the touch listener's toPagePoint after a
     * move ends.
     */
    public Point anchorPoint;

    /**
     * Replaces the bitmap with a recoloured one: a full-size copy made through an identity matrix
     * goes through tintBitmap, then the callback is told. Does nothing when the bitmap is missing
     * or recycled.
     */
    public void tintImage(int color) {
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            return;
        }
        Matrix m = new Matrix();
        this.bitmap = SignatureField.tintBitmap(Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), m, true), color);
        this.callback.onImageChanged();
    }

    /**
     * Returns a mutable copy that has been drawn onto itself through an SRC_IN colour filter.
     * Opaque pixels take the given colour, fully transparent pixels stay empty, and the input
     * bitmap is left unchanged.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(copy).drawBitmap(copy, 0.0f, 0.0f, paint);
        return copy;
    }

    /**
     * Pushes the field back onto its page one axis at a time, vertical first, then horizontal.
     * Each move recomputes bounds inside shiftIntoView, and updatePath rebuilds the strokes so the
     * horizontal check sees the moved box. At most one edge per axis is corrected per call.
     */
    public void keepInPageView() {
        if (shiftIntoView(true)) {
            updatePath();
        }
        if (shiftIntoView(false)) {
            updatePath();
        }
    }

    /**
     * sizeF is the scaled page size, width across and height down. The origin is in page
     * units, so the screen overshoot is divided by zoom before the margin is applied. At zoom 2, a
     * 30 px overshoot moves the origin by 15 plus the margin.
     */
    public boolean shiftIntoView(boolean vertical) {

        // Without a loaded document there is no page geometry, so nothing moves and false is
        // returned.
        if(this.pdfView.pdfFile == null){
            return false;
        }
        SizeF sizeF = this.pdfView.pdfFile.getScaledPageSize(this.pdfView.getZoom(), this.pageIndex);
        int pageTop = (int) this.pdfView.pdfFile.getPageOffset(this.pdfView.getZoom(), this.pageIndex);
        // The extra push past the edge is 20 times zoom, so the field ends up clear of the edge
        // rather than touching it.
        int margin = (int) (this.pdfView.getZoom() * 20.0f);
        if (vertical) {
            // bounds are in screen coordinates. Subtracting the scroll offset turns them into
            // document offsets that can be compared with pageTop and with pageTop plus the scaled
            // page height.
            float bottom = this.bounds.bottom - this.pdfView.getCurrentYOffset();
            float top = pageTop;
            float pageBottom = sizeF.height + top;
            if (bottom > pageBottom) {
                this.originY = (int) (this.originY - ((this.bounds.bottom - this.pdfView.getCurrentYOffset() - pageBottom) / this.pdfView.getZoom())) - margin;
                computeBounds();
                return true;
            } else if (this.bounds.top - this.pdfView.getCurrentYOffset() < top) {
                this.originY = (int) (this.originY + (((top - this.bounds.top) + this.pdfView.getCurrentYOffset()) / this.pdfView.getZoom())) + margin;
                computeBounds();
                return true;
            }
        } else if (this.bounds.right - this.pdfView.getCurrentXOffset() > sizeF.width) {
            this.originX = (int) (this.originX - (((this.bounds.right - this.pdfView.getCurrentXOffset()) - sizeF.width) / this.pdfView.getZoom())) - margin;
            computeBounds();
            return true;
        } else if (this.bounds.left - this.pdfView.getCurrentXOffset() < 0.0f) {
            this.originX = (int) (this.originX - ((this.bounds.left - this.pdfView.getCurrentXOffset()) / this.pdfView.getZoom())) + margin;
            computeBounds();
            return true;
        }
        return false;
    }

    /**
     * Hides the field, empties the overlay's text for tools 6 and 8, and recycles a live bitmap.
     * After this, draw returns at once because isVisible is false.
     */
    public void recycle() {
        this.isVisible = false;

        if (this.tool == 6) {
            this.host.clearText();
        }

        if(this.tool == 8){
            this.host.clearText();

        }

        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
    }

    /**
     * Switches the field to the image tool and sizes it from the bitmap. If the page size lookup
     * throws, the exception is only printed: the bitmap is set, but width, height and the callback
     * are left as they were.
     */
    public void setBitmap( Bitmap b) {

        this.tool = 7;
        PDFView pdfView = this.pdfView;

        try {
            this.bitmap = b;
            SizeF sizeF = pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), this.pageIndex);
            // The divisor is the larger of the two bitmap-to-page ratios times 4, so the image
            // fits a quarter of the scaled page in both directions. A 2000 by 1000 bitmap on a
            // 1000 by 1400 page gives max(2, 0.714) times 4 = 8, so 250 by 125.
            float max = Math.max(b.getWidth() / sizeF.width, b.getHeight() / sizeF.height) * 4.0f;
            this.width = (int) (b.getWidth() / max);
            this.height = (int) (b.getHeight() / max);
            this.callback.onImageChanged();
        }

        catch(Exception e){
            e.printStackTrace();


        }

    }

    /**
     * Loads pen colour and stroke width for the current tool. The colour key is the tool's
     * resource id as text, and the width key is that id plus _size, defaulting to 5. Tool 7 and
     * any unlisted code use the drawn-sign key.
     */
    public void loadStyle() {
        // preference keys are the resource id of the tool
        int toolId;
        switch (this.tool) {
            case 0:
                toolId = R.id.tool_signature;
                break;
            case 1:
                toolId = R.id.tool_initials;
                break;
            case 2:
                toolId = R.id.underline_text_option;
                break;
            case 3:
                toolId = R.id.strike_text_option;
                break;
            case 4:
                toolId = R.id.highlight_text_option;
                break;
            case 5:
                toolId = R.id.draw_option;
                break;
            case 6:
                toolId = R.id.text_option;
                break;
            case 8:
                toolId = R.id.label_option;
                break;
            default:
                toolId = R.id.drawn_sign_option;
        }

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.pdfView.getContext());
        int color = defaultSharedPreferences.getInt(String.valueOf(toolId), -16777216);
        this.strokeWidth = (float) defaultSharedPreferences.getInt(toolId + "_size", 5);
        this.color = color;
        // Channels are split with shifts and masks, and alpha is dropped: 0x336699 gives red 51,
        // green 102, blue 153.
        this.red = color >> 16 & 255;
        this.green = color >> 8 & 255;
        this.blue = color & 255;
    }

    /**
     * The pen colour of the drawing tools (the edit toolbar's colour picker): kept whole and split
     * into the channels that updatePath paints with.
     */
    public void setColor(int color) {
        this.color = color;
        this.red = color >> 16 & 255;
        this.green = color >> 8 & 255;
        this.blue = color & 255;
        updatePath();
    }

    /**
     * Prepares the field for a tool. It loads the style, then sets a default square box of page
     * width over 40 (15 units on a 600-wide page), then the per-tool template and size, then any
     * saved on-screen box size. Does nothing when no document is loaded.
     */
    public void setTool(int tool) {
        if (this.pdfView.pdfFile == null) {
            return;
        }
        // A label (8) is stored as the text tool so that other methods treat both alike. The
        // switch below uses the parameter, so the label still gets its own 500 by 100 size.
        if (tool == 8) {
            this.tool = 6;
        } else {
            this.tool = tool;
        }
        loadStyle();
        // Falls back to the first page's size when the current page index yields none.
        SizeF pageSize = this.pdfView.pdfFile.getPageSize(this.pageIndex);
        if (pageSize == null) {
            pageSize = this.pdfView.pdfFile.getPageSize(0);
        }
        this.boxWidth = (int) (pageSize.width / 40.0f);
        this.boxHeight = (int) (pageSize.width / 40.0f);


        // Codes without a case keep the previous template and size.
        switch (tool) {
            case 0:
                loadSavedSize(true);
                break;
            case 1:
                loadSavedSize(false);
                break;
            case 2:
                this.strokesData = "0,20,13,0,33,45:";
                this.width = 35;
                this.height = 45;
                break;
            case 3:
                this.strokesData = "0,0,40,40:0,40,40,0:";
                this.width = 40;
                this.height = 40;
                break;
            case 4:
                this.strokesData = "0,0,0,45,45,45,45,0,0,0:";
                this.width = 45;
                this.height = 45;
                break;
            case 5:
                this.strokesData = "0,0,50,0:";
                this.width = 50;
                this.height = 0;
                break;
            case 6:
                this.strokesData = "0,0,50,0:";
                this.width = 100;
                this.height = 100;
                this.host.createEditTexts();
                break;
            // The image tool returns here and skips the saved box size below; setBitmap sizes it
            // instead.
            case 7:
                return;
            case 8:
                this.strokesData = "0,0,50,0:";
                this.width = 500;
                this.height = 100;
                this.host.createEditTexts();
                break;
            case 10:
                this.strokesData = "0,0,60,0,60,40,0,40,0,0:";
                this.width = 60;
                this.height = 40;
                break;
        }
        // Saved sizes are keyed by the stored tool code, so a label, stored as 6, shares the text
        // key.
        String suffix = "_" + this.tool;
        int savedHeight = PreferenceManager.getDefaultSharedPreferences(this.pdfView.getContext()).getInt("sign_screen_h" + suffix, 0);
        int savedWidth = PreferenceManager.getDefaultSharedPreferences(this.pdfView.getContext()).getInt("sign_screen_w" + suffix, 0);
        // A saved height of 0 means nothing was stored. Text never takes a saved size because
        // computeBounds takes its size from the edit text. For tools 0 and 1 a saved size
        // overrides the box chosen by loadSavedSize.
        if (savedHeight != 0 && this.tool != 6) {
            this.boxHeight = savedHeight;
            this.boxWidth = savedWidth;
        }
    }

    /**
     * Loads the saved signature strokes (first true) or initials strokes (first false) and their
     * template size, then picks a box shape from the aspect ratio. Above 1.25 the box is 2 to 1,
     * at 0.75 or below it is 1 to 2, and anything between gets a square.
     */
    public void loadSavedSize(boolean first) {
        this.tool = !first ? 1 : 0;
        String suffix = first ? "_0" : "_1";
        this.width = PreferenceManager.getDefaultSharedPreferences(this.pdfView.getContext()).getInt("signatureWidth" + suffix, 0);
        this.height = PreferenceManager.getDefaultSharedPreferences(this.pdfView.getContext()).getInt("signatureHeight" + suffix, 0);
        this.strokesData = PreferenceManager.getDefaultSharedPreferences(this.pdfView.getContext()).getString("signatureStrokes" + suffix, null);
        // Used when the page size lookup throws.
        float pageWidth = 1400.0f;
        try {
            pageWidth = this.pdfView.pdfFile.getPageSize(this.pageIndex).width;
        } catch (Exception ignored) {
        }
        // Example: a 300 by 100 template has ratio 3, so a 1400-wide page gives a 200 by 100 box.
        // With nothing saved, both sizes are 0, the ratio is NaN, both tests fail and the tall box
        // is chosen.
        float ratio = ((float) this.width.intValue()) / ((float) this.height.intValue());
        if (((double) ratio) > 1.25d) {
            this.boxWidth = (int) (pageWidth / 7.0f);
            this.boxHeight = (int) (pageWidth / 14.0f);
        } else if (((double) ratio) > 0.75d) {
            this.boxHeight = (int) (pageWidth / 10.0f);
            this.boxWidth = (int) (pageWidth / 10.0f);
        } else {
            this.boxWidth = (int) (pageWidth / 14.0f);
            this.boxHeight = (int) (pageWidth / 7.0f);
        }
    }

    // Strokes are "x,y,x,y,...:" groups on a 1000-unit grid whose y axis points up.
    public static void buildStrokePath(String strokes, Path path, float scale, float offsetX, float offsetY) {
        // The path is always reset first, so null or empty strokes leave it empty and no offset is
        // applied.
        path.reset();
        int maxY = 0;
        if (!TextUtils.isEmpty(strokes)) {
            String[] strokeList = strokes.split(":");
            if (strokeList != null) {
                ArrayList points = new ArrayList();
                for (String stroke : strokeList) {
                    String[] coords = stroke.split(",");
                    if (coords != null) {
                        int index = 0;
                        // Each group must hold whole x,y pairs of integers. An odd count reads
                        // past the array, and a non-number makes parseInt throw.
                        while (index < coords.length) {
                            int next = index + 1;
                            points.add(Integer.valueOf((int) (((float) Integer.parseInt(coords[index])) * scale)));
                            // Y is flipped to 1000 minus y before scaling: at scale 0.5 the point
                            // 100,200 becomes 50,400. maxY tracks the largest flipped value, which
                            // is the lowest point on screen.
                            int y = (int) (((float) (1000 - Integer.parseInt(coords[next]))) * scale);
                            points.add(Integer.valueOf(y));
                            if (maxY < y) {
                                maxY = y;
                            }
                            index += 2;
                        }
                    }
                    // 9999 marks the end of a stroke
                    points.add(9999);
                }
                // Second pass: the first point of each stroke moves the pen and the rest draw
                // lines. When the marker sits two slots ahead, pos skips past it so that the next
                // point starts a new subpath.
                boolean startNew = true;
                int pos = 0;
                while (pos < points.size()) {
                    int x = ((Integer) points.get(pos)).intValue();
                    int next = pos + 1;
                    int y = ((Integer) points.get(next)).intValue();
                    if (startNew) {
                        path.moveTo((float) x, (float) y);
                    } else {
                        path.lineTo((float) x, (float) y);
                    }
                    if (((Integer) points.get(pos + 2)).intValue() == 9999) {
                        startNew = true;
                        next = pos + 2;
                    } else {
                        startNew = false;
                    }
                    pos = next + 1;
                }
            }
            // Shifts the path so its lowest point lands on offsetY and template x 0 lands on
            // offsetX, so the offset marks the bottom-left of the strokes.
            path.offset(offsetX, offsetY - ((float) maxY));
        }
    }


    /**
     * Tells whether moving the field by offsetX, offsetY screen pixels keeps it on its page. The
     * top must not lie above the document start, both top and bottom must fall on pageIndex, left
     * and right must stay within the scaled width, and the bottom must not pass the page end. Each
     * failure logs its reason.
     */
    public boolean canPlaceAt(float offsetX, float offsetY) {

        SizeF sizeF = this.pdfView.pdfFile.getScaledPageSize(this.pdfView.getZoom(), this.pageIndex);
        // Negating the scroll offset converts a screen y into a document offset, which
        // getPageAtOffset maps to a page index.
        int bottomPage = this.pdfView.pdfFile.getPageAtOffset((-this.pdfView.getCurrentYOffset()) + this.bounds.bottom + offsetY, this.pdfView.getZoom());
        float top = (-this.pdfView.getCurrentYOffset()) + this.bounds.top + offsetY;
        int topPage = this.pdfView.pdfFile.getPageAtOffset(top, this.pdfView.getZoom());
        int pageTop = (int) this.pdfView.pdfFile.getPageOffset(this.pdfView.getZoom(), this.pageIndex);
        if (top < 0.0f || this.pageIndex != topPage || this.pageIndex != bottomPage) {
            Log.d("---888--", "bottom out || top out");
            return false;
        }

        if ((this.bounds.right + offsetX) - this.pdfView.getCurrentXOffset() > sizeF.width || (this.bounds.left + offsetX) - this.pdfView.getCurrentXOffset() < 0.0f) {
            Log.d("---888--", "right || left out");
            return false;
        }

        if ((this.bounds.bottom + offsetY) - this.pdfView.getCurrentYOffset() > pageTop + sizeF.height) {
            Log.d("---888--", "bottom");
            return false;
        }
        return true;
    }

    /**
     * Checks whether growing the field by delta screen pixels keeps its size in range. The limits
     * are fractions of the zoomed page, so they follow the zoom.
     */
    public boolean isSizeValid(float delta) {
        boolean result = false;
        // Text is judged by the font size it would scale to: text size times (width plus the
        // overlay field's dragDeltaX) over width. It is valid only when clampTextSize returns that
        // size unchanged.
        if (this.tool == 6) {
            float textSize = (int) this.host.primaryEditText.getTextSize();
            float size = (this.host.primaryEditText.getWidth() + this.host.view.dragDeltaX) * textSize / this.host.primaryEditText.getWidth();
            return this.host.clampTextSize(size) == size;
        }

        SizeF sizeF = this.pdfView.pdfFile.getScaledPageSize(this.pdfView.getZoom(), this.pageIndex);
        float newWidth = this.pdfView.getZoom() * ((float) this.width.intValue()) + delta;
        float newHeight = this.pdfView.getZoom() * ((float) this.height.intValue()) + delta;
        float pageWidth = sizeF.width;
        // Images check both sides: each must be at least 1/51 of the matching page dimension and
        // below the full dimension.
        if (this.tool == 7) {
            if (newWidth < (int) pageWidth && newWidth >= (int) (pageWidth / 51.0f)) {
                float pageHeight = sizeF.height;
                if (newHeight < (int) pageHeight && newHeight >= (int) (pageHeight / 51.0f)) {
                    result = true;
                }
            }
            return result;
        }
        float newBoxWidth = this.pdfView.getZoom() * ((float) this.boxWidth) + delta;
        // Other tools check only the box width, which must stay below a third of the page. Shapes
        // may shrink to 1/69; signatures and initials only to 1/20. On a 1200-wide scaled page a
        // signature box may range from 60 to just under 400 pixels.
        if (this.tool >= 2) {
            result = newBoxWidth < (int) (pageWidth / 3.0f) && newBoxWidth >= (int) (pageWidth / 69.0f);
        } else {
            result = newBoxWidth < (int) (pageWidth / 3.0f) && newBoxWidth >= (int) (pageWidth / 20.0f);
        }
        return result;
    }

    /**
     * Paints the field for its current state; invisible fields draw nothing. Text draws its
     * outline and, until a gesture has finished, the host's snapshot. Images draw their bitmap.
     * All other tools draw strokes and outline, plus a magnifier lens while being dragged.
     */
    public void draw(Canvas canvas) {


        if (!this.isVisible)
            return;
        int tool = this.tool;
        if (tool == 6) {
            canvas.drawPath(this.outlinePath, this.outlinePaint);

            if (!this.isDrawn) {
                try {

                    host.drawSnapshot(canvas);


                } catch (OutOfMemoryError ignored) {
                    // On running out of memory, requests a collection and tries once more; a
                    // second failure propagates.
                    System.gc();
                    host.drawSnapshot(canvas);
                }
            }


        } else if (tool == 7) {
            if (this.bitmap == null) {
                return;
            }
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            Rect rect = new Rect(0, 0, width, height);
            Rect target = new Rect();
            // Image bounds ignore dragDeltaY, so the outline is skipped while moving rather than
            // drawn at the pre-drag height.
            if (!this.isMoving) {
                canvas.drawPath(this.outlinePath, this.outlinePaint);
            }
            // The target rectangle starts at the origin times zoom plus the scroll offset. A move
            // adds the live drag deltas.
            float left = (this.pdfView.getZoom() * ((float) this.originX)) + this.pdfView.getCurrentXOffset();
            float top = (this.pdfView.getZoom() * ((float) this.originY)) + this.pdfView.getCurrentYOffset();
            if (this.isMoving && !this.isResizing) {
                left += this.dragDeltaX;
                top += this.dragDeltaY;
            }

            target.left = (int) left;
            target.top = (int) top;
            target.right = (int) ((((float) this.width.intValue()) * this.pdfView.getZoom()) + left);
            target.bottom = (int) ((((float) this.height.intValue()) * this.pdfView.getZoom()) + top);
            // Resizing keeps the bottom-left corner fixed. The right edge follows dragDeltaX, and
            // the top rises in proportion to keep the aspect ratio, so a 200 by 100 image dragged
            // 40 pixels rises 20.
            if (this.isResizing) {
                target.right = (int) (((float) target.right) + this.dragDeltaX);
                target.top = (int) (((float) target.top) - ((this.dragDeltaX * ((float) this.height.intValue())) / ((float) this.width.intValue())));
            }
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                Bitmap scaled = this.bitmap;
                int bitmapWidth = scaled.getWidth();
                int bitmapHeight = scaled.getHeight();
                // halve the bitmap until it fits in 16 MB
                if ((bitmapWidth * bitmapHeight) * 4 > 16777216) {
                    // Example: 4000 by 3000 pixels need 48,000,000 bytes. A divisor of 2 gives
                    // 2000 by 1500 at 12,000,000 bytes, which is under the limit, so the scale is
                    // 0.5.
                    double divisor = 1.0d;
                    while (true) {
                        double scaledWidth = bitmapWidth / divisor;
                        double scaledHeight = bitmapHeight / divisor;
                        if ((scaledWidth * scaledHeight) * 4.0d <= 1.6777216E7d) {
                            break;
                        }
                        divisor *= 2.0d;
                    }
                    Matrix matrix = new Matrix();
                    float scale = (float) (1.0d / divisor);
                    matrix.postScale(scale, scale);
                    scaled = Bitmap.createBitmap(scaled, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                    rect.right = scaled.getWidth();
                    rect.bottom = scaled.getHeight();
                }


                // The reduced bitmap replaces the field's own, so later draws of the same bitmap
                // skip the halving.
                this.bitmap = scaled;
                canvas.drawBitmap(this.bitmap, rect, target, null);
            }
        } else {
            MagnifierView magnifier;
            // Strokes are drawn first so the outline stays on top.
            canvas.drawPath(this.signaturePath, this.strokePaint);
            canvas.drawPath(this.outlinePath, this.outlinePaint);
            if (this.isMoving && !this.isResizing) {


                magnifier = this.pdfView.magnifier;
                RectF rectF = this.bounds;
                Path path = this.signaturePath;
                Paint paint = this.strokePaint;
                Log.d("TAG", "showMagnify: lines");
                Paint lensPaint = new Paint();
                lensPaint.setColor(Color.GREEN);
                lensPaint.setStyle(Paint.Style.FILL);
                // The lens source is a square whose side is the box's diagonal, centred on the
                // box. A 300 by 400 box gives a side of 500, starting 100 left of and 50 above the
                // box.
                int diagonal = (int) Math.sqrt((double) ((rectF.height() * rectF.height()) + (rectF.width() * rectF.width())));
                // The lens radius is a quarter of the magnifier container's smaller side.
                int radius = Math.min(magnifier.container.getWidth() / 4, magnifier.container.getHeight() / 4);
                int sourceLeft = ((int) rectF.left) - ((int) (((float) diagonal) - rectF.width()) / 2);
                int sourceTop = ((int) rectF.top) - ((int) (((float) diagonal) - rectF.height()) / 2);
                Rect sourceRect = new Rect(sourceLeft, sourceTop, sourceLeft + diagonal, sourceTop + diagonal);
                int lensLeft = (((int) rectF.left) + (((int) rectF.width()) / 2)) - radius;
                // The lens sits 50 pixels above the box, or 50 below it when it would otherwise
                // start above the canvas top.
                int lensTop = (((int) rectF.top) - (radius * 2)) - 50;
                if (lensTop < 0) {
                    lensTop = ((int) rectF.bottom) + 50;
                }
                Rect lensRect = new Rect(lensLeft, lensTop, (radius * 2) + lensLeft, lensTop + (radius * 2));
                // All of this runs under the magnifier's lock and only while its snapshot is live.
                // The snapshot and the current stroke path are composed in workBitmap, the source
                // square is copied out and cropped to a circle, the result is drawn into the lens
                // rectangle and ringed with lensPath, and both temporary bitmaps are recycled.
                synchronized (magnifier.lock) {
                    if (magnifier.snapshot != null && !magnifier.snapshot.isRecycled()) {
                        Bitmap createBitmap = Bitmap.createBitmap(diagonal, diagonal, Bitmap.Config.ARGB_8888);
                        Canvas lensCanvas = new Canvas(createBitmap);
                        Rect lensSource = new Rect(0, 0, diagonal, diagonal);
                        Canvas pageCanvas = new Canvas(magnifier.workBitmap);
                        pageCanvas.drawBitmap(magnifier.snapshot, 0.0f, 0.0f, null);
                        pageCanvas.drawPath(path, paint);
                        lensCanvas.drawBitmap(magnifier.workBitmap, sourceRect, lensSource, lensPaint);
                        Bitmap round = MagnifierView.cropToCircle(createBitmap);
                        canvas.drawBitmap(round, lensSource, lensRect, lensPaint);
                        createBitmap.recycle();
                        round.recycle();
                        magnifier.lensPath.reset();
                        magnifier.lensPath.addCircle((float) (lensLeft + radius), (float) (lensTop + radius), (float) radius, Path.Direction.CW);
                        canvas.drawPath(magnifier.lensPath, magnifier.lensBorderPaint);
                    }
                }
            }
        }

    }

    /**
     * Rotates the bitmap by degrees, passes it through tintBitmap with colour 0, and refits width
     * and height to a quarter of the scaled page, as setBitmap does.
     */
    public void rotate(int degrees) {
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate((float) degrees);
        this.bitmap = SignatureField.tintBitmap(Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), m, true), 0);
        SizeF sizeF = this.pdfView.pdfFile.getScaledPageSize(this.pdfView.getZoom(), this.pageIndex);
        // The fit uses the rotated dimensions, so a 1000 by 2000 bitmap turned 90 degrees is sized
        // as 2000 by 1000.
        float max = Math.max(((float) this.bitmap.getWidth()) / sizeF.width, ((float) this.bitmap.getHeight()) / sizeF.height) * 4.0f;
        this.width = (int) (((float) this.bitmap.getWidth()) / max);
        this.height = (int) (((float) this.bitmap.getHeight()) / max);
        this.callback.onImageChanged();
    }


    /**
     * Rebuilds bounds, outlinePath and buttonBounds in screen coordinates from the page-unit
     * fields, zoom, scroll offsets and drag deltas; for stroke tools it also sets strokeScale. Run
     * it after any of these change and before drawing or rebuilding strokes.
     */
    public void computeBounds() {
        // Outline corners use a fixed 10-pixel radius at any zoom, while the handle square's radii
        // scale with zoom.
        float[] radii = {10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f};
        float zoom = this.pdfView.getZoom();
        this.outlinePath.reset();

        if (this.tool == 6) {
            // Text takes its box size straight from the edit text, in pixels, so width and height
            // are not page units here.
            this.boxWidth = this.host.primaryEditText.getWidth();
            this.width = this.boxWidth;
            this.boxHeight = this.host.primaryEditText.getHeight();
            this.height = this.boxHeight;

            Path path = this.outlinePath;
            RectF rectF = this.bounds;
            Path.Direction direction = Path.Direction.CW;
            path.addRoundRect(rectF, radii, direction);
            // The handle is a line running 20 times zoom from the bottom-right corner, ending in a
            // rounded square of the same side.
            float handle = 20.0f * zoom;
            this.outlinePath.addRoundRect(this.bounds, radii, direction);

            this.outlinePath.moveTo(this.bounds.right, this.bounds.bottom);
            this.outlinePath.lineTo(this.bounds.right + handle, this.bounds.bottom);
            float[] sizes = {handle, handle, handle, handle, handle, handle, handle, handle};
            this.outlinePath.addRoundRect(new RectF(this.bounds.right + handle, this.bounds.bottom - handle, (zoom * 40.0f) + this.bounds.right, this.bounds.bottom), sizes, direction);
        } else if (this.tool == 7) {
            float handle = 20.0f * zoom;
            // Bounds start 20 times zoom left of and above the image and, with 40 times zoom of
            // padding, end the same margin past it. The right edge includes dragDeltaX so the
            // outline follows a live resize.
            this.bounds.left = (int) (this.pdfView.getCurrentXOffset() + (this.originX * zoom)) - handle;
            this.bounds.top = (int) (this.pdfView.getCurrentYOffset() + (this.originY * zoom)) - handle;
            float padding = 40.0f * zoom;
            this.bounds.bottom = (this.height.intValue() * zoom) + this.bounds.top + padding;
            this.bounds.right = (this.width.intValue() * zoom) + this.bounds.left + padding + this.dragDeltaX;

            float right = this.bounds.right;
            // The button area lies to the right, from the handle's end to 100 times zoom past the
            // box, reaching 50 times zoom above and below the bottom edge.
            this.buttonBounds.left = right + handle;
            this.buttonBounds.bottom = this.bounds.bottom + (50.0f * zoom);
            this.buttonBounds.right = (zoom * 100.0f) + right;
            this.buttonBounds.top = this.bounds.bottom - (50.0f * zoom);

            Path path = this.outlinePath;
            RectF rectF = this.bounds;
            Path.Direction direction = Path.Direction.CW;
            path.addRoundRect(rectF, radii, direction);
            this.outlinePath.addRoundRect(this.bounds, radii, direction);

            this.outlinePath.moveTo(this.bounds.right, this.bounds.bottom);
            this.outlinePath.lineTo(this.bounds.right + handle, this.bounds.bottom);
            float[] sizes = {handle, handle, handle, handle, handle, handle, handle, handle};
            this.outlinePath.addRoundRect(new RectF(this.bounds.right + handle, this.bounds.bottom - handle, this.bounds.right + padding, this.bounds.bottom), sizes, direction);
        } else {
            // These are the fit factors from template to box, in screen pixels per template unit.
            // A template height of 0, as tool 5 sets, makes scaleY infinite, so the width alone
            // decides.
            float scaleX = (((float) this.boxWidth) / ((float) this.width.intValue())) * zoom;
            float scaleY = (((float) this.boxHeight) / ((float) this.height.intValue())) * zoom;
            float growX;
            float growY;

            // While resizing, dragDeltaX converted to page units grows the box. Height grows by
            // half, the same as, or double the width growth for wide, square and tall templates,
            // matching the box shapes loadSavedSize picks.
            if (this.isResizing) {
                float delta = this.dragDeltaX / zoom;
                float ratio = ((float) (this.width.intValue())) / ((float) (this.height.intValue()));
                growX = 1.0f;
                if (ratio > 1.25d) {
                    growY = 0.5f;
                } else if (ratio > 0.75d) {
                    growY = 1.0f;
                } else {
                    growY = 2.0f;
                }
                scaleX = ((delta * 1.0f + ((float) this.boxWidth)) / ((float) this.width.intValue())) * zoom;
                scaleY = ((delta * growY + ((float) this.boxHeight)) / ((float) this.height.intValue())) * zoom;
            } else {
                growX = 0.707f;
                growY = 0.707f;
            }

            // The smaller factor keeps the template's aspect ratio. A 400 by 100 template in a 200
            // by 100 box at zoom 1 gives 0.5 and 1, so 0.5.
            this.strokeScale = Math.min(scaleX, scaleY);
            // Left edge: originX minus half the box and a 20-unit margin, zoomed, then shifted
            // right by half the scaled stroke width. Bottom edge: originY plus half the box and
            // the margin, zoomed, then raised by half the scaled stroke height. Scroll offsets and
            // drag deltas are added last.
            float shiftX = ((float) ((this.originX - (this.boxWidth / 2)) - 20)) * zoom;
            float strokeLeft = ((this.strokeScale * ((float) this.width.intValue())) / 2.0f) + shiftX;
            float currentXOffset = this.pdfView.getCurrentXOffset() + strokeLeft + this.dragDeltaX;
            float shiftY = (((float) (((this.boxHeight / 2) + this.originY) + 20)) * zoom) - ((this.strokeScale * ((float) this.height.intValue())) / 2.0f);
            float currentYOffset = this.pdfView.getCurrentYOffset() + shiftY + this.dragDeltaY;

            // While resizing, the edges are recomputed for the grown box, and the drag deltas are
            // not added.
            if (this.isResizing) {
                float delta = this.dragDeltaX / zoom;
                int newBoxWidth = this.boxWidth + ((int) (delta * growX));
                int newBoxHeight = this.boxHeight + ((int) (delta * growY));
                currentXOffset = (((float) ((this.originX - (newBoxWidth / 2)) - 20)) * zoom) + this.pdfView.getCurrentXOffset() + ((this.strokeScale * ((float) this.width.intValue())) / 2.0f);
                currentYOffset = this.pdfView.getCurrentYOffset() + ((((float) (((newBoxHeight / 2) + this.originY) + 20)) * zoom) - ((this.strokeScale * ((float) this.height.intValue())) / 2.0f));
            }

            this.bounds.left = currentXOffset;
            this.bounds.bottom = currentYOffset;
            // The box spans boxWidth plus 40 by boxHeight plus 40 in page units, zoomed, extending
            // right and upward from the bottom-left corner.
            float right = this.bounds.right = ((float) (this.boxWidth + 40)) * zoom + currentXOffset;
            float top = this.bounds.top = currentYOffset - ((float) (this.boxHeight + 40)) * zoom;

            // A live resize stretches the right and top edges by the drag times the growth
            // factors.
            if (this.isResizing) {
                this.bounds.right = growX * this.dragDeltaX + right;
                this.bounds.top = top - this.dragDeltaX * growY;
            }

            float handle = 20.0f * zoom;
            float[] arr = {handle, handle, handle, handle, handle, handle, handle, handle};
            // Signatures and initials get a rounded box with a handle and the button area beside
            // it.
            if (this.tool < 2) {
                this.outlinePath.addRoundRect(this.bounds, radii, Path.Direction.CW);
                this.outlinePath.moveTo(this.bounds.right, this.bounds.bottom);
                this.outlinePath.lineTo(this.bounds.right + handle, this.bounds.bottom);
                this.outlinePath.addRoundRect(new RectF(this.bounds.right + handle, this.bounds.bottom - handle, (40.0f * zoom) + this.bounds.right, this.bounds.bottom), arr, Path.Direction.CW);

                float boundsRight = this.bounds.right;
                this.buttonBounds.left = handle + boundsRight;
                this.buttonBounds.bottom = this.bounds.bottom + (50.0f * zoom);
                this.buttonBounds.right = (zoom * 100.0f) + boundsRight;
                this.buttonBounds.top = this.bounds.bottom - (50.0f * zoom);
                return;
            }

            // the shape tools get a circle through the corners of the box
            float radius = (int) ((this.bounds.width() / 2.0f) * 1.4142f);
            // Example: a 100-pixel-wide box gives a radius of 70.
            this.outlinePath.addCircle(this.bounds.centerX(), this.bounds.centerY(), radius, Path.Direction.CW);
            this.outlinePath.moveTo(this.bounds.centerX(), this.bounds.centerY() + radius);
            this.outlinePath.lineTo(this.bounds.centerX() + radius + handle, this.bounds.centerY() + radius);
            this.outlinePath.addRoundRect(new RectF(this.bounds.centerX() + radius + handle, (this.bounds.centerY() + radius) - handle, (40.0f * zoom) + (this.bounds.centerX() + radius), this.bounds.centerY() + radius), arr, Path.Direction.CW);

            // Here the button area starts at the circle's right edge and reaches 100 times zoom
            // past it.
            this.buttonBounds.left = this.bounds.centerX() + radius;
            this.buttonBounds.right = (100.0f * zoom) + (this.bounds.centerX() + radius);
            this.buttonBounds.top = (this.bounds.centerY() + radius) - (zoom * 50.0f);
            this.buttonBounds.bottom = this.bounds.centerY() + radius + (zoom * 50.0f);
        }
    }

    /**
     * Refreshes the paint from the colour channels and the zoomed stroke width, then the geometry.
     * Text goes through the host; other tools go through computeBounds, and stroke tools also get
     * a rebuilt stroke path.
     */
    public void updatePath() {

        int rgb = Color.rgb(this.red.intValue(), this.green.intValue(), this.blue.intValue());
        this.strokePaint.setColor(rgb);
        this.strokePaint.setStrokeWidth(this.pdfView.getZoom() * this.strokeWidth);

        if (this.tool == 6) {
            this.host.updateBindingRect();
        } else {
            // computeBounds must run first because it sets the strokeScale that the path is built
            // with.
            computeBounds();
            if (this.tool != 7) {
                float zoom = this.pdfView.getZoom();

                // When resizing, the strokes stay anchored at the origin and grow through
                // strokeScale; otherwise the drag deltas shift them along with the box.
                if (this.isResizing) {
                    buildStrokePath(this.strokesData, this.signaturePath, this.strokeScale, this.pdfView.getCurrentXOffset() + (zoom * ((float) this.originX)), this.pdfView.getCurrentYOffset() + (zoom * ((float) this.originY)));

                } else {
                    buildStrokePath(this.strokesData, this.signaturePath, this.strokeScale, this.pdfView.getCurrentXOffset() + (zoom * ((float) this.originX)) + this.dragDeltaX, this.pdfView.getCurrentYOffset() + (zoom * ((float) this.originY)) + this.dragDeltaY);
                }

            }
        }
    }

    /**
     * Ends a move or resize by folding the screen-pixel drag deltas into page-unit state and
     * clearing them.
     */
    public void finishGesture() {

        // A text box that has already finished a gesture only shows the overlay again, and its
        // deltas are left as they are.
        if (this.tool == 6 && this.isDrawn) {
            this.host.setVisible(true);
            return;
        } else if (this.tool == 7) {
            // Dividing by zoom gives page units, so at zoom 2 a 60-pixel drag moves originX by 30.
            // A resize grows width by the drag and height in proportion, raising originY by the
            // same height so the bottom stays where draw showed it.
            float zoom = this.pdfView.getZoom();
            if (this.isResizing) {
                int grow = (int) ((this.dragDeltaX * ((float) this.height.intValue())) / ((float) this.width.intValue()) / zoom);
                this.originY -= grow;
                this.height = this.height.intValue() + grow;
                this.width = this.width.intValue() + ((int) (this.dragDeltaX / zoom));
            } else {
                this.originX += (int) (this.dragDeltaX / zoom);
                this.originY += (int) (this.dragDeltaY / zoom);
            }
            this.dragDeltaY = 0.0f;
            this.dragDeltaX = 0.0f;
            computeBounds();
            return;
        }
        this.isDrawn = true;
        float zoom = this.pdfView.getZoom();
        float dragDeltaX = this.dragDeltaX;
        if (!this.isResizing) {
            this.originX += (int) (dragDeltaX / zoom);
            this.originY += (int) (this.dragDeltaY / zoom);
            PdfTouchListener touchListener = this.pdfView.touchListener;
            float zoom2 = pdfView.getZoom();
            // The anchor is the screen position of the new origin, converted by the touch
            // listener.
            this.anchorPoint = touchListener.toPagePoint((float) ((int) (this.pdfView.getCurrentXOffset() + (zoom2 * ((float) this.originX)))), (int) (this.pdfView.getCurrentYOffset() + (zoom2 * ((float) this.originY))));
        } else if (this.tool == 6) {
            // Text resize: the font scales by the grown width over the current width, and the
            // origin rises by the height change in page units. All deltas on the overlay and its
            // field are cleared, TextBoxTask is posted to the edit text, and the method returns.
            EditTextOverlay overlay = this.host;
            SignatureField field = overlay.view;
            field.isResizing = false;
            float textSize = (int) overlay.primaryEditText.getTextSize();
            this.host.applyTextSize((int) (((float) (this.host.primaryEditText.getWidth() + field.dragDeltaX)) * textSize / ((float) this.host.primaryEditText.getWidth())), true);
            field.originY -= (int) ((((float) field.dragDeltaX) * ((float) this.host.primaryEditText.getHeight())) / ((float) this.host.primaryEditText.getWidth()) / field.pdfView.getZoom());
            EditTextOverlay textOverlay = this.host;
            textOverlay.dragDeltaY = 0.0f;
            textOverlay.dragDeltaX = 0.0f;
            field.dragDeltaY = 0.0f;
            field.dragDeltaX = 0.0f;
            textOverlay.primaryEditText.post(new TextBoxTask(textOverlay, 1));
            return;
        } else {
            // A stroke resize is applied only within isSizeValid's limits, using the same growth
            // factors as computeBounds. An out-of-range resize is dropped, and keepInPageView then
            // pulls the box back onto the page.
            if (isSizeValid(dragDeltaX)) {
                float ratio = ((float) this.width.intValue()) / ((float) this.height.intValue());
                float f = ((double) ratio) > 1.25d ? 0.5f : ((double) ratio) > 0.75d ? 1.0f : 2.0f;
                this.boxWidth += (int) ((dragDeltaX / zoom) * 1.0f);
                this.boxHeight += (int) ((dragDeltaX / zoom) * f);
            }
            keepInPageView();
        }
        // Clearing the deltas keeps later layouts from applying them a second time.
        this.dragDeltaY = 0.0f;
        this.dragDeltaX = 0.0f;
        // Text moves refresh the overlay's position and request a redraw.
        if (this.tool == 6) {
            this.host.updateBindingRect();
            this.pdfView.invalidate();
        }
    }

}
