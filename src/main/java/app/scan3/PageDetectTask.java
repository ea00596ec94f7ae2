/*
 * Finds a document region in a cropped part of a bitmap off the UI thread and hands it to a
 * document view. doInBackground crops and upscales the bitmap by scale, extracts Hough line
 * segments and splits them with keepHorizontal and keepVertical. When enableRefine is set it first
 * tries a closed rectangle from chooseRegion, then a circle from detectRegion. Otherwise, or if
 * both fail, it falls back to a single horizontal line from pickLine and adjustRegion, and each
 * path scales its result back down and tags its type. onPostExecute forwards the region to the
 * listener in modes 1 and 2, or converts it into view coordinates and adds an element. Crop
 * fields, bitmap and flags must be set before execute; scale, cropTop, houghThreshold and
 * isCentered are rewritten during the run and read by later steps.
 */
package app.scan3;

import app.pages.BitmapPageSource;

import app.dispatch.DocumentImageView;


import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class PageDetectTask
        extends AsyncTask<Void, Void, Region2> {
    /**
     * Width limit, in cropped-bitmap pixels, at or below which the merged-line pick in the
     * fallback path is returned without retrying on unmerged lines.
     */
    public final float minSpan = 4f;
    /**
     * cropLeft, cropTopY, cropWidth and cropHeight select the source rectangle in bitmap;
     * doInBackground clamps width and height so the rectangle stays inside the bitmap.
     */
    public int cropLeft;
    public int cropTop;
    public int cropWidth;
    public int cropHeight;
    /**
     * Top edge of the crop in the source bitmap, distinct from cropTop, which is a reference row
     * inside the upscaled crop.
     */
    public int cropTopY;
    /**
     * Cast to DocumentImageView in onPostExecute, so the listener passed in must be that view for
     * any mode.
     */
    public final DetectListener listener;
    /**
     * Must be assigned before the task executes, since doInBackground reads its size and crops it
     * without a null check.
     */
    public Bitmap bitmap;
    /**
     * Chooses whether cropTop starts at mid-height; detectRegion clears it when any circle is
     * found, and mode 1 reports the final value to the listener.
     */
    public boolean isCentered;
    public final boolean fromUser;
    /**
     * Shared by every task instance so the native library load is attempted once per process.
     */
    public static boolean libLoaded = false;
    /**
     * Starts at 80 but detectRegion overwrites it with a quarter of the bitmap width before
     * passing it to HoughCircles as the minimum centre distance.
     */
    public double houghThreshold;
    /**
     * Passed to HoughCircles as its second method parameter, the accumulator threshold for circle
     * centres.
     */
    public final double houghMinLength = 50;
    /**
     * Upscale factor for the crop and the divisor that brings results back; doInBackground sets it
     * to 4 before any use, replacing the constructor's 8.
     */
    public int scale;
    /**
     * Picks both the selection rule in chooseRegion and the callback path in onPostExecute: 1, 2,
     * or any other value.
     */
    public final int mode;
    /**
     * When false, doInBackground skips chooseRegion and detectRegion and goes straight to line
     * picking.
     */
    public boolean enableRefine ;
    /**
     * Only decides whether a chooseRegion result is tagged type 4 (set) or type 5 (clear).
     */
    public boolean strictMode;

    /**
     * Sets defaults only; the crop rectangle stays empty and bitmap null until the caller fills
     * them before execute.
     */
    public PageDetectTask(DetectListener listener, boolean isCentered, boolean fromUser, int mode) {
        this.houghThreshold = 80;
        this.cropWidth = 0;
        this.cropHeight = 0;
        this.cropTopY = 0;
        this.cropLeft = 0;
        this.cropTop = 0;
        this.scale = 8;
        enableRefine = true;
        strictMode = false;
        this.listener = listener;
        this.bitmap = null;
        this.isCentered = isCentered;
        this.fromUser = fromUser;
        this.mode = mode;
    }

    /**
     * Moves the region's left edge right to the nearest vertical line that crosses the region's
     * top row, if that line lies inside its left half. A line qualifies when its x is strictly
     * inside the region's span, it starts above region.y, and its bottom plus 80 px of slack
     * reaches below region.y. Example: region x=100, width=400 with a qualifying line at x=150
     * gives delta 50, below 200, so x becomes 150 and width 350. With no qualifying line delta
     * stays equal to width and fails the half-width test, leaving the region unchanged.
     */
    public static void adjustRegion(final Region2 region, final ArrayList<Region2> verticalLines) {
        final double paddingBottom = 80;
        double delta = region.width;

        for (Region2 line : verticalLines) {
            if (line.x <= region.x || line.x >= region.x + region.width || line.y >= region.y || line.y + line.height + paddingBottom <= region.y) {
                continue;
            }

            double diff = line.x - region.x;
            if (diff < delta) {
                delta = diff;
            }
        }

        if (delta > 0 && delta < region.width / 2) {
            region.x += delta;
            region.width -= delta;
        }
    }

    /**
     * Keeps segments within 0.01 radians of horizontal, about a 1 px rise over 100 px. Segments
     * pointing left are flipped in place to start at their left end, so the input regions are
     * mutated. Example: (100,50,-60,0) becomes (40,50,60,0) with angle 0 and is kept.
     */
    public static ArrayList<Region2> keepHorizontal(ArrayList<Region2> lines) {
        final double tolerance = 0.01;
        ArrayList<Region2> out = new ArrayList<>();
        for (Region2 line : lines) {
            if (line.width < 0) {
                line.x += line.width;
                line.y += line.height;

                line.width = -line.width;
                line.height = -line.height;
            }
            double angle = Math.atan2(line.height, line.width);
            if (angle <= tolerance && angle >= -tolerance) {
                out.add(line);
            }
        }
        return out;
    }

    /**
     * Returns the first list element whose x, y, width and height each differ from region by
     * strictly less than tolerance, returning that same object rather than a copy. With no match
     * it returns a new Region2, and callers tell the two apart by testing its width or height.
     */
    public static Region2 findMatch(Region2 region, ArrayList<Region2> lines, int tolerance) {
        Region2 result = new Region2();
        for (Region2 line : lines) {
            if (Math.abs(region.height - line.height) < (double)tolerance
                    && Math.abs(region.width - line.width) < (double)tolerance
                    && Math.abs(region.x - line.x) < (double)tolerance
                    && Math.abs(region.y - line.y) < (double)tolerance) {
                return line;
            }
        }
        return result;
    }

    /**
     * Mirror of keepHorizontal: segments pointing up are flipped in place to start at their top,
     * then kept if within 0.01 radians of vertical. Run after keepHorizontal on the same list, it
     * sees regions that call may already have flipped.
     */
    public static ArrayList<Region2> keepVertical(ArrayList<Region2> lines) {
        final double tolerance = 0.01;
        ArrayList<Region2> out = new ArrayList<>();
        for (Region2 line : lines) {
            if (line.height < 0) {
                line.x += line.width;
                line.y += line.height;
                line.width = -line.width;
                line.height = -line.height;
            }
            double angle = Math.atan2(line.width, line.height);
            if (angle <= tolerance && angle >= -tolerance) {
                out.add(line);
            }
        }
        return out;
    }

    /**
     * Groups lines whose y is within 40 px of the first remaining line, removes the group from the
     * work list, and merges members at least 80 px wide into one span. The first qualifying line
     * object itself becomes the merged result and is widened in place. Example: (0,100,100) and
     * (150,110,90) give x=0, width=240 and y=100, the smaller y. Groups with no line of 80 px or
     * more add nothing, so the output can be shorter than the number of groups.
     */
    public static ArrayList<Region2> mergeLines(final ArrayList<Region2> lines) {
        final double yTolerance = 40.0;
        final double minLength = 80.0;
        ArrayList<Region2> outLines = new ArrayList<>(lines.size());
        ArrayList<Region2> workLines = (ArrayList<Region2>) lines.clone();
        while (workLines.size() > 0) {
            ArrayList<Region2> sameYLines = new ArrayList<>(lines.size());
            Region2 baseLine = workLines.get(0);
            for (Region2 line : workLines) {
                if (Math.abs(baseLine.y - line.y) < yTolerance) {
                    sameYLines.add(line);
                }
            }
            for (Region2 sameYLine : sameYLines) {
                workLines.remove(sameYLine);
            }
            Region2 merged = new Region2();
            for (Region2 line : sameYLines) {
                if (line.width >= minLength) {
                    if (merged.width == 0)
                        merged = line;
                    else {
                        double startX = merged.x + merged.width;
                        double minX = merged.x;
                        if (minX > line.x)
                            minX = line.x;
                        double endX = line.x + line.width;
                        if (startX < endX)
                            startX = endX;
                        double minY = merged.y;
                        if (minY > line.y)
                            minY = line.y;
                        merged.x = minX;
                        merged.width = startX - minX;
                        merged.y = minY;
                    }
                }
            }
            // Drops groups where no line reached the minimum length.
            if (merged.width > 0.0) {
                outLines.add(merged);
            }
        }
        return outLines;
    }

    /**
     * Looks for circles in an already upscaled bitmap and returns the one nearest the bitmap
     * centre, divided by scale. Each candidate is stored as (centerX, centerY, radius, 0), so x
     * and y hold the centre and width holds the radius. Any OpenCV failure or a bright circle
     * outline empties the candidates, and the default region is returned unchanged.
     */
    public final Region2 detectRegion(Bitmap bitmap) {
        Region2 result = new Region2();
        ArrayList<Region2> candidates = null;

        Point center = new Point();
        center.x = bitmap.getWidth() / 2;
        center.y = bitmap.getHeight() / 2;

        try {
            // Integer division: a 800 px wide bitmap gives a minimum centre distance of 200.
            houghThreshold = bitmap.getWidth() / 4;

            Mat src = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC4);
            Mat grayMat = new Mat();
            Mat noiseMat = new Mat();

            Utils.bitmapToMat(bitmap, src, false);

            Imgproc.cvtColor(src, grayMat, 7);
            // Circles are found on the 9x9 box-blurred gray image, and the outline samples below
            // are read from the same blurred image.
            Imgproc.blur(grayMat, noiseMat, new Size(9, 9));

            Mat circlesMatrix = new Mat();
            Imgproc.HoughCircles(noiseMat, circlesMatrix, Imgproc.HOUGH_GRADIENT, 1.0, houghThreshold, 100.0, (double) houghMinLength);
            candidates = new ArrayList<>();
            // Any detected circle, even one later rejected, clears isCentered for onPostExecute.
            if (circlesMatrix.cols() > 0) {
                isCentered = false;
            }
            // More than five circles is treated as noise: the loop is skipped and candidates stays
            // empty.
            if (circlesMatrix.cols() <= 5) {
                circles:
                for (int i = 0; i < circlesMatrix.cols(); i++) {
                    double[] circleData = circlesMatrix.get(0, i);
                    if (circleData == null) {
                        break;
                    }
                    double centerX = Math.round(circleData[0]);
                    double centerY = Math.round(circleData[1]);
                    int radius = (int) Math.round(circleData[2]);

                    // Samples 30 random angles from 0 to 179 degrees; since sine is non-negative
                    // there, every sample lies on the lower half of the outline in image
                    // coordinates. Mat.get returns null for points outside the image, so those
                    // samples are not counted.
                    int colorHit = 0;
                    for (int colorIndex = 1; colorIndex <= 30; colorIndex++) {
                        SecureRandom rnd = new SecureRandom();
                        int angle = rnd.nextInt(180);
                        int x = (int) (centerX + Math.cos(Math.toRadians(angle)) * radius);
                        int y = (int) (centerY + radius * Math.sin(Math.toRadians(angle)));
                        double[] data = noiseMat.get(y, x);
                        if (data != null && data[0] == 255.0) {
                            colorHit++;
                            if (colorHit >= 3) {
                                // three white samples drop all candidates
                                candidates = null;
                                break circles;
                            }
                        }
                    }
                    // Keeps only circles whose centre and full extent lie strictly inside the
                    // bitmap.
                    if (centerX > 0 && centerX < bitmap.getWidth()
                            && centerY > 0 && centerY < bitmap.getHeight()
                            && (centerX - radius) > 0 && (centerX + radius) < bitmap.getWidth()
                            && (centerY - radius) > 0 && (centerY + radius) < bitmap.getHeight()) {
                        candidates.add(new Region2(centerX, centerY, radius, 0));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            candidates = null;
        }
        if (candidates != null && candidates.size() > 0) {
            Region2 bestRegion = pickBest(center, candidates);
            // Distances use the sum of x and y offsets from the bitmap centre, the same measure as
            // pickBest.
            double foundDistX = Math.abs(center.x - bestRegion.x - bestRegion.width / 2);
            double foundDistY = Math.abs(center.y - bestRegion.y - bestRegion.height / 2);
            double existingDistX = Math.abs(center.x - result.x - result.width / 2);
            double existingDistY = Math.abs(center.y - result.y - result.height / 2);
            float foundDist = (float) (foundDistX + foundDistY);
            float existingDist = (float) (existingDistX + existingDistY);
            if (foundDist < existingDist) {
                result = bestRegion;
            }
            // Runs whenever candidates existed, so the result is divided by scale even when the
            // best circle did not replace it.
            result = new Region2(result.x / scale, result.y / scale, result.width / scale, result.height / scale);
        }
        return result;
    }

    /**
     * Uses cropTop as a reference row: picks the line with the smallest y strictly greater than
     * cropTop within 5000 px, then the nearest line with y below cropTop. When both exist, the
     * first line's height is set to the gap between them, mutating that list element, and it is
     * returned. Example: cropTop 100 with lines at y=60 and y=140 returns the y=140 line with
     * height 80. With no line past cropTop, the passed region is returned with height 0.
     */
    public final Region2 pickLine(Region2 result, ArrayList<Region2> lines) {
        int diffAbove = 5000;
        int diffBelow = 5000;
        Region2 abovePoint = new Region2();
        Region2 belowPoint = new Region2();

        for (int i = 0; i < lines.size(); ++i) {
            Region2 r = lines.get(i);
            if (r.y > cropTop && r.y - cropTop < diffAbove) {
                diffAbove = (int) r.y - cropTop;
                abovePoint = r;
            }
        }
        if (abovePoint.width > 0) {
            for (int i = 0; i < lines.size(); ++i) {
                Region2 r = lines.get(i);
                if (r.y < cropTop && cropTop - r.y < diffBelow) {
                    diffBelow = cropTop - (int) r.y;
                    belowPoint = r;
                }
            }
            if (belowPoint.width > 0) {
                abovePoint.height = abovePoint.y - belowPoint.y;
            }
            result = abovePoint;
        } else
            result.height = 0;
        return result;
    }

    /**
     * Starts from the first region regardless of width, then replaces it with any region at least
     * 10*scale wide whose centre, taken as x+width/2 and y+height/2, is closer to center by the
     * sum of axis distances. With scale 4, regions narrower than 40 px can only win as that first
     * default.
     */
    public final Region2 pickBest(Point center, ArrayList<Region2> circles) {
        Region2 existingRegion = new Region2();
        if (circles.size() > 0) {
            existingRegion = circles.get(0);
            double existingRegionDistX = Math.abs(center.x - existingRegion.x - existingRegion.width / 2);
            double existingRegionDistY = Math.abs(center.y - existingRegion.y - existingRegion.height / 2);
            float existingRegionDist = (float) (existingRegionDistX + existingRegionDistY);

            for (Region2 region : circles) {
                if (region.width < 10 * scale)
                    continue;
                double regionDistX = Math.abs(center.x - region.x - region.width / 2);
                double regionDistY = Math.abs(center.y - region.y - region.height / 2);
                float regionDist = (float) (regionDistX + regionDistY);
                if (regionDist < existingRegionDist) {
                    existingRegion = region;
                    existingRegionDist = regionDist;
                }
            }
        }
        return existingRegion;
    }

    @Override
    public final Region2 doInBackground(Void... params) {
        Region2 result = new Region2();
        try {
            // Clamps the crop: bitmap width 500, cropLeft 400 and cropWidth 200 gives cropWidth
            // 100.
            if ((cropLeft + cropWidth) > bitmap.getWidth()) {
                cropWidth = bitmap.getWidth() - cropLeft;
            }
            if ((cropTopY + cropHeight) > bitmap.getHeight()) {
                cropHeight = bitmap.getHeight() - cropTopY;
            }
            // The flag is set after the attempt whether or not the load threw an Exception, so
            // later tasks never retry.
            if (libLoaded == false) {
                try {
                    System.loadLibrary("opencv_java4");
                } catch (Exception e) {
                }
                libLoaded = true;
            }
            double y;
            double x;
            Bitmap croppedBitmap = null;
            // All later division back to cropped-bitmap pixels assumes this factor of 4.
            scale = 4;
            Bitmap sourceBitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTopY, cropWidth, cropHeight);
            // The crop is upscaled 4x without filtering; the copy gives bitmapToMat a mutable
            // ARGB_8888 bitmap.
            croppedBitmap = Bitmap.createScaledBitmap(sourceBitmap, scale * cropWidth, scale * cropHeight, false);
            croppedBitmap = croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Mat detectedLines = new Mat();
            Mat grayMat = new Mat();
            Mat noiseMat = new Mat();
            Mat srcMat = new Mat(croppedBitmap.getWidth(), croppedBitmap.getHeight(), CvType.CV_8UC4);
            Utils.bitmapToMat(croppedBitmap, srcMat, false);
            Imgproc.cvtColor(srcMat, noiseMat, 7);
            // Binary threshold at 145 with max 255 on the converted image, so line detection runs
            // on a two-level image.
            Imgproc.threshold(noiseMat, grayMat, 145.0, 255.0, 0);
            Mat circlesLines = new Mat();
            // Reference row for pickLine: mid-height of the upscaled crop when centred, otherwise
            // the top, so pickLine then takes the topmost line.
            if (isCentered) {
                cropTop = croppedBitmap.getHeight() / 2;
            } else {
                cropTop = 0;
            }
            Imgproc.Canny(grayMat, detectedLines, 50.0, 150.0);
            // HoughLinesP returns one segment per row as x1, y1, x2, y2; segments are stored as
            // Region2 with signed width and height equal to the deltas.
            Imgproc.HoughLinesP(detectedLines, circlesLines, 1.0, Math.PI / 180, 10);
            
            ArrayList<Region2> detectedLinesList = new ArrayList<>();
            for (int row = 0; row < circlesLines.rows(); row++) {
                for (int col = 0; col < circlesLines.cols(); col++) {
                    try {
                        double[] data = circlesLines.get(row, col);
                        x = data[0];
                        y = data[1];
                        double x2 = data[2];
                        double y2 = data[3];
                        detectedLinesList.add(new Region2(x, y, x2 - x, y2 - y));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A malformed segment aborts the whole run with the default result instead
                        // of skipping that segment.
                        return result;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return result;
                    }
                }
            }
            // Both filters normalise the shared regions in place, so verticalLines may hold
            // objects flipped by keepHorizontal.
            ArrayList<Region2> horizontalLines = keepHorizontal(detectedLinesList);
            ArrayList<Region2> verticalLines = keepVertical(detectedLinesList);
            // Only horizontal lines are merged; vertical lines are used as-is for rectangle sides
            // and left-edge adjustment.
            ArrayList<Region2> mergedLines = mergeLines(horizontalLines);
            if (enableRefine) {
                result = chooseRegion(croppedBitmap, horizontalLines, verticalLines);
                // A width under 10 counts as no rectangle found and falls through to circle
                // detection.
                if (result.width >= 10) {
                    if (strictMode)
                        result.type = 4;
                    else
                        result.type = 5;
                    return result;
                }
            }
            if (enableRefine) {
                // Rebuilds the upscaled crop from the source bitmap for circle detection;
                // croppedBitmap is replaced by this new bitmap.
                croppedBitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTopY, cropWidth, cropHeight);
                croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, scale * cropWidth, scale * cropHeight, false);
                croppedBitmap = croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                result = detectRegion(croppedBitmap);
                // Circle results are tagged type 6, and their width is the radius divided by
                // scale.
                if (result.width >= 10) {
                    result.type = 6;
                    return result;
                }
            }

            // With no merged lines from the thresholded image, detection is repeated on the
            // unthresholded image with a HoughLinesP vote threshold of 1, accepting far weaker
            // segments.
            if (mergedLines.size() == 0) {
                Imgproc.Canny(srcMat, detectedLines, 50.0, 150.0);
                Imgproc.HoughLinesP(detectedLines, circlesLines, 1.0, Math.PI / 180, 1);
                detectedLinesList = new ArrayList<>();
                for (int row = 0; row < circlesLines.rows(); row++) {
                    for (int col = 0; col < circlesLines.cols(); col++) {
                        try {
                            double[] data = circlesLines.get(row, col);
                            x = data[0];
                            y = data[1];
                            double x2 = data[2];
                            double y2 = data[3];
                            Region2 region = new Region2(x, y, x2 - x, y2 - y);
                            detectedLinesList.add(region);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return result;
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            return result;
                        }
                    }
                }

                try {
                    horizontalLines = keepHorizontal(detectedLinesList);
                    verticalLines = keepVertical(detectedLinesList);
                    mergedLines = mergeLines(horizontalLines);
                    Region2 region = new Region2();
                    // pickLine and adjustRegion work in upscaled pixels, so the division by scale
                    // must come after both.
                    region = pickLine(region, mergedLines);
                    adjustRegion(region, verticalLines);
                    region.x /= scale;
                    region.y /= scale;
                    region.width /= scale;
                    region.height /= scale;
                    // A merged-line pick at most minSpan wide is returned as type 1; a wider one
                    // is recomputed from the unmerged horizontal lines.
                    if (region.width <= minSpan) {
                        region.type = 1;
                        return region;
                    } else {
                        region = pickLine(region, horizontalLines);
                        adjustRegion(region, verticalLines);
                        region.x /= scale;
                        region.y /= scale;
                        region.width /= scale;
                        region.height /= scale;
                        // A non-positive width here returns the default result instead of the
                        // picked region.
                        if (region.width <= 0) {
                            return result;
                        } else {
                            region.type = 1;
                            return region;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return result;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    return result;
                }
            } else {
                // When merged lines exist the pick is returned as type 1 even if pickLine found no
                // line and left height 0.
                Region2 region = new Region2();
                region = pickLine(region, mergedLines);
                adjustRegion(region, verticalLines);
                region.x /= scale;
                region.y /= scale;
                region.width /= scale;
                region.height /= scale;
                region.type = 1;
                return region;
            }

        }  catch (Exception e) {
            return result;
        } catch (OutOfMemoryError e) {
            return result;
        }

    }

    /**
     * For each horizontal line of width w, looks for a closed rectangle with sides about w long,
     * first ending at the line (sides and other edge at y-w), then starting at it (other edge at
     * y+w). Match tolerance is 70 percent of w on every coordinate, so a line at (100,500) with
     * width 200 accepts sides within 140 px in x, y, width and height. Each found rectangle takes
     * the taller side's height and the wider edge's width. Near-duplicate rectangles are skipped,
     * and one is chosen by mode and divided by scale.
     */
    public final Region2 chooseRegion(Bitmap bitmap, ArrayList<Region2> horizontalLines, ArrayList<Region2> verticalLines) {
        Region2 result = new Region2();
        ArrayList<Region2> closedRegions = new ArrayList<>();
        // Fewer than two lines in either direction cannot form a rectangle, so the default region
        // is returned.
        if (horizontalLines.size() >= 2 && verticalLines.size() >= 2) {
            closedRegions = new ArrayList<>(horizontalLines.size());
            for (Region2 line : horizontalLines) {
                // Also serves as the findMatch tolerance for sides, the opposite edge, and
                // duplicate rectangles, so longer lines match more loosely.
                int rectHeightMinimum = (int) (line.width * 0.7);
                Region2 leftSide = new Region2();
                Region2 rightSide = new Region2();
                Region2 bottomLine = new Region2();
                bottomLine.height = line.height;
                bottomLine.y = line.y;
                bottomLine.width = line.width;
                bottomLine.x = line.x;
                Region2 newRect = new Region2();

                leftSide.height = line.width;
                leftSide.x = line.x;
                leftSide.y = line.y - line.width;
                rightSide.height = line.width;
                rightSide.x = line.x + line.width;
                rightSide.y = line.y - line.width;
                bottomLine.y = line.y - line.width;
                Region2 leftMatch = new Region2();
                Region2 rightMatch = new Region2();
                Region2 bottomMatch = new Region2();

                leftMatch = findMatch(leftSide, verticalLines, rectHeightMinimum);
                rightMatch = findMatch(rightSide, verticalLines, rectHeightMinimum);
                bottomMatch = findMatch(bottomLine, horizontalLines, rectHeightMinimum);
                boolean leftExists = leftMatch.height > 0;
                boolean rightExists = rightMatch.height > 0;
                boolean bottomExists = bottomMatch.width > 0;
                if (leftExists && rightExists && bottomExists) {
                    newRect.height = (leftMatch.height > rightMatch.height) ? leftMatch.height : rightMatch.height;
                    newRect.width = (bottomMatch.width > line.width) ? bottomMatch.width : line.width;
                    newRect.x = line.x;
                    newRect.y = line.y - newRect.height;
                    // Deduplicates against rectangles already found with the same 70 percent
                    // tolerance, so the first of several close rectangles wins.
                    Region2 closedRegionMatch = findMatch(newRect, closedRegions, rectHeightMinimum);
                    if ((closedRegionMatch.height == 0) && (closedRegionMatch.width == 0)) {
                        closedRegions.add(newRect);
                    }
                }

                // Second pass reuses the side and edge probes, shifting them to hang below the
                // line so a rectangle whose top edge is this line can be found.
                leftSide.height = line.width;
                leftSide.x = line.x;
                leftSide.y = line.y;
                rightSide.height = line.width;
                rightSide.x = line.x + line.width;
                rightSide.y = line.y;
                bottomLine.y = line.y + line.width;
                leftMatch = findMatch(leftSide, verticalLines, rectHeightMinimum);
                rightMatch = findMatch(rightSide, verticalLines, rectHeightMinimum);
                bottomMatch = findMatch(bottomLine, horizontalLines, rectHeightMinimum);
                leftExists = leftMatch.height > 0;
                rightExists = rightMatch.height > 0;
                bottomExists = bottomMatch.width > 0;
                if (leftExists && rightExists && bottomExists) {
                    newRect = new Region2();
                    newRect.height = (leftMatch.height > rightMatch.height) ? leftMatch.height : rightMatch.height;
                    newRect.width = (bottomMatch.width > line.width) ? bottomMatch.width : line.width;
                    newRect.x = line.x;
                    newRect.y = line.y;
                    Region2 closedRegionMatch = findMatch(newRect, closedRegions, rectHeightMinimum);
                    if ((closedRegionMatch.height == 0) && (closedRegionMatch.width == 0)) {
                        closedRegions.add(newRect);
                    }
                }
            }
        } else {
            closedRegions = new ArrayList<>();
        }
        
        Point center = new Point();
        center.x = bitmap.getWidth() / 2;
        center.y = bitmap.getHeight() / 2;
        if (closedRegions.size() <= 0)
            return result;
        // Mode 1 takes the rectangle nearest the crop centre; mode 2 and other modes take the
        // first rectangle at least 10*scale wide under RegionComparator with key 0 or 1, or the
        // first in that order if none is wide enough.
        if (mode == 1) {
            result = pickBest(center, closedRegions);
        } else if (mode == 2) {
            ArrayList<Region2> closedRegionsFromLeft = new ArrayList<>();
            closedRegionsFromLeft = (ArrayList<Region2>) closedRegions.clone();
            Collections.sort(closedRegionsFromLeft, new RegionComparator(0));
            result = new Region2();
            if (closedRegionsFromLeft.size() > 0) {
                result = closedRegionsFromLeft.get(0);
                for (Region2 region : closedRegionsFromLeft) {
                    if (region.width < 10 * scale)
                        continue;
                    result = region;
                    break;
                }
            }
        } else {
            ArrayList<Region2> closedRegionsFromTop = new ArrayList<>();
            closedRegionsFromTop = (ArrayList<Region2>) closedRegions.clone();
            Collections.sort(closedRegionsFromTop, new RegionComparator(1));
            result = new Region2();
            if (closedRegionsFromTop.size() > 0) {
                result = closedRegionsFromTop.get(0);
                for (Region2 region : closedRegionsFromTop) {
                    if (region.width < 10 * scale)
                        continue;
                    result = region;
                    break;
                }
            }
        }
        // Division by scale returns the result in cropped-bitmap pixels; the crop offsets are not
        // added here.
        return new Region2(result.x / scale, result.y / scale, result.width / scale, result.height / scale);//recuding back region to fit on image
    }

    @Override
    public final void onPostExecute(Region2 result) {
        boolean fromUser = this.fromUser;
        if (mode == 1) {
            ((DocumentImageView) this.listener).onRegionResult(result, isCentered, fromUser);
        } else if (mode == 2) {
            ((DocumentImageView) this.listener).onSortedRegionResult(result, fromUser);
        } else {
            DocumentImageView dv = (DocumentImageView) this.listener;
            // Clears the view's detecting flag and records the raw result position before any
            // conversion.
            dv.isDetecting = false;
            dv.detectedX = (float) result.x;
            dv.detectedY = (float) result.y;
            int resultRegionlineType = result.type;
            if (resultRegionlineType == 4 || resultRegionlineType == 5) {
                // The result is in bitmap pixels; the offsets and currentRegion are in page-layout pixels.
                double ratio = dv.pageBitmap.getWidth() / dv.getImageContentRect().width();
                // Example: a page bitmap 2000 px wide shown in a 1000 px content rect gives ratio
                // 2, so detected x 300 maps to 150 plus offsetX.
                double adjustedX = dv.detectedX / ratio + dv.offsetX;
                double adjustedY = dv.detectedY / ratio + dv.offsetY;
                dv.detectedRegion = new Region2();
                dv.detectedRegion.type = result.type;
                dv.detectedRegion.height = result.height / ratio;
                dv.detectedRegion.width = result.width / ratio;
                dv.detectedRegion.x = adjustedX;
                dv.detectedRegion.y = adjustedY;

                // Applies only when the converted region starts within 26 px of the current
                // region's right edge and top; this branch then returns so the type-based insert
                // below is skipped.
                if ((Math.abs(dv.currentRegion.x + dv.currentRegion.width - adjustedX) <= 26.0
                        && Math.abs(dv.currentRegion.y - dv.detectedRegion.y) <= 26.0)) {
                    float height = dv.getResources().getDimension(2131166754);
                    // Snaps the larger of the region's shorter side and the current width to a
                    // multiple of the step height, minus one step. Example: step 10 and value 57
                    // round to 60, giving 50.
                    float tempheight = Math.round((Math.max(Math.min(dv.detectedRegion.width, dv.detectedRegion.height), dv.currentRegion.width)) / height) * height - height;

                    float minHeight = dv.getResources().getDimension(2131166752);
                    float lineSpace = dv.getResources().getDimension(2131166751);

                    // The resource value in lineSpace acts as an upper bound; non-positive results
                    // use the viewer default, values below the minimum are raised to it, and
                    // exactly the minimum gets one extra step.
                    if (tempheight > lineSpace) {
                        // larger values keep this upper bound
                    } else if (tempheight <= 0)
                        lineSpace = dv.getDocumentViewer().defaultLineSpace;
                    else if (tempheight < minHeight)
                        lineSpace = minHeight;
                    else if (tempheight == minHeight)
                        lineSpace = tempheight + height;
                    else
                        lineSpace = tempheight;
                    if ((dv.currentRegion.type == 4) || (dv.currentRegion.type == 5)) {
                        // Inserts an element of kind 7 one lineSpace below the current region,
                        // using lineSpace for both size arguments.
                        dv.addElement(7, (float) dv.currentRegion.x, (float) dv.currentRegion.y + lineSpace, (int) dv.getResources().getDimension(2131166749),
                                (float) lineSpace, (float) lineSpace, new BitmapPageSource(""), false);
                    } else {
                        dv.addElement(7, (float) dv.currentRegion.x, (float) dv.currentRegion.y + lineSpace, (int) dv.getResources().getDimension(2131166749),
                                (float) lineSpace, (float) lineSpace, new BitmapPageSource(""), false);
                    }
                    return;
                }
            }
            // With no detection-driven insert, the element added depends on the current region's
            // type: 0 inserts at the last recorded point, 1 uses the detected line height, and any
            // other type re-adds the current region's own geometry.
            if (dv.currentRegion.type == 0) {
                dv.addElement(1, (float) dv.lastX, (float) dv.lastY, (int) dv.getResources().getDimension(2131166749),
                        (int) dv.getResources().getDimension(2131166749), dv.getDocumentViewer().defaultLineSpace,
                        new BitmapPageSource(""), true);

            } else if (dv.currentRegion.type == 1) {
                float height = dv.getResources().getDimension(2131166754);
                // Same snapping as above but from result.height, which is in cropped-bitmap
                // pixels; the equal-to-minimum case is not special here.
                float tempheight = Math.round(result.height / height) * height - height;

                float minHeight = dv.getResources().getDimension(2131166752);
                float lineSpace = dv.getResources().getDimension(2131166751);
                if (tempheight > lineSpace) {
                    // larger values keep this upper bound
                } else if (tempheight <= 0)
                    lineSpace = dv.getDocumentViewer().defaultLineSpace;
                else if (tempheight < minHeight)
                    lineSpace = minHeight;
                else
                    lineSpace = tempheight;
                dv.addElement(1, (float) dv.currentRegion.x, (float) dv.currentRegion.y, (int) dv.getResources().getDimension(2131166749),
                        lineSpace, lineSpace, new BitmapPageSource(""), false);
            } else {
                // Other types are re-added with the current region's exact size, zero spacing and
                // no page source.
                dv.addElement(dv.currentRegion.type, (float) dv.currentRegion.x, (float) dv.currentRegion.y, (float) dv.currentRegion.width,
                        (float) dv.currentRegion.height, 0.0f, null, false);
            }
        }
    }
}
