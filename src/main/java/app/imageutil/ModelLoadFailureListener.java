/*
 * A shared failure listener that passes each task failure, with the tag "MobileVisionBase" and a
 * fixed message, to the e method of the GmsLogger in c_2.g.
 */
package app.imageutil;

import R7.c_2;

import com.google.android.gms.tasks.OnFailureListener;

public final class ModelLoadFailureListener implements OnFailureListener {

    public static final ModelLoadFailureListener INSTANCE = new ModelLoadFailureListener();

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception cause) {
        c_2.g.e("MobileVisionBase", "Error preloading model resource", cause);
    }
}
