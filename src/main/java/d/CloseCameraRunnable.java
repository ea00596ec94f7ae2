package d;

import com.dranoren.digitalsignaturemaker.Activities.Scanner_Activity;

/**
 * Posted shortly after the camera screen pauses (kind 25): the camera is closed, unless the
 * screen has come back in the meantime.
 */
public final class CloseCameraRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CloseCameraRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Scanner_Activity activity = (Scanner_Activity) target;
        if (activity.cameraView != null && !activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            activity.cameraView.close();
        }
    }
}
