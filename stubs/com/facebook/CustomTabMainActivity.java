/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * The activity that opens a login's custom tab; h names the URL extra and j the refresh action.
 */
package com.facebook;

import android.app.Activity;

public class CustomTabMainActivity extends Activity {
    public static final String h = "CustomTabMainActivity.extra_url";
    public static final String j = "CustomTabMainActivity.action_refresh";
}
