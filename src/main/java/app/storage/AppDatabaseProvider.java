/*
 * Static helpers in one place. They cover a lazily built single Room database for the scanner,
 * typed reads and writes of the preferences that PreferenceNames.getPreferences returns,
 * one-column content-provider lookups, a small in-memory thumbnail cache, the image-only
 * photo-picker request, argument checks, and the page filters. Many methods only forward, so the
 * behaviour lives in getInstance, getString, saveString, getInt, saveInt, saveBoolean, queryString
 * and createRequest. The filters hand off to ImageUtils, except for the 3x3 convolution, which is
 * done here. Preference writes use apply, so they return before the data reaches disk.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.room.Room;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.database.AppDatabase;

import java.io.File;
import java.util.concurrent.Executor;

import imaging.ImageUtils;
import preferences.PreferenceNames;

/**
 * The app's shared helpers: its settings (the default preferences file), the scanner's Room
 * database, content-provider columns, the page filters and the photo-picker request.
 */
public final class AppDatabaseProvider {
    /**
     * volatile, so a thread that sees a non-null value also sees a fully built database; the
     * double-checked locking in getInstance relies on this.
     */
    private static volatile AppDatabase instance;

    /** Page thumbnails, keyed by the page file's path. */
    public static final LruCache<String, Bitmap> thumbnails = new LruCache<>(32);

    private AppDatabaseProvider() {
    }

    // ---- database ----

    public static AppDatabase getInstance(Context context) {
        // Checked once without the lock as the fast path, then again inside it, so two threads
        // arriving together still build only one database.
        if (instance == null) {
            synchronized (AppDatabaseProvider.class) {
                if (instance == null) {
                    // The batch screen inserts its document and reads the page count on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "documents_database")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase getDatabase(Context context) {
        return getInstance(context);
    }

    // ---- settings ----

    public static String getString(Context context, String key) {
        // Gives null, not an empty string, for a key that was never saved; getStoredValue and
        // getPreference forward here.
        return PreferenceNames.getPreferences(context).getString(key, null);
    }

    public static String getStoredValue(Context context, String key) {
        return getString(context, key);
    }

    public static String getPreference(Context context, String key) {
        return getString(context, key);
    }

    public static void saveString(Context context, String key, String value) {
        // apply queues the disk write; a read made right after it already sees the new value in
        // memory.
        PreferenceNames.getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putPreference(Context context, String key, String value) {
        saveString(context, key, value);
    }

    /**
     * The default comes before the key, here and in saveInt: getInt(ctx, 0, "k") returns 0 until
     * saveInt(ctx, 3, "k") stores 3.
     */
    public static int getInt(Context context, int defaultValue, String key) {
        return PreferenceNames.getPreferences(context).getInt(key, defaultValue);
    }

    public static int getIntPref(Context context, int defaultValue, String key) {
        return getInt(context, defaultValue, key);
    }

    public static void saveInt(Context context, int value, String key) {
        PreferenceNames.getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * The filter id is stored as a plain int under key and is read back through getInt.
     */
    public static void saveAppliedFilter(Context context, int filterId, String key) {
        saveInt(context, filterId, key);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        PreferenceNames.getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        saveBoolean(context, key, value);
    }

    // ---- content provider columns ----

    /** The first row's value of column for uri, or null when the provider has none. */
    public static String queryString(Context context, Uri uri, String column) {
        // Any exception from the query or the read yields null, and the finally block closes the
        // cursor on every path, the early returns included.
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider leaves the column out of its result;
                // that case also yields null.
                return index >= 0 ? cursor.getString(index) : null;
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String queryColumn(Context context, Uri uri, String column) {
        return queryString(context, uri, column);
    }

    public static String getColumnValue(Context context, Uri uri, String column) {
        return queryString(context, uri, column);
    }

    // ---- page files ----

    /** Keeps a small copy of a page that was just written to file, for the page lists. */
    public static void saveBitmap(Context context, Bitmap bitmap, File file) {
        // A recycled bitmap cannot be scaled, so it is skipped, as are null inputs, and nothing is
        // cached.
        if (bitmap == null || bitmap.isRecycled() || file == null) {
            return;
        }
        // Each side becomes a quarter, with at least 1 px: a 2000x1000 page gives 500x250, and a
        // 3x2 page gives 1x1.
        int width = Math.max(1, bitmap.getWidth() / 4);
        int height = Math.max(1, bitmap.getHeight() / 4);
        // The cache counts entries, not bytes, so it keeps the 32 most recently used thumbnails;
        // putting the same path again replaces the older copy.
        thumbnails.put(file.getAbsolutePath(), Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    // ---- photo picker ----

    public static PickVisualMediaRequest createRequest() {
        // Image only, so the picker offers no videos; createConfig, getDefaultConfig and
        // defaultConfig each build a fresh request here.
        return new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
    }

    public static PickVisualMediaRequest createConfig() {
        return createRequest();
    }

    public static PickVisualMediaRequest getDefaultConfig() {
        return createRequest();
    }

    public static PickVisualMediaRequest defaultConfig() {
        return createRequest();
    }

    // ---- checks and executors ----

    public static <T> T checkNotNull(T value, String message) {
        // Fails at once with the caller's message, and returns the value so the check can be used
        // inline.
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Executor directExecutor() {
        // Runs each task on the calling thread before execute returns, so no work ever moves to
        // another thread.
        return Runnable::run;
    }

    // ---- page filters (the scan screen's names): each returns a new bitmap ----

    /** Brightness 1. */
    public static Bitmap filterType2(Bitmap source) {
        return ImageUtils.brightness(source);
    }

    /** Color. */
    public static Bitmap filterType3(Bitmap source) {
        return ImageUtils.brightColor(source);
    }

    /** Gray Scale. */
    public static Bitmap filterType4(Bitmap source) {
        return ImageUtils.grayScale(source);
    }

    /** Sharp Black. */
    public static Bitmap filterType5(Bitmap source) {
        return ImageUtils.sharpBlack(source);
    }

    /** No Shadow. */
    public static Bitmap filterType7(Bitmap source) {
        return ImageUtils.noShadow(source);
    }

    /** Magic Color 2. */
    public static Bitmap filterType8(Context context, Bitmap source) {
        // The context is not used; only the source reaches ImageUtils.
        return ImageUtils.magicColor(source);
    }

    /** One brightness step; Brightness 2 applies it twice. */
    public static Bitmap filterType9(Bitmap source) {
        return ImageUtils.brighten(source, 40);
    }

    public static Bitmap applyFilter(Bitmap source) {
        return filterType7(source);
    }

    public static Bitmap applyContextFilter(Context context, Bitmap source) {
        // The context is ignored here, and the result is the gray-scale filter.
        return filterType4(source);
    }

    /** Convolves the RGB channels with a 3x3 kernel; edge pixels repeat the border. */
    public static Bitmap convolve(Bitmap source, Context context, float[] kernel) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The source is read into its own buffer first, so every output pixel is computed from
        // original neighbours and never from pixels already written.
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0;
                for (int ky = -1; ky <= 1; ky++) {
                    // Clamping the indexes makes neighbours outside the image repeat the border
                    // pixel: at x = 0 the left neighbour reads x = 0 again.
                    int yy = Math.min(height - 1, Math.max(0, y + ky));
                    for (int kx = -1; kx <= 1; kx++) {
                        int xx = Math.min(width - 1, Math.max(0, x + kx));
                        int p = in[yy * width + xx];
                        // The kernel is row-major: index 0 is the top-left weight, 4 the centre
                        // and 8 the bottom-right; with nine weights of 1/9, each channel becomes
                        // the 3x3 mean.
                        float k = kernel[(ky + 1) * 3 + (kx + 1)];
                        r += ((p >> 16) & 255) * k;
                        g += ((p >> 8) & 255) * k;
                        b += (p & 255) * k;
                    }
                }
                // Alpha is copied unchanged from the source pixel; only red, green and blue are
                // summed and then clamped through ImageUtils.
                out[y * width + x] = (in[y * width + x] & 0xFF000000) | ImageUtils.rgb(ImageUtils.clamp(r), ImageUtils.clamp(g), ImageUtils.clamp(b));
            }
        }
        // The result is always ARGB_8888, whatever config the source has.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }
}
