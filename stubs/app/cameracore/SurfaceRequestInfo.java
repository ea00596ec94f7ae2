/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. The counter of surface requests.
 */
package app.cameracore;

public class SurfaceRequestInfo {
    public static int nextId;
}
