package app.imagetopdf.common;

import androidx.activity.result.ActivityResultCallback;

/** Receives the ActivityResult of a screen that DependencyDao.launch started. */
public interface ActivityCallback extends ActivityResultCallback<Object> {
}
