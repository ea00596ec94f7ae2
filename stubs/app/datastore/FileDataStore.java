/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only a
 * branch of app.datastore.CallbackHandler names; nothing in the app creates it.
 */
package app.datastore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A data store kept in one file; only one store may be active per file path. */
public class FileDataStore {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public final File file;
    public final MutableStateFlow<Object> downstreamFlow = StateFlowKt.MutableStateFlow(UninitializedState.INSTANCE);
    /** Reads and updates wait here for the store's message consumer (MessageReadContinuation). */
    public final StoreActor actor = new StoreActor();

    public FileDataStore(File file) {
        this.file = file;
    }

    /** Reads the file's bytes (null while there is no file) into the data flow; a failed read is kept as its state. */
    public final void readAndInit() {
        try {
            downstreamFlow.setValue(new DataState(file.exists() ? Files.readAllBytes(file.toPath()) : null));
        } catch (IOException e) {
            downstreamFlow.setValue(new ReadErrorState(e));
        }
    }

    /** Answers an update with the data held now, reading the file first when nothing has been read. */
    public static void handleUpdate(FileDataStore store, UpdateMessage message) {
        if (!(store.downstreamFlow.getValue() instanceof DataState)) {
            store.readAndInit();
        }
        Object state = store.downstreamFlow.getValue();
        if (state instanceof DataState) {
            message.ack.complete(((DataState) state).value);
        } else if (state instanceof ReadErrorState) {
            message.ack.completeExceptionally(((ReadErrorState) state).readException);
        }
    }
}
