/*
 * Closes the reading screen's search bar when clicked: stops the search field taking focus, hides
 * the search layout, then dismisses the soft keyboard.
 */
package app.documentviewer;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final DocumentReadActivity activity;
    public final InputMethodManager inputMethodManager;

    public HideKeyboardClickListener(DocumentReadActivity activity,
                                     InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View v) {
        // Making the field unfocusable in touch mode first keeps a tap from bringing the keyboard
        // back once the layout is gone.
        activity.binding.searchEdit
                .setFocusableInTouchMode(
                        false);
        activity.binding.searchLayout
                .setVisibility(View.GONE);
        // The keyboard is closed against the search field's window token; a flag of 0 applies no
        // extra conditions to hiding it.
        IBinder token = activity.binding.searchEdit
                .getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(
                token, 0);
    }
}
