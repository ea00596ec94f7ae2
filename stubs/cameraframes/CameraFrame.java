/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. A preview frame of cameraview: its time and release().
 */
package cameraframes;

public class CameraFrame {
    public long timestamp;
    public boolean released;

    public long getTimestamp() {
        return timestamp;
    }

    public void release() {
        released = true;
    }
}
