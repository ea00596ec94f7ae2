/*
 * Static helpers for signature images. The OpenCV filters copy a Bitmap into a Mat, scale and
 * offset its pixel values, apply a color conversion and copy the result into a new ARGB_8888
 * bitmap of the same size. File helpers save PNGs into the app's signatures directory and delete
 * directory trees, and window helpers adjust status bar appearance. The class also holds shared
 * static state: the last bitmaps, file sets, recent colors and saved files.
 */
package app.scan;

import org.opencv.core.CvType;
import org.opencv.core.Size;
import app.shapes.ShapeHelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.MutableLiveData;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public abstract class SignatureImageUtils {
    public static final String sourceTag;
    public static final String pathKey;
    public static final HashSet pendingFiles;
    public static final HashSet processedFiles;
    /**
     * The pattern separates time fields with hyphens instead of colons; one instance is shared by
     * all callers.
     */
    public static final SimpleDateFormat timestampFormat;

    static {
        new MutableLiveData();
        lastBitmap = null;
        lastResultBitmap = null;
        sourceTag = "fromaddsign";
        pathKey = "Path";
        new ArrayList();
        pendingFiles = new HashSet();
        processedFiles = new HashSet();
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        savedFiles = new ArrayList();
    }

    /**
     * Each channel value v becomes 1.9·v − 80, saturated to 0..255: 100 gives 110, 40 gives 0 and
     * 180 gives 255, so darks are crushed and mid-tones stretched. System.gc is requested before
     * two Mats are allocated. Any exception returns the input bitmap unchanged.
     */
    public static Bitmap adjustContrast(Bitmap bitmap) {
        Bitmap result;
        System.gc();
        try {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            Mat mat = new Mat(height, width, CvType.CV_8UC4);
            Mat work = mat.clone();
            Utils.bitmapToMat(bitmap, work, false);
            work.convertTo(work, -1, ((double)1.9f), -80.0);
            Imgproc.cvtColor(work, work, 125);
            // The output size comes from mat, created with the input's height and width, while the
            // pixels come from work.
            result = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(work, result, false);
        }
        catch(Exception unused) {
            return bitmap;
        }
        return result;
    }

    /**
     * Same filter as adjustContrast but with no gc request and no exception fallback, so OpenCV
     * errors reach the caller.
     */
    public static Bitmap adjustContrastAlt(Bitmap bitmap) {
        Bitmap result;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Mat mat = new Mat(height, width, CvType.CV_8UC1);
        Mat work = mat.clone();
        Utils.bitmapToMat(bitmap, work, false);
        work.convertTo(work, -1, ((double)1.9f), -80.0);
        Imgproc.cvtColor(work, work, 125);
        result = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(work, result, false);
        return result;
    }

    /**
     * A single color conversion with no contrast step, returned as a new ARGB_8888 bitmap of the
     * same size.
     */
    public static Bitmap binarize(Bitmap bitmap) {
        Bitmap result;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Mat mat = new Mat(height, width, CvType.CV_8UC1);
        Utils.bitmapToMat(bitmap, mat, false);
        Imgproc.cvtColor(mat, mat, 6);
        result = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, result, false);
        return result;
    }

    /**
     * Applies 1.9·v − 60 (100 becomes 130) and a color conversion to work; the returned bitmap is
     * copied from work.
     */
    public static Bitmap binarizeWithBlur(Bitmap bitmap) {
        Bitmap result;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Mat mat = new Mat(height, width, CvType.CV_8UC1);
        Mat work = mat.clone();
        Utils.bitmapToMat(bitmap, work, false);
        work.convertTo(work, -1, ((double)1.9f), -60.0);
        Imgproc.cvtColor(work, work, 6);
        Size kernelSize = new Size(1.0, 1.0);
        Imgproc.GaussianBlur(mat, mat, kernelSize, 0.0);
        result = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(work, result, false);
        return result;
    }

    /**
     * Depth-first: children are removed before the directory itself. It stops at the first entry
     * that cannot be deleted and returns false, and anything already removed stays gone. A plain
     * file, or a directory whose listing is null or empty, goes straight to dir.delete().
     */
    public static boolean deleteRecursively(File dir) {
        File[] files = dir.listFiles();
        if(files != null && files.length > 0) {
            for(File child : files) {
                if(child.isDirectory() ? !deleteRecursively(child) : !child.delete()) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Uses a milder offset than adjustContrast, 1.9·v − 30, so 100 becomes 160 and values from
     * about 150 up saturate at 255; the result is copied from work.
     */
    public static Bitmap enhanceWithBlur(Bitmap bitmap) {
        Bitmap result;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Mat mat = new Mat(height, width, CvType.CV_8UC4);
        Mat work = mat.clone();
        Utils.bitmapToMat(bitmap, work, false);
        work.convertTo(work, -1, ((double)1.9f), -30.0);
        Imgproc.cvtColor(work, work, 125);
        Size kernelSize = new Size(1.0, 1.0);
        Imgproc.GaussianBlur(mat, mat, kernelSize, 0.0);
        result = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(work, result, false);
        return result;
    }

    /**
     * Writes the bitmap as a PNG named name plus .png in the signatures directory, replacing any
     * file of that name, and returns its absolute path. mkdir creates only the final directory, so
     * if the parent is missing the FileOutputStream constructor throws IOException.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String name) throws IOException {
        String dirPath = DigitalSignatureApp.getSignaturesDirPath();
        File dir = new File(dirPath);
        if(!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dirPath, ShapeHelper.concatString(name, ".png"));
        OutputStream stream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
        }
        finally {
            // Closing in finally releases the file even when compress or flush throws.
            stream.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Has no effect below API 23. From API 23 it ORs flag 0x2000 into the content view's current
     * visibility, keeping the flags already set; from API 26 it also sets the light navigation bar
     * flag.
     */
    public static void setLightStatusBar(Activity activity) {
        if(Build.VERSION.SDK_INT >= 23) {
            View view = activity.findViewById(android.R.id.content);
            int visibility = view.getSystemUiVisibility();
            if(Build.VERSION.SDK_INT >= 26) {
                visibility = visibility | 0x2000 | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            else {
                visibility |= 0x2000;
            }
            view.setSystemUiVisibility(visibility);
        }
    }

    /**
     * Adds one window flag and clears another before setting the color; colorRes must be a color
     * resource id, resolved through the activity's resources.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(0x80000000);
        window.clearFlags(0x4000000);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    public static Bitmap lastBitmap = null;
    public static final MutableLiveData lock = new MutableLiveData();
    public static Bitmap lastResultBitmap = null;
    /** The colours last picked for an auto signature, newest last. */
    public static final ArrayList<Integer> recentColors = new ArrayList<>();
    /**
     * Has no initializer here and is created in the static block.
     */
    public static final ArrayList savedFiles;
}
