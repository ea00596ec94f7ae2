package app.scan2;

import androidx.camera.core.ImageCaptureException;

import camera.CaptureController;
import camera.CaptureOutputOptions;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import progress.PageRunnable;

import java.io.File;

/**
 * Pairs the activity with the file a capture is written to. It is handed to takePicture as the
 * callback.
 */
public final class CaptureTarget implements CaptureController.OnImageSavedCallback {
    public final TakePicturesActivity activity;
    public final File file;

    public CaptureTarget(TakePicturesActivity takePicturesActivity, File file) {
        this.activity = takePicturesActivity;
        this.file = file;
    }

    /**
     * The picture is in file: the page is counted, as the gallery import counts each picture, and
     * TakePicturesTask copies it into the project folder and shows its thumbnail.
     */
    @Override
    public void onImageSaved(CaptureOutputOptions output) {
        TakePicturesActivity takePicturesActivity = this.activity;
        takePicturesActivity.runOnUiThread(() -> {
            takePicturesActivity.imageCount++;
            new TakePicturesTask(takePicturesActivity, this.file).execute(new Object[0]);
        });
    }

    /** No picture was taken: the progress bar that the shutter showed goes away. */
    @Override
    public void onError(ImageCaptureException error) {
        error.printStackTrace();
        this.activity.runOnUiThread(new PageRunnable(8, 3, this.activity));
    }
}
