/*
 * Finds page corners in scanned images and drives a ViewPager of scanned pages, one editing view
 * per page. instantiateItem inflates a page view, registers it in pageViews under the page's
 * source file path and starts a PageLoadTask; destroyItem recycles that page's bitmaps and drops
 * the entry again. Most other methods find the view again through that path map, so they expect
 * the page to be instantiated. A page's image goes from its original through rotatePage to a
 * filtered bitmap chosen in updatePage, which also recolours the filter labels to match.
 * detectCorners is static and works only on the bitmap it is given.
 */
package app.scan2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.PolygonView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.storage.AppDatabaseProvider;
import colors.ColorUtils;
import app.callbacks.ActionFlags;
import app.scan.files.ScanFileUtils;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Per-adapter state lives in the fields below; each page's images, rotation and filter choice live
 * on its own ScanPage.
 */
public final class ScanPagerAdapter extends PagerAdapter {
    /**
     * Serves as the context for toasts, Glide requests, the display size, colours and the one
     * filter that needs a context.
     */
    public Activity activity;
    /**
     * Inflates one item_scaned_doc_view layout per page in instantiateItem.
     */
    public LayoutInflater inflater;
    /**
     * Read only for the "filterType" key, default 2, when a page has no filter chosen yet.
     */
    public SharedPreferences preferences;

    /**
     * Position of the page last passed to setCurrentPage; no other method here writes it.
     */
    public int index;

    /**
     * Maps a page's source file path to its inflated view while the page is instantiated; two
     * pages with the same path would share one entry, the later one overwriting it.
     */
    public HashMap<String, View> pageViews;
    /**
     * The pager's data: its size is the page count, and pager positions index into it.
     */
    public List<ScanPage> pages;

    // Detects the page corners in the bitmap; keys 0..3 hold the sorted corner points, empty map if none found.
    public static HashMap detectCorners(Bitmap bitmap) {
        // approx holds the current contour's simplified polygon and curveMat its float copy; both
        // are replaced per contour and released at the end of each pass.
        MatOfPoint2f approx = new MatOfPoint2f();
        Mat curveMat = new MatOfPoint2f();
        HashMap map = new HashMap();
        Mat grayMat = new Mat();
        // The bitmap is copied into a Mat and converted in place with colour code 6; every later
        // step reuses this one Mat.
        Utils.bitmapToMat(bitmap, grayMat, false);
        Imgproc.cvtColor(grayMat, grayMat, 6);
        int width = grayMat.cols();
        int height = grayMat.rows();
        Log.w("myApp", "mat image width, from makedefault() is " + width);
        Log.w("myApp", "mat image height from, makedefault() is " + height);
        // Only the returned threshold value is kept, and the thresholded image goes into a
        // throwaway Mat. The Canny bounds come from it: a returned 120 gives a low bound of 60 and
        // a high bound of 120.
        double threshold = Imgproc.threshold(grayMat, new Mat(), 0.0, 255.0, 8);
        Log.w("myApp", "otsu threshold is " + threshold);
        double lowThreshold = 0.5d * threshold;
        // Canny reads from a clone because its output overwrites grayMat; the 3x3 blur then
        // softens the edge map before contours are traced.
        Imgproc.Canny(grayMat.clone(), grayMat, lowThreshold, threshold);
        Imgproc.GaussianBlur(grayMat, grayMat, new Size(3.0d, 3.0d), 3.0d);
        ArrayList contours = new ArrayList();
        Mat tempMat = new Mat();
        // RETR_LIST returns every contour flat, with no nesting, so inner and outer outlines
        // compete only by area.
        Imgproc.findContours(grayMat, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        tempMat.release();
        // With no contours the map comes back empty, the same result as a failed size check
        // further down.
        if (contours.size() == 0) {
            grayMat.release();
            return map;
        }
        MatOfPoint firstContour = (MatOfPoint) contours.get(0);
        Mat bestQuad = new MatOfPoint2f();
        org.opencv.core.Point topLeft = new org.opencv.core.Point();
        org.opencv.core.Point topRight = new org.opencv.core.Point();
        org.opencv.core.Point bottomRight = new org.opencv.core.Point();
        org.opencv.core.Point bottomLeft = new org.opencv.core.Point();
        org.opencv.core.Point mergedTopLeft = new org.opencv.core.Point();
        org.opencv.core.Point mergedTopRight = new org.opencv.core.Point();
        org.opencv.core.Point mergedBottomRight = new org.opencv.core.Point();
        org.opencv.core.Point mergedBottomLeft = new org.opencv.core.Point();
        // Two running maxima: maxArea for contours handled as loose outlines and maxQuadArea for
        // those that simplify to exactly four points; -1 means none seen yet.
        double maxArea = -1.0d;
        double maxQuadArea = -1.0d;
        for (int i = 0; i < contours.size(); i++) {
            MatOfPoint contour = (MatOfPoint) contours.get(i);
            double contourArea = Imgproc.contourArea(contour);
            // A contour is examined only if its area beats maxArea and exceeds 50 square pixels.
            // Because only the loose-outline branch raises maxArea, a contour smaller than the
            // largest loose outline is skipped even if it would be a bigger quad.
            if (!(contourArea <= maxArea) && !(contourArea <= 50.0d)) {
                MatOfPoint2f previousApprox = approx;
                MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
                int pointCount = (int) contour.total();
                approx = new MatOfPoint2f();
                // The tolerance is 5% of the contour's point count, not of its perimeter: a
                // contour of 200 points is simplified, as a closed curve, with a tolerance of 10
                // pixels.
                Imgproc.approxPolyDP(curve, approx, pointCount * 0.05d, true);
                // Fewer than four points cannot outline a page, so the contour is dropped;
                // curveMat points at it only so that the release below frees it.
                if (approx.total() < 4) {
                    curveMat = curve;
                } else if (approx.total() == 4 && !(contourArea <= maxQuadArea)) {
                    // A four-point polygon larger than any earlier one becomes bestQuad. approx is
                    // set back to the previous Mat so that the release at the end of the pass
                    // frees that one instead of the kept quad.
                    maxQuadArea = contourArea;
                    bestQuad = approx;
                    approx = previousApprox;
                } else {
                    // Every other polygon, with more than four points or a four-pointer that is
                    // not the largest, is treated as a loose outline; first its vertical extent is
                    // found, with 0 standing for not set yet.
                    double minY = 0.0d;
                    double maxY = 0.0d;
                    for (int j = 0; j < approx.total(); j++) {
                        double[] point = approx.get(j, 0);
                        double x = point[0];
                        double y = point[1];
                        if (minY == 0.0d || y < minY) {
                            minY = y;
                        }
                        if (maxY == 0.0d || y > maxY) {
                            maxY = y;
                        }
                    }
                    // Fresh corner objects are made for each outline because the merged corners
                    // may still share the previous ones.
                    topLeft = new org.opencv.core.Point();
                    topRight = new org.opencv.core.Point();
                    bottomLeft = new org.opencv.core.Point();
                    curveMat = curve;
                    bottomRight = new org.opencv.core.Point();
                    for (int j = 0; j < approx.total(); j++) {
                        double[] point = approx.get(j, 0);
                        double x = point[0];
                        double y = point[1];
                        double topLeftX = topLeft.x;
                        // Each corner takes the leftmost or rightmost vertex lying within 200
                        // pixels of the top or bottom. With minY 50, a vertex at y 240 counts as a
                        // top vertex (240 - 200 = 40 < 50) and one at y 260 does not.
                        if ((topLeftX == 0.0d || x < topLeftX) && y - 200.0d < minY) {
                            topLeft.x = x;
                            topLeft.y = y;
                        }
                        double topRightX = topRight.x;
                        if ((topRightX == 0.0d || x > topRightX) && y - 200.0d < minY) {
                            topRight.x = x;
                            topRight.y = y;
                        }
                        double bottomLeftX = bottomLeft.x;
                        if ((bottomLeftX == 0.0d || x < bottomLeftX) && y + 200.0d > maxY) {
                            bottomLeft.x = x;
                            bottomLeft.y = y;
                        }
                        double bottomRightX = bottomRight.x;
                        if ((bottomRightX == 0.0d || x > bottomRightX) && y + 200.0d > maxY) {
                            bottomRight.x = x;
                            bottomRight.y = y;
                        }
                    }
                    // A merged top-left still at (0, 0) means no outline has been merged; the
                    // first outline seeds all four merged corners by reference, and later ones can
                    // only move them outward.
                    double mergedTopLeftX = mergedTopLeft.x;
                    if (mergedTopLeftX == 0.0d && mergedTopLeft.y == 0.0d) {
                        mergedTopLeft = topLeft;
                        mergedTopRight = topRight;
                        mergedBottomLeft = bottomLeft;
                        mergedBottomRight = bottomRight;
                    } else {
                        double topLeftX = topLeft.x;
                        // Top-left moves only when the new point is at or left of it and at or
                        // above it; the other three corners apply the matching directions, so the
                        // merged set grows toward the image's outer edges.
                        if (mergedTopLeftX >= topLeftX) {
                            double mergedY = mergedTopLeft.y;
                            double topLeftY = topLeft.y;
                            if (mergedY >= topLeftY) {
                                mergedTopLeft.x = topLeftX;
                                mergedTopLeft.y = topLeftY;
                            }
                        }
                        double mergedTopRightX = mergedTopRight.x;
                        double topRightX = topRight.x;
                        if (mergedTopRightX <= topRightX) {
                            double mergedY = mergedTopRight.y;
                            double topRightY = topRight.y;
                            if (mergedY >= topRightY) {
                                mergedTopRight.x = topRightX;
                                mergedTopRight.y = topRightY;
                            }
                        }
                        double mergedBottomLeftX = mergedBottomLeft.x;
                        double bottomLeftX = bottomLeft.x;
                        if (mergedBottomLeftX >= bottomLeftX) {
                            double mergedY = mergedBottomLeft.y;
                            double bottomLeftY = bottomLeft.y;
                            if (mergedY <= bottomLeftY) {
                                mergedBottomLeft.x = bottomLeftX;
                                mergedBottomLeft.y = bottomLeftY;
                            }
                        }
                        double mergedBottomRightX = mergedBottomRight.x;
                        double bottomRightX = bottomRight.x;
                        if (mergedBottomRightX <= bottomRightX) {
                            double mergedY = mergedBottomRight.y;
                            double bottomRightY = bottomRight.y;
                            if (mergedY <= bottomRightY) {
                                mergedBottomRight.x = bottomRightX;
                                mergedBottomRight.y = bottomRightY;
                            }
                        }
                    }
                    // Only this branch raises maxArea, so the largest loose outline sets the bar
                    // for the quad test at the end.
                    maxArea = contourArea;
                }
                // curveMat and approx are released on every pass; bestQuad keeps its own Mat alive
                // until the end of the method.
                curveMat.release();
                approx.release();
            }
        }
        ArrayList sortedCorners = new ArrayList();
        ArrayList firstPair = new ArrayList();
        ArrayList secondPair = new ArrayList();
        ArrayList orderedCorners = new ArrayList();
        // A small best area, with no four-point shape of at least 100000, falls back to the widest
        // box built from the merged and last corner
        // sets. A box under 100000 square pixels, such as 300 x 300 = 90000, yields an empty map.
        if (maxArea < 100000.0d && maxQuadArea < 100000.0d) {
            // The fallback box takes, per corner, the outer x and the higher top y or lower bottom
            // y from the merged corners and the last outline's corners.
            topLeft.x = Math.min(mergedTopLeft.x, topLeft.x);
            topLeft.y = Math.min(mergedTopLeft.y, topLeft.y);
            topRight.x = Math.max(mergedTopRight.x, topRight.x);
            topRight.y = Math.min(mergedTopRight.y, topRight.y);
            bottomLeft.x = Math.min(mergedBottomLeft.x, bottomLeft.x);
            bottomLeft.y = Math.max(mergedBottomLeft.y, bottomLeft.y);
            bottomRight.x = Math.max(mergedBottomRight.x, bottomRight.x);
            bottomRight.y = Math.max(mergedBottomRight.y, bottomRight.y);
            // Width times height of the combined box: with topLeft at (100, 100), topRight.x 500
            // and bottomLeft.y 400, the area is 400 * 300 = 120000, which passes.
            if (Math.abs((topRight.x - topLeft.x) * (topLeft.y - bottomLeft.y)) < 100000.0d) {
                grayMat.release();
                return map;
            }
            // Setting maxArea to 500000 forces the box path below, since maxQuadArea is under
            // 100000 here and 1.5 times it stays under 150000.
            maxArea = 500000.0d;
        }
        // The quad wins unless a loose outline is more than half as large again: a quad of 200000
        // against an outline of 250000 gives 300000 > 250000, so the quad is used, while against
        // 320000 the outline is. With no quad, maxQuadArea is -1 and the outline path is taken.
        if (maxQuadArea * 1.5d > maxArea) {
            // The quad's vertices are taken in the order approxPolyDP returned them; the sorting
            // below puts them in order.
            double[] point0 = bestQuad.get(0, 0);
            org.opencv.core.Point corner0 = new org.opencv.core.Point(point0[0], point0[1]);
            double[] point1 = bestQuad.get(1, 0);
            org.opencv.core.Point corner1 = new org.opencv.core.Point(point1[0], point1[1]);
            double[] point2 = bestQuad.get(2, 0);
            org.opencv.core.Point corner2 = new org.opencv.core.Point(point2[0], point2[1]);
            double[] point3 = bestQuad.get(3, 0);
            org.opencv.core.Point corner3 = new org.opencv.core.Point(point3[0], point3[1]);
            sortedCorners.add(corner0);
            sortedCorners.add(corner1);
            sortedCorners.add(corner2);
            sortedCorners.add(corner3);
        } else {
            double topLeftX = topLeft.x;
            // Equal top x values mean the top edge has collapsed; one side borrows the x of a
            // bottom corner. With topLeft.x 500 and bottomLeft.x 100 the gap of 400 exceeds 100,
            // so topLeft.x becomes 100.
            if (topLeftX == topRight.x) {
                if (Math.abs(topLeftX - bottomLeft.x) > 100.0d) {
                    topLeft.x = bottomLeft.x;
                } else {
                    topRight.x = bottomRight.x;
                }
            }
            double bottomLeftX = bottomLeft.x;
            // The same repair for a collapsed bottom edge, borrowing x from the top corners.
            if (bottomLeftX == bottomRight.x) {
                if (Math.abs(topLeft.x - bottomLeftX) > 100.0d) {
                    bottomLeft.x = topLeft.x;
                } else {
                    bottomRight.x = topRight.x;
                }
            }
            // Both top y values take the smaller of the two plus 20. With topLeft.y 100 and
            // topRight.y 110 this gives 120 and 120. Both bottom y values end at the larger of the
            // two.
            topLeft.y = Math.min(topLeft.y, topRight.y) + 20.0d;
            topRight.y = topLeft.y;
            bottomLeft.y = Math.max(bottomLeft.y, bottomRight.y);
            bottomRight.y = Math.max(bottomLeft.y, bottomRight.y);
            // The left corners move 20 pixels right, matching the 20 pixel drop of the top edge,
            // so the outline sits just inside the found edges.
            topLeft.x += 20.0d;
            bottomLeft.x += 20.0d;
            sortedCorners.add(topLeft);
            sortedCorners.add(topRight);
            sortedCorners.add(bottomLeft);
            sortedCorners.add(bottomRight);
        }
        // The four points are ordered with DoubleFieldComparator(0); the first two and the last
        // two are then each ordered within their pair with comparators 1 and 2, and the pairs fill
        // keys 0 and 1 and keys 2 and 3.
        Collections.sort(sortedCorners, new DoubleFieldComparator(0));
        firstPair.add((org.opencv.core.Point) sortedCorners.get(0));
        firstPair.add((org.opencv.core.Point) sortedCorners.get(1));
        Collections.sort(firstPair, new DoubleFieldComparator(1));
        secondPair.add((org.opencv.core.Point) sortedCorners.get(2));
        secondPair.add((org.opencv.core.Point) sortedCorners.get(3));
        Collections.sort(secondPair, new DoubleFieldComparator(2));
        orderedCorners.add((org.opencv.core.Point) firstPair.get(0));
        orderedCorners.add((org.opencv.core.Point) secondPair.get(0));
        orderedCorners.add((org.opencv.core.Point) secondPair.get(1));
        orderedCorners.add((org.opencv.core.Point) firstPair.get(1));
        // Values are PointF in bitmap pixel coordinates, narrowed from double to float.
        map.put(0, new PointF((float) ((org.opencv.core.Point) firstPair.get(0)).x, (float) ((org.opencv.core.Point) firstPair.get(0)).y));
        map.put(1, new PointF((float) ((org.opencv.core.Point) firstPair.get(1)).x, (float) ((org.opencv.core.Point) firstPair.get(1)).y));
        map.put(2, new PointF((float) ((org.opencv.core.Point) secondPair.get(0)).x, (float) ((org.opencv.core.Point) secondPair.get(0)).y));
        map.put(3, new PointF((float) ((org.opencv.core.Point) secondPair.get(1)).x, (float) ((org.opencv.core.Point) secondPair.get(1)).y));
        // Both Mats are released on this path; the two early returns above release only grayMat.
        grayMat.release();
        bestQuad.release();
        return map;
    }

    /**
     * Treats a recycled bitmap like a missing one; every filter below uses this to fall back from
     * the preview to the original.
     */
    public static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }

    /**
     * Scrolls the strip of filter buttons toward a given button, measuring one button to size
     * every step.
     */
    public static void scrollToPosition(int position, View view) {
        if (view == null) {
            return;
        }
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.hsv3);
        int width = view.findViewById(R.id.RespondCornersBtn).getWidth();
        // Before layout the button has zero width; returning here avoids dividing by zero in the
        // formula below.
        if (width == 0) {
            return;
        }
        // The offset reduces to width * (position - k - 1), where k is half the number of whole
        // buttons that fit. With buttons 100 wide in a 500 wide strip, k is 2, so position 5
        // scrolls to 200; positions near the start give negative values, which
        // HorizontalScrollView clamps to 0.
        horizontalScrollView.scrollTo(width * (((position - (((horizontalScrollView.getWidth() / width) / 2) + 1)) + 1) - 1), 0);
    }

    /**
     * Runs filterType5 on the preview, or on the original when the preview is missing or recycled,
     * and records index 5; it is static because it uses no adapter state.
     */
    public static void applyBasicFilter(ScanPage scanPage) {
        if (isBitmapEmpty(scanPage.getPreviewImage())) {
            scanPage.getOriginalImage();
        } else {
            scanPage.getPreviewImage();
        }
        scanPage.filteredImage = AppDatabaseProvider.filterType5(isBitmapEmpty(scanPage.getPreviewImage()) ? scanPage.getOriginalImage() : scanPage.getPreviewImage());
        scanPage.filterIndex = 5;
    }

    /**
     * Makes filteredImage a mutable copy of the source bitmap, so it is a separate bitmap from the
     * preview or original. With no source at all, the memory error toast is shown and the page
     * keeps its old filter.
     */
    public final void applyOriginal(ScanPage scanPage) {
        Bitmap previewImage;
        if (isBitmapEmpty(scanPage.getPreviewImage())) {
            previewImage = scanPage.getOriginalImage();
        } else {
            previewImage = scanPage.getPreviewImage();
        }
        if (previewImage == null) {
            ScanFileUtils.showToast(R.string.memory_err, this.activity);
        } else {
            scanPage.filteredImage = previewImage.copy(previewImage.getConfig(), true);
            scanPage.filterIndex = 1;
        }
    }

    @Override // PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // A position past the end of pages means the page is gone from the list already; only its
        // view is detached.
        List<ScanPage> list = this.pages;
        if (position >= list.size()) {
            viewGroup.removeView((View) obj);
            return;
        }
        ScanPage scanPage = (ScanPage) list.get(position);
        // A visible page frees its own bitmaps and both of its polygon's bitmaps, drops its
        // pageViews entry so lookups stop finding the detached view, and is marked invisible.
        if (scanPage.visible) {
            scanPage.recycleBitmaps();
            View view = (View) obj;
            PolygonView polygonView = (PolygonView) view.findViewById(R.id.polygonView);
            ScanFileUtils.recycleBitmap(polygonView.bitmap, true);
            ScanFileUtils.recycleBitmap(polygonView.scaledBitmap, true);
            this.pageViews.remove(scanPage.sourceFile.getPath());
            scanPage.visible = false;
            viewGroup.removeView(view);
            return;
        }
        // A page not yet visible is only flagged with cleaning; its bitmaps are left as they are.
        scanPage.cleaning = true;
        viewGroup.removeView((View) obj);
    }

    @Override // PagerAdapter
    public final int getCount() {
        return this.pages.size();
    }

    @Override // PagerAdapter
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override // PagerAdapter
    public final CharSequence getPageTitle(int position) {
        return "";
    }

    @Override // PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Resets the page's index and flags for its new slot, then inflates and registers its view
        // before the load task starts, because later lookups go through pageViews by source path.
        List<ScanPage> list = this.pages;
        ScanPage scanPage = (ScanPage) list.get(position);
        scanPage.index = position;
        scanPage.visible = false;
        scanPage.cleaning = false;
        View viewInflate = this.inflater.inflate(R.layout.item_scaned_doc_view, viewGroup, false);
        this.pageViews.put(scanPage.sourceFile.getPath(), viewInflate);
        // The polygon overlay is given the page, the preview image view, and its two pointer
        // layouts and point views, all taken from this same inflated view.
        PolygonView polygonView2 = (PolygonView) viewInflate.findViewById(R.id.polygonView);
        ImageView thumbnailView = (ImageView) viewInflate.findViewById(R.id.imagePreview);
        polygonView2.scanPage = scanPage;
        polygonView2.imageView = thumbnailView;
        PolygonView polygonView3 = (PolygonView) viewInflate.findViewById(R.id.polygonView);
        RelativeLayout drawingLayout = (RelativeLayout) viewInflate.findViewById(R.id.pointer1);
        RelativeLayout drawingSecondaryLayout = (RelativeLayout) viewInflate.findViewById(R.id.pointer2);
        CircleImageView circleImageView1 = (CircleImageView) viewInflate.findViewById(R.id.point1);
        CircleImageView circleImageView2 = (CircleImageView) viewInflate.findViewById(R.id.point2);
        polygonView3.pointer1Layout = drawingLayout;
        polygonView3.pointer2Layout = drawingSecondaryLayout;
        polygonView3.point1View = circleImageView1;
        polygonView3.point2View = circleImageView2;
        viewGroup.getChildAt(0);
        viewGroup.addView(viewInflate);
        // Loading runs in PageLoadTask; the view is returned at once so the pager can match it in
        // isViewFromObject.
        new PageLoadTask(this, position).execute(new Void[0]);
        return viewInflate;
    }

    @Override // PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // Each page's key object is its root view, so identity comparison is enough.
        return view == ((View) obj);
    }

    /**
     * Loads an image file into a view through Glide and does nothing when the file is null or
     * missing; Errors such as running out of memory are logged and not rethrown.
     */
    public final void loadImageFromFile(File file, ImageView imageView) {
        try {
            if (file == null || !file.exists()) {
                return;
            }
            // Previews are files that change in place, so neither cache keeps them.
            Glide.with(this.activity.getApplicationContext()).asBitmap().load(file).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imageView);
        } catch (Error error) {
            Log.d("FFFFFFFFFFFFFFFFFFFFFF", "FFFFFFFFFFFFFFFFFFFFFF error has occourd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each filter button shows a thumbnail file that getThumbnailFile makes the first time and the
     * ScanPage keeps, so later binds reuse it; each button gets a listener holding this adapter,
     * the page and the root view.
     */
    public final void bindFilterButtons(View view, ScanPage scanPage) {
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewtype4);
        if (scanPage.filterPreview4 == null) {
            scanPage.filterPreview4 = scanPage.getThumbnailFile(4);
        }
        loadImageFromFile(scanPage.filterPreview4, imageView);
        imageView.setOnClickListener(new FilterType7ClickListener(this, scanPage, view));
        ImageView imageView2 = (ImageView) view.findViewById(R.id.imageViewtype7);
        if (scanPage.filterPreview1 == null) {
            scanPage.filterPreview1 = scanPage.getThumbnailFile(1);
        }
        loadImageFromFile(scanPage.filterPreview1, imageView2);
        imageView2.setOnClickListener(new FilterType1ClickListener(this, scanPage, view));
        ImageView imageView3 = (ImageView) view.findViewById(R.id.imageViewtype1);
        if (scanPage.filterPreview3 == null) {
            scanPage.filterPreview3 = scanPage.getThumbnailFile(3);
        }
        loadImageFromFile(scanPage.filterPreview3, imageView3);
        imageView3.setOnClickListener(new FilterType2ClickListener(this, scanPage, view));
        ImageView imageView4 = (ImageView) view.findViewById(R.id.imageViewtype6);
        if (scanPage.filterPreview8 == null) {
            scanPage.filterPreview8 = scanPage.getThumbnailFile(8);
        }
        loadImageFromFile(scanPage.filterPreview8, imageView4);
        imageView4.setOnClickListener(new FilterType3ClickListener(this, scanPage, view));
        ImageView imageView5 = (ImageView) view.findViewById(R.id.imageViewtype8);
        if (scanPage.filterPreview8 == null) {
            scanPage.filterPreview8 = scanPage.getThumbnailFile(8);
        }
        loadImageFromFile(scanPage.filterPreview8, imageView5);
        imageView5.setOnClickListener(new FilterType4ClickListener(this, scanPage, view));
        if (scanPage.filterPreview5 == null) {
            scanPage.filterPreview5 = scanPage.getThumbnailFile(5);
        }
        // This button is looked up twice, once to load its thumbnail and once to attach its
        // listener.
        loadImageFromFile(scanPage.filterPreview5, (ImageView) view.findViewById(R.id.doneBtn));
        view.findViewById(R.id.doneBtn).setOnClickListener(new FilterType9ClickListener(this, scanPage, view));
        ImageView imageView6 = (ImageView) view.findViewById(R.id.crossBtn2);
        if (scanPage.filterPreview7 == null) {
            scanPage.filterPreview7 = scanPage.getThumbnailFile(7);
        }
        loadImageFromFile(scanPage.filterPreview7, imageView6);
        imageView6.setOnClickListener(new ApplyFilterEightListener(this, scanPage, view));
        ImageView imageView7 = (ImageView) view.findViewById(R.id.crossBtn3);
        if (scanPage.filterPreview2 == null) {
            scanPage.filterPreview2 = scanPage.getThumbnailFile(2);
        }
        loadImageFromFile(scanPage.filterPreview2, imageView7);
        imageView7.setOnClickListener(new ApplyFilterFiveListener(this, scanPage, view));
        ImageView imageView8 = (ImageView) view.findViewById(R.id.crossBtn4);
        if (scanPage.filterPreview3 == null) {
            scanPage.filterPreview3 = scanPage.getThumbnailFile(3);
        }
        loadImageFromFile(scanPage.filterPreview3, imageView8);
        imageView8.setOnClickListener(new ApplyFilterSixListener(this, scanPage, view));
        // Runs after every listener is attached: it applies the page's filter, recolours the
        // labels and shows the result.
        updatePage(scanPage, true, true, true);
    }

    /**
     * Rotates the original by the page's total rotation, scales the result into the view box and
     * stores it in thumbnailImage; the original must already be loaded.
     */
    public final void rotatePage(ScanPage scanPage) {
        Bitmap originalImage = scanPage.getOriginalImage();
        float rotation = scanPage.rotation;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap = Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(), originalImage.getHeight(), matrix, true);
        int sideways;
        // secondaryRotation decides whether the box turns sideways: at 90 or 270 width and height
        // swap, so a 1080 x 1500 view gives a target of 1500 x 1080.
        if (scanPage.secondaryRotation % 180 == 90) {
            sideways = 1;
        } else {
            sideways = 0;
        }
        int targetWidth = (int) (sideways == 0 ? scanPage.viewWidth : scanPage.viewHeight);
        int targetHeight = (int) (sideways != 0 ? scanPage.viewWidth : scanPage.viewHeight);
        Matrix scaleMatrix = new Matrix();
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        // A rotated image shorter than the screen width is fitted into the view box, or only
        // copied as mutable while the box size is still zero.
        if (rotatedBitmap.getHeight() < screenWidth) {
            if (targetHeight > 0 && targetWidth > 0) {
                scaleMatrix.setRectToRect(new RectF(0.0f, 0.0f, rotatedBitmap.getWidth(), rotatedBitmap.getHeight()), new RectF(0.0f, 0.0f, targetWidth, targetHeight), Matrix.ScaleToFit.CENTER);
                rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), scaleMatrix, true);
            } else {
                rotatedBitmap = rotatedBitmap.copy(rotatedBitmap.getConfig(), true);
            }
        } else {
            // This works out to the screen width: a rotated height of 3000 on a 1080 wide screen
            // gives 3000 - 1920 = 1080, which becomes the target height.
            int height = rotatedBitmap.getHeight() - (rotatedBitmap.getHeight() - screenWidth);
            Log.i("TEMP", String.valueOf(height));
            if (height > 0) {
                targetHeight = height;
            }
            // If the view box is still unmeasured, the target falls back to the bitmap's own size,
            // so the scale is 1.
            if (targetHeight <= 0 || targetWidth <= 0) {
                targetHeight = rotatedBitmap.getHeight();
                targetWidth = rotatedBitmap.getWidth();
            }
            // ScaleToFit.CENTER keeps the aspect ratio, so the result fits inside the target box
            // and may be narrower or shorter than it.
            scaleMatrix.setRectToRect(new RectF(0.0f, 0.0f, rotatedBitmap.getWidth(), rotatedBitmap.getHeight()), new RectF(0.0f, 0.0f, targetWidth, targetHeight), Matrix.ScaleToFit.CENTER);
            try {
                rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), scaleMatrix, true);
            } catch (Error error) {
                error.printStackTrace();
                // Retry at half size when the full-size bitmap cannot be created.
                scaleMatrix.setRectToRect(new RectF(0.0f, 0.0f, rotatedBitmap.getWidth(), rotatedBitmap.getHeight()), new RectF(0.0f, 0.0f, (int) (targetWidth * 0.5d), (int) (targetHeight * 0.5d)), Matrix.ScaleToFit.CENTER);
                // If the half size fails too, rotatedBitmap is still the unscaled rotation and is
                // stored as it is.
                try {
                    rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), scaleMatrix, true);
                } catch (Error ignored) {
                }
            }
        }
        scanPage.thumbnailImage = rotatedBitmap;
    }

    /**
     * Brings a page back to a drawable state: reloads the original if it is gone, rebuilds the
     * rotated image when the page is rotated and its preview is gone, then applies the filter
     * without touching labels or the view. The order matters because rotatePage reads the
     * original.
     */
    public final void ensurePageReady(ScanPage scanPage) {
        if (scanPage.getOriginalImage() == null || scanPage.getOriginalImage().isRecycled()) {
            ScanFileUtils.rescaleBitmap(scanPage);
        }
        if (scanPage.secondaryRotation != 0 && (scanPage.getPreviewImage() == null || scanPage.getPreviewImage().isRecycled())) {
            rotatePage(scanPage);
        }
        updatePage(scanPage, true, false, false);
        // ready is set only after the filter has run.
        scanPage.ready = true;
    }

    /**
     * Applies the page's filter and optionally recolours the labels and shows the result;
     * filterType is read once at the start and used for both steps.
     */
    public final void updatePage(ScanPage scanPage, boolean applyFilter, boolean updateLabels, boolean showResult) {
        int filterType = scanPage.filterIndex;
        HashMap hashMap = this.pageViews;
        if (updateLabels) {
            View view = (View) hashMap.get(scanPage.sourceFile.getPath());
            // Without a registered view the method returns before filtering as well, so a call
            // with updateLabels true does nothing for such a page.
            if (view == null) {
                Log.d("FFFFFFFFFFFFF", "FFFFFFFFFFFFFFFFF 157565");
                return;
            }
            // Index 0 means no filter chosen: the stored preference, 2 when unset, is converted
            // through ColorUtils.toFilterType and saved on the page so later calls skip this.
            if (filterType == 0) {
                filterType = ColorUtils.toFilterType(this.preferences.getInt("filterType", 2));
                scanPage.filterIndex = filterType;
            }
            TextView textView = (TextView) view.findViewById(R.id.type2BtnText);
            Context context = this.activity;
            // Each label turns orange when ActionFlags.isSameType matches its type number against
            // the page's filter, and light grey otherwise.
            textView.setTextColor(context.getResources().getColor(ActionFlags.isSameType(1, filterType) ? R.color.orange : R.color.lightGrey));
            ((TextView) view.findViewById(R.id.backTapBtnText))
                    .setTextColor(context.getResources().getColor(ActionFlags.isSameType(6, filterType) ? R.color.orange : R.color.lightGrey));
            ((TextView) view.findViewById(R.id.newGreyTxt))
                    .setTextColor(context.getResources().getColor(ActionFlags.isSameType(9, filterType) ? R.color.orange : R.color.lightGrey));
            ((TextView) view.findViewById(R.id.doneTxt))
                    .setTextColor(context.getResources().getColor(ActionFlags.isSameType(5, filterType) ? R.color.orange : R.color.lightGrey));
            ((TextView) view.findViewById(R.id.originalBtnTxt))
                    .setTextColor(context.getResources().getColor(ActionFlags.isSameType(2, filterType) ? R.color.orange : R.color.lightGrey));
            ((TextView) view.findViewById(R.id.darkerTxt))
                    .setTextColor(context.getResources().getColor(ActionFlags.isSameType(4, filterType) ? R.color.orange : R.color.lightGrey));
            ((TextView) view.findViewById(R.id.lighterTxt))
                    .setTextColor(context.getResources().getColor(ActionFlags.isSameType(3, filterType) ? R.color.orange : R.color.lightGrey));
            ((TextView) view.findViewById(R.id.finerTxt))
                    .setTextColor(context.getResources().getColor(ActionFlags.isSameType(7, filterType) ? R.color.orange : R.color.lightGrey));
            ((TextView) view.findViewById(R.id.cleverTypeTxt))
                    .setTextColor(context.getResources().getColor(ActionFlags.isSameType(8, filterType) ? R.color.orange : R.color.lightGrey));
        }
        if (applyFilter) {
            // keepCorners forces type 1, whatever filter the page holds.
            int activeType = scanPage.keepCorners ? 1 : filterType;
            View view = (View) hashMap.get(scanPage.sourceFile.getPath());
            // The case comes from FilterSwitchMap by the type's ordinal, and the index a case
            // stores is not always its label: case 6 stores 7, case 7 stores 8 and case 8 stores
            // 6.
            switch (FilterSwitchMap.caseByOrdinal[ActionFlags.ordinalOf(activeType)]) {
                case 1:
                    applyOriginal(scanPage);
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.imageViewtype7);
                        setPreviewBitmap(scanPage, filteredImage);
                        // The nested call passes applyFilter false, so it only recolours the
                        // labels and cannot recurse again.
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                case 2:
                    scanPage.filteredImage = AppDatabaseProvider.filterType2(isBitmapEmpty(scanPage.getPreviewImage()) ? scanPage.getOriginalImage() : scanPage.getPreviewImage());
                    scanPage.filterIndex = 2;
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.crossBtn3);
                        setPreviewBitmap(scanPage, filteredImage);
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                case 3:
                    scanPage.filteredImage = AppDatabaseProvider.filterType3(isBitmapEmpty(scanPage.getPreviewImage()) ? scanPage.getOriginalImage() : scanPage.getPreviewImage());
                    scanPage.filterIndex = 3;
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.crossBtn4);
                        setPreviewBitmap(scanPage, filteredImage);
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                case 4:
                    scanPage.filteredImage = AppDatabaseProvider.filterType4(isBitmapEmpty(scanPage.getPreviewImage()) ? scanPage.getOriginalImage() : scanPage.getPreviewImage());
                    scanPage.filterIndex = 4;
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.imageViewtype4);
                        setPreviewBitmap(scanPage, filteredImage);
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                case 5:
                    applyBasicFilter(scanPage);
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.doneBtn);
                        setPreviewBitmap(scanPage, filteredImage);
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                case 6:
                    scanPage.filteredImage = AppDatabaseProvider.filterType7(isBitmapEmpty(scanPage.getPreviewImage()) ? scanPage.getOriginalImage() : scanPage.getPreviewImage());
                    scanPage.filterIndex = 7;
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.crossBtn2);
                        setPreviewBitmap(scanPage, filteredImage);
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                case 7: {
                    Bitmap source = isBitmapEmpty(scanPage.getPreviewImage()) ? scanPage.getOriginalImage() : scanPage.getPreviewImage();
                    // This filter alone takes the activity as well as the bitmap.
                    scanPage.filteredImage = AppDatabaseProvider.filterType8(this.activity, source);
                    scanPage.filterIndex = 8;
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.imageViewtype8);
                        setPreviewBitmap(scanPage, filteredImage);
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                }
                case 8:
                    applySharpenFilter(scanPage);
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.imageViewtype1);
                        setPreviewBitmap(scanPage, filteredImage);
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                case 9:
                    applyDoubleFilter(scanPage);
                    if (showResult) {
                        Bitmap filteredImage = scanPage.getFilteredImage();
                        ImageView filterButton = (ImageView) view.findViewById(R.id.imageViewtype6);
                        setPreviewBitmap(scanPage, filteredImage);
                        updatePage(scanPage, false, true, true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // Makes the page the adapter's current one (the page being saved), with the corners as they
    // stand on its polygon (none when they make no convex outline).
    public final void setCurrentPage(ScanPage scanPage) {
        this.index = scanPage.index;
        View view = (View) this.pageViews.get(scanPage.sourceFile.getPath());
        if (view != null) {
            // Only a page with a registered view gets new corners; otherwise its previous corners
            // stay.
            scanPage.corners = ((PolygonView) view.findViewById(R.id.polygonView)).getPoints();
        }
    }

    /**
     * Rotates the page by degrees on top of its stored rotation, redraws it and restarts edge
     * detection; it expects the page's view to be registered in pageViews.
     */
    public final void setRotation(ScanPage scanPage, int degrees) {
        View view = (View) this.pageViews.get(scanPage.sourceFile.getPath());
        // The polygon's points are read before the image changes, so they describe the old
        // orientation.
        Map<Integer, PointF> purePoints = ((PolygonView) view.findViewById(R.id.polygonView)).getPurePoints();
        scanPage.secondaryRotation = degrees % 360;
        // rotation accumulates modulo 360: a stored 270 plus 180 gives 450 % 360 = 90, while
        // secondaryRotation keeps only the latest step.
        scanPage.rotation = (scanPage.rotation + scanPage.secondaryRotation) % 360;
        if (scanPage.getPreviewImage() != null) {
            // The old preview is recycled, freeing its memory before rotatePage allocates the
            // rotated bitmap.
            scanPage.getPreviewImage().recycle();
        }
        rotatePage(scanPage);
        updatePage(scanPage, true, true, true);
        ((ImageView) view.findViewById(R.id.imagePreview)).setImageBitmap(isBitmapEmpty(scanPage.getFilteredImage()) ? scanPage.getPreviewImage() : scanPage.getFilteredImage());
        ((ImageView) view.findViewById(R.id.imagePreview)).postInvalidate();
        ((PolygonView) view.findViewById(R.id.polygonView)).setVisibility(8);
        // The overlay is hidden and the saved pre-rotation points go onto the page before
        // EdgeDetectionTask starts on the rebuilt image.
        scanPage.corners = purePoints;
        scanPage.getPreviewImage();
        new EdgeDetectionTask(this, scanPage).execute(new Void[0]);
        // A second filter pass runs only when a live filtered bitmap exists.
        if (scanPage.getFilteredImage() != null && !scanPage.getFilteredImage().isRecycled()) {
            updatePage(scanPage, true, true, true);
        }
    }

    /**
     * Expects the page's view in pageViews; the bitmap is shown through Glide with both caches
     * off, and exceptions are only printed.
     */
    public final void setPreviewBitmap(ScanPage scanPage, Bitmap bitmap) {
        ImageView imageView = (ImageView) ((View) this.pageViews.get(scanPage.sourceFile.getPath())).findViewById(R.id.imagePreview);
        try {
            Glide.with(this.activity.getApplicationContext()).asBitmap().load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies filterType3 and then a 3x3 sharpen kernel whose weights sum to 1, so flat areas keep
     * their level: a uniform 100 gives 5 * 100 - 4 * 100 = 100, while differences across edges
     * grow. Stores index 6, or shows the memory error toast when there is no source.
     */
    public final void applySharpenFilter(ScanPage scanPage) {
        Bitmap previewImage;
        if (isBitmapEmpty(scanPage.getPreviewImage())) {
            previewImage = scanPage.getOriginalImage();
        } else {
            previewImage = scanPage.getPreviewImage();
        }
        Activity activity = this.activity;
        if (previewImage == null) {
            ScanFileUtils.showToast(R.string.memory_err, activity);
            return;
        }
        scanPage.filteredImage = AppDatabaseProvider.convolve(AppDatabaseProvider.filterType3(previewImage), activity, new float[]{0.0f, -1.0f, 0.0f, -1.0f, 5.0f, -1.0f, 0.0f, -1.0f, 0.0f});
        scanPage.filterIndex = 6;
    }

    /**
     * Runs filterType9 twice over the source and stores index 9; with no source it shows the
     * memory error toast and leaves the filter unchanged.
     */
    public final void applyDoubleFilter(ScanPage scanPage) {
        Bitmap previewImage;
        if (isBitmapEmpty(scanPage.getPreviewImage())) {
            previewImage = scanPage.getOriginalImage();
        } else {
            previewImage = scanPage.getPreviewImage();
        }
        if (previewImage == null) {
            ScanFileUtils.showToast(R.string.memory_err, this.activity);
        } else {
            scanPage.filteredImage = AppDatabaseProvider.filterType9(AppDatabaseProvider.filterType9(previewImage));
            scanPage.filterIndex = 9;
        }
    }
}
