package o;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

/**
 * The viewer's search field (kind 1): the keyboard's search key looks for the typed text from the
 * current page on and shows the first hit.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final PDFViewActivity activity;
    public final int kind;

    public SearchActionListener(PDFViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (activity.pdfView.search(view.getText().toString(), true)) {
            activity.pdfView.showSearchResult();
        }
        return true;
    }
}
