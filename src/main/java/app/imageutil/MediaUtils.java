/*
 * Static helpers used across the app: tinting and clickability of TextInputLayout end icons,
 * resizing a TextSticker's background shape, host-name canonicalization, bitmap loading, log-tag
 * building, and small coroutine-context and animation utilities. Sticker resizing flows from
 * setStickerHeight or setStickerWidth into applyStickerDrawable, which rebinds the current
 * sticker's drawable and swaps that sticker into the StickerView's list. canonicalizeHost sends
 * hosts that contain a colon to parseIpv6, then writes the 16 bytes back out with the longest zero
 * run compressed. loadFlattenedBitmap calls loadBitmap, which decodes the image and corrects it
 * with readExifRotation and rotateBitmap. The class is abstract and leaves five hooks on h_2 and
 * L1 types to subclasses.
 */
package app.imageutil;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletedExceptionally;

import L1.h_2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.listeners2.ActionRunnable;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.xiaopo.flying.sticker.StickerView;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.ResultKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.core.view.ViewCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import v0.g0_2;

public abstract class MediaUtils {
    /**
     * Drains the reader in 8192-char chunks until read reports a negative count. An already
     * exhausted reader yields an empty string, and the reader is left open.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        int read = reader.read(buffer);
        while (true) {
            if (read < 0) {
                String text = writer.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
            }
            writer.write(buffer, 0, read);
            read = reader.read(buffer);
        }
    }

    /**
     * Only CompletedExceptionally values become a failed Result of their cause; others return as is.
     */
    public static final Object unwrapResult(Object result) {
        if (result instanceof CompletedExceptionally) {
            return kotlin.ResultKt.createFailure(((CompletedExceptionally) result).cause);
        }
        return result;
    }

    /**
     * Resolves a stateful tint to the one colour that matches the layout's drawable state followed
     * by the button's. For example, layout {focused} and button {pressed} give {focused, pressed},
     * and the list's default colour is the fallback. A null or non-stateful list, or a button
     * without a drawable, leaves the icon unchanged.
     */
    public static void tintEndIconForState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, mergedState, length, drawableState2.length);
            int colorForState = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
            // mutate() on the wrapped drawable keeps the tint from spreading to other drawables
            // that share its constant state.
            Drawable tinted = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(tinted, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(tinted);
        }
    }

    /**
     * setSize keeps the stored width, so only the height changes. No-op with no stickers or a
     * current sticker that is not a TextSticker.
     */
    public static void setStickerHeight(StickerView stickerView, int height) {
        if (stickerView.getStickerCount() > 0) {
            app.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof app.sticker.TextSticker) {
                app.sticker.TextSticker textSticker = (app.sticker.TextSticker) currentSticker;
                app.sticker.ShapeStickerDrawable shapeStickerDrawable = textSticker.backgroundShape;
                shapeStickerDrawable.height = height;
                shapeStickerDrawable.setSize(shapeStickerDrawable.width, height);
                // Reinstalling the shape lets applyStickerDrawable reset the sticker's bounds from
                // the shape's intrinsic size and refit the text.
                applyStickerDrawable(stickerView, shapeStickerDrawable);
            }
        }
    }

    /**
     * The height is kept; only the width changes.
     */
    public static void setStickerWidth(StickerView stickerView, int width) {
        if (stickerView.getStickerCount() > 0) {
            app.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof app.sticker.TextSticker) {
                app.sticker.TextSticker textSticker = (app.sticker.TextSticker) currentSticker;
                app.sticker.ShapeStickerDrawable shapeStickerDrawable = textSticker.backgroundShape;
                shapeStickerDrawable.width = width;
                shapeStickerDrawable.setSize(width, shapeStickerDrawable.height);
                // Same refresh as in setStickerHeight, now with the new width.
                applyStickerDrawable(stickerView, shapeStickerDrawable);
            }
        }
    }

    /**
     * Derives every interaction flag from which listeners are present. The button is focusable if
     * there is either a click or a long-click listener, clickable and pressable only with click
     * listeners, and long-clickable only with a long-click listener. Accessibility importance
     * follows the focusable rule: 1 (yes) when either listener exists and 2 (no) otherwise.
     */
    public static void configureClickable(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap weakHashMap = g0_2.a;
        boolean hasClickListener = ViewCompat.hasOnClickListeners(checkableImageButton);
        checkableImageButton.setFocusable(hasClickListener || onLongClickListener != null);
        checkableImageButton.setClickable(hasClickListener);
        checkableImageButton.setPressable(hasClickListener);
        checkableImageButton.setLongClickable(onLongClickListener != null);
        ViewCompat.setImportantForAccessibility(checkableImageButton, (hasClickListener || onLongClickListener != null) ? 1 : 2);
    }

    /**
     * Acts only on a TextSticker current sticker; its text and drawable bounds are reset to the new
     * drawable's intrinsic size before the text is fitted again.
     */
    public static void applyStickerDrawable(StickerView stickerView, app.sticker.ShapeStickerDrawable shapeStickerDrawable) {
        if (stickerView.getStickerCount() > 0) {
            app.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof app.sticker.TextSticker) {
                app.sticker.TextSticker textSticker = (app.sticker.TextSticker) currentSticker;
                // Both fields are set to the same shape, so the backgroundShape that
                // setStickerHeight and setStickerWidth edit is also the sticker's drawable.
                textSticker.backgroundShape = shapeStickerDrawable;
                textSticker.drawable = shapeStickerDrawable;
                textSticker.textBounds.set(0, 0, shapeStickerDrawable.getIntrinsicWidth(), textSticker.drawable.getIntrinsicHeight());
                textSticker.drawableBounds.set(0, 0, textSticker.drawable.getIntrinsicWidth(), textSticker.drawable.getIntrinsicHeight());
                // fitText runs only after both bounds are set, so it works from the new size.
                textSticker.fitText();
                // stickerView.o must be in A, since indexOf would give -1 and set would throw; its
                // matrix and flips carry over to the current sticker, which takes its place.
                if (stickerView.o != null && currentSticker != null) {
                    stickerView.getWidth();
                    stickerView.getHeight();
                    currentSticker.setMatrix(stickerView.o.matrix);
                    app.sticker.Sticker sticker = stickerView.o;
                    currentSticker.flippedHorizontally = sticker.flippedHorizontally;
                    currentSticker.flippedVertically = sticker.flippedVertically;
                    ArrayList stickers = stickerView.A;
                    stickers.set(stickers.indexOf(sticker), currentSticker);
                    stickerView.o = currentSticker;
                    stickerView.invalidate();
                }
                // The view is invalidated even when no swap happened, so the resized shape is
                // redrawn.
                stickerView.invalidate();
            }
        }
    }

    /**
     * Enables the field before requesting focus, which undoes the disable done by hideKeyboard. It
     * then asks the input method to show the keyboard with flag 1 (SHOW_IMPLICIT).
     */
    public static void showKeyboard(Context context, EditText editText) {
        editText.setEnabled(true);
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(editText, 1);
    }

    /**
     * Starts each animatable in argument order; with no arguments nothing happens, and stopAll
     * below works the same way.
     */
    public static void startAll(android.graphics.drawable.Animatable... animatables) {
        for (android.graphics.drawable.Animatable animatable : animatables) {
            animatable.start();
        }
    }

    public static void stopAll(android.graphics.drawable.Animatable... animatables) {
        for (android.graphics.drawable.Animatable animatable : animatables) {
            animatable.stop();
        }
    }

    /**
     * Rethrows only VM errors such as running out of memory, thread death and class-linkage
     * failures. Any other throwable returns normally, so the caller can handle it.
     */
    public static void rethrowIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw ((VirtualMachineError) error);
        }
        if (error instanceof ThreadDeath) {
            throw ((ThreadDeath) error);
        }
        if (error instanceof LinkageError) {
            throw ((LinkageError) error);
        }
    }

    public static final String canonicalizeHost(String host) {
        InetAddress inetAddress;
        Intrinsics.checkNotNullParameter(host, "<this>");
        int longestRunStart = -1;
        if (StringsKt.contains(host, ":", false)) {
            if (StringsKt.startsWith(host, "[", false) && StringsKt.endsWith(host, "]", false)) {
                inetAddress = parseIpv6(1, host.length() - 1, host);
            } else {
                inetAddress = parseIpv6(0, host.length(), host);
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            if (address.length != 16) {
                if (address.length == 4) {
                    return inetAddress.getHostAddress();
                }
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
            int index = 0;
            int runStart = 0;
            int longestRunLength = 0;
            // find the longest run of zero groups to compress as "::"
            while (runStart < address.length) {
                int runEnd = runStart;
                while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                    runEnd += 2;
                }
                int runLength = runEnd - runStart;
                // Runs are measured in bytes and advance by whole 2-byte groups. Only runs of at
                // least two groups (4 bytes) qualify, and the strict > keeps the earliest of equal
                // runs. For 2001:db8:0:0:1:0:0:1 both zero runs are 4 bytes long, so the one at
                // byte 4 is chosen.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunStart = runStart;
                    longestRunLength = runLength;
                }
                runStart = runEnd + 2;
            }
            oc.g_2 buffer = new oc.g_2();
            while (index < address.length) {
                // At the chosen run, the index skips all of the run's bytes after a single m0(58)
                // call. When the run reaches byte 16, a second m0(58) call follows.
                if (index == longestRunStart) {
                    buffer.m0(58);
                    index += longestRunLength;
                    if (index == 16) {
                        buffer.m0(58);
                    }
                } else {
                    // Every group except the first is preceded by an m0(58) call.
                    if (index > 0) {
                        buffer.m0(58);
                    }
                    // Two bytes form one big-endian group: for example 0x20 and 0x01 give 0x2001,
                    // which is handed to o0.
                    int group = ((address[index] & 255) << 8) | (address[index + 1] & 255);
                    byte[] digits16 = dc.b_2.a;
                    buffer.o0(group);
                    index += 2;
                }
            }
            return buffer.V();
        }
        try {
            // Non-IPv6 input goes through IDN.toASCII, which throws IllegalArgumentException for
            // labels it cannot convert; that case returns null in the catch below.
            String ascii = IDN.toASCII(host);
            Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
            // Locale.US keeps lower-casing independent of the device locale.
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = ascii.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (lowerCase.length() == 0) {
                return null;
            }
            int length = lowerCase.length();
            // Rejects characters 31 and below, 127 and above, and each of the listed characters,
            // so the result holds only printable ASCII outside that set.
            for (int i = 0; i < length; i++) {
                char c = lowerCase.charAt(i);
                if (Intrinsics.compare(c, 31) <= 0 || Intrinsics.compare(c, 127) >= 0 || StringsKt.indexOf(" #%/:?@[\\]", c, 0, false) != -1) {
                    return null;
                }
            }
            return lowerCase;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Unlike tintEndIconForState, this always installs a wrapped, mutated copy when a drawable
     * exists. A stateful list is resolved to one colour for the merged layout-then-button state.
     * Otherwise the list, null included, is set as is, and the mode is applied only when given.
     */
    public static void applyTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, mergedState, length, drawableState2.length);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())));
            } else {
                DrawableCompat.setTintList(drawable, colorStateList);
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // setImageDrawable is skipped when the instance is unchanged; with no drawable both sides
        // are null, so nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * This check and requireView below throw IllegalStateException without a message, on a false
     * condition or a null view respectively.
     */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void requireView(View view) {
        if (view == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Clamps value into [min, 1073741823] (2^30 - 1) and rejects a min above that bound. For
     * example, value 5 with min 10 gives 10, and Integer.MAX_VALUE with min 0 gives 1073741823.
     */
    public static int clampSize(int value, int min) {
        if (min > 1073741823) {
            throw new IllegalArgumentException(String.format("min (%s) must be less than or equal to max (%s)", min, 1073741823));
        }
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * Maps 0, 1, 2, 3, 5 and 6 to FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER_CROP and
     * CENTER_INSIDE. 4 and every other value, negatives included, fall to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        if (value == 0) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (value == 1) {
            return ImageView.ScaleType.FIT_START;
        }
        if (value == 2) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if (value == 3) {
            return ImageView.ScaleType.FIT_END;
        }
        if (value == 5) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (value != 6) {
            return ImageView.ScaleType.CENTER;
        }
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    /**
     * Works in three stages. yArray is filled row by row, hArray combines its rows, and then each
     * hArray entry is spread across field.a bit rows of a packed matrix with 1 << field.a columns
     * (16 columns when field.a is 4).
     */
    public static Qd.a_2 buildBitMatrix(Qd.b_2 field, Qd.e_2 polynomial) {
        int fieldDegree = field.a;
        int columns = 1 << fieldDegree;
        int[] coefficients = polynomial.c;
        int rows = coefficients.length - 1;
        if (coefficients[rows] == 0) {
            rows = -1;
        }
        int[][] hArray = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, rows, columns);
        int[][] yArray = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, rows, columns);
        // For each column index, row 0 of yArray holds a fold of polynomial.c from index
        // polynomial.b down to 0. At each step the running value goes with col to x4.f_2.D and the
        // next coefficient is XOR-ed in, and the final value is passed through field.a.
        for (int col = 0; col < columns; col++) {
            int[] firstRow = yArray[0];
            int[] coeffs = polynomial.c;
            int top = polynomial.b;
            int value = coeffs[top];
            for (int k = top - 1; k >= 0; k--) {
                value = x4.f_2.D(value, col, polynomial.a.b) ^ polynomial.c[k];
            }
            firstRow[col] = field.a(value);
        }
        int row = 1;
        while (true) {
            int modulus = field.b;
            // Each later row comes from the row above through one more x4.f_2.D step with the
            // column index and field.b.
            if (row < rows) {
                for (int col = 0; col < columns; col++) {
                    yArray[row][col] = x4.f_2.D(yArray[row - 1][col], col, modulus);
                }
                row++;
            } else {
                // hArray row r XORs r + 1 terms, k = 0 to r, each pairing yArray row k with
                // coefficient polynomial.d(rows + k - r). For r = 1 these are d(rows - 1) with row
                // 0 and d(rows) with row 1.
                for (int r = 0; r < rows; r++) {
                    for (int col = 0; col < columns; col++) {
                        for (int k = 0; k <= r; k++) {
                            hArray[r][col] = x4.f_2.D(yArray[k][col], polynomial.d((rows + k) - r), modulus) ^ hArray[r][col];
                        }
                    }
                }
                // expand each field element into fieldDegree bit rows, packed into 32-bit words
                int[][] bits = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, fieldDegree * rows, (columns + 31) >>> 5);
                // Column col sits in word col >>> 5 under mask 1 << (col & 31), so col 37 is bit 5
                // of word 1. Bit b of hArray row r lands in bit row (r + 1) * fieldDegree - b - 1.
                // For fieldDegree 4, row 0's bit 3 goes to bit row 0 and its bit 0 to bit row 3.
                for (int col = 0; col < columns; col++) {
                    int word = col >>> 5;
                    int mask = 1 << (col & 31);
                    for (int r = 0; r < rows; r++) {
                        int entry = hArray[r][col];
                        for (int bit = 0; bit < fieldDegree; bit++) {
                            if (((entry >>> bit) & 1) != 0) {
                                bits[((r + 1) * fieldDegree) - bit - 1][word] ^= mask;
                            }
                        }
                    }
                }
                Qd.a_2 matrix = new Qd.a_2();
                int[] firstWords = bits[0];
                // The first bit row's word count must equal ceil(columns / 32).
                if (firstWords.length != (columns + 31) >> 5) {
                    throw new ArithmeticException("Int array does not match given number of columns.");
                }
                matrix.b = columns;
                matrix.a = bits.length;
                matrix.d = firstWords.length;
                // Clears bits past the last column in each row's final word. For example, 16
                // columns give mask 0xFFFF, while a column count that is a multiple of 32 keeps
                // the whole word (-1).
                int rest = columns & 31;
                int lastMask = rest == 0 ? -1 : (1 << rest) - 1;
                for (int r = 0; r < matrix.a; r++) {
                    int[] words = bits[r];
                    int last = matrix.d - 1;
                    words[last] = words[last] & lastMask;
                }
                matrix.c = bits;
                return matrix;
            }
        }
    }

    /**
     * The message is formatted only when the prefixed tag is loggable at level 3 (Log.DEBUG).
     */
    public static void logDebug(String tag, String format, Object arg) {
        String fullTag = logTag(tag);
        if (Log.isLoggable(fullTag, 3)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    /**
     * Decodes the full image from the content resolver and reads the rotation through
     * readExifRotation, which opens its own stream. The bitmap is rotated only when decoding
     * succeeded. An exception while opening, decoding or rotating is printed and gives null. The
     * stream is closed in finally, and a failure there is rethrown unchecked through rethrow.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        try {
            InputStream stream = null;
            try {
                try {
                    stream = context.getContentResolver().openInputStream(uri);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                    int rotation = readExifRotation(context, uri);
                    if (bitmap != null) {
                        bitmap = rotateBitmap(bitmap, rotation);
                    }
                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Rotates with filtering, and createBitmap sizes the result to the transformed bounds, so 90
     * degrees turns a 400x300 bitmap into a 300x400 one.
     */
    public static final Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(...)");
        return rotated;
    }

    /**
     * PNG content is drawn into a new ARGB_8888 bitmap over opaque white (-1 is 0xFFFFFFFF), so
     * transparent pixels come out white. Any other or unknown MIME type returns loadBitmap's
     * result directly, and a failed PNG decode returns null.
     */
    public static Bitmap loadFlattenedBitmap(Context context, Uri imageUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        String type = context.getContentResolver().getType(imageUri);
        Bitmap result = null;
        if (type == null || !Intrinsics.areEqual(type, "image/png")) {
            return loadBitmap(context, imageUri);
        }
        Bitmap source = loadBitmap(context, imageUri);
        if (source != null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
            Canvas canvas = new Canvas(result);
            canvas.drawColor(-1);
            canvas.drawBitmap(source, 0.0f, 0.0f, null);
        }
        return result;
    }

    /**
     * Parses the text between start and end into 16 bytes and returns null on any syntax error.
     * length counts bytes written, compressStart marks where the one allowed "::" sits, and
     * groupStart is where the current group's text begins.
     */
    public static final InetAddress parseIpv6(int start, int end, String input) {
        try {
            byte[] address = new byte[16];
            int length = 0;
            int compressStart = -1;
            int groupStart = -1;
            while (start < end) {
                if (length == 16) {
                    return null;
                }
                int afterColons = start + 2;
                // A "::" reserves one zero group by advancing length by 2 before recording
                // compressStart. A second "::" is rejected, and one at the very end stops the
                // loop.
                if (afterColons <= end && StringsKt.startsWith(input, "::", start, false)) {
                    if (compressStart != -1) {
                        return null;
                    }
                    length += 2;
                    compressStart = length;
                    if (afterColons == end) {
                        break;
                    }
                    groupStart = afterColons;
                } else {
                    // After the first group, a ':' must separate groups; a '.' instead means the
                    // group just read was really the first IPv4 octet.
                    if (length != 0) {
                        if (!StringsKt.startsWith(input, ":", start, false)) {
                            if (StringsKt.startsWith(input, ".", start, false)) {
                                // embedded IPv4 address in the last 4 bytes
                                int position;
                                int firstPosition = position = length - 2;
                                int next;
                                for (; groupStart < end; groupStart = next) {
                                    if (position == 16) {
                                        return null;
                                    }
                                    if (position != firstPosition) {
                                        if (input.charAt(groupStart) != '.') {
                                            return null;
                                        }
                                        groupStart++;
                                    }
                                    next = groupStart;
                                    int octet = 0;
                                    for (; next < end; next++) {
                                        char c = input.charAt(next);
                                        if (Intrinsics.compare(c, 48) < 0 || Intrinsics.compare(c, 57) > 0) {
                                            break;
                                        }
                                        // A digit after a leading zero, as in "01", gives null,
                                        // and so do octets above 255 and empty octets.
                                        if (octet == 0 && groupStart != next) {
                                            return null;
                                        }
                                        octet = octet * 10 + c - 48;
                                        if (octet > 255) {
                                            return null;
                                        }
                                    }
                                    if (next - groupStart == 0) {
                                        return null;
                                    }
                                    address[position] = (byte) octet;
                                    position++;
                                }
                                // Exactly four octets must be written, from length - 2 up to
                                // length + 2, and the break means the IPv4 part must end the
                                // input.
                                if (position == length + 2) {
                                    length += 2;
                                    break;
                                }
                            }
                            return null;
                        }
                        start++;
                    }
                    groupStart = start;
                }
                start = groupStart;
                int value = 0;
                // Characters are taken until dc.b_2.q returns -1, each shifting value left by 4. A
                // group needs 1 to 4 of them and is stored high byte first.
                for (; start < end; start++) {
                    int digit = dc.b_2.q(input.charAt(start));
                    if (digit == -1) {
                        break;
                    }
                    value = (value << 4) + digit;
                }
                int digitCount = start - groupStart;
                if (digitCount == 0 || digitCount > 4) {
                    return null;
                }
                int lowIndex = length + 1;
                address[length] = (byte) ((value >>> 8) & 255);
                length += 2;
                address[lowIndex] = (byte) (value & 255);
            }
            // A short address is valid only with "::": the bytes after compressStart move to the
            // end and the gap is zero-filled. For 1::2, length is 6 and compressStart is 4, so
            // bytes 4-5 move to 14-15 and bytes 4 to 13 are cleared, giving groups 1, 0, 0, 0, 0,
            // 0, 0, 2.
            if (length != 16) {
                if (compressStart == -1) {
                    return null;
                }
                int moved = length - compressStart;
                System.arraycopy(address, compressStart, address, 16 - moved, moved);
                Arrays.fill(address, compressStart, 16 - length + compressStart, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Level 6 is Log.ERROR; nothing is logged below it.
     */
    public static void logError(String tag, String message, Exception exception) {
        String fullTag = logTag(tag);
        if (Log.isLoggable(fullTag, 6)) {
            Log.e(fullTag, message, exception);
        }
    }

    /**
     * Returns the element itself when its own key equals key, and null otherwise.
     */
    public static CoroutineContext.Element getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Returns 180, 90 or 270 for orientation values 3, 6 and 8, and 0 for anything else, errors
     * included. From API 24 the value comes from ExifInterface on the stream, defaulting to 1.
     * Below that, column 0 of the first row of an "orientation" query is used, and a null cursor
     * gives 0.
     */
    public static int readExifRotation(Context context, Uri imageUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        int rotation = 0;
        InputStream stream = null;
        Cursor cursor = null;
        try {
            stream = context.getContentResolver().openInputStream(imageUri);
            cursor = context.getContentResolver().query(imageUri, new String[]{"orientation"}, null, null, null);
            Integer orientation;
            if (Build.VERSION.SDK_INT >= 24) {
                Intrinsics.checkNotNull(stream);
                orientation = new android.media.ExifInterface(stream).getAttributeInt("Orientation", 1);
            } else if (cursor != null) {
                cursor.moveToFirst();
                orientation = cursor.getInt(0);
            } else {
                orientation = null;
            }
            if (orientation != null && orientation.intValue() == 3) {
                rotation = 180;
            } else if (orientation != null && orientation.intValue() == 6) {
                rotation = 90;
            } else if (orientation != null && orientation.intValue() == 8) {
                rotation = 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rotation;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased, unchecked cast lets the original throwable propagate as is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Removing the element's own key leaves EmptyCoroutineContext.INSTANCE; any other key leaves
     * the element unchanged.
     */
    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * When context is empty the element is returned as it is (CoroutineContext.plus).
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return element.plus(context);
    }

    /**
     * The clone is a separate array, so changes to the result leave the input untouched.
     */
    public static final float[] copyMatrix(float[] matrix) {
        try {
            Intrinsics.checkNotNullParameter(matrix, "matrix");
            return (float[]) matrix.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Prefixes tags with "TRuntime.", and below API 26 cuts the result to 23 characters, the tag
     * limit Log.isLoggable enforces there. The 9-character prefix leaves room for 14 tag
     * characters, so "ExampleLongTagName" becomes "TRuntime.ExampleLongTag".
     */
    public static String logTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            String fullTag = "TRuntime.".concat(tag);
            if (fullTag.length() > 23) {
                fullTag = fullTag.substring(0, 23);
            }
            return fullTag;
        }
        return "TRuntime.".concat(tag);
    }

    /**
     * Falls back to a new, unattached View when nothing has focus, and that view's window token is
     * null. The field is disabled first and the keyboard is hidden at once. An ActionRunnable
     * built from the manager and that view is posted to run 50 ms later, and focus is cleared
     * last.
     */
    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        editText.setEnabled(false);
        currentFocus.postDelayed(new ActionRunnable(inputMethodManager, currentFocus, 4), 50L);
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        editText.clearFocus();
    }

    /**
     * Looks up Looper by reflection, so this returns false rather than failing where that class or
     * method is missing. It returns true only when getMainLooper returns non-null.
     */
    public static boolean isMainLooperAvailable() {
        try {
            return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * Returns true at the first running animatable, and false when none is running or no arguments
     * are given.
     */
    public static boolean anyRunning(android.graphics.drawable.Animatable... animatables) {
        for (android.graphics.drawable.Animatable animatable : animatables) {
            if (animatable.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Abstract hooks for subclasses; the three boolean ones each take an h_2 plus an expected
     * value and a replacement.
     */
    public abstract boolean casCell(h_2 future, L1.c_2 expect, L1.c_2 update);

    public abstract boolean casNode(h_2 future, L1.g_2 expect, L1.g_2 update);

    public abstract boolean casState(h_2 future, Object expect, Object update);

    public abstract void linkNext(L1.g_2 node, L1.g_2 next);

    public abstract void unparkThread(L1.g_2 node, Thread thread);
}
