/*
 * TextWatcher with two roles chosen by mode; only onTextChanged does any work. Mode 0 runs a live
 * document search on every edit. Any other mode debounces page-number input by posting a
 * PageJumpTask 500 ms after the last change.
 */
package app.pdf2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import app.scan.files.ScanFileUtils;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.util.concurrent.ExecutorService;

public final class SearchTextWatcher implements TextWatcher {
    public final PDFViewActivity activity;
    public final int mode;

    public SearchTextWatcher(PDFViewActivity pdfViewActivity, int ind) {
        this.mode = ind;
        this.activity = pdfViewActivity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mode;
        PDFViewActivity pdfViewActivity = this.activity;
        switch (mode) {
            case 0:
                // An empty query clears the highlights and restores both navigation button images.
                if (charSequence.length() < 1) {
                    pdfViewActivity.pdfView.clearSearch();
                    pdfViewActivity.searchPreviousButton.setImageResource(2131231590);
                    pdfViewActivity.searchNextButton.setImageResource(2131231588);
                    return;
                }
                PDFView pDFView = pdfViewActivity.pdfView;
                // Zoom is forced back to 1.0 and the view moved to 0,0 before it jumps back to the
                // current page, so every search starts from an unzoomed view of that page.
                pDFView.zoomFactor = 1.0f;
                pDFView.moveTo(0.0f, 0.0f, true);
                PDFView pDFView2 = pdfViewActivity.pdfView;
                pDFView2.jumpTo(pDFView2.currentPage, false);
                // The search with false runs only when the search with true finds nothing; what
                // the flag switches is decided inside PDFView.search.
                boolean found = pdfViewActivity.pdfView.search(charSequence.toString(), true);
                if (!found) {
                    found = pdfViewActivity.pdfView.search(charSequence.toString(), false);
                }
                if (!found) {
                    // The not-found message is formatted with the query. The toast duration 1 is
                    // Toast.LENGTH_LONG, and a failure to show it is only printed.
                    String strFormat = String.format(pdfViewActivity.getString(2132018273), charSequence);
                    ExecutorService executorService = ScanFileUtils.executor;
                    if (!TextUtils.isEmpty(strFormat)) {
                        try {
                            Toast.makeText(pdfViewActivity, strFormat, 1).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    pdfViewActivity.pdfView.clearSearch();
                    return;
                }
                pdfViewActivity.searchPreviousButton.setImageResource(2131231590);
                pdfViewActivity.searchNextButton.setImageResource(2131231588);
                // A successful search resets both button images and then shows the first result.
                pdfViewActivity.pdfView.showSearchResult();
                return;
            default:
                // removeCallbacksAndMessages(null) drops everything pending on this handler.
                // Typing "123" quickly therefore leaves one jump, posted 500 ms after the "3".
                pdfViewActivity.handler.removeCallbacksAndMessages((Object) null);
                pdfViewActivity.handler.postDelayed(new PageJumpTask(this, charSequence), 500L);
                return;
        }
    }
}
