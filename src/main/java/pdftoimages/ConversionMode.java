package pdftoimages;

/** What the PDF-to-images screen makes: one image a page, or the images the pages hold. */
public enum ConversionMode {
    PAGE_TO_JPG,
    EXTRACT_IMAGES
}
