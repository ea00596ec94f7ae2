package app.dashboard;

import com.dranoren.digitalsignaturemaker.R;
import app.dialog.OptionsDialog;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.dashboard.DashboardFragment;
import com.dranoren.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfConverterActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.RemovePDFPasswordActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImageToPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.pdfToImages.PdfToImagesActivity;
import com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;
import com.dranoren.digitalsignaturemaker.textscanner.TextScannerActivity;

/**
 * Sends a dashboard tile tap to its screen. The index is fixed at construction. Tiles 0 to 28 have
 * their own case, and every other value, negatives included, falls through to the default
 * conversion.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int index;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int index) {
        this.index = index;
        this.fragment = dashboardFragment;
    }

    // Each index stands for one dashboard tile.
    @Override
    public final void onClick(View view) {
        switch (index) {
            // Tiles 0 to 2, 10 to 13 and 23 go through launchWithAd, while the other tool tiles
            // call startActivity directly. Keep that split when moving a tile between cases.
            case 0: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), MellaFen_Activity.class));
                return;
            }
            case 1: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), DrawSignActivity.class));
                return;
            }
            case 2: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), ScanSignActivity.class));
                return;
            }
            // Tiles 3, 4 and 5 all inflate the same sheet layout. They differ only in which rows
            // they hide and which BottomSheetClickListener index each row gets. This tile maps its
            // rows to indices 8 to 12.
            case 3: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final OptionsDialog bottomSheetDialog = new OptionsDialog(fragment.getDashboardContext());
                bottomSheetDialog.setContentView(R.layout.sheet_new_document);
                // findViewById returns null when the layout lacks the id, so every row access is
                // guarded.
                final LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(R.id.new_open_pdf);
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                // The slides row gets no listener in this sheet, so it is hidden, as in tile 5's.
                final LinearLayout slidesRow = (LinearLayout) bottomSheetDialog.findViewById(R.id.new_ppt_to_pdf);
                if (slidesRow != null) {
                    slidesRow.setVisibility(View.GONE);
                }
                final LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(R.id.camera_layout_select);

                if (linearLayout != null) {
                    linearLayout.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, fragment, 8));
                }
                if (linearLayout2 != null) {
                    linearLayout2.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, fragment, 9));
                }
                final LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog.findViewById(R.id.new_word_to_pdf);
                final LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog.findViewById(R.id.new_excel_to_pdf);

                if (linearLayout3 != null) {
                    linearLayout3.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, fragment, 10));
                }
                if (linearLayout4 != null) {
                    linearLayout4.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, fragment, 11));
                }

                final LinearLayout linearLayout5 = (LinearLayout) bottomSheetDialog.findViewById(R.id.new_batch_gallery);
                if (linearLayout5 != null) {
                    linearLayout5.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, fragment, 12));
                }
                // The sheet keeps no state here. Each row's listener dismisses it before launching
                // its screen.
                bottomSheetDialog.show();
                return;
            }
            // This sheet uses indices 0, 1 and 2. Row indices must stay in step with the cases in
            // BottomSheetClickListener.
            case 4: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final OptionsDialog bottomSheetDialog2 = new OptionsDialog(fragment.getDashboardContext());
                bottomSheetDialog2.setContentView(R.layout.sheet_new_document);
                final LinearLayout linearLayout6 = (LinearLayout) bottomSheetDialog2.findViewById(R.id.new_open_pdf);

                if (linearLayout6 != null) {
                    linearLayout6.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog2, fragment, 0));
                }
                // The slides row gets no listener in this sheet, so it is hidden, as in tile 5's.
                final LinearLayout slidesRow2 = (LinearLayout) bottomSheetDialog2.findViewById(R.id.new_ppt_to_pdf);
                if (slidesRow2 != null) {
                    slidesRow2.setVisibility(View.GONE);
                }
                final LinearLayout linearLayout7 = (LinearLayout) bottomSheetDialog2.findViewById(R.id.camera_layout_select);
                if (linearLayout7 != null) {
                    linearLayout7.setVisibility(View.GONE);
                }
                final LinearLayout linearLayout8 = (LinearLayout) bottomSheetDialog2.findViewById(R.id.new_word_to_pdf);
                if (linearLayout8 != null) {
                    linearLayout8.setVisibility(View.GONE);
                }
                final LinearLayout linearLayout9 = (LinearLayout) bottomSheetDialog2.findViewById(R.id.new_excel_to_pdf);
                if (linearLayout9 != null) {
                    linearLayout9.setVisibility(View.GONE);
                }

                if (linearLayout7 != null) {
                    linearLayout7.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog2, fragment, 1));
                }
                final LinearLayout linearLayout10 = (LinearLayout) bottomSheetDialog2.findViewById(R.id.new_batch_gallery);
                if (linearLayout10 != null) {
                    linearLayout10.setVisibility(View.GONE);
                }

                if (linearLayout10 != null) {
                    linearLayout10.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog2, fragment, 2));
                }
                bottomSheetDialog2.show();
                return;
            }
            // This sheet uses indices 3 to 7. Row new_ppt_to_pdf is hidden here but gets no listener.
            case 5: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final OptionsDialog bottomSheetDialog3 = new OptionsDialog(fragment.getDashboardContext());
                bottomSheetDialog3.setContentView(R.layout.sheet_new_document);
                final LinearLayout linearLayout11 = (LinearLayout) bottomSheetDialog3.findViewById(R.id.new_open_pdf);
                if (linearLayout11 != null) {
                    linearLayout11.setVisibility(View.GONE);
                }
                final LinearLayout linearLayout12 = (LinearLayout) bottomSheetDialog3.findViewById(R.id.new_ppt_to_pdf);
                if (linearLayout12 != null) {
                    linearLayout12.setVisibility(View.GONE);
                }

                if (linearLayout11 != null) {
                    linearLayout11.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog3, fragment, 3));
                }
                final LinearLayout linearLayout13 = (LinearLayout) bottomSheetDialog3.findViewById(R.id.camera_layout_select);
                if (linearLayout13 != null) {
                    linearLayout13.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog3, fragment, 4));
                }
                final LinearLayout linearLayout14 = (LinearLayout) bottomSheetDialog3.findViewById(R.id.new_word_to_pdf);
                if (linearLayout14 != null) {
                    linearLayout14.setVisibility(View.GONE);
                }

                final LinearLayout linearLayout15 = (LinearLayout) bottomSheetDialog3.findViewById(R.id.new_excel_to_pdf);
                if (linearLayout14 != null) {
                    linearLayout14.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog3, fragment, 5));
                }
                if (linearLayout15 != null) {
                    linearLayout15.setVisibility(View.GONE);
                }

                if (linearLayout15 != null) {
                    linearLayout15.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog3, fragment, 6));
                }
                final LinearLayout linearLayout16 = (LinearLayout) bottomSheetDialog3.findViewById(R.id.new_batch_gallery);
                if (linearLayout16 != null) {
                    linearLayout16.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog3, fragment, 7));
                }
                bottomSheetDialog3.show();
                return;
            }
            // Tiles 6, 7 and 24 open the same viewer with DisplayButtonsOnStart set. Changing one
            // case does not change the others.
            case 6: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final Intent intent = new Intent(fragment.getDashboardContext(), PDFViewActivity.class);
                intent.putExtra("DisplayButtonsOnStart", true);
                fragment.startActivity(intent);
                return;
            }
            case 7: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final Intent intent2 = new Intent(fragment.getDashboardContext(), PDFViewActivity.class);
                intent2.putExtra("DisplayButtonsOnStart", true);
                fragment.startActivity(intent2);
                return;
            }
            // Sets openGalleryOnStart to false, the same value bottom-sheet indices 1, 4 and 9
            // pass.
            case 8: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final Intent intent3 = new Intent(fragment.getDashboardContext(), BatchDocActivity.class);
                intent3.putExtra("openGalleryOnStart", false);
                fragment.startActivity(intent3);
                return;
            }
            // Same screen as tile 2, but started directly instead of through launchWithAd.
            case 9: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), ScanSignActivity.class));
                return;
            }
            case 10: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), TextScannerActivity.class));
                return;
            }
            case 11: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), CardScannerActivity.class));
                return;
            }
            case 12: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), ImageWatermarkActivity.class));
                return;
            }
            case 13: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), PdfWatermarkActivity.class));
                return;
            }
            // Tiles 14, 25 and 26 open the same converter with no extras, so that screen cannot
            // tell which tile was tapped.
            case 14: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), Doc2PdfConverterActivity.class));
                return;
            }
            case 15: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), RotatePDFPagesActivity.class));
                return;
            }
            case 16: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), CompressPDFActivity.class));
                return;
            }
            case 17: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), AddPdfPageNumbersActivity.class));
                return;
            }
            case 18: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), MergePdfActivity.class));
                return;
            }
            case 19: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), OrganizePDFActivity.class));
                return;
            }
            case 20: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), ProtectPdfActivity.class));
                return;
            }
            case 21: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), RemovePDFPasswordActivity.class));
                return;
            }
            case 22: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), CropOrganizePDFActivity.class));
                return;
            }
            case 23: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), WatermarkActivity.class));
                return;
            }
            case 24: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final Intent intent4 = new Intent(fragment.getDashboardContext(), PDFViewActivity.class);
                intent4.putExtra("DisplayButtonsOnStart", true);
                fragment.startActivity(intent4);
                return;
            }
            case 25: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), Doc2PdfConverterActivity.class));
                return;
            }
            case 26: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), Doc2PdfConverterActivity.class));
                return;
            }
            case 27: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), ImageToPdfActivity.class));
                return;
            }
            case 28: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), PdfToImagesActivity.class));
                return;
            }
            // Catch-all for any index not listed above. The key_from and key_to pair picks the
            // conversion. DashboardSecondaryClickListener uses the same keys with xlsx and ppt.
            default: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final Intent intent5 = new Intent(fragment.getDashboardContext(), Pdf2DocActivity.class);
                intent5.putExtra("key_from", "pdf");
                intent5.putExtra("key_to", "docx");
                fragment.startActivity(intent5);
                return;

            }
        }
    }
}
