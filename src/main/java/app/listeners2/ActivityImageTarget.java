/*
 * Hands a loaded image to one of two screens, chosen by the kind fixed at construction: it becomes
 * either the signature canvas background or the image in the crop view. The stored activity and
 * kind together decide which casts onResourceReady performs, so a mismatched pair fails with a
 * ClassCastException when the image arrives.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import target.OverrideSizeTarget;

public final class ActivityImageTarget extends OverrideSizeTarget {
    /**
     * Only 0 is special-cased; every other value, negative ones included, takes the crop path.
     */
    public final int targetKind;
    public final androidx.appcompat.app.AppCompatActivity target;

    public ActivityImageTarget(androidx.appcompat.app.AppCompatActivity activity, int targetKind) {
        this.targetKind = targetKind;
        this.target = activity;
    }

    @Override
    public final void onResourceReady(Object obj) {
        int kind = this.targetKind;
        androidx.appcompat.app.AppCompatActivity activity = this.target;
        switch (kind) {
            // Kind 0 expects an MellaFen_Activity and a Drawable; any other kind expects a
            // CropDocument_Activity and a Bitmap.
            case 0:
                ((MellaFen_Activity) activity).signatureCanvas.setBackground((Drawable) obj);
                return;
            default:
                ((CropDocument_Activity) activity).cropView.setImageToCrop((Bitmap) obj);
                return;
        }
    }
}
