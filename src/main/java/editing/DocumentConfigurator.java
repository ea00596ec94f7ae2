package editing;

import android.net.Uri;
import android.view.View;

import callbacks.ActivityHost;
import callbacks.DocumentErrorHost;
import callbacks.DocumentLoadHost;
import callbacks.LinkActivityHost;
import callbacks.PageChangeHost;
import callbacks.TextSelectionHost;
import callbacks.ToolbarHost;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import editorhost.SignatureSheetHost;

import history.PageState;

/**
 * The options of one document load, set field by field before load() hands them to the view.
 */
public class DocumentConfigurator {
    public final PDFView pdfView;
    public final Uri uri;
    public int defaultPage;
    public String password;
    public boolean enableSwipe = true;
    public int spacing;
    public View scrollHandle;
    public DocumentLoadHost loadCompleteListener;
    public PageChangeHost pageChangeListener;
    public DocumentErrorHost errorListener;
    public TextSelectionHost selectionListener;
    public LinkActivityHost linkListener;
    public SignatureSheetHost signatureListener;
    public ToolbarHost toolbarListener;
    public ActivityHost hostListener;
    public PageState editHistory;
    /** Layout wishes of the tool screens' previews (the viewer lays pages out as a vertical strip). */
    public boolean swipeHorizontal;
    public pdf.selection.FitPolicy pageFitPolicy = pdf.selection.FitPolicy.WIDTH;
    public boolean pageSnap;

    public DocumentConfigurator(PDFView pdfView, Uri uri) {
        this.pdfView = pdfView;
        this.uri = uri;
    }

    public final void load() {
        pdfView.load(this);
    }
}
