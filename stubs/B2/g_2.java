/*
 * Stand-in for lottie's LottieAnimationView.SavedState (package-private there), named only by a
 * branch (kind 24) of the shared creator android.support.v4.media.SharedCreator, which fills it after the
 * view's super state: animation name (c), progress (e), whether it was playing (f), image assets
 * folder (g), repeat mode (h) and repeat count (i); the branch does not read d (the raw resource id).
 */
package B2;

import android.os.Parcel;
import android.view.View;

public class g_2 extends View.BaseSavedState {
    public String c;
    public int d;
    public float e;
    public boolean f;
    public String g;
    public int h;
    public int i;

    public g_2(Parcel in) {
        super(in);
    }
}
