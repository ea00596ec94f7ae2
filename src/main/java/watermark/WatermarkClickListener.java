/*
 * Click handler for the watermark type sheet, with its behavior chosen by the action code. Codes 0
 * and 1 report Text or Image, together with the sheet's current input text, to the listener the
 * fragment stored in onAttach. Any other code dismisses the sheet.
 */
package watermark;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class WatermarkClickListener implements View.OnClickListener {

    /**
     * Codes 0 and 1 belong to WatermarkTextFragment's second and first radio buttons; code 2
     * belongs to its icon.
     */
    public final int action;
    public final WatermarkTextFragment owner;

    public WatermarkClickListener(WatermarkTextFragment watermarkTextFragment, int n) {
        this.action = n;
        this.owner = watermarkTextFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int n = WatermarkTextFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                WatermarkTypeListener watermarkTypeListener = this.owner.watermarkTypeListener;
                // Throws when the fragment was never attached to a WatermarkTypeListener host.
                if (watermarkTypeListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
                    throw null;
                }
                // The text is read at click time, so edits made before picking a type are
                // included.
                watermarkTypeListener.onWatermarkTypeChanged(WatermarkType.Text, String.valueOf(this.owner.getBinding().inputField.getText()));
                break;
            }
            case 1: {
                int n = WatermarkTextFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                WatermarkTypeListener watermarkTypeListener = this.owner.watermarkTypeListener;
                if (watermarkTypeListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
                    throw null;
                }
                watermarkTypeListener.onWatermarkTypeChanged(WatermarkType.Image, String.valueOf(this.owner.getBinding().inputField.getText()));
                break;
            }
            default: {
                int n = WatermarkTextFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Any code other than 0 or 1, such as 2 from the icon, closes the sheet without
                // notifying the listener.
                this.owner.dismiss();
                break;
            }
        }
    }
}
