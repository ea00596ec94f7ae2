/*
 * Stand-in for a callback role of app.protect.ui.SdkInitializer: told of an error.
 */
package errors;

public interface ErrorListener {
    void onError(Object error);
}
