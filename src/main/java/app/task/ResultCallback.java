package app.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.imagetopdf.common.ActivityCallback;
import app.support.DependencyDao;

/**
 * Registered once by DependencyDao.forActivity; hands each activity result to the callback that
 * DependencyDao.launch stored for the launch it answers.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {

    public final DependencyDao launcher;

    public final int kind;

    public ResultCallback(DependencyDao launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityCallback callback = (ActivityCallback) launcher.second;
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }
}
