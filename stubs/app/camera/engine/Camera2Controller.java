/*
 * Stand-in for a camera library internal (a Camera2 engine's flash handling) that only a branch of
 * app.tasks.BackgroundTask names; nothing in the app creates one.
 */
package app.camera.engine;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.camera.options.FlashMode;
import app.camera.state.CameraStateMachine;

public class Camera2Controller {
    public CaptureRequest.Builder requestBuilder;
    public CameraStateMachine orchestrator;
    public FlashMode flashMode = FlashMode.OFF;
    public CameraCaptureSession session;

    /** Puts the flash mode on the request; tells whether it differs from the one held. */
    public boolean applyFlashMode(CaptureRequest.Builder builder, FlashMode mode) {
        boolean torch = mode == FlashMode.TORCH;
        builder.set(CaptureRequest.CONTROL_AE_MODE, mode == FlashMode.ON ? CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
                : mode == FlashMode.AUTO ? CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH : CaptureRequest.CONTROL_AE_MODE_ON);
        builder.set(CaptureRequest.FLASH_MODE, torch ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        return mode != flashMode;
    }

    public void restartPreview() {
        try {
            session.setRepeatingRequest(requestBuilder.build(), null, null);
        } catch (CameraAccessException e) {
            throw toCameraException(e);
        }
    }

    public static RuntimeException toCameraException(CameraAccessException e) {
        return new IllegalStateException(e);
    }

    public android.location.Location location;

    /** Sends the request again so that a change of the builder takes effect. */
    public void updateRepeatingRequest() {
        restartPreview();
    }

    public boolean applyWhiteBalance(CaptureRequest.Builder builder, cameracontrols.WhiteBalanceMode mode) {
        int value = mode == cameracontrols.WhiteBalanceMode.INCANDESCENT ? CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT
                : mode == cameracontrols.WhiteBalanceMode.FLUORESCENT ? CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT
                : mode == cameracontrols.WhiteBalanceMode.DAYLIGHT ? CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT
                : mode == cameracontrols.WhiteBalanceMode.CLOUDY ? CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT : CaptureRequest.CONTROL_AWB_MODE_AUTO;
        builder.set(CaptureRequest.CONTROL_AWB_MODE, value);
        return true;
    }

    public boolean applyFocus(CaptureRequest.Builder builder, cameracontrols.FocusMode mode) {
        int value = mode == cameracontrols.FocusMode.AUTO ? CaptureRequest.CONTROL_AF_MODE_AUTO
                : mode == cameracontrols.FocusMode.FIXED ? CaptureRequest.CONTROL_AF_MODE_OFF : CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
        builder.set(CaptureRequest.CONTROL_AF_MODE, value);
        return true;
    }
}
