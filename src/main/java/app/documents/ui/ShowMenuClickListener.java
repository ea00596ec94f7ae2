package app.documents.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.listeners2.DismissSheetClickListener;

public final class ShowMenuClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;

    public ShowMenuClickListener(DocumentBrowserFragment fragment) {this.fragment = fragment;}
    /**
     * Builds a new action sheet and new listeners on every click. Each action listener receives
     * the sheet so it can dismiss it.
     */
    public void onClick(View v) {
        DocumentBrowserFragment fragment = this.fragment;
        // Ordinals of the fragment's file type: 0 documents, 1 signatures, 2 photos
        switch (fragment.type.ordinal()) {
            case 0:
                // Documents: PDF and document actions, batch entries and batch scanning.
                final BottomSheetDialog actionSheet = new BottomSheetDialog(fragment.activity);
                actionSheet.setContentView(2131558562);
                ((LinearLayout) actionSheet.findViewById(2131363362)).setOnClickListener(new PdfViewListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(2131363357)).setOnClickListener(new Doc2PdfListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(2131363358)).setOnClickListener(new Doc2PdfSecondListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(2131363363)).setOnClickListener(new Doc2PdfThirdListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(2131363360)).setOnClickListener(new BatchDocListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(2131363328)).setOnClickListener(new BatchScanClickListener(fragment, actionSheet));
                actionSheet.show();
                return;
            case 1:
                // Signatures: a close button plus draw, scan and auto-signature entries.
                final app.dialog.OptionsDialog actionSheet2 = new app.dialog.OptionsDialog(fragment.activity);
                actionSheet2.setContentView(2131558546);
                View close = actionSheet2.findViewById(2131362291);
                View scanSignature = actionSheet2.findViewById(2131363934);
                View drawSignature = actionSheet2.findViewById(2131362610);
                View mellaFen = actionSheet2.findViewById(2131364393);
                close.setOnClickListener(new DismissSheetClickListener(actionSheet2, 5));
                drawSignature.setOnClickListener(new DrawSignListener(fragment, actionSheet2));
                scanSignature.setOnClickListener(new ScanSignListener(fragment, actionSheet2));
                mellaFen.setOnClickListener(new MellaFenListener(fragment, actionSheet2));
                actionSheet2.show();
                return;
            case 2:
                // Photos: watermark and card scanner entries only.
                final BottomSheetDialog actionSheet3 = new BottomSheetDialog(fragment.activity);
                actionSheet3.setContentView(2131558563);
                ((LinearLayout) actionSheet3.findViewById(2131363361)).setOnClickListener(new ImageWatermarkListener(fragment, actionSheet3));
                ((LinearLayout) actionSheet3.findViewById(2131363355)).setOnClickListener(new CardScannerListener(fragment, actionSheet3));
                actionSheet3.show();
                return;
            // Any other type shows no sheet. Because the fragment's type is fixed to DOCUMENT,
            // only the first branch runs.
            default:
                return;
        }
    }
}
