/*
 * Handles the buttons of the rotate and crop screen, choosing one action by the int given at
 * construction. The actions are: show the exit dialog, rotate by -90 or 90 degrees, select the
 * whole image, or finish the crop. When the crop frame is accepted, finishing stores the cropped
 * bitmap in the static SignatureImageUtils.lastBitmap. It then moves on in one of three ways,
 * chosen by the static scan mode and the activity's edit flag.
 */
package app.scan4;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.TextProcessorActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class RotateCropClickListener implements View.OnClickListener {
    public final int action;
    public final RotateAndCropActivity activity;

    public RotateCropClickListener(RotateAndCropActivity rotateAndCropActivity, int i) {
        this.action = i;
        this.activity = rotateAndCropActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RotateAndCropActivity rotateAndCropActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = RotateAndCropActivity.NONE;
                Intrinsics.checkNotNullParameter(rotateAndCropActivity, "this$0");
                rotateAndCropActivity.showExitDialog();
                return;
            case 1:
                int i3 = RotateAndCropActivity.NONE;
                Intrinsics.checkNotNullParameter(rotateAndCropActivity, "this$0");
                ((CropImageView) rotateAndCropActivity.getBinding().cropImageView).rotateBitmap(-90.0f);
                return;
            case 2:
                int i4 = RotateAndCropActivity.NONE;
                Intrinsics.checkNotNullParameter(rotateAndCropActivity, "this$0");
                ((CropImageView) rotateAndCropActivity.getBinding().cropImageView).rotateBitmap(90.0f);
                return;
            case 3:
                int i5 = RotateAndCropActivity.NONE;
                Intrinsics.checkNotNullParameter(rotateAndCropActivity, "this$0");
                ((CropImageView) rotateAndCropActivity.getBinding().cropImageView).setFullImgCrop();
                return;
            default:
                int i6 = RotateAndCropActivity.NONE;
                Intrinsics.checkNotNullParameter(rotateAndCropActivity, "this$0");
                // Text mode is checked first, so it takes precedence even when the activity is in
                // edit mode.
                if (DocumentScanActivity.scanMode == DocumentType.TEXT) {
                    // In text mode, an invalid crop frame makes the tap do nothing.
                    if (((CropImageView) rotateAndCropActivity.getBinding().cropImageView).canRightCrop()) {
                        SignatureImageUtils.lastBitmap = ((CropImageView) rotateAndCropActivity.getBinding().cropImageView).crop();
                        // The shared element name filter pairs this crop view with the matching
                        // view on the next screen for the transition.
                        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(rotateAndCropActivity, (CropImageView) rotateAndCropActivity.getBinding().cropImageView, "filter");
                        Intent intent = new Intent(rotateAndCropActivity, TextProcessorActivity.class);
                        intent.putExtra("key_document_id", rotateAndCropActivity.documentId);
                        intent.putExtra("key_page_id", rotateAndCropActivity.pageId);
                        intent.setFlags(33554432);
                        // The result is set before finishing so that the screen which started this
                        // one receives it.
                        rotateAndCropActivity.setResult(-1);
                        rotateAndCropActivity.startActivity(intent, makeSceneTransitionAnimation.toBundle());
                        // finishAfterTransition waits for the shared element animation to end
                        // before closing this screen.
                        rotateAndCropActivity.finishAfterTransition();
                    }
                } else if (rotateAndCropActivity.isEditMode) {
                    // In edit mode the crop cannot get stuck: an invalid frame is widened to the
                    // whole image, so a crop always happens.
                    if (!((CropImageView) rotateAndCropActivity.getBinding().cropImageView).canRightCrop()) {
                        ((CropImageView) rotateAndCropActivity.getBinding().cropImageView).setFullImgCrop();
                    }
                    SignatureImageUtils.lastBitmap = ((CropImageView) rotateAndCropActivity.getBinding().cropImageView).crop();
                    // The crop is stored before launch, so it is already in place when the
                    // coroutine runs. The scope is new and not tied to the activity.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenFilterFromCropContinuation(rotateAndCropActivity, null));
                } else if (((CropImageView) rotateAndCropActivity.getBinding().cropImageView).canRightCrop()) {
                    SignatureImageUtils.lastBitmap = ((CropImageView) rotateAndCropActivity.getBinding().cropImageView).crop();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenFilterAfterSaveContinuation(rotateAndCropActivity, null));
                }
                return;
        }
    }
}
