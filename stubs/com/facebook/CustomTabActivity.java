/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * The activity that a login's custom tab redirects to.
 */
package com.facebook;

import android.app.Activity;

public class CustomTabActivity extends Activity {
}
