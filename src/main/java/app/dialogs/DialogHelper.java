package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import colorpicker.ColorChangeListener;

import com.dranoren.digitalsignaturemaker.R;

/** Small dialogs that the signature screens open. */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Shows the small colour palette under the given title, the current colour ringed. A tapped
     * swatch goes to the activity as a picked colour (it must implement ColorChangeListener) and
     * closes the dialog.
     */
    public static AlertDialog showColorDialog(Activity activity, int currentColor, String title) {
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (6 * density);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(row);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        TypedArray palette = activity.getResources().obtainTypedArray(R.array.colors_small_palette);
        try {
            for (int i = 0; i < palette.length(); i++) {
                final int color = palette.getColor(i, Color.BLACK);
                GradientDrawable swatch = new GradientDrawable();
                swatch.setShape(GradientDrawable.OVAL);
                swatch.setColor(color);
                // The current colour gets a thick grey ring, the others a thin one.
                swatch.setStroke(color == currentColor ? (int) (4 * density) : (int) density, Color.GRAY);
                View view = new View(activity);
                view.setBackground(swatch);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(margin, margin, margin, margin);
                row.addView(view, params);
                view.setOnClickListener(v -> {
                    ((ColorChangeListener) activity).onColorSelected(color);
                    dialog.dismiss();
                });
            }
        } finally {
            palette.recycle();
        }
        dialog.show();
        return dialog;
    }
}
