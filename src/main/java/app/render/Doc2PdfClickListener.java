package app.render;

import android.net.Uri;
import android.view.View;

import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for Doc2PdfActivity. Modes 0 and 1 do the same thing: they reprocess the stored
 * document URI. Any other mode opens the file picker.
 */
public final class Doc2PdfClickListener implements View.OnClickListener {

    public final int mode;

    public final Doc2PdfActivity activity;

    public Doc2PdfClickListener(Doc2PdfActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        switch (this.mode) {
            case 0: {
                int flag = Doc2PdfActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                try {

                    // A null docUri means no document is chosen, so the click does nothing.
                    // Exceptions from processDocument are printed and not rethrown, so they never leave
                    // the click handler.
                    Uri uri = this.activity.docUri;
                    if (uri != null) {
                        this.activity.processDocument(uri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                int flag = Doc2PdfActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                try {

                    Uri uri = this.activity.docUri;
                    if (uri != null) {
                        this.activity.processDocument(uri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                int flag = Doc2PdfActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.openFilePicker();
                return;
            }
        }
    }
}
