package navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.scan2.TakePicturesTask;

/**
 * A navigation step posted to the main looper. Kind 23: an archive has been extracted
 * (target is its TakePicturesTask, whose context is the archive screen) and payload, the file
 * browser on the extracted folder, is shown over the screen; back returns to it.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        AppCompatActivity activity = (AppCompatActivity) ((TakePicturesTask) target).context;
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) payload)
                .addToBackStack(null)
                .commit();
    }
}
