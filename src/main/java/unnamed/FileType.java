package unnamed;

/** The office document kinds whose rows show an icon and their kind in the file lists. */
public enum FileType {
    DOCX,
    PPTX,
    XLSX
}
