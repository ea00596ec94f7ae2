package com.dranoren.digitalsignaturemaker.documentscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.documentscanner.updated.ImagesCropAndFilterActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated.PhotoViewPagerActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The photo pagers, opened by their intents: PhotoViewPagerActivity takes a new project's photos, shows them and hands
 * them back; ImagesCropAndFilterActivity shows its photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPagerJobTest {
    @Test
    public void aNewProjectsPhotoIsShownAndHandedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PhotoViewPagerActivity pager = UserPath.open(PhotoViewPagerActivity.class,
                new Intent(app, PhotoViewPagerActivity.class).putExtra("newProject", true));
        assertEquals(app.getString(R.string.scanned_photos), String.valueOf(pager.getTitle()));

        ShadowActivity.IntentForResult cameraRequest = shadowOf(pager).getNextStartedActivityForResult();
        TakePicturesActivity camera = (TakePicturesActivity) UserPath.follow(cameraRequest.intent);
        File photo = TakePicturesJobTest.paper("photo.jpg", 240, 320);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera_picture_file", photo.getPath()).commit();
        camera.findViewById(R.id.bottomIconStart).performClick();
        UserPath.waitFor(() -> "1".contentEquals(camera.imageCountText.getText()));
        camera.findViewById(R.id.scan_linear_layout_4).performClick();
        UserPath.waitFor(camera::isFinishing);
        shadowOf(pager).receiveResult(cameraRequest.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        // The one photo is shown alone
        assertEquals(1, pager.photoAdapter.getCount());
        assertEquals(View.VISIBLE, pager.singlePhotoLayout.getVisibility());
        pager.findViewById(R.id.tool_ocr_layout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        assertEquals(camera.projectUuid, shadowOf(pager).getResultIntent().getStringExtra("projectUuid"));
    }

    @Test
    public void theCropAndFilterPagerOpensOnItsPhotos() {
        ImagesCropAndFilterActivity pager = UserPath.open(ImagesCropAndFilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagesCropAndFilterActivity.class));
        assertEquals(pager.photos, ((app.failure.PhotoPagerAdapter) pager.pager.getAdapter()).items);
    }
}
