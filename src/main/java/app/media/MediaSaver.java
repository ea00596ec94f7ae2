package app.media;

import android.content.ContentResolver;

import androidx.lifecycle.MutableLiveData;

/**
 * Saves an image entry into the shared pictures collection (app.tasks.BackgroundTask, kind 7) and
 * posts whether that worked.
 */
public class MediaSaver {
    public final ContentResolver resolver;
    public final MutableLiveData<SaveResult> liveData = new MutableLiveData<>();

    public MediaSaver(ContentResolver resolver) {
        this.resolver = resolver;
    }
}
