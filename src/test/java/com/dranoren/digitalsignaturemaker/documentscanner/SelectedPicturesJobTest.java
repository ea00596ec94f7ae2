package com.dranoren.digitalsignaturemaker.documentscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grid of a shared picture's project (the camera's thumbnail opens it): its pictures, numbered, and a tile to add more. */
@RunWith(RobolectricTestRunner.class)
public class SelectedPicturesJobTest {
    @Test
    public void theProjectsPicturesShowNumberedWithAnAddTile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PolygonViewScreen preview = TakePicturesJobTest.share(TakePicturesJobTest.paper("shared.jpg", 300, 400));
        preview.onBackPressed();
        TakePicturesActivity camera = (TakePicturesActivity) UserPath.follow(shadowOf(preview).getNextStartedActivityForResult().intent);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("camera_picture_file", TakePicturesJobTest.paper("photo.jpg", 240, 320).getPath()).commit();
        camera.findViewById(R.id.bottomIconStart).performClick();
        UserPath.waitFor(() -> "2".contentEquals(camera.imageCountText.getText()));

        camera.findViewById(R.id.cameraContainer).performClick();
        SelectedPicturesActivity grid = (SelectedPicturesActivity) UserPath.follow(shadowOf(camera).getNextStartedActivityForResult().intent);
        UserPath.waitFor(() -> grid.recyclerView.getAdapter() != null);
        RecyclerView list = grid.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View tile = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("0" + (i + 1), ((TextView) tile.findViewById(R.id.selected_picture_number)).getText().toString());
            assertEquals(View.VISIBLE, tile.findViewById(R.id.selected_picture_thumbnail).getVisibility());
        }
        // The last tile asks the camera for another picture
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertTrue(shadowOf(grid).getResultIntent().getBooleanExtra("addNewImage", false));
        assertTrue(grid.isFinishing());
    }
}
