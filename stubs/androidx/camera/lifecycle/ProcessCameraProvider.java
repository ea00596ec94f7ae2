/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import concurrent.ObservableFuture;

import Q.b_2;

/** Binds camera use cases to a screen's lifecycle. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ObservableFuture<ProcessCameraProvider> getInstance(Context context) {
        return DoneFuture.of(INSTANCE);
    }

    /** Unbinds every use case. */
    public void c() {
    }

    /** Binds the use cases to the camera that the selector picks; there is none here. */
    public b_2 a(LifecycleOwner owner, Object selector, Object... useCases) {
        throw new IllegalArgumentException("No camera is available");
    }
}
