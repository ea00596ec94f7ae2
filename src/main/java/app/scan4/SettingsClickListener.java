/*
 * Handles taps on two camera settings of the scan screen and writes the new value in lower case
 * into the given TextView. Mode 0 steps white balance to the next constant, applies it and stores
 * its name as a preference. Any other mode toggles the camera between front and back facing.
 */
package app.scan4;

import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import app.storage.AppDatabaseProvider;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final DocumentScanActivity activity;
    /**
     * Label that shows the current setting; the same view receives the new text after every tap.
     */
    public final TextView valueView;

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        TextView textView = this.valueView;
        DocumentScanActivity documentScanActivity = this.activity;
        switch (i) {
            default:
                DocumentType companion = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentScanActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$valueCameraFacing");
                Facing currentFacing = documentScanActivity.getBinding().cameraView.getFacing();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentFacing, "getFacing(...)");
                // Only FRONT switches to BACK. Any other facing the camera reports switches to
                // FRONT.
                if (currentFacing == Facing.FRONT) {
                    documentScanActivity.getBinding().cameraView.setFacing(Facing.BACK);
                    // The label is read back from the camera, not taken from the constant just
                    // set, so it shows whatever facing the view reports after the change.
                    String lowerCase = documentScanActivity.getBinding().cameraView.getFacing().name().toLowerCase();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    textView.setText(lowerCase);
                    return;
                }
                documentScanActivity.getBinding().cameraView.setFacing(Facing.FRONT);
                String lowerCase2 = documentScanActivity.getBinding().cameraView.getFacing().name().toLowerCase();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                textView.setText(lowerCase2);
                return;
            case 0:
                DocumentType companion2 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentScanActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$valueWhiteBalance");
                String preference = AppDatabaseProvider.getPreference(documentScanActivity, "key_white_balance");
                // With nothing stored yet, the cycle starts from AUTO. A stored name that is not a
                // constant of WhiteBalance makes valueOf throw.
                if (preference == null) {
                    preference = "AUTO";
                }
                // Steps one ordinal forward and wraps after five constants. For example, a stored
                // constant at ordinal 2 moves to 3, and ordinal 4 wraps to 0.
                int nextOrdinal = (WhiteBalance.valueOf(preference).ordinal() + 1) % 5;
                WhiteBalance[] values = WhiteBalance.values();
                int length = values.length;
                int i2 = 0;

                WhiteBalance whiteBalance = null;
                // Linear search for the constant with that ordinal. If none matches, whiteBalance
                // stays null and AUTO is used below.
                while (true) {
                    if (i2 < length) {
                        WhiteBalance candidate = values[i2];
                        if (candidate.ordinal() == nextOrdinal) {
                            whiteBalance = candidate;
                            break;
                        } else {
                            i2++;
                        }
                    } else {
                        break;
                    }
                }
                if (whiteBalance == null) {
                    whiteBalance = WhiteBalance.AUTO;
                }
                documentScanActivity.getBinding().cameraView.setWhiteBalance(whiteBalance);
                String name = whiteBalance.name();
                // Stores the applied name, so the next tap continues the cycle from this value
                // rather than from AUTO.
                AppDatabaseProvider.putPreference(documentScanActivity, "key_white_balance", name);
                String lowerCase3 = name.toLowerCase();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                textView.setText(lowerCase3);
                return;
        }
    }

    /**
     * Mode 0 selects the white balance cycle; every other value selects the facing toggle.
     */
    public SettingsClickListener(DocumentScanActivity documentScanActivity, TextView textView, int i) {
        this.mode = i;
        this.activity = documentScanActivity;
        this.valueView = textView;
    }
}
