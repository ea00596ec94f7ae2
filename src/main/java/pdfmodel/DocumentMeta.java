package pdfmodel;

/**
 * The information entries of a PDF.
 */
public class DocumentMeta {
    public String title;
    public String author;
    public String subject;
    public String keywords;
    public String creator;
    public String producer;
    public String creationDate;
    public String modDate;
}
