/*
 * Connects DocumentReadActivity to the IOffice callbacks of the document engine. Page changes
 * refresh the "x / y" counter and the page box and may show a one-time snackbar; errors hide the
 * counter and footer; openFileFinish hides the footer, adds the controller's view to appFrame,
 * builds a toolbar chosen by file extension and shows the counter except for .xls and .xlsx.
 * Temporary files go to app-specific external storage, or internal storage when that is missing.
 */
package app.documentviewer;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.documentreader.docxreader.xs.extensions.IOffice;
import com.documentreader.docxreader.xs.extensions.PGToolsbar;
import com.documentreader.docxreader.xs.extensions.SSToolsbar;
import com.documentreader.docxreader.xs.extensions.WPToolsbar;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;

import snackbar.SnackbarHelper;

import java.io.File;

public final class OfficeViewerHost
extends IOffice {
    public final DocumentReadActivity activity;

    public OfficeViewerHost(DocumentReadActivity documentReadActivity) {
        this.activity = documentReadActivity;
    }

    @Override
    public final void changePage(int page, int pageCount) {
        DocumentReadActivity documentReadActivity = this.activity;
        if (documentReadActivity.pageCountView != null) {
            // Shows the current page and the total, e.g. "3 / 10".
            String pageText = page + " / " + pageCount;
            if (documentReadActivity.pageCountView.getVisibility() != View.VISIBLE) {
                documentReadActivity.pageCountView.setVisibility(View.VISIBLE);
            }
            TextView textView = documentReadActivity.pageInput;
            if (textView != null) {
                textView.setText(String.valueOf(page));
            }
            documentReadActivity.pageCountView.setText(pageText);
            documentReadActivity.pageNumber = page;
        }
        // pageLoaded makes this fire once per activity, and only when pages exist and the app
        // control is neither WPControl nor PGControl.
        if (pageCount > 0 && !documentReadActivity.pageLoaded && !(documentReadActivity.controller.getControl().getAppControl() instanceof WPControl) && !(documentReadActivity.controller.getControl().getAppControl() instanceof PGControl)) {
            documentReadActivity.pageLoaded = true;
            SnackbarHelper snackbar = SnackbarHelper.make(documentReadActivity.binding.root, "Go to  the last viewed location", -1);
            snackbar.setAction("GO TO", new NoOpClickListener(documentReadActivity));
            snackbar.show();
        }
    }

    @Override
    public final void error(int n) {
        DocumentReadActivity documentReadActivity = this.activity;
        // Errors hide both the page counter and the footer.
        documentReadActivity.pageCountView.setVisibility(View.GONE);
        documentReadActivity.footerLayout.setVisibility(View.GONE);
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final String getAppName() {
        return this.activity.getString(R.string.app_name);
    }

    @Override
    public final File getTemporaryDirectory() {
        DocumentReadActivity documentReadActivity = this.activity;
        File file = documentReadActivity.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files directory is the fallback.
        return file == null ? documentReadActivity.getFilesDir() : file;
    }

    @Override
    public final boolean isPopUpErrorDlg() {
        DocumentReadActivity documentReadActivity = this.activity;
        documentReadActivity.pageCountView.setVisibility(View.GONE);
        documentReadActivity.footerLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public final void openFileFinish() {
        DocumentReadActivity documentReadActivity = this.activity;
        documentReadActivity.footerLayout.setVisibility(View.GONE);
        View view = documentReadActivity.controller.getView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 2 dp top and bottom margins are converted to pixels for the current density, e.g. 6 px
        // at density 3.0; otherwise the view fills appFrame.
        layoutParams.setMargins(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, documentReadActivity.getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, documentReadActivity.getResources().getDisplayMetrics()));
        documentReadActivity.appFrame.addView(view, layoutParams);
        // Extensions are matched on the lowercased path without a leading dot, so "Notes.TXT"
        // picks WPToolsbar and a dotless name ending in "doc" matches too; word files and unknown
        // types get WPToolsbar, spreadsheets SSToolsbar and presentations PGToolsbar.
        String lowerPath = documentReadActivity.filePath.toLowerCase();
        if (!(lowerPath.endsWith("doc") || lowerPath.endsWith("docx") || lowerPath.endsWith("txt") || lowerPath.endsWith("dot") || lowerPath.endsWith("dotx") || lowerPath.endsWith("dotm"))) {
            if (!(lowerPath.endsWith("xls") || lowerPath.endsWith("xlsx") || lowerPath.endsWith("xlt") || lowerPath.endsWith("xltx") || lowerPath.endsWith("xltm") || lowerPath.endsWith("xlsm"))) {
                if (lowerPath.endsWith("ppt") || lowerPath.endsWith("pptx") || lowerPath.endsWith("pot") || lowerPath.endsWith("pptm") || lowerPath.endsWith("potx") || lowerPath.endsWith("potm")) {
                    new PGToolsbar(documentReadActivity.getApplicationContext(), documentReadActivity.controller.getControl());
                } else {
                    new WPToolsbar(documentReadActivity.getApplicationContext(), documentReadActivity.controller.getControl());
                }
            } else {
                new SSToolsbar(documentReadActivity.getApplicationContext(), documentReadActivity.controller.getControl());
            }
        } else {
            new WPToolsbar(documentReadActivity.getApplicationContext(), documentReadActivity.controller.getControl());
        }
        // This comparison is case-sensitive,
        // so only lowercase .xls and .xlsx hide the page counter.
        if (!documentReadActivity.filePath.endsWith(".xls")) {
            if (!documentReadActivity.filePath.endsWith(".xlsx")) {
                documentReadActivity.pageCountView.setVisibility(View.VISIBLE);
                return;
            }
        }
        documentReadActivity.pageCountView.setVisibility(View.GONE);
    }
}
