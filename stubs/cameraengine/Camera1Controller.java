/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. cameraview's Camera1 engine: applies flash, focus and white balance to the camera's parameters; each apply tells whether it changed them.
 */
package cameraengine;

import android.hardware.Camera;

import app.camera.options.FlashMode;
import cameracontrols.FocusMode;
import cameracontrols.WhiteBalanceMode;

public class Camera1Controller {
    public Camera camera;

    public boolean applyFlash(Camera.Parameters parameters, FlashMode mode) {
        String value = mode == FlashMode.ON ? Camera.Parameters.FLASH_MODE_ON
                : mode == FlashMode.AUTO ? Camera.Parameters.FLASH_MODE_AUTO
                : mode == FlashMode.TORCH ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        return set(parameters.getSupportedFlashModes(), value, parameters.getFlashMode(), parameters::setFlashMode);
    }

    public void applyAutoFocus(Camera.Parameters parameters) {
        applyFocus(parameters, FocusMode.CONTINUOUS);
    }

    public boolean applyFocus(Camera.Parameters parameters, FocusMode mode) {
        String value = mode == FocusMode.AUTO ? Camera.Parameters.FOCUS_MODE_AUTO
                : mode == FocusMode.FIXED ? Camera.Parameters.FOCUS_MODE_FIXED : Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        return set(parameters.getSupportedFocusModes(), value, parameters.getFocusMode(), parameters::setFocusMode);
    }

    public boolean applyWhiteBalance(Camera.Parameters parameters, WhiteBalanceMode mode) {
        String value = mode == WhiteBalanceMode.INCANDESCENT ? Camera.Parameters.WHITE_BALANCE_INCANDESCENT
                : mode == WhiteBalanceMode.FLUORESCENT ? Camera.Parameters.WHITE_BALANCE_FLUORESCENT
                : mode == WhiteBalanceMode.DAYLIGHT ? Camera.Parameters.WHITE_BALANCE_DAYLIGHT
                : mode == WhiteBalanceMode.CLOUDY ? Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT : Camera.Parameters.WHITE_BALANCE_AUTO;
        return set(parameters.getSupportedWhiteBalance(), value, parameters.getWhiteBalance(), parameters::setWhiteBalance);
    }

    private static boolean set(java.util.List<String> supported, String value, String current, java.util.function.Consumer<String> setter) {
        if (supported == null || !supported.contains(value) || value.equals(current)) {
            return false;
        }
        setter.accept(value);
        return true;
    }
}
