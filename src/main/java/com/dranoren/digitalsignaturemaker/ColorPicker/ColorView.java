/*
 * Builds a color-choosing panel from cpv_dialog_presets, with a horizontal list of palette
 * swatches above a row of 13 shades of the current color. The constructor derives the palette from
 * presetColors, gives it the current color's alpha, and makes sure the current color and opaque
 * black are in it. It then hands the palette and the selected index to the adapter. fillShades
 * creates the shade swatches on its first call and recolors them in place on later calls. The
 * transparency controls are hidden, and the chosen color is read through getSelectedColor.
 */
package com.dranoren.digitalsignaturemaker.ColorPicker;

import com.dranoren.digitalsignaturemaker.R;
import app.signature.LongClickHandler;

import picker.ShadeClickListener;
import picker.ProfileListener;

import inject.ColorPickerListener;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.CallbackRunner;

import app.listeners2.SignatureListAdapter;

public class ColorView extends FrameLayout implements TextWatcher {
    /**
     * The default palette. The constructor only ever clones it, so the shared static array itself
     * is never changed.
     */
    public static final int[] presetColors = {-769226, -194552, -1499549, -54125, -6543440, -10011977, -12627531, -14575885, -16537100, -16728876, -16738680, -11751600, -7617718, -3285959, -5317, -16121, -26624, -8825528, -10453621, -6381922};
    public final SignatureListAdapter colorAdapter;
    public ProfileListener colorViewListener;
    public final TextView hexLabel;
    /**
     * Null until the constructor fills it; the final array is the one passed to colorAdapter.
     */
    public int[] palette;
    public final boolean showPanel;
    public final LinearLayout swatchContainer;
    /**
     * Both start as opaque black. This drives the constructor trace: alpha 255, black prepended,
     * and selected index 0.
     */
    public int color = -16777216;
    public int selectedColor = -16777216;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public ColorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View root = inflate(getContext(), R.layout.cpv_dialog_presets, null);
        this.swatchContainer = (LinearLayout) root.findViewById(R.id.shades_layout);
        SeekBar seekBar = (SeekBar) root.findViewById(R.id.transparency_seekbar);
        this.hexLabel = (TextView) root.findViewById(R.id.transparency_text);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // With the initial color the alpha is 255, so the recoloring loop below is skipped.
        int alpha = Color.alpha(this.color);
        if (this.palette == null) {
            this.palette = presetColors;
        }
        int[] basePalette = this.palette;
        int[] presets = presetColors;
        // Compared by reference before the clone, because afterwards the copy is no longer
        // identical to presetColors.
        boolean usesPresets = basePalette == presets;
        // Works on a copy so the insertions and alpha changes never reach the static presets.
        this.palette = (int[]) basePalette.clone();
        if (alpha != 255) {
            int index = 0;
            while (true) {
                int[] colors = this.palette;
                if (index >= colors.length) {
                    break;
                }
                int value = colors[index];
                // Keeps each color's RGB channels and only replaces its alpha with the current
                // color's alpha.
                colors[index] = Color.argb(alpha, Color.red(value), Color.green(value), Color.blue(value));
                index++;
            }
        }
        // Put the current color first if the palette lacks it
        int[] withCurrent = this.palette;
        int current = this.color;
        int length = withCurrent.length;
        int position = 0;
        while (true) {
            if (position >= length) {
                int oldLength = withCurrent.length;
                int[] grown = new int[oldLength + 1];
                grown[0] = current;
                System.arraycopy(withCurrent, 0, grown, 1, oldLength);
                withCurrent = grown;
                break;
            } else if (withCurrent[position] == current) {
                break;
            } else {
                position++;
            }
        }
        this.palette = withCurrent;
        // Make sure opaque black is in the palette
        if (-16777216 != this.color) {
            int[] withBlack = this.palette;
            int blackLength = withBlack.length;
            int blackPosition = 0;
            while (true) {
                if (blackPosition >= blackLength) {
                    int oldLength = withBlack.length;
                    int[] grown = new int[oldLength + 1];
                    grown[0] = -16777216;
                    System.arraycopy(withBlack, 0, grown, 1, oldLength);
                    withBlack = grown;
                    break;
                } else if (withBlack[blackPosition] == -16777216) {
                    break;
                } else {
                    blackPosition++;
                }
            }
            this.palette = withBlack;
        }
        // Append black at the palette's alpha when the preset palette has 19 colors
        if (usesPresets) {
            int[] currentPalette = this.palette;
            // Only an exact length of 19 triggers this. The default trace reaches 21, so nothing
            // is appended then.
            if (currentPalette.length == 19) {
                int argb = Color.argb(alpha, 0, 0, 0);
                int[] withAlphaBlack = this.palette;
                int alphaBlackLength = withAlphaBlack.length;
                int alphaBlackPosition = 0;
                while (true) {
                    if (alphaBlackPosition >= alphaBlackLength) {
                        int oldLength = withAlphaBlack.length;
                        int[] grown = new int[oldLength + 1];
                        // Unlike the two steps above, this one appends at the end instead of
                        // prepending.
                        grown[oldLength] = argb;
                        System.arraycopy(withAlphaBlack, 0, grown, 0, oldLength);
                        withAlphaBlack = grown;
                        break;
                    } else if (withAlphaBlack[alphaBlackPosition] == argb) {
                        break;
                    } else {
                        alphaBlackPosition++;
                    }
                }
                this.palette = withAlphaBlack;
            }
        }
        this.showPanel = true;
        // showPanel was just set to true, so fillShades always runs and the hiding branch never
        // does.
        if (this.showPanel) {
            fillShades(this.color);
        } else {
            this.swatchContainer.setVisibility(View.GONE);
            root.findViewById(R.id.shades_divider).setVisibility(View.GONE);
        }
        ColorPickerListener pickerListener = new ColorPickerListener(this);
        // Read after all insertions, so the index matches the final palette; for the default black
        // it is 0.
        int selectedItemPosition = getSelectedItemPosition();
        this.colorAdapter = new SignatureListAdapter(pickerListener, this.palette, selectedItemPosition, 0);
        recyclerView.setAdapter(this.colorAdapter);
        root.findViewById(R.id.transparency_layout).setVisibility(View.GONE);
        root.findViewById(R.id.transparency_title).setVisibility(View.GONE);
        addView(root);
    }

    /**
     * Linear search returning the first index that holds the current color, so duplicates resolve
     * to the earliest one; the result is -1 if none match.
     */
    private int getSelectedItemPosition() {
        int index = 0;
        while (true) {
            int[] colors = this.palette;
            if (index >= colors.length) {
                return -1;
            }
            if (colors[index] == this.color) {
                return index;
            }
            index++;
        }
    }

    private void setHex(int value) {
        String.format("%06X", Integer.valueOf(value & 16777215));
        throw null;
    }

    public final void fillShades(int baseColor) {
        // Index 0 is 0, a fully transparent color, followed by five lighter shades (0.9 down to
        // 0.166) and seven darker ones (-0.125 down to -0.775), 13 in all.
        int[] shades = {0, adjustBrightness(0.9d, baseColor), adjustBrightness(0.7d, baseColor), adjustBrightness(0.5d, baseColor), adjustBrightness(0.333d, baseColor), adjustBrightness(0.166d, baseColor), adjustBrightness(-0.125d, baseColor), adjustBrightness(-0.25d, baseColor), adjustBrightness(-0.375d, baseColor), adjustBrightness(-0.5d, baseColor), adjustBrightness(-0.675d, baseColor), adjustBrightness(-0.7d, baseColor), adjustBrightness(-0.775d, baseColor)};
        // The first call creates 13 swatches. Later calls reuse the existing children, which
        // assumes the container still holds exactly those 13.
        if (this.swatchContainer.getChildCount() == 0) {
            for (int index = 0; index < 13; index++) {
                int shade = shades[index];
                View swatch = View.inflate(getContext(), R.layout.cpv_color_item_circle, null);
                ColorPanelView colorPanelView = (ColorPanelView) swatch.findViewById(R.id.cpv_color_panel_view);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) colorPanelView.getLayoutParams();
                marginLayoutParams.rightMargin = 0;
                marginLayoutParams.leftMargin = 0;
                colorPanelView.setLayoutParams(marginLayoutParams);
                colorPanelView.setColor(shade);
                this.swatchContainer.addView(swatch);
                // Posted so it runs on the UI thread after this loop, with the swatch's own shade.
                colorPanelView.post(new CallbackRunner(this, colorPanelView, shade, 11, 0));
                colorPanelView.setOnClickListener(new ShadeClickListener(this, colorPanelView));
                colorPanelView.setOnLongClickListener(new LongClickHandler(1, this, colorPanelView));
            }
        } else {
            for (int index = 0; index < this.swatchContainer.getChildCount(); index++) {
                FrameLayout frameLayout = (FrameLayout) this.swatchContainer.getChildAt(index);
                ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
                colorPanelView.setColor(shades[index]);
                // Clears the tag and the check image so that no shade stays marked after
                // recoloring.
                colorPanelView.setTag(Boolean.FALSE);
                ((ImageView) frameLayout.findViewById(R.id.cpv_color_image_view)).setImageDrawable(null);
            }
        }
    }

    // Moves each channel toward white for a positive amount or toward black for a negative one
    public static int adjustBrightness(double amount, int baseColor) {
        // Formatting to hex and parsing it back keeps only the low 24 RGB bits. With amount 0.5, a
        // red of 100 moves toward white as round(155*0.5)=78, giving 178. With -0.5 it becomes
        // 100-50=50. Alpha is copied unchanged from baseColor.
        String hex = String.format("#%06X", Integer.valueOf(16777215 & baseColor)).substring(1);
        long rgb = Long.parseLong(hex, 16);
        double target = 0.0d;
        if (!(amount < 0.0d)) {
            target = 255.0d;
        }
        if (amount < 0.0d) {
            amount *= -1.0d;
        }
        long red = (rgb >> 16) & 255;
        long green = (rgb >> 8) & 255;
        long blue = rgb & 255;
        int alpha = Color.alpha(baseColor);
        return Color.argb(alpha, (int) (Math.round((target - red) * amount) + red), (int) (Math.round((target - green) * amount) + green), (int) (blue + Math.round((target - blue) * amount)));
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        throw null;
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    public void setColorViewListener(ProfileListener colorViewListener) {
        this.colorViewListener = colorViewListener;
    }
}
