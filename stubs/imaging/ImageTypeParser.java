package imaging;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ImageTypeParser {
    public com.bumptech.glide.load.ImageHeaderParser.ImageType parseType(app.transform2.ImageReader p0) { return null; }
}
