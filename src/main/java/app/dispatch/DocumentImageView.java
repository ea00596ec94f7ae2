package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.SizeF;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.imagetopdf.ui.MultiPurposeTask;
import app.imagetopdf.ui.MultiTypeWrapper;
import app.ripple.RippleGestureListener;
import app.scan3.DetectListener;
import app.scan3.PageDetectTask;
import app.scan3.Region2;
import app.pages.BitmapPageSource;
import app.pages.ElementTag;
import app.pages.PageSet;
import store.PageObservable;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;
import com.dranoren.digitalsignaturemaker.sign.fill.signature.SignatureView;

/**
 * One page of the fill-and-sign viewer (FASDocumentViewer, one per PageFragment): the rendered page
 * image with the page's elements (texts, signatures, marks) laid over it in one RelativeLayout
 * (getPageView), zoomed by pinch and panned by drag or fling, and a tap on the page looks for the
 * form line or box under the finger (PageDetectTask) and places a field there.
 * <p>
 * Coordinates: "view" coordinates are those of the page layout, where the page image sits at 0,0 in
 * the size that the first render chose (outputSize); "page" coordinates are the page's own units.
 * The render callback (MultiTypeWrapper) sets the two matrices between them.
 */
public final class DocumentImageView extends FrameLayout implements DetectListener {
    /** Side of the square that a tap hands to the line detection, in page-image pixels. */
    public static final int DETECT_SPAN = 240;
    public static final float MAX_SCALE = 4.0f;

    public final Context context;
    public final Activity activity;
    /** The page shown; its element list is the one that the edits update. */
    public final PageSet page;
    /** The page again, under the names that the colour and text edits (TaggedHolder) and the resize drag (DragTouchListener) use. */
    public final PageSet annotationStore;
    public final ElementRenderer renderer = new ElementRenderer();
    /** The bounds of the element last moved or resized, in the page layout (updateBounds). */
    public final RectF boundsRect = new RectF();
    /** The fragment that shows this page, found once the view is attached. */
    public PageFragment pageHolder;

    /** The viewport, the zoomed and scrolled page layout inside it, and the image at its origin. */
    public final FrameLayout scrollView;
    public final RelativeLayout contentView;
    public final ImageView imageView;
    /** Takes the drags of the elements (DragListener) over the whole page. */
    public final View overlayView;
    public final ProgressBar loadingView;

    public AsyncTask renderTask;
    /** The size of the first render at scale 1, which is also the layout size of the page image. */
    public SizeF outputSize;
    public Matrix viewToPageMatrix = new Matrix();
    public Matrix pageToViewMatrix = new Matrix();
    public Bitmap pageBitmap;
    /** Sharper re-renders after a zoom: the page asked for and the page shown (MultiPurposeTask). */
    public PageSet requestedPage;
    public PageSet displayedPage;
    public boolean pendingRefresh;
    public Object pendingRequest;

    public float scale = 1.0f;
    public float previousScale = 1.0f;
    public PointF touchStart = new PointF();
    public PointF touchMid = new PointF();
    public int panX;
    public int panY;
    public final OverScroller scroller;
    public long lastGestureTime;
    public boolean scaleActive;
    public boolean skipScroll;
    public boolean pendingTap;
    public boolean resizeInOperation;
    /** Set when a drag of an element has just ended, so the tap that ends it places nothing. */
    public boolean elementAlreadyPresentOnTap;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    /** Tap detection: the tap point and the region found around it, in page-image pixels. */
    public boolean isDetecting;
    public float lastX;
    public float lastY;
    public float detectedX;
    public float detectedY;
    public float offsetX;
    public float offsetY;
    public Region2 currentRegion = new Region2();
    public Region2 detectedRegion;

    /** Element views: focus changes of the fields go here. */
    public final View.OnFocusChangeListener viewListener;
    public final ArrayList<OverlayController> controllers = new ArrayList<>();
    /** The element being edited and its view (null when none is). */
    public OverlayController activeController;
    public View editorView;

    public DocumentImageView(Context context, PageSet page, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.page = page;
        this.annotationStore = page;
        this.requestedPage = page;
        this.scroller = new OverScroller(context);
        this.scrollView = new FrameLayout(context);
        this.contentView = new RelativeLayout(context);
        this.imageView = new ImageView(context);
        this.overlayView = new View(context);
        this.loadingView = new ProgressBar(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        contentView.setPivotX(0.0f);
        contentView.setPivotY(0.0f);
        contentView.setClipChildren(false);
        contentView.addView(imageView, new RelativeLayout.LayoutParams(0, 0));
        contentView.addView(overlayView, new RelativeLayout.LayoutParams(0, 0));
        scrollView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The pager gives its current page the focus that placing an element looks for.
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        this.viewListener = (view, hasFocus) -> {
            OverlayController controller = controllerOf(view);
            if (controller == null) {
                return;
            }
            if (hasFocus) {
                activate(controller);
            } else if (controller == activeController) {
                controller.detach();
            }
        };
    }

    public final FASDocumentViewer getDocumentViewer() {
        return (FASDocumentViewer) activity;
    }

    public final PageSet getPage() {
        return page;
    }

    /** The layout that holds the page image and the element views. */
    public final RelativeLayout getPageView() {
        return contentView;
    }

    public final float getScaleFactor() {
        return scale;
    }

    public final boolean getResizeInOperation() {
        return resizeInOperation;
    }

    public final void setResizeInOperation(boolean resizeInOperation) {
        this.resizeInOperation = resizeInOperation;
    }

    public final void setElementAlreadyPresentOnTap(boolean elementAlreadyPresentOnTap) {
        this.elementAlreadyPresentOnTap = elementAlreadyPresentOnTap;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            Fragment fragment = FragmentManager.findFragment(this);
            if (fragment instanceof PageFragment) {
                pageHolder = (PageFragment) fragment;
            }
        } catch (IllegalStateException notInFragment) {
            pageHolder = null;
        }
    }

    /** The first render waits until the view knows its size; it fits the page into that size. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && pageBitmap == null && renderTask == null) {
            renderTask = new PageRenderTask(context, page, new SizeF(w, h), 1.0f, new MultiTypeWrapper(this, 0)).execute();
        }
    }

    /** Sizes the page image and the layout to the render's output size. */
    public final void refreshLayout() {
        if (outputSize == null) {
            return;
        }
        int width = Math.round(outputSize.getWidth());
        int height = Math.round(outputSize.getHeight());
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        overlayView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        contentView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        contentView.setMinimumWidth(width);
        contentView.setMinimumHeight(height);
    }

    public final void setImageBitmap(Bitmap bitmap) {
        Bitmap old = this.pageBitmap;
        this.pageBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        if (old != null && old != bitmap && !old.isRecycled()) {
            old.recycle();
        }
    }

    /** The page image's place in the page layout. */
    public final RectF getImageContentRect() {
        if (outputSize == null) {
            return new RectF(0.0f, 0.0f, imageView.getWidth(), imageView.getHeight());
        }
        return new RectF(0.0f, 0.0f, outputSize.getWidth(), outputSize.getHeight());
    }

    /** The part of the page layout that the viewport shows now. */
    public final RectF getVisibleRect() {
        float left = contentView.getScrollX();
        float top = contentView.getScrollY();
        RectF visible = new RectF(left, top, left + getWidth() / scale, top + getHeight() / scale);
        if (!visible.intersect(getImageContentRect())) {
            return getImageContentRect();
        }
        return visible;
    }

    public final void toPageRect(RectF rect) {
        viewToPageMatrix.mapRect(rect);
    }

    public final void toViewRect(RectF rect) {
        pageToViewMatrix.mapRect(rect);
    }

    /** A length in the page layout (a text size, a stroke) in page units. */
    public final float toPageSize(float size) {
        return viewToPageMatrix.mapRadius(size);
    }

    public final float toPageTextSize(float size) {
        return toPageSize(size);
    }

    /** Page-layout to page coordinates, as the resize drag names it. */
    public final void toImageRect(RectF rect) {
        toPageRect(rect);
    }

    public final float toImageSize(float size) {
        return toPageSize(size);
    }

    /** Reads a moved or resized element's (or its wrapper's) bounds into rect and redraws it. */
    public final void updateBounds(View view, RectF rect) {
        rect.set(view.getX(), view.getY(), view.getX() + view.getWidth(), view.getY() + view.getHeight());
        view.invalidate();
    }

    public final float toViewSize(float size) {
        return pageToViewMatrix.mapRadius(size);
    }

    // ---- elements ----

    /** Shows one element of the page; fromPage is true when it comes from the page's saved list. */
    public final void addElement(ElementTag element, boolean fromPage) {
        RectF rect = new RectF(element.rect);
        toViewRect(rect);
        View view;
        if (element.type == 1 || element.type == 7) {
            SuggestionTextView field = element.type == 7 ? new LetterSpacedSuggestionTextView(context, null) : new SuggestionTextView(context, null);
            field.setBackground(null);
            field.setPadding(0, 0, 0, 0);
            field.setTextColor(element.color);
            if (element.content != null && element.content.value != null) {
                field.setText(String.valueOf(element.content.value));
            }
            view = field;
        } else if (element.source != null && element.source.value instanceof Bitmap) {
            ImageView image = new ImageView(context);
            image.setImageBitmap((Bitmap) element.source.value);
            view = image;
        } else {
            View mark = new View(context);
            mark.setBackgroundColor(element.color);
            view = mark;
        }
        view.setTag(element);
        contentView.addView(view, new RelativeLayout.LayoutParams(Math.max(1, Math.round(rect.width())), Math.max(1, Math.round(rect.height()))));
        view.setX(rect.left);
        view.setY(rect.top);
        bindView(view, viewListener);
        if (!fromPage) {
            view.requestFocus();
        }
    }

    /**
     * Places a new element of the given type at x, y (page layout): 1 a text field, 7 a text field
     * for a box of letters, other types a mark or picture of width by height. content is the text to
     * start with, or the picture (a BitmapPageSource holding a String or a Bitmap: signature, stamp,
     * image); the line detection hands an empty one.
     */
    public final void addElement(int type, float x, float y, float width, float height, float lineSpace, Object content, boolean focus) {
        BitmapPageSource source = content instanceof BitmapPageSource ? (BitmapPageSource) content : null;
        boolean picture = source != null && source.value instanceof Bitmap;
        String text = source != null && source.value != null && !picture ? String.valueOf(source.value) : "";
        RectF rect = new RectF(x, y, x + width, y + Math.max(height, lineSpace));
        RectF image = getImageContentRect();
        // An element never starts outside the page image.
        rect.offset(Math.max(0.0f, image.left - rect.left), Math.max(0.0f, image.top - rect.top));
        rect.offset(Math.min(0.0f, image.right - rect.right), Math.min(0.0f, image.bottom - rect.bottom));
        toPageRect(rect);
        ElementTag element = new ElementTag();
        element.type = type;
        element.rect = rect;
        element.color = Color.BLACK;
        element.content = new BitmapPageSource(text);
        if (picture) {
            element.source = source;
        }
        page.elements.add(element);
        PageObservable observable = page.document.observable;
        if (observable != null) {
            observable.setChanged();
        }
        addElement(element, !focus);
    }

    /** Gives an element view its controller (focus outline, delete button, drag) and focus handling. */
    public final void bindView(View view, View.OnFocusChangeListener listener) {
        View target = view;
        if (view instanceof ViewGroup && view != contentView && ((ViewGroup) view).getChildCount() > 0 && !(view instanceof SignatureView)) {
            target = ((ViewGroup) view).getChildAt(0);
        }
        OverlayController controller = controllerOf(target);
        if (controller == null) {
            controller = new OverlayController();
            controller.context = context;
            controller.pageView = this;
            controller.target = target;
            controller.annotation = (ElementTag) target.getTag();
            controller.createDeleteButton(target);
            controllers.add(controller);
        }
        target.setFocusable(true);
        target.setFocusableInTouchMode(true);
        target.setOnFocusChangeListener(listener);
    }

    public final OverlayController controllerOf(View view) {
        for (OverlayController controller : controllers) {
            if (controller.target == view) {
                return controller;
            }
        }
        return null;
    }

    /** Makes the controller's element the one being edited; the one edited before lets go. */
    public final void activate(OverlayController controller) {
        if (activeController != null && activeController != controller) {
            activeController.detach();
        }
        activeController = controller;
        editorView = controller.target;
        controller.activate();
    }

    public final OverlayController getLastFocusedElementViewer() {
        return activeController != null && activeController.active ? activeController : null;
    }

    /** Writes the text of the field being edited into its element. */
    public final void commitPending() {
        OverlayController controller = getLastFocusedElementViewer();
        if (controller != null && controller.target instanceof android.widget.AutoCompleteTextView) {
            controller.commitText();
        }
    }

    public final void resetFocus() {
        OverlayController controller = activeController;
        if (controller != null) {
            controller.hideKeyboard();
            controller.detach();
            controller.target.clearFocus();
        }
        activeController = null;
        editorView = null;
        requestFocus();
    }

    /** Shows the page's element list again, after an element was removed or changed. */
    public final void refreshElements() {
        for (int i = contentView.getChildCount() - 1; i >= 0; i--) {
            View child = contentView.getChildAt(i);
            if (child != imageView && child != overlayView && child.getTag() instanceof ElementTag && !page.elements.contains(child.getTag())) {
                contentView.removeView(child);
                controllers.remove(controllerOf(child));
            }
        }
    }

    /**
     * Recolours a picture element: every pixel that is not transparent takes the colour; the
     * element's view shows the new picture, which is returned.
     */
    public static Bitmap tintBitmap(DocumentImageView view, Bitmap bitmap, ImageView target, int color) {
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        target.setImageBitmap(tinted);
        ElementTag element = target.getTag() instanceof ElementTag ? (ElementTag) target.getTag() : null;
        if (element != null) {
            element.color = color;
            PageObservable observable = view.page.document.observable;
            if (observable != null) {
                observable.setChanged();
            }
        }
        return tinted;
    }

    // ---- zoom and pan ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStart.set(event.getX(), event.getY());
            pendingTap = true;
        }
        return handled || super.onTouchEvent(event);
    }

    public final int getMaxScrollX() {
        return Math.max(0, Math.round(getImageContentRect().width() - getWidth() / scale));
    }

    public final int getMaxScrollY() {
        return Math.max(0, Math.round(getImageContentRect().height() - getHeight() / scale));
    }

    public final void moveContentTo(int x, int y) {
        panX = Math.max(0, Math.min(x, getMaxScrollX()));
        panY = Math.max(0, Math.min(y, getMaxScrollY()));
        contentView.scrollTo(panX, panY);
    }

    /** Applies scale and pan to the page layout. */
    public final void applyTransform() {
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
        moveContentTo(panX, panY);
    }

    /** Back to the whole page at scale 1, with any fling stopped. */
    public final void resetView() {
        scroller.forceFinished(true);
        scale = 1.0f;
        previousScale = 1.0f;
        panX = 0;
        panY = 0;
        applyTransform();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveContentTo(scroller.getCurrX(), scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Renders the page again at the present zoom, so a zoomed page stays sharp. */
    public final void refresh() {
        if (renderTask != null && renderTask.getStatus() != AsyncTask.Status.FINISHED) {
            pendingRefresh = true;
            pendingRequest = page;
            return;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        requestedPage = page;
        renderTask = new PageRenderTask(context, page, new SizeF(getWidth(), getHeight()), scale, new MultiPurposeTask(this, 0)).execute();
    }

    /** Hands an element's new bounds, content and sizes (page units) to the page's element list. */
    public final class ElementRenderer {
        public void render(ElementTag element, RectF bounds, BitmapPageSource content, float textSize,
                           float letterSpacing, float strokeWidth, float rotation) {
            page.updateElement(element, bounds, content, textSize, letterSpacing, strokeWidth, rotation);
        }
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaleActive = true;
            skipScroll = true;
            previousScale = scale;
            touchMid.set(detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float newScale = Math.max(1.0f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
            // The page point under the fingers stays under them.
            float contentX = panX + detector.getFocusX() / scale;
            float contentY = panY + detector.getFocusY() / scale;
            scale = newScale;
            panX = Math.round(contentX - detector.getFocusX() / scale);
            panY = Math.round(contentY - detector.getFocusY() / scale);
            applyTransform();
            lastGestureTime = SystemClock.elapsedRealtime();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaleActive = false;
            lastGestureTime = SystemClock.elapsedRealtime();
            if (scale != previousScale) {
                refresh();
            }
        }
    }

    // ---- taps and line detection ----

    /**
     * A tap ends the editing of the focused element; otherwise (or on a long press) the form line or
     * box under the finger is looked for in the page image, and a field is placed on it when found.
     */
    public final void handleTap(MotionEvent event, boolean longPress) {
        if (elementAlreadyPresentOnTap) {
            elementAlreadyPresentOnTap = false;
            return;
        }
        if (!longPress && getLastFocusedElementViewer() != null) {
            commitPending();
            resetFocus();
            return;
        }
        if (pageBitmap == null || isDetecting) {
            return;
        }
        lastX = panX + event.getX() / scale;
        lastY = panY + event.getY() / scale;
        if (!getImageContentRect().contains(lastX, lastY)) {
            return;
        }
        // With the text tool (tool 2) chosen, the tap opens a text field there.
        if (FASDocumentViewer.initialPage == 2) {
            float lineSpace = getDocumentViewer().defaultLineSpace;
            addElement(1, lastX, lastY - lineSpace / 2, getDocumentViewer().defaultWidth, lineSpace, lineSpace, null, true);
            return;
        }
        // Bitmap pixels per page-layout pixel (the bitmap may come from a zoomed render).
        float ratio = pageBitmap.getWidth() / getImageContentRect().width();
        PageDetectTask task = new PageDetectTask(this, false, true, 0);
        task.bitmap = pageBitmap;
        task.scale = 2;
        int span = Math.round(DETECT_SPAN * ratio);
        task.cropWidth = Math.min(span, pageBitmap.getWidth());
        task.cropHeight = Math.min(span, pageBitmap.getHeight());
        task.cropLeft = Math.max(0, Math.min(Math.round(lastX * ratio) - task.cropWidth / 2, pageBitmap.getWidth() - task.cropWidth));
        task.cropTopY = Math.max(0, Math.min(Math.round(lastY * ratio) - task.cropHeight / 2, pageBitmap.getHeight() - task.cropHeight));
        offsetX = task.cropLeft / ratio;
        offsetY = task.cropTopY / ratio;
        currentRegion = new Region2(lastX, lastY, 0.0, 0.0);
        currentRegion.type = 0;
        isDetecting = true;
        task.execute();
    }

    /** A region found around the tap (mode 1): its place becomes the region that a field goes to. */
    public final void onRegionResult(Region2 region, boolean isCentered, boolean fromUser) {
        isDetecting = false;
        if (region == null) {
            return;
        }
        float ratio = pageBitmap.getWidth() / getImageContentRect().width();
        currentRegion = new Region2(region.x / ratio + offsetX, region.y / ratio + offsetY, region.width / ratio, region.height / ratio);
        currentRegion.type = isCentered ? region.type : 0;
    }

    /** The best of the sorted regions (mode 2): a line gets a text field, other regions their element. */
    public final void onSortedRegionResult(Region2 region, boolean fromUser) {
        isDetecting = false;
        if (region == null) {
            return;
        }
        // The region is in bitmap pixels; the offsets are in page-layout pixels.
        float ratio = pageBitmap.getWidth() / getImageContentRect().width();
        float x = (float) (region.x / ratio + offsetX);
        float y = (float) (region.y / ratio + offsetY);
        float lineSpace = getDocumentViewer().defaultLineSpace;
        if (region.type == 1) {
            addElement(1, x, y - lineSpace, (float) (region.width / ratio), lineSpace, lineSpace, null, fromUser);
        } else {
            addElement(region.type, x, y, (float) (region.width / ratio), (float) (region.height / ratio), 0.0f, null, fromUser);
        }
    }
}
