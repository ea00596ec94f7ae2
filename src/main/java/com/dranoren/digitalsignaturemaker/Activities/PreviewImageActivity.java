package com.dranoren.digitalsignaturemaker.Activities;

import android.os.Bundle;
import android.widget.ImageView;

import app.receiver.ActivityHolder;
import app.scan.SignatureImageUtils;

public final class PreviewImageActivity extends ActivityHolder {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shows whatever SignatureImageUtils.lastBitmap holds; null leaves the image empty.
        setContentView(2131558482);
        ((ImageView) findViewById(2131363736)).setImageBitmap(SignatureImageUtils.lastBitmap);
    }
}
