/*
 * Stand-in under the scrambled name that a branch of app.listeners2.ActionRunnable uses for an iText
 * class (served: com.itextpdf:itextpdf); it hands on to iText. An image element (iText Image) with its place (x, y) and size (width, height) on the page.
 */
package pdfkit;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Image;

import java.io.IOException;

public class ImageElement extends Image {
    public float x;
    public float y;
    public float width;
    public float height;

    protected ImageElement(Image image) {
        super(image);
        this.width = image.getWidth();
        this.height = image.getHeight();
    }

    public static ImageElement fromFile(String path) throws BadElementException, IOException {
        return new ImageElement(Image.getInstance(path));
    }

    public void setSize(float width, float height) {
        scaleAbsolute(width, height);
        this.width = width;
        this.height = height;
    }
}
