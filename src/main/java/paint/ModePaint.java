/*
 * A Paint whose main constructor turns on anti-aliasing and applies a Porter-Duff transfer mode,
 * and whose setAlpha clamps its input to 0..255.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class ModePaint extends Paint {
  public ModePaint(PorterDuff.Mode mode) {
    super(Paint.ANTI_ALIAS_FLAG);
    setXfermode(new PorterDuffXfermode(mode));
  }

  // Text locales are deliberately ignored.
  @Override
  public final void setTextLocales(LocaleList locales) {}

  /**
   * Both branches clamp first, so 300 acts as 255 and -20 acts as 0.
   */
  @Override
  public final void setAlpha(int a) {
    if (Build.VERSION.SDK_INT < 30) {
      // Write the clamped alpha straight into the color's top byte.
      int i = Math.max(0, Math.min(255, a));
      setColor((getColor() & 0xFFFFFF) | (i << 24));
    } else {
      super.setAlpha(Math.max(0, Math.min(255, a)));
    }
  }

  /**
   * Sets no transfer mode.
   */
  public ModePaint() {}

  public ModePaint(int flags) {
    super(flags);
  }
}
