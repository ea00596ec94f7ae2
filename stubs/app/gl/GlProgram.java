/*
 * Stands for cameraview's BaseFilter as app.gl.GlTextureShader (the no-op filter, cameraview's
 * NoFilter) names its supertype: a filter that draws the camera texture.
 */
package app.gl;

public interface GlProgram extends ShaderProgram {
}
