package app.imagetopdf.common;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;

import java.util.ArrayList;

import app.imagelist.ImageItem;

/**
 * What the images-to-PDF screens hand each other: the extra that names a document for the viewer,
 * the folders the PDFs go to, and the image lists and items being edited.
 */
public final class ExtraKeys {
    /** The extra under which PDFViewActivity takes the document to show. */
    public static final String KEY = "external_document_request_uri";
    public static final String EXTRA_KEY = KEY;
    public static final String documentExtraKey = KEY;
    public static final String name = "name";

    public static final String outputDirectory = DigitalSignatureApp.getOutputDirectory();
    public static final String pdfDirectory = DigitalSignatureApp.getPdfToolsDirPath();

    /**
     * The pictures being edited, in page order: the edit screen hands them to the filter screen under filteredImages,
     * the filter and paint screens read and write them as images, and the edit screen takes them back as changedImages.
     */
    public static final ArrayList filteredImages = new ArrayList();
    public static final ArrayList images = filteredImages;
    public static final ArrayList changedImages = filteredImages;
    public static final ArrayList filters = new ArrayList();
    public static final ArrayList originalImages = new ArrayList();
    public static final ArrayList items = new ArrayList();

    /** The image that the filter screen hands to the paint screen, and the painted result back. */
    public static ImageItem currentImage;

    private ExtraKeys() {
    }
}
