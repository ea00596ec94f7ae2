/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package usecase;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

import cameraconfig.PreviewSettings;

/** The preview use case: where its frames go and the executor that hands them over. */
public class CameraPreview {
    public static final Executor DEFAULT_SURFACE_EXECUTOR = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    public final PreviewSettings settings;
    public Executor surfaceExecutor;
    public Object surfaceProvider;

    public CameraPreview(PreviewSettings settings) {
        this.settings = settings;
    }

    public void setSurfaceProvider(Object provider) {
        this.surfaceProvider = provider;
    }
}
