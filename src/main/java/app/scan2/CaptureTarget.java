package app.scan2;

import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import java.io.File;

/**
 * Pairs the activity with the file a capture is written to. It is handed to takePicture as the
 * callback.
 */
public final class CaptureTarget {
    public final TakePicturesActivity activity;
    public final File file;

    public CaptureTarget(TakePicturesActivity takePicturesActivity, File file) {
        this.activity = takePicturesActivity;
        this.file = file;
    }
}
