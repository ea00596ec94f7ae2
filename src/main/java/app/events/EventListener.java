package app.events;

import java.io.File;

/** Told of a file that the user picked from a list's item menu. */
public interface EventListener {
    void onFileSelected(File file);

    /** The same as onFileSelected, as the item menus call it. */
    default void handle(File file) {
        onFileSelected(file);
    }
}
