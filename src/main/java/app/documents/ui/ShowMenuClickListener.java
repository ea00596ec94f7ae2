/*
 * Opens the creation menu for the fragment's document kind when the config button is tapped. Each
 * option view gets a listener holding the fragment and the open sheet; BatchScanClickListener, for
 * example, uses the sheet to dismiss it. Documents get a BottomSheetDialog with six entries,
 * signatures get an OptionsDialog, and photos get a sheet with watermark and card-scan entries.
 */
package app.documents.ui;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.listeners2.DismissSheetClickListener;

public final class ShowMenuClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;

    public ShowMenuClickListener(DocumentBrowserFragment fragment) {this.fragment = fragment;}
    public void onClick(View v) {
        DocumentBrowserFragment fragment = this.fragment;
        // Ordinals of the fragment's file type: 0 documents, 1 signatures, 2 photos
        switch (fragment.type.ordinal()) {
            // The fragment's type is fixed to DOCUMENT, so tapping from DocumentBrowserFragment
            // reaches only this first branch.
            case 0:
                // The sheet uses the activity captured in onAttach as its context. Views are
                // looked up only after setContentView, because before that findViewById returns
                // null and setting a listener on it would throw.
                final BottomSheetDialog actionSheet = new BottomSheetDialog(fragment.activity);
                actionSheet.setContentView(R.layout.sheet_new_document);
                ((LinearLayout) actionSheet.findViewById(R.id.new_open_pdf)).setOnClickListener(new PdfViewListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(R.id.new_word_to_pdf)).setOnClickListener(new Doc2PdfListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(R.id.new_excel_to_pdf)).setOnClickListener(new Doc2PdfSecondListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(R.id.new_ppt_to_pdf)).setOnClickListener(new Doc2PdfThirdListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(R.id.new_batch_gallery)).setOnClickListener(new BatchDocListener(fragment, actionSheet));
                ((LinearLayout) actionSheet.findViewById(R.id.camera_layout_select)).setOnClickListener(new BatchScanClickListener(fragment, actionSheet));
                actionSheet.show();
                return;
            case 1:
                // The signature menu uses OptionsDialog with plain View lookups: the close button
                // gets DismissSheetClickListener, and the draw, scan and tv_auto_sign entries each
                // get a listener holding the fragment and this dialog.
                final app.dialog.OptionsDialog actionSheet2 = new app.dialog.OptionsDialog(fragment.activity);
                actionSheet2.setContentView(R.layout.bottom_sheet_sign_options);
                View close = actionSheet2.findViewById(R.id.close_button);
                View scanSignature = actionSheet2.findViewById(R.id.scan_sign);
                View drawSignature = actionSheet2.findViewById(R.id.draw_sign);
                View mellaFen = actionSheet2.findViewById(R.id.tv_auto_sign);
                close.setOnClickListener(new DismissSheetClickListener(actionSheet2, 5));
                drawSignature.setOnClickListener(new DrawSignListener(fragment, actionSheet2));
                scanSignature.setOnClickListener(new ScanSignListener(fragment, actionSheet2));
                mellaFen.setOnClickListener(new MellaFenListener(fragment, actionSheet2));
                actionSheet2.show();
                return;
            case 2:
                final BottomSheetDialog actionSheet3 = new BottomSheetDialog(fragment.activity);
                actionSheet3.setContentView(R.layout.sheet_new_photo);
                ((LinearLayout) actionSheet3.findViewById(R.id.new_image_watermark)).setOnClickListener(new ImageWatermarkListener(fragment, actionSheet3));
                ((LinearLayout) actionSheet3.findViewById(R.id.new_card_scan)).setOnClickListener(new CardScannerListener(fragment, actionSheet3));
                actionSheet3.show();
                return;
            // Any other ordinal opens nothing, and each case returns straight after show, so one
            // tap builds at most one sheet.
            default:
                return;
        }
    }
}
