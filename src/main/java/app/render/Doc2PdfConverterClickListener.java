package app.render;

import android.net.Uri;
import android.view.View;

import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfConverterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for Doc2PdfConverterActivity. Modes 0 and 1 do the same thing: they reprocess
 * documentUri. Any other mode opens the file picker.
 */
public final class Doc2PdfConverterClickListener implements View.OnClickListener {



    public final int mode;

    public final Doc2PdfConverterActivity activity;

    public Doc2PdfConverterClickListener(Doc2PdfConverterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View it) {
        int mode = this.mode;
        Doc2PdfConverterActivity this$0 = this.activity;
        switch (mode) {
            case 0:
                int flag0 = Doc2PdfConverterActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    // A null documentUri means nothing is chosen and the click is ignored.
                    // Exceptions from convertDocument are printed and not rethrown, so they never leave
                    // the handler.
                    Uri imageUri0 = this$0.documentUri;
                    if (imageUri0 != null) {
                        this$0.convertDocument(imageUri0);
                    }
                } catch (Exception e09) {
                    e09.printStackTrace();
                }
                return;

            case 1:
                int flag = Doc2PdfConverterActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                try {
                    Uri imageUri = this$0.documentUri;
                    if (imageUri != null) {
                        this$0.convertDocument(imageUri);
                    }
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;

            default:
                int flag2 = Doc2PdfConverterActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.openFilePicker();
                return;
        }
    }
}
