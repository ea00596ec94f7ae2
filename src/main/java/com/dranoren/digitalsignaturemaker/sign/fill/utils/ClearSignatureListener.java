/*
 * Handles a click by resetting either the signature or the initials, as chosen by the constructor
 * flag. It deletes the matching private file, resets that item's stored colour to black, then
 * calls PopupState.refreshSignature with the same flag.
 */
package com.dranoren.digitalsignaturemaker.sign.fill.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import java.io.File;

import popup.PopupState;

public final class ClearSignatureListener implements View.OnClickListener {

    public final boolean isSignature;

    public ClearSignatureListener(boolean isSignature) {
        this.isSignature = isSignature;
    }

    @Override
    public void onClick(View v) {
        Context context = PopupState.appContext;
        boolean isSignature = this.isSignature;
        File signatureFile;
        if (isSignature) {
            // The file is read through appContext, while the colour preference is written through
            // hostContext.
            signatureFile = context.getFileStreamPath("type_signature");
        } else {
            signatureFile = context.getFileStreamPath("type_initials");
        }
        // The result of delete is not checked, so the colour reset and refresh still run.
        if (signatureFile.exists()) {
            signatureFile.delete();
        }
        // Only the preference key differs between the branches, and both keys live in the same
        // "data" file.
        if (isSignature) {
            SharedPreferences pref = PopupState.hostContext.getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("colorSignature", Color.BLACK);
            editor.apply(); // commit changes
        } else {
            SharedPreferences pref = PopupState.hostContext.getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("colorInitials", Color.BLACK);
            editor.apply(); // commit changes
        }
        PopupState.refreshSignature(isSignature);
    }
}
