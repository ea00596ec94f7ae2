/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. One image to process.
 */
package app.imaging;

public class ProcessRequest {
}
