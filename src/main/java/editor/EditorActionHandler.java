package editor;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

/**
 * The auto-signature screen's name field (kind 2): the keyboard's done key closes the keyboard, and
 * the typed name stays on the canvas.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final MellaFen_Activity activity;
    public final int kind;

    public EditorActionHandler(MellaFen_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
        return true;
    }
}
