package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.dashboard.DashboardFragment;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity;

/**
 * Second group of dashboard tiles. Indices 0 to 3 have their own case, and any other value opens
 * the gallery. That default is the only target here that goes through launchWithAd.
 */
public final class DashboardSecondaryClickListener implements View.OnClickListener {
    public final int index;
    public final DashboardFragment fragment;

    public DashboardSecondaryClickListener(DashboardFragment dashboardFragment, int index) {
        this.index = index;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Same screen and keys as the default in DashboardClickListener. Only key_to differs:
            // xlsx here, ppt below, docx there.
            case 0: {
                int i = DashboardFragment.DEFAULT_INDEX;
                Intent intent = new Intent(fragment.getDashboardContext(), Pdf2DocActivity.class);
                intent.putExtra("key_from", "pdf");
                intent.putExtra("key_to", "xlsx");
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                int i = DashboardFragment.DEFAULT_INDEX;
                final Intent intent2 = new Intent(fragment.getDashboardContext(), Pdf2DocActivity.class);
                intent2.putExtra("key_from", "pdf");
                intent2.putExtra("key_to", "ppt");
                fragment.startActivity(intent2);
                return;
            }
            case 2: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), OrganizePDFActivity.class));
                return;
            }
            case 3: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.getDashboardContext(), SplitPdfPagesActivity.class));
                return;
            }
            default: {
                int i = DashboardFragment.DEFAULT_INDEX;
                fragment.launchWithAd(new Intent(fragment.getDashboardContext(), com.dranoren.digitalsignaturemaker.Activities.Password.Sign_InActivity.class));
                return;
            }
        }
    }
}
