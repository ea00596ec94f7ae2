package imaging;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ImageSource {
    int getImageTypeIndex() throws java.io.IOException;
    android.graphics.Bitmap decodeBitmap(android.graphics.BitmapFactory.Options options) throws java.io.IOException;
    Object getImageType() throws java.io.IOException;
}
