/*
 * Holds the shader variable names for a textured GL program, plus slots for the program, a
 * drawable and a size that are filled in later. The constructor fixes the five names. It leaves
 * renderer at its default null and sets the other two slots to null explicitly.
 */
package app.gl;

import camerakit.CameraEventSink;

import com.otaliastudios.opengl.draw.GlDrawable;

import com.otaliastudios.opengl.program.GlTextureProgram;

import com.otaliastudios.cameraview.size.Size;

public final class GlTextureShader implements GlProgram {
    /**
     * One event sink shared by the class, tagged with its simple name.
     */
    public static final CameraEventSink LOGGER = CameraEventSink.create(GlTextureShader.class.getSimpleName());
    public final String positionAttribute;
    public final String textureCoordAttribute;
    public final String mvpUniform;
    public final String textureMatrixUniform;
    public final String textureCoordVarying;
    public GlTextureProgram renderer;
    public GlDrawable vertexArray;
    public Size textureArray;

    public GlTextureShader() {
        super();
        this.positionAttribute = "aPosition";
        this.textureCoordAttribute = "aTextureCoord";
        this.mvpUniform = "uMVPMatrix";
        this.textureMatrixUniform = "uTexMatrix";
        this.textureCoordVarying = "vTextureCoord";
        this.vertexArray = null;
        this.textureArray = null;
    }
}
