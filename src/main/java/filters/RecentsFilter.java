/*
 * Sorts recent file paths newest-created first, reading each file's creation time through NIO
 * basic attributes; the view model and kind are only stored.
 */
package filters;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Comparator;

import recentfiles.RecentsViewModel;

/** Orders recent file paths by the time their files were created, newest first. */
public final class RecentsFilter implements Comparator {
    public final RecentsViewModel viewModel;
    public final int kind;

    public RecentsFilter(RecentsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    private static long createdAt(Object path) {
        try {
            return Files.readAttributes(Paths.get((String) path), BasicFileAttributes.class).creationTime().toMillis();
        } catch (IOException e) {
            // An unreadable file counts as created at 0, so it sinks towards the end.
            return 0L;
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped for newest first: for times 5 and 9, Long.compare(9, 5) is 1, so
        // the file created at 9 comes first.
        return Long.compare(createdAt(second), createdAt(first));
    }
}
