package com.bumptech.glide;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class c_2 {
    /** Logs a MAX ad's paid event (app.callbacks.CallbackAdapter); ads and analytics are not rebuilt. */
    public static void s(android.content.Context context, com.applovin.mediation.MaxAd ad, int format) { }

    public static void q(android.content.Context p0, String p1) { }

    /** Logs an ad's paid event (app.dispatch3.MultiCallback); ads and analytics are not rebuilt. */
    public static void t(android.content.Context context, com.google.android.gms.ads.AdValue adValue, String adUnitId, String adapterClassName, int format) { }

    /**
     * Adjusts a page picture (the adjust sliders of the images-to-PDF filter and crop screens):
     * saturation, contrast and brightness factors, where 1 leaves the picture as it is.
     */
    public static android.graphics.Bitmap d(android.graphics.Bitmap source, float saturation, float contrast, float brightness) {
        android.graphics.ColorMatrix matrix = new android.graphics.ColorMatrix();
        matrix.setSaturation(saturation);
        float shift = 128f * (1f - contrast);
        matrix.postConcat(new android.graphics.ColorMatrix(new float[]{
                contrast * brightness, 0, 0, 0, shift,
                0, contrast * brightness, 0, 0, shift,
                0, 0, contrast * brightness, 0, shift,
                0, 0, 0, 1, 0}));
        android.graphics.Bitmap result = android.graphics.Bitmap.createBitmap(source.getWidth(), source.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new android.graphics.ColorMatrixColorFilter(matrix));
        new android.graphics.Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
