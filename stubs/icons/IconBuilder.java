package icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Stand-in for a vector-icon recolouring helper (sets the colour of a vector drawable's named
 * paths). The draw screen gives every path of an icon the same colour, so the stand-in tints the
 * whole icon with the last colour given.
 */
public final class IconBuilder {
    public final Context context;
    public final int drawableRes;
    public Integer color;

    public IconBuilder(Context context, int drawableRes) {
        this.context = context;
        this.drawableRes = drawableRes;
    }

    public final IconBuilder addPath(int color, String pathName) {
        this.color = color;
        return this;
    }

    public final Drawable build() {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        if (color != null) {
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }
}
