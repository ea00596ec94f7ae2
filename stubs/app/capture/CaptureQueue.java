/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. A queue of capture tasks, run in order.
 */
package app.capture;

public class CaptureQueue {
    public void submit(Runnable task) {
        task.run();
    }
}
