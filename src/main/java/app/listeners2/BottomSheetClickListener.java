/*
 * Click handler for one option row of a dashboard bottom sheet, where the position given at
 * construction picks which screen to start. Every branch dismisses the dialog first, then builds
 * an explicit Intent from the dashboard to the target activity and starts it, so each option row
 * needs its own instance carrying its own position. Position 3, position 7 and the default branch
 * also put a boolean extra that the started screen can read.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class BottomSheetClickListener implements View.OnClickListener {

    /**
     * Index of the tapped option. It fixes the branch onClick takes and cannot change after
     * construction.
     */
    public final int position;
    public final OptionsDialog dialog;
    public final DashboardActivity activity;

    public BottomSheetClickListener(OptionsDialog dialog, DashboardActivity activity, int i) {
        super();
        this.position = i;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DashboardActivity host;
        OptionsDialog chooseSignBottomSheet;

        switch (this.position) {
            case 0: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;
                // Dismissing before startActivity closes the sheet, so it is not still open over
                // the dashboard when the new screen finishes.
                chooseSignBottomSheet.dismiss();
                Intent intent = new Intent(host, DrawSignActivity.class);
                host.startActivity(intent);

                break;
            }
            case 1: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;

                chooseSignBottomSheet.dismiss();
                Intent intent3 = new Intent(host, ScanSignActivity.class);
                host.startActivity(intent3);

                break;
            }
            case 2: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;

                chooseSignBottomSheet.dismiss();
                Intent intent = new Intent(host, MellaFen_Activity.class);
                host.startActivity(intent);

                break;
            }
            case 3: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;

                chooseSignBottomSheet.dismiss();
                Intent intent2 = new Intent(host, PDFViewActivity.class);
                // Sets the boolean extra "DisplayButtonsOnStart" to true. Position 3 is the only
                // branch that passes this extra.
                intent2.putExtra("DisplayButtonsOnStart", true);
                host.startActivity(intent2);

                break;
            }
            // Positions 4, 5 and 6 run identical code: each starts Doc2PdfActivity with no extras.
            case 4: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;

                chooseSignBottomSheet.dismiss();
                Intent intent = new Intent(host, Doc2PdfActivity.class);
                host.startActivity(intent);

                break;
            }
            case 5: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;

                chooseSignBottomSheet.dismiss();
                Intent intent = new Intent(host, Doc2PdfActivity.class);
                host.startActivity(intent);

                break;
            }

            case 6: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;

                chooseSignBottomSheet.dismiss();
                Intent intent = new Intent(host, Doc2PdfActivity.class);
                host.startActivity(intent);

                break;
            }
            case 7: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;

                chooseSignBottomSheet.dismiss();
                // Position 7 and the default branch both open BatchDocActivity. They differ only
                // in the openGalleryOnStart extra, which is true here and false for any other
                // position, such as 8 and up or a negative value.
                Intent intent2 = new Intent(host, BatchDocActivity.class);
                intent2.putExtra("openGalleryOnStart", true);
                host.startActivity(intent2);

                break;
            }
            default: {
                chooseSignBottomSheet = this.dialog;
                host = this.activity;

                chooseSignBottomSheet.dismiss();
                Intent intent3 = new Intent(host, BatchDocActivity.class);
                intent3.putExtra("openGalleryOnStart", false);
                host.startActivity(intent3);

                break;

            }
        }
    }
}
