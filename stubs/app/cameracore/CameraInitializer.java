/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. Starts the camera system on its executor.
 */
package app.cameracore;

import java.util.concurrent.Executor;

public class CameraInitializer {
    public Executor executor;
}
