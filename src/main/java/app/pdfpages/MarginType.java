package app.pdfpages;

/** How much white border a page keeps around its image (0, 36 or 72 points a side). */
public enum MarginType {
    NoMargin, SmallMargin, BigMargin
}
