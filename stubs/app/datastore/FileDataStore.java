/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only a
 * branch of app.datastore.CallbackHandler names; nothing in the app creates it.
 */
package app.datastore;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A data store kept in one file; only one store may be active per file path. */
public class FileDataStore {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public final File file;
    public final MutableStateFlow<Object> downstreamFlow = StateFlowKt.MutableStateFlow(null);

    public FileDataStore(File file) {
        this.file = file;
    }
}
