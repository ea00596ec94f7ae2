/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. One request handed to an AppOpenHolder.
 */
package app.base;

public class AppOpenRequest {
}
