package shader;

/** A two-colour linear gradient that the colour picker offers for a mark. */
public class LinearShader {
    public int startColor;
    public int endColor;
}
