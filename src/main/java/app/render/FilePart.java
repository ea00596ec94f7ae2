/*
 * Holds one uploaded file: its form file name, raw bytes and optional MIME type.
 */
package app.render;

public final class FilePart {
    public final byte[] content;
    public final String contentType;
    public final String fileName;

    public FilePart(String fileName, byte[] content, String contentType) {
        this.fileName = fileName;
        this.content = content;
        this.contentType = contentType;
    }
}
