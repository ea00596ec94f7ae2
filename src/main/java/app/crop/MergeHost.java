package app.crop;

import callbacks.MergeCallback;

/** The merge screen as its file list's rows and the merge task see it. */
public interface MergeHost extends MergeCallback {
}
