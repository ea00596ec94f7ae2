package tint;

import android.content.res.ColorStateList;
import android.widget.EditText;

/**
 * Stand-in for material-dialogs' MDTintHelper (not served): tints an input field's underline.
 */
public final class TintHelper {
    public static void applyTint(EditText field, int color) {
        field.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
