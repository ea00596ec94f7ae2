/*
 * Static helpers used by shape drawing, PDF writing and string building. Shape helpers copy line,
 * fill and path data from an AutoShape into an ExtendPath, or add segments to an Android Path
 * relative to a Rect. Numeric helpers fold short arithmetic chains into one call. Integer lookups
 * map small type numbers to flags, codes or names. Any other input throws a NullPointerException,
 * because `throw null` does so.
 */
package app.shapes;

import androidx.lifecycle.MutableLiveData;

import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;

import com.documentreader.docxreader.xs.common.autoshape.ExtendPath;
import com.documentreader.docxreader.xs.common.bg.BackgroundAndFill;
import com.documentreader.docxreader.xs.common.shape.AutoShape;
import com.documentreader.docxreader.xs.ss.util.ColorUtil;

import app.crop.DocumentViewHolder;

import java.util.ArrayList;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;


import app.callbacks.ActionFlags;

public abstract class ShapeHelper {
    public static void applyShapeLine(AutoShape sp, ExtendPath p){
        // Both calls read sp.getLine(), so a shape without a line fails on the first one. The fill
        // comes from the line, not from the shape.
        p.setLine(sp.getLine());
        p.setBackgroundAndFill(sp.getLine().getBackgroundAndFill());
    }

    public static void throwInvalidCast(DocumentViewHolder holder) {
        // Throws whatever the argument is, so a call site can mark a cast that cannot hold.
        throw new ClassCastException();
    }

    public static void throwInvalidCastOf(Object holder) {
        throw new ClassCastException();
    }

    public static float multiplyDivide(float a, float b, float c, float d) {
        // Evaluated left to right in float. For example, (2, 3, 4, 8) gives 24/8 = 3. A d of 0
        // gives infinity or NaN, not an exception.
        return a * b * c / d;
    }

    public static int sumInts(int a, int b, int c, int d) {
        // int addition, so a sum past Integer.MAX_VALUE wraps to a negative value without an
        // error.
        return a + b + c + d;
    }

    public static final boolean matches(int start, int value) {
        // True when the code ActionFlags gives for start equals value.
        return ActionFlags.toCode(start) == value;
    }

    /**
     * Tries indexes 1 to 55 in order and returns the first whose code equals value. For example,
     * if only index 3's code matches, it returns 3. If two indexes share a code, the lower one
     * wins. It returns 0 when nothing matches.
     */
    public static int findMatchingIndex(int value) {
        if (matches(1, value)) {
            return 1;
        } else if (matches(2, value)) {
            return 2;
        } else if (matches(3, value)) {
            return 3;
        } else if (matches(4, value)) {
            return 4;
        } else if (matches(5, value)) {
            return 5;
        } else if (matches(6, value)) {
            return 6;
        } else if (matches(7, value)) {
            return 7;
        } else if (matches(8, value)) {
            return 8;
        } else if (matches(9, value)) {
            return 9;
        } else if (matches(10, value)) {
            return 10;
        } else if (matches(11, value)) {
            return 11;
        } else if (matches(12, value)) {
            return 12;
        } else if (matches(13, value)) {
            return 13;
        } else if (matches(14, value)) {
            return 14;
        } else if (matches(15, value)) {
            return 15;
        } else if (matches(16, value)) {
            return 16;
        } else if (matches(17, value)) {
            return 17;
        } else if (matches(18, value)) {
            return 18;
        } else if (matches(19, value)) {
            return 19;
        } else if (matches(20, value)) {
            return 20;
        } else if (matches(21, value)) {
            return 21;
        } else if (matches(22, value)) {
            return 22;
        } else if (matches(23, value)) {
            return 23;
        } else if (matches(24, value)) {
            return 24;
        } else if (matches(25, value)) {
            return 25;
        } else if (matches(26, value)) {
            return 26;
        } else if (matches(27, value)) {
            return 27;
        } else if (matches(28, value)) {
            return 28;
        } else if (matches(29, value)) {
            return 29;
        } else if (matches(30, value)) {
            return 30;
        } else if (matches(31, value)) {
            return 31;
        } else if (matches(32, value)) {
            return 32;
        } else if (matches(33, value)) {
            return 33;
        } else if (matches(34, value)) {
            return 34;
        } else if (matches(35, value)) {
            return 35;
        } else if (matches(36, value)) {
            return 36;
        } else if (matches(37, value)) {
            return 37;
        } else if (matches(38, value)) {
            return 38;
        } else if (matches(39, value)) {
            return 39;
        } else if (matches(40, value)) {
            return 40;
        } else if (matches(41, value)) {
            return 41;
        } else if (matches(42, value)) {
            return 42;
        } else if (matches(43, value)) {
            return 43;
        } else if (matches(44, value)) {
            return 44;
        } else if (matches(45, value)) {
            return 45;
        } else if (matches(46, value)) {
            return 46;
        } else if (matches(47, value)) {
            return 47;
        } else if (matches(48, value)) {
            return 48;
        } else if (matches(49, value)) {
            return 49;
        } else if (matches(50, value)) {
            return 50;
        } else if (matches(51, value)) {
            return 51;
        } else if (matches(52, value)) {
            return 52;
        } else if (matches(53, value)) {
            return 53;
        } else if (matches(54, value)) {
            return 54;
        } else if (matches(55, value)) {
            return 55;
        } else {
            return 0;
        }
    }

    public static boolean isSpecialType(int value) {
        // Splits the valid range 1 to 5: types 1 to 3 give false and types 4 to 5 give true.
        switch (value) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    public static long mapToLongCode(int type) {
        // Each valid type maps to one less than itself, so 1 gives 0 and 5 gives 4.
        switch (type) {
            case 1:
                return 0L;
            case 2:
                return 1L;
            case 3:
                return 2L;
            case 4:
                return 3L;
            case 5:
                return 4L;
            default:
                throw null;
        }
    }

    public static String describeRenderingIntent(int i) {
        // Maps 1 to 4 onto rendering-intent names; 0 and values above 4 throw.
        switch (i) {
            case 1:
                return "AbsoluteColorimetric";
            case 2:
                return "RelativeColorimetric";
            case 3:
                return "Saturation";
            case 4:
                return "Perceptual";
            default:
                throw null;
        }
    }

    public static float scaleWithOffset(float v, float b, float pageWidth, float scaledDx) {
        // For example, v=5, b=2, pageWidth=10 and scaledDx=1 give 3*10+1 = 31.
        return (v - b) * pageWidth + scaledDx;
    }

    public static float multiplyAdd(Float scaleY, float v, float scaledDx) {
        // scaleY is unboxed first, so a null scaleY throws a NullPointerException.
        return scaleY * v + scaledDx;
    }

    public static int lineToAndGetCenterX(float v, float scaledY, Path p, float scaledDx, Rect bounds) {
        // The drawn segment and the returned centre x are independent: the line ends at x =
        // scaledDx, y = v - scaledY.
        p.lineTo(scaledDx, v - scaledY);
        return bounds.centerX();
    }

    public static int divideWithOffset(int targetState, int mScrollY, int widthForFirstSpan, int secondScrollAfter) {
        // Integer division truncates toward zero. For example, (25-5)/6+1 = 3+1 = 4. A zero
        // widthForFirstSpan throws ArithmeticException.
        return (targetState - mScrollY) / widthForFirstSpan + secondScrollAfter;
    }

    public static int roundProduct(Float scaleY, float v) {
        // Math.round on a float rounds halves up, so 1.5f * 3 = 4.5 gives 5.
        return Math.round(scaleY * v);
    }

    public static BackgroundAndFill createFill(byte type) {
        BackgroundAndFill bf = new BackgroundAndFill();
        bf.setFillType(type);
        return bf;
    }

    public static Object getFromEnd(ArrayList list, int i) {
        // Counts from the end: i=1 gives the last element. i=0 indexes one past the end and
        // throws.
        return list.get(list.size() - i);
    }

    public static String concatInt(String s, int i) {
        // A null value is appended as the text "null". A null s throws, because the StringBuilder
        // constructor needs a string.
        return new StringBuilder(s).append(i).toString();
    }

    public static String concatUri(String s, Uri i) {
        return new StringBuilder(s).append(i).toString();
    }

    public static String concatObject(String s, Object i) {
        return new StringBuilder(s).append(i).toString();
    }

    public static String concatString(String s, String i) {
        return s + i;
    }

    public static StringBuilder concatIntString(String s, int w, String h) {
        // Returns the builder rather than a String, so the caller can keep appending.
        return new StringBuilder(s).append(w).append(h);
    }

    public static StringBuilder concatThree(String s, String h, String a) {
        return new StringBuilder(s).append(h).append(a);
    }

    // Every name is constructed; only the last one is returned.
    public static PdfName createPair(String type, String subtype) {
        new PdfName(type);
        return new PdfName(subtype);
    }

    public static PdfName createTriple(String type, String subtype, String dotIndex) {
        // Only dotIndex becomes the result; the first two names are built and dropped.
        new PdfName(type);
        new PdfName(subtype);
        return new PdfName(dotIndex);
    }

    public static PdfName createQuad(String real, String type, String subtype, String dotIndex) {
        // Same pattern with four names: only the last, dotIndex, is returned.
        new PdfName(real);
        new PdfName(type);
        new PdfName(subtype);
        return new PdfName(dotIndex);
    }

    public static void setIndexAt(int i, PdfDictionary formsDict, PdfName fields) {
        // Stores i as a PDF number under the key fields in the given dictionary.
        formsDict.put(fields, new PdfNumber(i));
    }

    public static void applyIndex(int i, MutableLiveData r2) {
        // postValue hands the boxed value to the main thread later. Several posts made before it
        // runs leave only the last one delivered.
        r2.postValue(Integer.valueOf(i));
    }

    public static void lineToCenterY(Rect bounds, float i, Path p2, float i2) {
        // exactCenterY keeps the fractional half-pixel that centerY would drop, and i then shifts
        // the end point down from the middle.
        p2.lineTo(i2, bounds.exactCenterY() + i);
    }

    public static void applyPathAndLine(ExtendPath p, Path p2, AutoShape sp) {
        // The path is set before the line, and both end up on the same ExtendPath.
        p.setPath(p2);
        p.setLine(sp.getLine());
    }

    public static void applyTintedForeground(BackgroundAndFill bg, ColorUtil colorUtil, double tint, BackgroundAndFill b) {
        // Reads the foreground colour from bg, tints it, and writes the result into b. When bg and
        // b are the same object, the colour is tinted in place.
        b.setForegroundColor(colorUtil.getColorWithTint(bg.getForegroundColor(), tint));
    }
}
