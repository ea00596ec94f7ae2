/*
 * Handles one option in a signature-source BottomSheetDialog belonging to
 * ViewAllSignaturesActivity. Every branch null-checks the sheet and the activity, dismisses the
 * sheet, builds an intent with SignatureImageUtils.sourceTag set to true, and launches it through
 * the activity's pickImageLauncher rather than startActivity. Index 0 opens DrawSignActivity, 1
 * opens ScanSignActivity with key_open_camera also true, and any other index opens
 * MellaFen_Activity.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import app.scan.SignatureImageUtils;
import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.ViewAllSignaturesActivity;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class SignOptionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own target. Every other value, including negatives, takes the
     * default.
     */
    public final int index;
    public final BottomSheetDialog sheet;
    public final ViewAllSignaturesActivity activity;

    public SignOptionClickListener(BottomSheetDialog sheet, ViewAllSignaturesActivity viewAllSignaturesActivity, int index) {
        this.index = index;
        this.sheet = sheet;
        this.activity = viewAllSignaturesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                int flag = ViewAllSignaturesActivity.DEFAULT_FLAG;
                // Either check throws if the sheet or activity given to the constructor was null,
                // before anything is dismissed.
                Intrinsics.checkNotNullParameter(this.sheet, "$chooseSignBottomSheet");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The sheet is dismissed before the launch, so it is already gone even if
                // launching throws.
                this.sheet.dismiss();
                Intent intent = new Intent(this.activity, DrawSignActivity.class);
                intent.putExtra(SignatureImageUtils.sourceTag, true);
                this.activity.pickImageLauncher.launch(intent);
                return;
            }
            case 1: {
                int flag = ViewAllSignaturesActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.sheet, "$chooseSignBottomSheet");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.sheet.dismiss();
                Intent intent = new Intent(this.activity, ScanSignActivity.class);
                // Only this branch adds key_open_camera, while sourceTag is set in all three.
                intent.putExtra("key_open_camera", true);
                intent.putExtra(SignatureImageUtils.sourceTag, true);
                this.activity.pickImageLauncher.launch(intent);
                return;
            }
            default: {
                int flag = ViewAllSignaturesActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.sheet, "$chooseSignBottomSheet");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.sheet.dismiss();
                Intent intent = new Intent(this.activity, MellaFen_Activity.class);
                intent.putExtra(SignatureImageUtils.sourceTag, true);
                this.activity.pickImageLauncher.launch(intent);
            }
        }
    }
}
