/*
 * Lists the five image encodings as enum constants.
 */
package pdf.ops;

public enum ImageFormat {
    PNG, JPG, JP2, CCITT, JBIG2;

    private ImageFormat() {
    }
}
