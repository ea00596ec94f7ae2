package app.dashboard;

import app.dialog.OptionsDialog;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.dashboard.DashboardFragment;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

/**
 * Handles one row of a dashboard bottom sheet. Indices 0 to 2 come from tile 4's sheet, 3 to 7
 * from tile 5's and 8 to 12 from tile 3's. The dialog passed in is the sheet that row belongs to.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final int index;
    public final DashboardFragment fragment;

    public BottomSheetClickListener(OptionsDialog bottomSheetDialog, DashboardFragment dashboardFragment, int i) {
        this.index = i;
        this.dialog = bottomSheetDialog;
        this.fragment = dashboardFragment;
    }

    // Dismisses the sheet, then opens the chosen option.
    @Override
    public final void onClick(View view) {
        switch (index) {
            // Each case calls dismiss before it launches anything, so the sheet is already closed
            // when the user comes back to the dashboard.
            case 0: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                fragment.openPdfViewer();
                return;
            }
            case 1: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                final Intent intent = new Intent(fragment.getDashboardContext(), BatchDocActivity.class);
                intent.putExtra("openGalleryOnStart", false);
                fragment.startActivity(intent);
                return;
            }
            // Indices 2, 7 and the default set openGalleryOnStart to true, while 1, 4 and 9 set it
            // to false. Keep those pairs aligned with the rows that create them.
            case 2: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                final Intent intent2 = new Intent(fragment.getDashboardContext(), BatchDocActivity.class);
                intent2.putExtra("openGalleryOnStart", true);
                fragment.startActivity(intent2);
                return;
            }
            case 3: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                fragment.openPdfViewer();
                return;
            }
            case 4: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                final Intent intent3 = new Intent(fragment.getDashboardContext(), BatchDocActivity.class);
                intent3.putExtra("openGalleryOnStart", false);
                fragment.startActivity(intent3);
                return;
            }
            case 5: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                fragment.openDoc2Pdf();
                return;
            }
            case 6: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                fragment.openDoc2Pdf();
                return;
            }
            case 7: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                final Intent intent4 = new Intent(fragment.getDashboardContext(), BatchDocActivity.class);
                intent4.putExtra("openGalleryOnStart", true);
                fragment.startActivity(intent4);
                return;
            }
            case 8: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                fragment.openPdfViewer();
                return;
            }
            case 9: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                final Intent intent5 = new Intent(fragment.getDashboardContext(), BatchDocActivity.class);
                intent5.putExtra("openGalleryOnStart", false);
                fragment.startActivity(intent5);
                return;
            }
            case 10: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                fragment.openDoc2Pdf();
                return;
            }
            case 11: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                fragment.openDoc2Pdf();
                return;
            }
            // Reached for index 12 and for any value outside 0 to 11.
            default: {
                int i = DashboardFragment.DEFAULT_INDEX;
                dialog.dismiss();
                final Intent intent6 = new Intent(fragment.getDashboardContext(), BatchDocActivity.class);
                intent6.putExtra("openGalleryOnStart", true);
                fragment.startActivity(intent6);
                return;

            }
        }
    }
}
