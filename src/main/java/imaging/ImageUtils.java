package imaging;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The scanner's page filters (each returns a new bitmap; the input stays as it is) and the last
 * captured picture. initialize loads OpenCV's native library, which the other filters use.
 */
public final class ImageUtils {
    /** The picture that the scan screen captured last. */
    public static Bitmap bitmap;

    private static boolean openCvLoaded;

    private ImageUtils() {
    }

    public static void initialize(Context context) {
        if (openCvLoaded) {
            return;
        }
        try {
            System.loadLibrary("opencv_java4");
        } catch (UnsatisfiedLinkError e) {
            // Already loaded by the host (or not packaged): the OpenCV filters then fail on use.
        }
        openCvLoaded = true;
    }

    public interface PixelOp {
        int apply(int r, int g, int b);
    }

    public static int clamp(double v) {
        return v < 0 ? 0 : (v > 255 ? 255 : (int) v);
    }

    public static int rgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    public static int luminance(int r, int g, int b) {
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }

    /** Applies op to every pixel's red, green and blue; alpha stays. */
    public static Bitmap mapPixels(Bitmap source, PixelOp op) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | (op.apply((p >> 16) & 255, (p >> 8) & 255, p & 255) & 0xFFFFFF);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** "Brightness": every channel 40 brighter. */
    public static Bitmap brightness(Bitmap source) {
        return brighten(source, 40);
    }

    public static Bitmap brighten(Bitmap source, int amount) {
        return mapPixels(source, (r, g, b) -> rgb(clamp(r + amount), clamp(g + amount), clamp(b + amount)));
    }

    /** "Color": contrast 1.5 around mid-gray, a little brighter. */
    public static Bitmap brightColor(Bitmap source) {
        return mapPixels(source, (r, g, b) -> rgb(clamp((r - 128) * 1.5 + 148), clamp((g - 128) * 1.5 + 148), clamp((b - 128) * 1.5 + 148)));
    }

    /** "Gray Scale". */
    public static Bitmap grayScale(Bitmap source) {
        return mapPixels(source, (r, g, b) -> {
            int y = luminance(r, g, b);
            return rgb(y, y, y);
        });
    }

    /** "B & W": luminance over 127 turns white, the rest black. */
    public static Bitmap blackAndWhite(Bitmap source) {
        return mapPixels(source, (r, g, b) -> {
            int v = luminance(r, g, b) > 127 ? 255 : 0;
            return rgb(v, v, v);
        });
    }

    /** "Sharp Black": gray with doubled contrast, so text darkens and paper whitens. */
    public static Bitmap sharpBlack(Bitmap source) {
        return mapPixels(source, (r, g, b) -> {
            int v = clamp((luminance(r, g, b) - 128) * 2.0 + 128);
            return rgb(v, v, v);
        });
    }

    /** "Magic Color": contrast 1.3 and saturation 1.4. */
    public static Bitmap magicColor(Bitmap source) {
        return mapPixels(source, (r, g, b) -> {
            int y = luminance(r, g, b);
            return rgb(clamp((y + (r - y) * 1.4 - 128) * 1.3 + 128), clamp((y + (g - y) * 1.4 - 128) * 1.3 + 128), clamp((y + (b - y) * 1.4 - 128) * 1.3 + 128));
        });
    }

    /** "No Shadow": lifts the dark tones (gamma 0.6), so shadows fade and white stays white. */
    public static Bitmap noShadow(Bitmap source) {
        int[] curve = new int[256];
        for (int i = 0; i < 256; i++) {
            curve[i] = clamp(255.0 * Math.pow(i / 255.0, 0.6));
        }
        return mapPixels(source, (r, g, b) -> rgb(curve[r], curve[g], curve[b]));
    }
}
