/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. Handles one request with the holder that it reports to.
 */
package app.base;

public interface AppOpenHolder {
    void process(AppOpenRequest request, Object holder);
}
