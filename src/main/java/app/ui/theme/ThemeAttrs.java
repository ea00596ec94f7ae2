/*
 * Exposes colorAttrs, a static two-entry array of attribute resource ids.
 */
package app.ui.theme;

public abstract class ThemeAttrs {
   public static final int[] colorAttrs = new int[] {
      2130968579, 2130968580
   };
}
