package pdftoimages;

/** The page-image quality that the PDF-to-images screen offers. */
public enum QualityLevel {
    Low,
    Medium,
    High
}
