/*
 * Runs one of two actions on a FileListAdapter: type 0 passes the adapter's pending item to
 * onItemBound, and any other type calls refresh.
 */
package app.callbacks;

public final class SessionRunnable implements Runnable {
    public final int type;
    public final FileListAdapter owner;

    public SessionRunnable(FileListAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FileListAdapter fileListAdapter = this.owner;
                // The pending item is cast to BoundItem, so it must hold one whenever type 0 runs.
                fileListAdapter.onItemBound((BoundItem) fileListAdapter.adapterState.pendingItem);
                break;
            default:
                FileListAdapter adapter = this.owner;
                adapter.refresh();
                break;
        }
    }
}
