/*
 * Routes one result by mode: mode 0 forwards it to a wrapped ResultCallback, mode 1 passes it as a
 * TaskResult to a DependencyDao, and any other mode treats payload as a key into
 * TaskRegistry.pending and delivers the result to every callback queued under that key.
 */
package app.pdf.util;

import callback.ResultCallback;
import collection.PendingListMap;
import common.Checks;
import app.support.DependencyDao;
import tasks.TaskRegistry;
import tasks.TaskResult;

import java.util.ArrayList;

public final class PendingCallback implements ResultCallback {

    public final int mode;
    public Object payload;

    public PendingCallback() {
        mode = 0;
    }

    public PendingCallback(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void accept(Object result) {
        switch (mode) {
            case 0:
                // Fails fast when no listener was given, instead of failing later at the call.
                Checks.checkNotNull((ResultCallback) payload, "Listener is not set.");
                ((ResultCallback) payload).accept(result);
                break;
            case 1:
                dispatch((TaskResult) result);
                break;
            default:
                dispatch((TaskResult) result);
                break;
        }
    }

    public final void dispatch(final TaskResult result) {
        switch (mode) {
            case 1:
                TaskResult resolvedResult = result;
                // A null result is replaced by a TaskResult built with -3 so the DAO always
                // receives an object.
                if (result == null) {
                    resolvedResult = new TaskResult(-3);
                }
                DependencyDao dao = (DependencyDao) payload;
                dao.dispatchResult(resolvedResult);
                break;
            default:
                // Hand the result to every callback waiting on this key, removing them first.
                ArrayList results;
                // Fetching and removing the list under the registry lock means each queued list is
                // delivered at most once; the callbacks then run outside the lock.
                synchronized (TaskRegistry.lock) {
                    PendingListMap pl = TaskRegistry.pending;
                    results = (ArrayList) pl.get((String) payload);
                    // If no callback waits on the key, the result is dropped.
                    if (results == null) {
                        return;
                    }
                    pl.remove((String) payload);
                }
                for (int i = 0; i < results.size(); i++) {
                    ((ResultCallback) results.get(i)).accept(result);
                }
                break;
        }
    }
}
