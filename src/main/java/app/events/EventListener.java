package app.events;

import java.io.File;

/** Told of a file that the user picked from a list's item menu. */
public interface EventListener {
    void onFileSelected(File file);
}
