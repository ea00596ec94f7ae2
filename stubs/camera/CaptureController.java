/*
 * Stand-in for CameraX (not served; the camera is a device): nothing is previewed; a picture is "taken" by
 * copying the file that the default preference `camera_picture_file` names to the capture's output file
 * (an ImageCaptureException when it is unset or unreadable), as the cameraview stand-in does.
 * Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package camera;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Rational;

import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

/** The still-capture use case: flash mode, crop ratio and the last capture asked for. */
public class CaptureController {
    public final cameraconfig.OptionBundle options;
    public Rational cropAspectRatio;
    public int flashMode;
    public CaptureOutputOptions pendingOutput;
    /** The screen the use case is bound to (androidx.camera.lifecycle.ProcessCameraProvider sets it). */
    public Context context;

    /** Told on the capture's executor when the picture is written, or when it is not. */
    public interface OnImageSavedCallback {
        void onImageSaved(CaptureOutputOptions output);

        void onError(ImageCaptureException error);
    }

    public CaptureController(cameraconfig.OptionBundle options) {
        this.options = options;
    }

    public void setFlashMode(int mode) {
        this.flashMode = mode;
    }

    /** Writes the picture to output.file on the executor, then tells the callback. */
    public void takePicture(CaptureOutputOptions output, Executor executor, OnImageSavedCallback callback) {
        this.pendingOutput = output;
        executor.execute(() -> {
            try {
                String path = context == null ? null
                        : PreferenceManager.getDefaultSharedPreferences(context).getString("camera_picture_file", null);
                if (path == null) {
                    throw new IOException(context == null ? "No camera is bound" : "No picture file is set in camera_picture_file");
                }
                Files.copy(new File(path).toPath(), output.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException("Picture not taken", e));
                return;
            }
            callback.onImageSaved(output);
        });
    }
}
