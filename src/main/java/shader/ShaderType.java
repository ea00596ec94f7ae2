package shader;

/** The PDF watermark screen's name for the colour picker's gradient (LinearShader). */
public class ShaderType extends LinearShader {
}
