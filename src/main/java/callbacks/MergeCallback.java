package callbacks;

/** The screen that a merge task reports back to (MergePdfActivity). */
public interface MergeCallback {
}
