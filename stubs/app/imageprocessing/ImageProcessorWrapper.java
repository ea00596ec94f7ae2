/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. An image processor and its executor.
 */
package app.imageprocessing;

public class ImageProcessorWrapper {
    public Object executor;
}
