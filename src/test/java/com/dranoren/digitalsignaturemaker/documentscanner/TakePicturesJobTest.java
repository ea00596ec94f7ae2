package com.dranoren.digitalsignaturemaker.documentscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.scan2.ScanPage;

@RunWith(RobolectricTestRunner.class)
public class TakePicturesJobTest {
    /** A white sheet (a quadrilateral) on a dark table, as a camera or a gallery app gives it. */
    static File paper(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 30, 30));
        android.graphics.Path quad = new android.graphics.Path();
        quad.moveTo(width * 0.15f, height * 0.12f);
        quad.lineTo(width * 0.85f, height * 0.15f);
        quad.lineTo(width * 0.82f, height * 0.88f);
        quad.lineTo(width * 0.18f, height * 0.85f);
        quad.close();
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawPath(quad, white);
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A picture shared from a gallery app opens the scan preview, whose system back opens the camera. */
    static PolygonViewScreen share(File picture) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertNotNull("no screen takes a shared picture", target);
        share.setClassName(app, target.activityInfo.name);
        return (PolygonViewScreen) UserPath.follow(share);
    }

    @Test
    public void aPictureTakenShowsAsThumbnailAndJoinsTheProject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PolygonViewScreen preview = share(paper("shared.jpg", 300, 400));
        assertEquals(1, preview.adapter.pages.size());

        preview.onBackPressed();
        ShadowActivity.IntentForResult cameraRequest = shadowOf(preview).getNextStartedActivityForResult();
        TakePicturesActivity camera = (TakePicturesActivity) UserPath.follow(cameraRequest.intent);
        File photo = paper("photo.jpg", 240, 320);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera_picture_file", photo.getPath()).commit();
        camera.findViewById(R.id.bottomIconStart).performClick();
        // The thumbnail (loaded in the background) and the count show the project's two pages
        UserPath.waitFor(() -> "2".contentEquals(camera.imageCountText.getText()) && camera.thumbnailImage.getDrawable() != null);
        assertEquals(View.VISIBLE, camera.thumbnailContainer.getVisibility());

        // Done: the camera hands the project back, and the preview lists the new page
        camera.findViewById(R.id.scan_linear_layout_4).performClick();
        UserPath.waitFor(camera::isFinishing);
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(preview.projectUuid, result.getStringExtra("projectUuid"));
        shadowOf(preview).receiveResult(cameraRequest.intent, Activity.RESULT_OK, result);
        assertEquals(2, preview.adapter.pages.size());
        int taken = 0;
        for (Object page : preview.adapter.pages) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(((ScanPage) page).sourceFile.getPath(), size);
            taken += size.outWidth == 240 && size.outHeight == 320 ? 1 : 0;
        }
        assertEquals(1, taken);
    }

    @Test
    public void discardingDeletesThePicturesTakenNowAndKeepsTheProjectsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PolygonViewScreen preview = share(paper("shared.jpg", 300, 400));
        preview.onBackPressed();
        TakePicturesActivity camera = (TakePicturesActivity) UserPath.follow(shadowOf(preview).getNextStartedActivityForResult().intent);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera_picture_file", paper("photo.jpg", 240, 320).getPath()).commit();
        camera.findViewById(R.id.bottomIconStart).performClick();
        UserPath.waitFor(() -> "2".contentEquals(camera.imageCountText.getText()));

        camera.doneButton.performClick();
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The pictures taken now are deleted; the earlier pages stay.", shadowOf(discard).getMessage().toString());
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();
        assertEquals(1, camera.loadProjectImages().size());
        assertEquals("1", camera.imageCountText.getText().toString());
    }
}
