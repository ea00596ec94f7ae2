/*
 * Routes a spinner selection into one WatermarkViewModel LiveData, chosen by the kind fixed at
 * construction. Position items map by index to ColorSelection constants. Rotation and opacity
 * items are looked up by index in integer array resources, so each spinner's entries must line up
 * with its array. Every write goes through the view model's mutable fields, which notifies
 * anything observing the matching field.
 */
package app.watermark.ui;

import android.view.View;
import android.widget.AdapterView;

import app.watermark.model.ColorSelection;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;

import kotlin.jvm.internal.Intrinsics;

/* Kind 0 selects the watermark position, kind 1 the rotation, any other kind the opacity. */
public final class WatermarkSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final WatermarkActivity activity;
    public final int kind;

    public WatermarkSpinnerListener(WatermarkActivity this$0, int kind) {
        this.kind = kind;
        this.activity = this$0;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        WatermarkViewModel watermarkViewModel;
        switch (this.kind) {
            case 0:
                WatermarkViewModel viewModel2 = this.activity.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // CENTER is the default, so index 4 and any index above 9 leave the position at
                // CENTER. Indexes 0 to 3 and 5 to 8 walk the grid row by row, and index 9 selects
                // TILE.
                ColorSelection colorSelection = ColorSelection.CENTER;
                switch (position) {
                    case 0:
                        colorSelection = ColorSelection.TOP_LEFT;
                        break;
                    case 1:
                        colorSelection = ColorSelection.TOP_CENTER;
                        break;
                    case 2:
                        colorSelection = ColorSelection.TOP_RIGHT;
                        break;
                    case 3:
                        colorSelection = ColorSelection.CENTER_LEFT;
                        break;
                    case 5:
                        colorSelection = ColorSelection.CENTER_RIGHT;
                        break;
                    case 6:
                        colorSelection = ColorSelection.BOTTOM_LEFT;
                        break;
                    case 7:
                        colorSelection = ColorSelection.BOTTOM_CENTER;
                        break;
                    case 8:
                        colorSelection = ColorSelection.BOTTOM_RIGHT;
                        break;
                    case 9:
                        colorSelection = ColorSelection.TILE;
                        break;
                }
                // Calling setValue directly is fine here because spinner selection callbacks
                // arrive on the main thread.
                viewModel2.mutablePosition.setValue(colorSelection);
                return;
            case 1:
                watermarkViewModel = this.activity.viewModel;
                if (watermarkViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The selected index reads rotation_array directly, so the spinner must have no
                // more entries than that array. For example, position 2 reads it[2], widens that
                // int to a float, and stores it as the rotation.
                int[] it = this.activity.getResources().getIntArray(R.array.rotation_array);
                Intrinsics.checkNotNullExpressionValue(it, "getIntArray(...)");
                float rotationValue = it[position];
                watermarkViewModel.mutableRotation.setValue(Float.valueOf(rotationValue));
                return;
            default:
                WatermarkViewModel viewModel3 = this.activity.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // This uses the same index lookup in alpha_values: position n stores intArray[n]
                // as the opacity, which the view model starts at 127.
                int[] intArray = this.activity.getResources().getIntArray(R.array.alpha_values);
                Intrinsics.checkNotNullExpressionValue(intArray, "getIntArray(...)");
                viewModel3.mutableOpacity.setValue(Integer.valueOf(intArray[position]));
                return;
        }
    }

    /**
     * When nothing is selected, nothing changes, and the last values written stay in the view
     * model.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
