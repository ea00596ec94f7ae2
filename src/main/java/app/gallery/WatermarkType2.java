package app.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.scan.SignatureImageUtils;
import signature.view.BitmapCallback;
import signature.view.PathAdapter;
import signature.view.SignatureDialogFragment;
import signature.view.StampType;

/**
 * A saved signature tapped in the signature sheet (kind 3, PathAdapter's rows): its bitmap goes to
 * the screen that opened the sheet, as a picked signature does, and the sheet closes. A file that
 * no longer decodes changes nothing.
 */
public final class WatermarkType2 implements View.OnClickListener {
    public final int kind;
    public final String path;
    public final PathAdapter adapter;
    public final SignatureDialogFragment sheet;

    public WatermarkType2(int kind, String path, PathAdapter adapter, SignatureDialogFragment sheet) {
        this.kind = kind;
        this.path = path;
        this.adapter = adapter;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        SignatureImageUtils.lastBitmap = bitmap;
        BitmapCallback callback = sheet.getBitmapCallback();
        if (callback != null) {
            callback.showBitmap(bitmap, StampType.BitmapSignature);
        }
        sheet.dismiss();
    }
}
