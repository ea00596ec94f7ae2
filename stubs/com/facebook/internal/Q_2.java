/*
 * Stand-in for the Facebook SDK (not served; a sign-in and sharing service is not rebuilt). Only
 * app.listeners2.SwitchClickListener names it, for the dialog's close button; nothing in the app
 * creates one. The SDK's web dialog.
 */
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class Q_2 extends Dialog {
    public Q_2(Context context) {
        super(context);
    }
}
