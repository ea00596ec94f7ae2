/*
 * Stands for cameraview's Filter as the filter parser in app.imagetopdf.ui.FontMetricsCodec (kind 14)
 * names it: the type of a filter named in the camera view's attributes.
 */
package app.gl;

public interface ShaderProgram {
}
