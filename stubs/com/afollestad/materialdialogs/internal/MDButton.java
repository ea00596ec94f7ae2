/* Stand-in for a material dialog library's button (afollestad material-dialogs, not served). */
package com.afollestad.materialdialogs.internal;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

public class MDButton extends AppCompatButton {
    public MDButton(Context context) {
        super(context);
    }
}
