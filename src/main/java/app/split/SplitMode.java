package app.split;

/** How the split screen divides the PDF: into page ranges, or by extracting pages. */
public enum SplitMode {
    RangeMode, ExtractMode
}
