package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan.SignatureImageUtils;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageJobTest {
    @Test
    public void showsThePageItIsGiven() {
        // The page is handed over as the scan screens hand theirs on: in SignatureImageUtils.lastBitmap.
        // No screen of the program starts the preview; it opens by its manifest entry.
        Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        SignatureImageUtils.lastBitmap = page;
        PreviewImageActivity preview = UserPath.open(PreviewImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class));
        ImageView shown = preview.findViewById(R.id.preview_image_view);
        assertSame(page, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }
}
