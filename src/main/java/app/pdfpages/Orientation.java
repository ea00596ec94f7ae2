package app.pdfpages;

/** Which way a preset page size is turned. */
public enum Orientation {
    Portrait, Landscape
}
