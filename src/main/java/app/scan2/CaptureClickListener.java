/*
 * Takes a photo when the shutter view is clicked. It runs a PageRunnable on the UI thread with
 * arguments 0 and 3, builds a timestamped JPEG path under the activity's captureImagesPath, and
 * hands that file to CaptureController.takePicture with the activity's executor. The result goes
 * to a CaptureTarget built with the same File, so the saved picture can be processed from that
 * path.
 */
package app.scan2;

import android.view.View;

import camera.CaptureController;
import camera.CaptureOutputOptions;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import app.shapes.ShapeHelper;
import kotlin.jvm.internal.Intrinsics;
import progress.PageRunnable;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CaptureClickListener implements View.OnClickListener {
    public final TakePicturesActivity activity;
    public final CaptureController editor;

    public CaptureClickListener(TakePicturesActivity takePicturesActivity, CaptureController captureController) {
        this.activity = takePicturesActivity;
        this.editor = captureController;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        takePicturesActivity.getClass();
        // Pairs with CaptureTarget.onError, which runs the same PageRunnable with 8 in place of 0
        // when no picture could be saved.
        takePicturesActivity.runOnUiThread(new PageRunnable(0, 3, takePicturesActivity));
        // Names carry milliseconds, in the form yyyyMMdd_HHmmssSSS.jpg, so two shots within one
        // second still get different files. Locale.ENGLISH keeps the digits the same whatever the
        // device locale is.
        DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH);
        String imagePath = takePicturesActivity.captureImagesPath;
        // captureImagesPath has to be set before any click; if it is null, the lateinit check
        // throws UninitializedPropertyAccessException and no picture is requested.
        if (imagePath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("captureImagesPath");
            throw null;
        }
        File file = new File(imagePath, ShapeHelper.concatString(format.format(new Date()), ".jpg"));
        this.editor.takePicture(new CaptureOutputOptions(file, null, null, null, null, null), takePicturesActivity.executor, new CaptureTarget(takePicturesActivity, file));
    }
}
