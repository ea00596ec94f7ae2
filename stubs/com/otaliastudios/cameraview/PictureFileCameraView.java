/*
 * Stand-in for the camera device (none here, and the served CameraView can't open one under Robolectric):
 * a picture is "taken" by reading the picture file that the default preference `camera_picture_file` names
 * and handing it to the screen's CameraListeners, as the served CameraView does after a capture. The
 * camera layouts name this view; everything else is the served CameraView.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class PictureFileCameraView extends CameraView {

    public PictureFileCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void takePicture() {
        deliver(false);
    }

    @Override
    public void takePictureSnapshot() {
        deliver(true);
    }

    private void deliver(boolean snapshot) {
        String path = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("camera_picture_file", null);
        byte[] data;
        try {
            if (path == null) {
                throw new IOException("No picture file is set in camera_picture_file");
            }
            data = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            CameraException error = new CameraException(e, CameraException.REASON_PICTURE_FAILED);
            post(() -> {
                for (CameraListener listener : new ArrayList<>(mListeners)) {
                    listener.onCameraError(error);
                }
            });
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = snapshot;
        stub.data = data;
        stub.size = new Size(bounds.outWidth, bounds.outHeight);
        stub.facing = getFacing();
        stub.format = getPictureFormat();
        PictureResult result = new PictureResult(stub);
        post(() -> {
            for (CameraListener listener : new ArrayList<>(mListeners)) {
                listener.onPictureTaken(result);
            }
        });
    }
}
