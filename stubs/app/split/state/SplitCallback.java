/*
 * Stand-in for a Play Core SplitCompat internal that only a branch of app.tasks.BackgroundTask
 * names; nothing in the app creates one. Told when splits are installed.
 */
package app.split.state;

public interface SplitCallback {
    void onInstalled();
}
