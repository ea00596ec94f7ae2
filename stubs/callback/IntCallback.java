/*
 * Stand-in for a callback role of app.protect.ui.SdkInitializer: told of a number (a loaded document's page count).
 * As the protect screen's PDF load listener (app.dispatch.TaggedCallback kind 14) it is a DocumentLoadHost.
 */
package callback;

public interface IntCallback extends callbacks.DocumentLoadHost {
    void onValue(int value);

    @Override
    default void onDocumentLoaded(int pageCount) {
        onValue(pageCount);
    }
}
