/*
 * Stand-in for a library internal that only a branch of app.dispatch.TaggedCallback names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package app.imaging;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** A screen that receives a picked picture and returns it to its caller. */
public class PickerActivity extends Activity {
    public void onImagePicked(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }
}
