/*
 * Stand-in for CameraX's preview use case, which no registry here serves; app.pdf.handlers.KeyedComparator
 * only compares output owners with its class.
 */
package camera;

public final class PreviewSurface {
}
