/*
 * Stand-in for a library internal (an image decoder's palette entry) that the library keeps private;
 * only app.pdf.util.PdfStreamTask's byte reader makes one.
 */
package color;

public final class Rgb {
    public final int red;
    public final int green;
    public final int blue;

    public Rgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
