/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The indexing feature.
 */
package indexing;

public final class IndexingManager {
    public static final IndexingManager INSTANCE = new IndexingManager();
}
