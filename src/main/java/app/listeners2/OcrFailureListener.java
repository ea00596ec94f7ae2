package app.listeners2;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Text recognition of the image-to-text screen failed: the error is logged and told to the user.
 * Kind 0 is a picked picture, kind 1 a captured one.
 */
public final class OcrFailureListener implements OnFailureListener {
    public final Activity activity;
    public final int kind;

    public OcrFailureListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("ImageOcr", "text recognition failed (" + kind + ")", e);
        Toast.makeText(activity, e.getMessage() == null ? e.toString() : e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
