/*
 * Shows the bitmap held in SignatureImageUtils.lastBitmap in the preview image view. It reads that
 * value once in onCreate, so later changes to the bitmap are not shown.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.dranoren.digitalsignaturemaker.R;
import android.os.Bundle;
import android.widget.ImageView;

import app.receiver.ActivityHolder;
import app.scan.SignatureImageUtils;

public final class PreviewImageActivity extends ActivityHolder {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_image);
        ((ImageView) findViewById(R.id.preview_image_view)).setImageBitmap(SignatureImageUtils.lastBitmap);
    }
}
