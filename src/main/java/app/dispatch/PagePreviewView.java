/*
 * Builds a preview view and adds it to the given parent, all within the constructor. It inflates a
 * layout holding two images, the full bitmap and a thumbnail, sizes itself to targetSize, and
 * clips everything to an oval of cropSize anchored at its top-left. A handle image of the crop
 * size is added after the inflated content, so it draws above it.
 */
package app.dispatch;

public final class PagePreviewView extends android.widget.FrameLayout {

    public int cropHeight;
    public int cropWidth;
    public android.widget.ImageView thumbnail;

    public android.widget.ImageView handle;

    public float zoom;
    public android.widget.FrameLayout container;
    public float minScale;

    public PagePreviewView(android.content.Context context, android.widget.RelativeLayout parent, android.graphics.Bitmap rawbitmap, android.util.Size targetSize, android.graphics.Bitmap thumbBitmap, android.util.Size thumbSize, android.util.Size cropSize) {
        super(context);
        cropHeight = 0;
        cropWidth = 0;
        thumbnail = null;
        this.handle = null;
        zoom = 1.5f;
        container = null;
        minScale = 1f;
        // The inflated layout is not attached to a parent here; it is kept in container and added
        // as a child below.
        android.view.View view = ((android.view.LayoutInflater) context.getSystemService("layout_inflater")).inflate(2131558678, null);
        android.widget.FrameLayout parent2 = (android.widget.FrameLayout) view;
        this.container = parent2;

        android.view.View childView = parent2.findViewById(2131362589);
        android.widget.ImageView thumbNail = (android.widget.ImageView) childView;
        this.thumbnail = thumbNail;
        this.setAlpha(1.0f);
        // -1 is opaque white, which shows wherever the images do not cover the clipped area.
        this.setBackgroundColor(-1);


        ((android.widget.ImageView) parent2.findViewById(2131362129)).setImageBitmap(rawbitmap);
        thumbNail.setImageBitmap(thumbBitmap);
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();
        int cropSizeWidth = cropSize.getWidth();
        int cropSizeHeight = cropSize.getHeight();
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(targetWidth, targetHeight);

        // Set layout parameters for this view (the FrameLayout)
        this.setLayoutParams(layoutParams);
        this.cropWidth = cropSizeWidth;
        this.cropHeight = cropSizeHeight;
        // The oval uses cropSize, not targetSize, so a 300x300 view with a 200x200 crop shows only
        // a 200 px circle in its top-left corner.
        this.setOutlineProvider(new app.dispatch.OvalOutline(cropSizeWidth, cropSizeHeight));
        this.setClipToOutline(true);
        int thumbWidth = thumbSize.getWidth();
        int thumbHeight = thumbSize.getHeight();
        // The thumbnail keeps its own thumbSize, separate from the view and crop sizes.
        layoutParams = new android.widget.FrameLayout.LayoutParams(thumbWidth, thumbHeight);
        this.thumbnail.setLayoutParams(layoutParams);

        android.widget.ImageView handle = new android.widget.ImageView(context);
        this.handle = handle;

        android.graphics.drawable.Drawable handleDrawable = i0.l_2.getDrawable(context, 2131231980);
        this.handle.setImageDrawable(handleDrawable);
        android.widget.FrameLayout.LayoutParams layoutParams2 = new android.widget.FrameLayout.LayoutParams(this.cropWidth, this.cropHeight);

        handle.setLayoutParams(layoutParams2);
        this.addView(this.container);
        this.addView(handle);

        parent.addView(this);
    }
}
