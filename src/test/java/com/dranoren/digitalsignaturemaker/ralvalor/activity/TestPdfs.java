/*
 * Builds the PDF files that the viewer tests open, using PdfBox for Android and the app's cache
 * directory, and waits for the viewer to load one. make writes every page as A4 with a filled
 * black 300-point square near the bottom left and the text "Page N" near the top. It can add an
 * outline and password protection, then saves and closes the document. pages is make without an
 * outline. waitForLoad polls the view's page count between idle passes.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertTrue;

import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/** PDFs made for the viewer tests: pages with a black square and "Page N", an outline, a password. */
public final class TestPdfs {
    private TestPdfs() {
    }

    /** A PDF of the given pages; with outline titles, one outline entry per page; with a password, encrypted. */
    public static File make(String name, int pages, String[] outline, String password) throws Exception {
        // A second call with the same name writes over the earlier file; ViewerRulesTest makes
        // whole.pdf twice this way.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        PDDocument document = new PDDocument();
        for (int i = 0; i < pages; i++) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            // PDF user space has its origin at the bottom left. The square therefore spans (50,
            // 50) to (350, 350), and text placed at y 700 sits near the top of the 842-point A4
            // page. Each page's stream is closed before the next page begins.
            PDPageContentStream stream = new PDPageContentStream(document, page);
            stream.setNonStrokingColor(0f, 0f, 0f);
            stream.addRect(50, 50, 300, 300);
            stream.fill();
            stream.beginText();
            stream.setFont(PDType1Font.HELVETICA, 24);
            stream.newLineAtOffset(100, 700);
            stream.showText("Page " + (i + 1));
            stream.endText();
            stream.close();
        }
        if (outline != null) {
            PDDocumentOutline root = new PDDocumentOutline();
            // Entry i points at page i, so the outline titles must not outnumber the pages.
            for (int i = 0; i < outline.length; i++) {
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle(outline[i]);
                PDPageFitDestination destination = new PDPageFitDestination();
                destination.setPage(document.getPage(i));
                item.setDestination(destination);
                root.addLast(item);
            }
            document.getDocumentCatalog().setDocumentOutline(root);
        }
        if (password != null) {
            // The user password opens the file; the owner password is the same text plus "-owner",
            // so the two always differ. Encryption uses a 128-bit key.
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password + "-owner", password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
        }
        document.save(file);
        document.close();
        return file;
    }

    public static File pages(String name, int pages, String password) throws Exception {
        return make(name, pages, null, password);
    }

    /** Lets the viewer's loading thread finish and its result reach the screen. */
    public static void waitForLoad(PDFViewActivity viewer) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart (about five seconds), until any page is counted. A
        // file that never loads, such as a locked or damaged one, uses up the whole wait. The
        // closing UserPath.idle(2) lets posted results reach the labels.
        for (int i = 0; i < 100 && viewer.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(50);
            UserPath.idle();
        }
        UserPath.idle(2);
    }
}
