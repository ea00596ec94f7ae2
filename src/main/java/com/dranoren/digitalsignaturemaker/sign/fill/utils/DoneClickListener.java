/*
 * Handles a click by recording in the "data2" preferences that the signature or the initials
 * (chosen by the constructor flag) is done. Then, when DataProcessingPolicy does not report a
 * tablet, it hides the soft keyboard for the clicked view's window. After 100 ms it also runs a
 * DispatchRunnable built from this listener.
 */
package com.dranoren.digitalsignaturemaker.sign.fill.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.consent.DataProcessingPolicy;
import app.pdf2.DispatchRunnable;
import popup.PopupState;

public final class DoneClickListener implements View.OnClickListener {

    public final boolean isSignature;

    public DoneClickListener(boolean isSignature) {
        this.isSignature = isSignature;
    }

    @Override
    public void onClick(final View v) {
        // Only the key differs between the branches, and the flag is set to true and never cleared
        // here.
        if (isSignature) {
            SharedPreferences pref = PopupState.hostContext.getSharedPreferences("data2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isSignature", true); // Storing boolean
            editor.apply(); // commit changes
        } else {
            SharedPreferences pref = PopupState.hostContext.getSharedPreferences("data2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isInitials", true); // Storing boolean
            editor.apply(); // commit changes
        }
        // Any exception from the tablet check, the keyboard service or the handler is printed and
        // dropped, after the preference has already been saved.
        try {
            boolean isTablet = DataProcessingPolicy.isTablet(PopupState.hostContext);
            if (!isTablet) {
                InputMethodManager imm = (InputMethodManager) PopupState.hostContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Handler() binds to the clicking thread's looper, so the runnable runs there
                // about 100 ms after the hide request.
                new Handler().postDelayed(new DispatchRunnable(this, 8), 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
