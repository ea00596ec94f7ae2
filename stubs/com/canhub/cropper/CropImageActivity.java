/*
 * Stand-in for the Android Image Cropper library's crop screen (the library is not served); only a
 * branch of app.datastore.CallbackHandler names it, and nothing in the app starts it.
 */
package com.canhub.cropper;

import android.app.Activity;

/** The crop screen: cancelling it finishes with RESULT_CANCELED. */
public class CropImageActivity extends Activity {
}
