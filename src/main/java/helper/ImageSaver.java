package helper;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch4.ComponentDispatcher;
import app.media.MediaSaver;
import app.settings.ValueObserver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The paint screen's saver: a MediaSaver (BackgroundTask kind 7 runs it on executor) whose result
 * the screen observes through ValueObserver kind 2, which hands the picture on to callback.
 */
public class ImageSaver extends MediaSaver {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public ComponentDispatcher callback;

    public ImageSaver(AppCompatActivity activity) {
        super(activity.getContentResolver());
        liveData.observe(activity, new ValueObserver(this, 2));
    }
}
