/*
 * Stand-in for a callback role of app.protect.ui.SdkInitializer: told of a number (a loaded document's page count).
 */
package callback;

public interface IntCallback {
    void onValue(int value);
}
