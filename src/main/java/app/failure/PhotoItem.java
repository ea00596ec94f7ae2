package app.failure;

import android.widget.ImageView;

import java.io.File;

/**
 * One photo of the photo pager: its file, whether it is selected, and the view the pager shows it
 * in (null until its page is built).
 */
public final class PhotoItem {
    public final String path;
    public final File source;
    public boolean selected;
    public ImageView imageView;

    public PhotoItem(String path) {
        this.path = path;
        this.source = new File(path);
    }
}
