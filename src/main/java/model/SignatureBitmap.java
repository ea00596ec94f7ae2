package model;

import android.graphics.Bitmap;

/** A picture the signature camera took, handed on to the crop screen. */
public final class SignatureBitmap {
    public Bitmap bitmap;

    public SignatureBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
