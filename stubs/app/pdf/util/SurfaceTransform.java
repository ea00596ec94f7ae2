/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * CameraX's transform of a preview surface.
 */
package app.pdf.util;

public class SurfaceTransform {
}
