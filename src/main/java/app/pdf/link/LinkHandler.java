package app.pdf.link;

/**
 * What PDFView hands a tapped link to (its callbacks' linkHandler).
 */
public interface LinkHandler {
}
