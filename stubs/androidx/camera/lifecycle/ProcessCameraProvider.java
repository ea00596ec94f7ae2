/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened; binding hands the screen to
 * the still-capture use case (camera.CaptureController), which takes its picture from a file.
 * Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import concurrent.ObservableFuture;

import Q.b_2;

import camera.CaptureController;

/** Binds camera use cases to a screen's lifecycle. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ObservableFuture<ProcessCameraProvider> getInstance(Context context) {
        return DoneFuture.of(INSTANCE);
    }

    /** Unbinds every use case. */
    public void c() {
    }

    /** Binds the use cases to the screen; the still capture reads its picture file through it. */
    public b_2 a(LifecycleOwner owner, Object selector, Object... useCases) {
        for (Object useCase : useCases) {
            if (useCase instanceof CaptureController) {
                ((CaptureController) useCase).context = (Context) owner;
            }
        }
        return new b_2();
    }
}
