/*
 * Computes an int color from a dp value and a base color, using values read once from the context
 * at construction; the dp becomes a 0 to 1 strength that drives the later helper calls, with an
 * extra overlay step when tint is non-zero.
 */
package app.theme.alpha;

import android.content.Context;
import android.graphics.Color;

import com.facebook.appevents.i_2;

import l0.d_2;

import pdf.selection.f_2;

public final class ThemeAlphaCalculator {
    public static final int OVERLAY_ALPHA = ((int) Math.round(5.1d));
    public final boolean shadowEnabled;
    public final int alphaLimit;
    public final int tint;
    public final int fallbackAlpha;
    public final float density;

    public ThemeAlphaCalculator(Context context) {
        this.shadowEnabled = i_2.x(2130969302, context, false);
        this.alphaLimit = f_2.w(context, 2130969301, 0);
        this.tint = f_2.w(context, 2130969300, 0);
        this.fallbackAlpha = f_2.w(context, 2130969055, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int computeAlpha(float dp, int baseColor) {
        float shadowStrength = 0f;
        // Zero or negative density or dp leaves the strength at 0.
        if (!(density <= 0) && !(dp <= 0)) {
            // Logarithmic scaling of dp relative to the density, capped at 100%
            float ratio = (float) Math.log1p(dp / density) * 4.5f;
            // Example: dp 2 at density 2 gives log1p(1) * 4.5 ≈ 3.12, so strength ≈ 0.051; the cap
            // of 1 is reached only once the ratio reaches 98.
            shadowStrength = Math.min((2f + ratio) / 100f, 1f);
        }

        // The original alpha is saved before baseColor is replaced, then passed to the final call.
        int alphaBackground = Color.alpha(baseColor);
        baseColor = d_2.f(baseColor, 255);
        int alphaColor = f_2.C(shadowStrength, baseColor, this.alphaLimit);

        if (shadowStrength > 0f && (this.tint != 0)) {
            int alphaFrame = d_2.f(tint, OVERLAY_ALPHA);
            alphaColor = d_2.d(alphaFrame, alphaColor);
        }

        return d_2.f(alphaColor, alphaBackground);
    }
}
