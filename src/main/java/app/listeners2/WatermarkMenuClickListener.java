/*
 * Handles clicks on the image watermark screen's controls, with type selecting the action and
 * every branch working on the same ImageWatermarkActivity. Types 0 and 1 open the system picker
 * for any image type, with the result returning under the activity's requestCode. Types 2, 3, 4
 * and 8 show fragments for style, signature, watermark text and position. Types 5 to 7 show a
 * slider dialog for size, angle or opacity, stored in activity.dialog in place of any earlier one.
 * Any other value asks for new text in an alert dialog.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.receiver.AlertDialogBuilder;
import app.imageutil2.ImageUtils;
import watermark.WatermarkTextFragment;
import watermark.ProgressSheetFragment;
import watermark.SpinnerSheetFragment;
import app.mellafen.sheets.SignatureStyleSheet;
import signature.view.SignatureDialogFragment;
import unnamed.DialogDismissListener;

import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.R;

public final class WatermarkMenuClickListener implements View.OnClickListener {

    // Selects which watermark menu action this listener performs.
    public final int type;
    public final ImageWatermarkActivity activity;

    public WatermarkMenuClickListener(ImageWatermarkActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        ImageWatermarkActivity activity = this.activity;
        switch (i) {
            case 0:
                int i7 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                activity.startActivityForResult(intent, activity.requestCode);
                return;
            case 1:
                int i8 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent2 = new Intent("android.intent.action.PICK");
                intent2.setType("image/*");
                // Same request code as type 0, so both buttons lead to the same result handling in
                // the activity.
                activity.startActivityForResult(intent2, activity.requestCode);
                return;
            case 2:
                int i9 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                SignatureStyleSheet signatureStyleSheet = SignatureStyleSheet.newInstance(false);
                // The tag lets the fragment manager find this sheet again while it is showing.
                signatureStyleSheet.show(activity.getSupportFragmentManager(), "colorImgWatermark");
                return;
            case 3:
                int i10 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                SignatureDialogFragment signatureDialogFragment = new SignatureDialogFragment();
                signatureDialogFragment.show(activity.getSupportFragmentManager(), "signature");
                return;
            case 4:
                int i11 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int i12 = WatermarkTextFragment.DEFAULT_TYPE;
                // The fragment is given the current mode's enum constant name and the current
                // text.
                String name = activity.watermarkMode.name();
                String str = activity.watermarkText;
                // watermarkText is a late-initialised property, so reading it before assignment
                // throws UninitializedPropertyAccessException here. The throw null after it is
                // never reached.
                if (str == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("watermarkText");
                    throw null;
                }
                WatermarkTextFragment createWatermarkFragment = ImageUtils.createWatermarkFragment(name, str);
                createWatermarkFragment.show(activity.getSupportFragmentManager(), "watermarkType");
                return;
            case 5:
                int i13 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int i14 = ProgressSheetFragment.DEFAULT_STATE;
                String string = activity.getString(R.string.watermark_size);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Each slider overwrites activity.dialog, so only the most recently opened one
                // stays referenced. The tag names the value it edits.
                activity.dialog = ImageUtils.createProgressDialog(activity.watermarkSize, string);
                activity.dialog.show(activity.getSupportFragmentManager(), "WatermarkSize");
                return;
            case 6:
                int i15 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int i16 = ProgressSheetFragment.DEFAULT_STATE;
                String string2 = activity.getString(R.string.watermark_angle);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Same pattern as the size slider, seeded with rotationAngle.
                activity.dialog = ImageUtils.createProgressDialog(activity.rotationAngle, string2);
                activity.dialog.show(activity.getSupportFragmentManager(), "RotationAngle");
                return;
            case 7:
                int i17 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int i18 = ProgressSheetFragment.DEFAULT_STATE;
                String string3 = activity.getString(R.string.opacity);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // Same pattern, seeded with alpha.
                activity.dialog = ImageUtils.createProgressDialog(activity.alpha, string3);
                activity.dialog.show(activity.getSupportFragmentManager(), "Alpha");
                return;
            case 8:
                int i19 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int i20 = SpinnerSheetFragment.DEFAULT_STATE;
                int i21 = activity.gravityIndex;
                SpinnerSheetFragment newInstance = new SpinnerSheetFragment();
                Bundle bundle = new Bundle();
                // The current gravityIndex goes into the arguments Bundle as "param1", and a
                // Bundle survives fragment recreation where a constructor argument would not.
                bundle.putInt("param1", i21);
                newInstance.setArguments(bundle);
                newInstance.show(activity.getSupportFragmentManager(), "watermarkpos");
                return;
            default:
                int i22 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                alertDialogBuilder.setTitle(activity.getString(R.string.set_text));
                EditText editText = new EditText(activity);
                editText.setInputType(1);
                editText.setText("");
                alertDialogBuilder.setView(editText);
                editText.getText().toString();
                // The OK handler receives the EditText itself, not its current text, so it can
                // read whatever has been typed by the time OK is pressed. Cancel uses
                // DialogDismissListener of type 4.
                alertDialogBuilder.setPositiveButton(activity.getString(R.string.ok), new DialogActionListener(1, activity, editText));
                alertDialogBuilder.setNegativeButton(activity.getString(R.string.cancel), new DialogDismissListener(4));
                alertDialogBuilder.show();
                return;
        }
    }
}
