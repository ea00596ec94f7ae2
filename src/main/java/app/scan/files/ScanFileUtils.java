/*
 * Static helpers for a scan project's files in the app cache. They resolve and create project
 * folders, import images from streams or paths as downscaled, upright JPEGs, copy small files into
 * the cache, and delete a page together with its thumbnail folder. The two import methods name
 * files with a number, '_' and a CAMERA_ or GALLERY_ timestamp name, and sortFiles reads that
 * leading number back through FileNameComparator. resolveCacheDir decides the project folder,
 * preferring a path from the launching intent when it lies inside the cache. The rest handle
 * bitmap recycling, thumbnails and short error messages.
 */
package app.scan.files;

import com.dranoren.digitalsignaturemaker.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import app.scan2.ScanPage;
import app.shapes.ShapeHelper;
import app.transform2.RoundedCorners;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;




import app.storage.AppDatabaseProvider;

import app.util.FileNameFactory;

import colors.ColorUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ScanFileUtils {
    /**
     * A single-thread executor and a fixed pool of five threads, created once when the class loads
     * and shared by all callers.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ExecutorService threadPool = Executors.newFixedThreadPool(5);

    /**
     * mkdir creates only the last folder level, so the parent of the resolved directory must
     * already exist; the thumbnail subfolder is created inside it afterwards and needs the first
     * step to have worked.
     */
    public static void createCacheDirs(Activity activity, String folder) {
        String cacheDir = resolveCacheDir(activity, folder);
        File cacheFolder = new File(cacheDir);

        if (!cacheFolder.exists()) {
            cacheFolder.mkdir();
        }

        File thumbnailFolder = new File(FileNameFactory.appendAndBuild(ColorUtils.builderOf(cacheDir), File.separator, "thumbnail"));
        if (thumbnailFolder.exists()) {
            return;
        }

        thumbnailFolder.mkdir();
    }

    public static void deleteScanFile(File file) {
        String separator = File.separator;
        // A page's thumbnails live in thumbnail/<name without .jpg> beside it: for page
        // 3_CAMERA_x.jpg in folder p that is p/thumbnail/3_CAMERA_x.
        File thumbDir = new File(file.getParent() + separator + "thumbnail" + separator + file.getName().replace(".jpg", ""));
        if (thumbDir.exists() && thumbDir.isDirectory()) {
            File[] files = thumbDir.listFiles();
            if (files == null || files.length == 0) {
                try {
                    thumbDir.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The files inside are removed one by one before the folder itself, since
                // File.delete removes only empty directories.
                for (File item : files) {
                    try {
                        item.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    thumbDir.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The page file itself is removed last, and only if it still exists.
        if (file.exists()) {
            file.delete();
        }
    }

    public static File copyToCache(TakePicturesActivity activity, String path, String subfolder) throws IOException {
        File pdfFile = null;
        if (!TextUtils.isEmpty(path)) {
            // The copy target is <cache>/<subfolder>/CAMERA_<timestamp>.jpg; the subfolder must
            // already exist, since FileOutputStream does not create folders.
            File cacheFolder = new File(activity.getCacheDir() + File.separator + subfolder, "" + newImageFileName(false));
            pdfFile = cacheFolder;

            File srcFile = new File(path);
            // small files are copied into the cache, others are used in place
            if (srcFile.exists() && srcFile.length() / 1024 < 400) {
                if (srcFile.exists()) {
                    FileChannel inChannel = new FileInputStream(srcFile).getChannel();
                    FileChannel outChannel = null;
                    try {
                        outChannel = new FileOutputStream(cacheFolder).getChannel();
                        if (outChannel != null && inChannel != null) {
                            // transferFrom copies the whole source starting at offset 0; the
                            // nested finally closes the output channel even if closing the input
                            // throws.
                            outChannel.transferFrom(inChannel, 0L, inChannel.size());
                        }
                    } finally {
                        try {
                            if (inChannel != null) {
                                inChannel.close();
                            }
                        } finally {
                            if (outChannel != null) {
                                outChannel.close();
                            }
                        }
                    }
                }

                // The copy is decoded at full scale (sample size 1), and that bitmap goes with the
                // file to AppDatabaseProvider.saveBitmap.
                AppDatabaseProvider.saveBitmap(activity, decodeScaled(cacheFolder, 1.0F), cacheFolder);
            } else {
                pdfFile = srcFile;
            }
        }

        return pdfFile;
    }

    /**
     * Timestamps have one-second resolution, so two calls within the same second give the same
     * name; Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    public static String newImageFileName(boolean gallery) {
        if (gallery) {
            String imageFileName = "GALLERY_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
            return imageFileName;
        } else {
            String imageFileName = "CAMERA_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
            return imageFileName;
        }
    }

    public static Uri saveBitmapToUri(Context context, Bitmap bitmap, String projectId, String pageId) {
        // A copy the size of the source is filled with opaque white (-1 as ARGB) before the source
        // is drawn on it, so transparent areas come out white in the JPEG, which has no alpha.
        Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(tempBitmap);
        canvas.drawColor(-1);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 80 here, while the two import methods below compress at 100.
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

        StringBuilder sb = new StringBuilder();
        sb.append(context.getCacheDir()).append(File.separator);
        sb.append(projectId).append(File.separator);

        String cacheFolder = sb.toString();
        String cachePath = ShapeHelper.concatString(cacheFolder, pageId);

        // The folder <cache>/<projectId>/ is made with mkdir, so only that last level is created.
        File cacheDir = new File(cacheFolder);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        // Write errors are only printed; the Uri below is returned whether or not the file was
        // written.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(cachePath);
            try  {
                bytes.writeTo(fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uri.parse on a plain path gives a Uri with no scheme, only a path.
        return Uri.parse(cachePath);
    }

    /**
     * Null and already recycled bitmaps are skipped; System.gc is requested only when runSystemGC
     * is set and recycling didn't throw.
     */
    public static void recycleBitmap(Bitmap bitmap, boolean runSystemGC) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (runSystemGC) {
            System.gc();
        }
    }

    public static Bitmap decodeScaled(File file, float scaling) {
        try {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            // The first pass fills outWidth and outHeight without allocating pixels; a new stream
            // is opened for the real decode because this one has been consumed.
            try (FileInputStream boundsStream = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            }
            int scaledWidth = (int)((float)boundsOptions.outWidth * scaling);
            int scaledHeight = (int)((float)boundsOptions.outHeight * scaling);
            int sampleSize = 1;

            // largest power of two that keeps the image at least at the scaled size
            while (sampleSize > 0 && boundsOptions.outWidth / sampleSize / 2 >= scaledWidth && boundsOptions.outHeight / sampleSize / 2 >= scaledHeight) {
                sampleSize *= 2;
            }

            // Reached only after overflow, for instance when a failed bounds decode leaves
            // outWidth at -1 and every halving test keeps passing.
            if (sampleSize < 1) {
                return null;
            }

            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = sampleSize;
            try (FileInputStream sampleStream = new FileInputStream(file)) {
                // inSampleSize keeps one of every sampleSize pixels in each direction; any
                // IOException, including a missing file, returns null.
                return BitmapFactory.decodeStream(sampleStream, null, sampleOptions);
            }
        } catch (IOException exception) {
            return null;
        }
    }

    /**
     * Writes to resolveCacheDir(activity, pageId) as <projectId>_GALLERY_<timestamp>.jpg. Returns
     * null on any read, decode, EXIF or write failure, and read, EXIF and write errors are also
     * reported to Crashlytics.
     */
    public static File saveStreamAsJpeg(InputStream inputStream, String pageId, Integer projectId, Activity activity) {
        String cacheDir = resolveCacheDir(activity, pageId);
        String newImageFileName = projectId + "_" + newImageFileName(true);
        File cacheFile = new File(cacheDir, newImageFileName);
        Rect rect = new Rect();

        BitmapFactory.Options options = new BitmapFactory.Options();
        byte[] imageBytes;
        try {
            // The whole stream is buffered so it can be read twice, once for pixels and once for
            // EXIF; the stream itself is not closed here.
            imageBytes = readAllBytes(inputStream);
        } catch (IOException ioException) {
            FirebaseCrashlytics.getInstance().recordException(ioException);
            ioException.printStackTrace();
            return null;
        }
        Bitmap scaledBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes), rect, options);
        if (scaledBitmap == null) {
            return null;
        }

        float outWidth = options.outWidth;
        float outHeight = options.outHeight;

        // The longest side is capped at 1600: 4000x3000 gives scale 2.5 and a 1600x1200 bitmap,
        // while 1200x800 gives 1.0 and is kept as it is.
        float scale = Math.max(Math.max(outWidth, outHeight) / (float)1600, 1.0F);
        if (scale > 1.0F) {
            int newWidth = (int)(outWidth / scale);
            int newHeight = (int)(outHeight / scale);

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(scaledBitmap, newWidth, newHeight, true);
            recycleBitmap(scaledBitmap, false);
            scaledBitmap = resizedBitmap;
        }

        ByteArrayOutputStream out;
        try {
            // Orientation defaults to 1 when the tag is absent.
            int updateFileIndex = new ExifInterface(new ByteArrayInputStream(imageBytes)).getAttributeInt("Orientation", 1);

            // rotate according to the EXIF orientation
            int angle;
            // Values 3, 6 and 8 map to 180, 90 and 270 degrees; every other value leaves the
            // bitmap unrotated.
            if (updateFileIndex != 3) {
                if (updateFileIndex != 6) {
                    if (updateFileIndex != 8) {
                        angle = 0;
                    } else {
                        angle = 270;
                    }
                } else {
                    angle = 90;
                }
            } else {
                angle = 180;
            }

            if (angle != 0) {
                int width = scaledBitmap.getWidth();
                int height = scaledBitmap.getHeight();

                Matrix matrix = new Matrix();
                matrix.preRotate(angle);

                // A 90 or 270 degree turn swaps width and height in the new bitmap; the unrotated
                // one is recycled right after.
                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, width, height, matrix, false);

                recycleBitmap(scaledBitmap, false);
                scaledBitmap = rotatedBitmap;
            }

            // compress to JPEG
            out = new ByteArrayOutputStream();
            if (Build.VERSION.SDK_INT >= 30) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException ioException) {
            FirebaseCrashlytics.getInstance().recordException(ioException);
            ioException.printStackTrace();
            return null;
        }

        try {
            // save file
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
            byte[] byteArray = out.toByteArray();

            try {
                fileOutputStream.write(byteArray);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            // The final scaled and rotated bitmap is passed on with the written file and then
            // recycled, so callers receive only the file.
            AppDatabaseProvider.saveBitmap(activity, scaledBitmap, cacheFile);
            recycleBitmap(scaledBitmap, false);
            return cacheFile;
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same pipeline as saveStreamAsJpeg but decoding from a file path, named
     * <pageId>_CAMERA_<timestamp>.jpg inside resolveCacheDir(activity, projectId); failures are
     * printed, not reported, and return null.
     */
    public static File savePathAsJpeg(String inputStream, String projectId, Integer pageId, Activity AppActivity) {
        String cacheDir = resolveCacheDir(AppActivity, projectId);
        String newFileIndex = String.valueOf(pageId);
        String newImageFileName = newImageFileName(false);

        File cacheFile = new File(cacheDir, newFileIndex + "_" + newImageFileName);

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap scaledBitmap = BitmapFactory.decodeFile(inputStream, options);
        if (scaledBitmap == null) {
            return null;
        }

        float outWidth = options.outWidth;
        float outHeight = options.outHeight;

        float scaleFactor = Math.max(Math.max(outWidth, outHeight) / 1600, 1.0F);
        if (scaleFactor > 1.0F) {
            int newWidth = (int)(outWidth / scaleFactor);
            int newHeight = (int)(outHeight / scaleFactor);

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(scaledBitmap, newWidth, newHeight, true);
            recycleBitmap(scaledBitmap, false);
            scaledBitmap = resizedBitmap;
        }

        ByteArrayOutputStream out;
        try {
            // EXIF is read from the source file, so the orientation applies to the decoded pixels
            // even after rescaling.
            ExifInterface exif = new ExifInterface(inputStream);
            int updateFileIndex = exif.getAttributeInt("Orientation", 1);

            // rotate according to the EXIF orientation
            int angle;
            if (updateFileIndex != 3) {
                if (updateFileIndex != 6) {
                    if (updateFileIndex != 8) {
                        angle = 0;
                    } else {
                        angle = 270;
                    }
                } else {
                    angle = 90;
                }
            } else {
                angle = 180;
            }

            if (angle != 0) {
                int width = scaledBitmap.getWidth();
                int height = scaledBitmap.getHeight();

                Matrix matrix = new Matrix();
                matrix.preRotate(angle);

                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, width, height, matrix, false);

                recycleBitmap(scaledBitmap, false);
                scaledBitmap = rotatedBitmap;
            }

            // compress to JPEG
            out = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        }

        try {
            // save file
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
            byte[] byteArray = out.toByteArray();

            try {
                fileOutputStream.write(byteArray);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            AppDatabaseProvider.saveBitmap(AppActivity, scaledBitmap, cacheFile);
            recycleBitmap(scaledBitmap, false);
            return cacheFile;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Falls back to <cache>/<folder> when the intent carries no data, an empty path, or a path
     * outside the cache. A path inside the cache is kept when it already ends with folder and gets
     * folder appended otherwise: for <cache>/p1 and folder p1 the result is <cache>/p1, and for
     * folder t it is <cache>/p1/t.
     */
    public static String resolveCacheDir(Activity activity, String folder) {
        CharSequence path;
        Uri data = activity.getIntent().getData();

        if (data == null) {
            path = FileNameFactory.appendAndBuild(new StringBuilder().append(activity.getCacheDir()), File.separator, folder);
        }
        else {
            if (TextUtils.isEmpty(data.getPath()) || !isInsideDir(activity.getCacheDir(), data.getPath())) {
                path = FileNameFactory.appendAndBuild(new StringBuilder().append(activity.getCacheDir()), File.separator, folder);
            }
            else {
                // endsWith is a plain suffix test, so <cache>/xp1 also counts as ending with p1.
                if (data.getPath().endsWith(folder)) {
                    path = data.getPath();
                }
                else {
                    path = FileNameFactory.appendAndBuild(new StringBuilder().append(data.getPath()), File.separator, folder);
                }
            }
        }

        return path.toString();
    }

    /**
     * Canonical paths resolve '..' and symbolic links before comparing, and the appended separator
     * keeps <cache>2 from matching <cache>; an IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, String path) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads 8 KB chunks until end of stream; an empty stream yields an empty array.
     */
    private static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = inputStream.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }

    /**
     * Replaces page.originalImage with a fresh full-scale decode of page.sourceFile. The old
     * bitmap is recycled, with a GC request, only after the new one has decoded, so a failed
     * decode or any exception leaves the page untouched.
     */
    public static void rescaleBitmap(ScanPage page) {
        if (page == null) {
            return;
        }

        try {
            Bitmap bitmap = decodeScaled(page.sourceFile, 1.0F);
            if (bitmap == null) {
                return;
            }
            recycleBitmap(page.originalImage, true);
            page.originalImage = bitmap;
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * Error dialog whose proceed button finishes the activity when finishActivity is set, through
     * DialogClickListener action 0.
     */
    public static void showRetryDialog(int message, Activity activity, boolean finishActivity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(activity.getString(R.string.error_dialog_title));

        dialogBuilder.setMessage(activity.getString(message));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton(activity.getString(R.string.proceed), new DialogClickListener(0, activity, finishActivity));

        // Skipping show for a finishing activity avoids attaching a dialog window to an activity
        // that is going away.
        if (activity.isFinishing()) {
            return;
        }

        dialogBuilder.show();
    }

    public static void showToast(int message, Context context) {
        if (context == null) {
            return;
        }

        try {
            // 0 is Toast.LENGTH_SHORT; any failure to show the toast is printed and ignored.
            Toast.makeText(context, context.getString(message), 0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sortFiles(File[] files) {
        if (files != null) {
            // Sorts in place by the number before the first '_', so 2_x.jpg comes before 10_x.jpg,
            // unlike plain name order; names without a readable number sort as 10000.
            Arrays.sort(files, new FileNameComparator());
        }
    }

    public static void loadThumbnail(Context context, File thumbFile, ImageView imageView) {
        if (thumbFile == null) {
            return;
        }

        try {
            // Center crop runs first and rounded corners second, so the corners are cut on the
            // cropped frame.
            RequestOptions transformOptions = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners()));

            // load image
            Glide.with(context).load(thumbFile.getPath())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .apply(transformOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
