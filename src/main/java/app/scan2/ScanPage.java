package app.scan2;

import android.graphics.Bitmap;
import android.util.Log;

import app.scan.files.ScanFileUtils;
import app.util.FileNameFactory;

import java.io.File;
import java.util.Map;

/**
 * State of one scanned page: its files, bitmaps, corner polygon and the geometry it is displayed
 * with.
 */
public final class ScanPage {

    public File sourceFile;             // Image file of this page
    // Thumbnail files of the filter previews, by filter number (see getThumbnailFile).
    public File filterPreview1;
    public File filterPreview2;
    public File filterPreview3;
    public File filterPreview4;
    public File filterPreview5;
    public File filterPreview7;
    public File filterPreview8;


    public Bitmap originalImage;
    public Bitmap thumbnailImage;
    public Bitmap filteredImage;        // Result of the last applied filter

    public boolean visible = false;     // Whether this page is shown in the UI
    public boolean cleaning = false;    // Whether this page is being removed/cleared
    public boolean modified;            // Edited since the last save (ImageSaveTask clears it)
    public boolean selected;            // Picked in the pager (ImageSaveTask clears it)
    /**
     * Holds image-pixel corners after detection and view-coordinate corners after
     * EdgeDetectionTask draws them.
     */
    public Map corners;                 // Corner points of the page polygon
    public float displayWidth;          // Width of the image displayed in the view
    public float displayHeight;         // Height of the image displayed in the view
    public int rotation;
    public int secondaryRotation;
    public int filterType;
    public int filterIndex = 6;

    public int mode = 0;
    public int index;                   // Position in the pager
    public int showCount;               // Times the page was shown since it loaded
    public boolean ready;               // Set once the page's images are loaded
    public String label;                // Name shown in the log for this page
    public boolean keepCorners = false;
    public float viewWidth = 0;
    public float viewHeight = 0;

    /**
     * Frees the original, thumbnail and filtered bitmaps. The getters below then return null for
     * them because they check isRecycled.
     */
    public final void recycleBitmaps() {
        Log.d("FFFFFFFFFf","FFFFFFFFFFFFFFFFFFFFFF recycle "+filterType);
        ScanFileUtils.recycleBitmap(null, true);
        ScanFileUtils.recycleBitmap(originalImage, true);
        ScanFileUtils.recycleBitmap(null, true);
        ScanFileUtils.recycleBitmap(thumbnailImage, true);
        ScanFileUtils.recycleBitmap(filteredImage, true);
    }

    /**
     * Example: sourceFile dir/p1.jpg and index i give dir/thumbnail/p1/<nameOf(i)>.jpg. Every
     * ".jpg" in the name is removed, not just the last one.
     */
    public final File getThumbnailFile(int thumbnailIndex) {
        return new File(this.sourceFile.getParent() + File.separator + "thumbnail" + File.separator + this.sourceFile.getName().replace(".jpg", "") + File.separator + FileNameFactory.nameOf(thumbnailIndex) + ".jpg");
    }

    /**
     * Returns null for a missing or recycled bitmap, so callers of these getters never receive a
     * recycled one.
     */
    public final Bitmap getOriginalImage() {
        return this.originalImage != null && !this.originalImage.isRecycled() ? this.originalImage : null;
    }

    public final Bitmap getPreviewImage() {
        return this.thumbnailImage != null && !this.thumbnailImage.isRecycled() ? this.thumbnailImage : null;
    }

    public final Bitmap getFilteredImage() {
        return this.filteredImage != null && !this.filteredImage.isRecycled() ? this.filteredImage : null;
    }
}
