package app.gl;

import camera.CameraEventSink;

import geometry.VertexArray;

import render.GlRenderer;

import texture.TextureArray;

/**
 * Holds the shader's attribute, uniform and varying names. The renderer and arrays stay null until
 * assigned.
 */
public final class GlTextureShader implements GlProgram {
    public static final CameraEventSink LOGGER = CameraEventSink.create(GlTextureShader.class.getSimpleName());
    public final String positionAttribute;
    public final String textureCoordAttribute;
    public final String mvpUniform;
    public final String textureMatrixUniform;
    public final String textureCoordVarying;
    public GlRenderer renderer;
    public VertexArray vertexArray;
    public TextureArray textureArray;

    public GlTextureShader() {
        super();
        // GLSL identifiers are case-sensitive, so these strings must match the shader source
        // exactly.
        this.positionAttribute = "aPosition";
        this.textureCoordAttribute = "aTextureCoord";
        this.mvpUniform = "uMVPMatrix";
        this.textureMatrixUniform = "uTexMatrix";
        this.textureCoordVarying = "vTextureCoord";
        this.vertexArray = null;
        this.textureArray = null;
    }
}
