package pdf.selection;

/** How a PDF page is scaled into the viewer: to its width, its height, or whichever fits both. */
public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
