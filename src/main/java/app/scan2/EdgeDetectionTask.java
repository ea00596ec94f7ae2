/*
 * Places the editable crop polygon for one scanned page. onPreExecute measures the page frame and
 * works out two fits of the original bitmap, one as it is and one turned a quarter turn.
 * doInBackground, on a worker thread, sets page.corners to detected corners or null unless
 * detection is skipped. onPostExecute, on the UI thread, maps the corners into frame coordinates
 * for the page's rotation, or falls back to the whole displayed image, then stores and draws them.
 * The page and its layout in adapter.pageViews, keyed by source file path, are shared with the
 * adapter.
 */
package app.scan2;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import app.geometry.CoordinateMapper;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.PolygonView;

import java.util.HashMap;
import java.util.Map;

/**
 * Async task that detects the page edges and places the polygon corners on the page view.
 * With the two-argument constructor no detection runs and the page's stored corners are shown.
 */
public final class EdgeDetectionTask extends AsyncTask<Void, Void, Bitmap> {
    public final ScanPagerAdapter adapter;
    public final ScanPage page;
    public boolean skipDetection;
    /**
     * Set only by the two-argument constructor; doInBackground then returns at once, leaving
     * page.corners as stored for onPostExecute.
     */
    public final boolean detectOnly;
    /**
     * Set by onPreExecute when the layout or a usable original bitmap is missing. The background
     * work is then skipped and onPostExecute draws nothing, though it still marks the page
     * visible.
     */
    public boolean cancelled = false;

    /**
     * Fit of the unturned image: its scaled size in the frame and the offsets that centre it.
     */
    public float fittedWidth = 0, fittedHeight = 0, offsetX = 0, offsetY = 0;
    /**
     * Fit of the image turned a quarter turn: fitHeight is the scaled image height, lying across
     * the frame, fitWidth the scaled width, lying down it, plus their centring offsets.
     */
    public float fitHeight = 0, fitWidth = 0, offsetXLandscape = 0, offsetYLandscape = 0;
    /**
     * Image-to-frame factor of the unturned fit, used only for corners of an unrotated page.
     */
    public float scale = 1f;

    // Constructor that skips detection and only shows the stored corners
    public EdgeDetectionTask(ScanPagerAdapter adapter, ScanPage page) {
        this.adapter = adapter;
        this.page = page;
        this.skipDetection = false;
        this.detectOnly = true;
    }

    // Constructor that detects edges (unless skipDetection is set) and updates the UI
    public EdgeDetectionTask(ScanPagerAdapter adapter, ScanPage page, boolean skipDetection) {
        this.adapter = adapter;
        this.page = page;
        this.skipDetection = skipDetection;
        this.detectOnly = false;
    }

    @Override
    public final Bitmap doInBackground(Void... voidArr) {
        if (this.detectOnly || this.cancelled) {
            return null;
        }
        // Corners the user chose to keep force detection off, whatever the constructor asked.
        if (this.page.keepCorners) {
            this.skipDetection = true;
        }
        if (!this.skipDetection) {
            Bitmap previewImage = this.page.getOriginalImage();
            // If detectCorners throws, this empty map survives and the page ends up with null
            // corners.
            HashMap detectCorners = new HashMap<>();
            try {
                detectCorners = ScanPagerAdapter.detectCorners(previewImage);
                if (detectCorners.size() == 4) {
                    // f and f2 track the largest and smallest x, f3 and f4 the largest and
                    // smallest y, seeded from corner 0 and updated from corners 1 to 3.
                    float f = ((PointF) detectCorners.get(0)).x;
                    float f2 = ((PointF) detectCorners.get(0)).x;
                    float f3 = ((PointF) detectCorners.get(0)).y;
                    float f4 = ((PointF) detectCorners.get(0)).y;
                    for (int i = 1; i < 4; i++) {
                        if (((PointF) detectCorners.get(i)).x < f2) {
                            f2 = ((PointF) detectCorners.get(i)).x;
                        }
                        if (((PointF) detectCorners.get(i)).x > f) {
                            f = ((PointF) detectCorners.get(i)).x;
                        }
                        if (((PointF) detectCorners.get(i)).y < f4) {
                            f4 = ((PointF) detectCorners.get(i)).y;
                        }
                        if (((PointF) detectCorners.get(i)).y > f3) {
                            f3 = ((PointF) detectCorners.get(i)).y;
                        }
                    }
                    // The bounding box must reach this dimension, truncated to whole pixels, on
                    // both axes. Example: x from 100 to 130 against a minimum of 50 spans 30, so
                    // all corners are dropped and the page gets null.
                    float minSize = (int) adapter.activity.getResources().getDimension(R.dimen.maxSubDiduction);
                    if (f - f2 < minSize || f3 - f4 < minSize) {
                        detectCorners.clear();
                    }
                } else {
                    detectCorners.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (detectCorners.size() == 0) {
                this.page.corners = null;
            } else {
                this.page.corners = detectCorners;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A page marked for cleanup while this task ran is torn down instead: its bitmaps are
        // recycled, its layout leaves pageViews, and it is hidden with no corners.
        if (this.page.cleaning) {
            this.page.cleaning = false;
            this.page.recycleBitmaps();
            Log.d("MMMMMMMM", "CCCCCCCCCCCC Edge clean layout ");
            adapter.pageViews.remove(page.sourceFile.getPath());
            this.page.visible = false;
            this.page.corners = null;
        } else {
            this.page.visible = true;
            View layout = adapter.pageViews.get(page.sourceFile.getPath());
            if (!cancelled && layout != null) { // Check if task was cancelled or layout exists
                PolygonView polygonView = layout.findViewById(R.id.polygonView);
                Map corners = this.page.corners;
                boolean portrait;
                HashMap<Integer, PointF> pointFs;
                // No corners, or detection skipped: the polygon covers the whole displayed image.
                // Corners 0 to 3 are top-left, top-right, bottom-left and bottom-right in frame
                // pixels, taken from the turned fit when rotation is 90 or 270.
                if (this.skipDetection || corners == null) {
                    // No edge detection - use default corners
                    pointFs = new HashMap<>();
                    portrait = this.page.rotation == 90 || this.page.rotation == 270;
                    float offsetX = (float) ((int) (portrait ? offsetXLandscape : this.offsetX));
                    float offsetY = (float) ((int) (portrait ? offsetYLandscape : this.offsetY));
                    float fittedWidth = (float) ((int) (portrait ? fitHeight : this.fittedWidth));
                    float fittedHeight = (float) ((int) (portrait ? fitWidth : this.fittedHeight));

                    if (pointFs.size() == 0) {
                        pointFs.put(0, new PointF(offsetX, offsetY));
                        pointFs.put(1, new PointF(offsetX + fittedWidth, offsetY));
                        pointFs.put(2, new PointF(offsetX, offsetY + fittedHeight));
                        pointFs.put(3, new PointF(offsetX + fittedWidth, offsetY + fittedHeight));
                    }
                } else if (corners.size() == 4) {
                    // Transform detected corners to view coordinates
                    pointFs = new HashMap<>();

                    if (this.page.rotation == 0 && this.page.secondaryRotation == 0) {
                        // No rotation - simple coordinate transform
                        for (int index = 0; index < 4; index++) {
                            PointF corner = (PointF) corners.get(index);
                            // Example: scale 0.5 and offsets 0 put image corner (400, 600) at
                            // (200, 300) in the frame.
                            float x = corner.x * scale + offsetX;
                            float y = corner.y * scale + offsetY;
                            pointFs.put(index, new PointF(x, y));
                        }
                    } else {
                        // Rotation compensation
                        portrait = this.page.rotation == 90 || this.page.rotation == 270;
                        boolean isSwapped = this.page.secondaryRotation == 270;

                        int offsetX_int = (int) (portrait ? offsetXLandscape : this.offsetX);
                        int offsetY_int = (int) (portrait ? offsetYLandscape : this.offsetY);
                        int fittedWidth_int = (int) (portrait ? fitHeight : this.fittedWidth);
                        int fittedHeight_int = (int) (portrait ? fitWidth : this.fittedHeight);
                        // Placement of the corners before the rotation
                        int sourceOffsetX = (int) (portrait ? this.offsetX : offsetXLandscape);
                        int sourceOffsetY = (int) (portrait ? this.offsetY : offsetYLandscape);
                        int sourceWidth = (int) (portrait ? this.fittedWidth : fitHeight);
                        int sourceHeight = (int) (portrait ? this.fittedHeight : fitWidth);

                        // Each new x comes from the corner's y and each new y from its x. Without
                        // the swap, x counts from the source's bottom edge and y from its left;
                        // with secondaryRotation 270, x counts from the top and y from the right.
                        // CoordinateMapper.map receives that distance, the target extent, the
                        // source extent and the target offset.
                        for (int index2 = 0; index2 < 4; index2++) {
                            float minuend, subtrahend;
                            if (isSwapped) {
                                minuend = ((PointF) corners.get(index2)).y;
                                subtrahend = sourceOffsetY;
                            } else {
                                minuend = sourceHeight;
                                subtrahend = ((PointF) corners.get(index2)).y - sourceOffsetY;
                            }
                            float x = CoordinateMapper.map((int) (minuend - subtrahend), fittedWidth_int, sourceHeight, offsetX_int);

                            int shiftedX;
                            if (isSwapped) {
                                shiftedX = (int) (sourceWidth - (((PointF) corners.get(index2)).x - sourceOffsetX));
                            } else {
                                shiftedX = (int) (((PointF) corners.get(index2)).x - sourceOffsetX);
                            }
                            float y = CoordinateMapper.map(shiftedX, fittedHeight_int, sourceWidth, offsetY_int);
                            pointFs.put(index2, new PointF(x, y));
                        }
                    }
                } else {
                    // Any other corner count leaves the polygon with no points.
                    pointFs = new HashMap<>();
                }
                portrait = this.page.rotation == 90 || this.page.rotation == 270;

                // Displayed image size, taken from the turned fit for rotation 90 or 270; both
                // values are stored as whole pixels.
                float displayWidth = (float) ((int) (portrait ? fitHeight : fittedWidth));
                float displayHeight = portrait ? fitWidth : fittedHeight;
                this.page.displayWidth = (int) displayWidth;
                this.page.displayHeight = (int) displayHeight;
                // From here page.corners holds frame coordinates, not detected image coordinates.
                this.page.corners = pointFs;
                // Get view dimensions
                View imageFrame = layout.findViewById(R.id.pageframeframe);
                this.page.viewHeight = imageFrame.getHeight();
                this.page.viewWidth = imageFrame.getWidth();
                // Set points and redraw the polygon
                polygonView.setPoints(pointFs);
                polygonView.invalidate();
                polygonView.refreshPolygon();
                // view2 is the progress bar PageLoadTask shows while loading; it is hidden once
                // the polygon is set.
                layout.findViewById(R.id.view2).setVisibility(View.GONE);
                polygonView.setVisibility(View.VISIBLE);
            }
        }
    }
    


    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Get layout
        View layout = adapter.pageViews.get(page.sourceFile.getPath());
        if (layout == null || page.getOriginalImage() == null || page.getOriginalImage().isRecycled()) {
            cancelled = true;
            return;
        }
        // Get view dimensions
        int width = layout.findViewById(R.id.pageframeframe).getWidth();
        float height = layout.findViewById(R.id.pageframeframe).getHeight();
        // Get original image dimensions
        float imageWidth = page.getOriginalImage().getWidth();
        float imageHeight = page.getOriginalImage().getHeight();
        // Calculate scale to fit the image turned by 90 degrees in view
        float fitToViewScale = Math.min((float) width / imageHeight, height / imageWidth);
        float scaledImageHeight = imageHeight * fitToViewScale;
        float scaledImageWidth = imageWidth * fitToViewScale;
        fitHeight = scaledImageHeight;
        fitWidth = scaledImageWidth;
        // Calculate offset to center the turned image in view
        offsetXLandscape = (width - scaledImageHeight) / 2f;
        offsetYLandscape = (height - scaledImageWidth) / 2f;
        // Calculate scale to fit the unturned image in view
        float fitScale = Math.min((float) width / imageWidth, height / imageHeight);
        scale = fitScale;
        float scaledImageHeight2 = imageWidth * fitScale;
        float scaledImageWidth2 = imageHeight * fitScale;
        fittedWidth = scaledImageHeight2;
        fittedHeight = scaledImageWidth2;
        offsetX = (width - scaledImageHeight2) / 2f;
        offsetY = (height - scaledImageWidth2) / 2f;
    }
}
