/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A callback role of the hub with no member that the app calls.
 */
package app.camera.state;

public interface CameraStateListener extends camerajobs.SchedulerCallback {
}
