package com.dranoren.digitalsignaturemaker.cardscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.textscanner.OcrJobTest;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan.SignatureImageUtils;

@RunWith(RobolectricTestRunner.class)
public class CardScanJobTest {
    /** The camera device: the camera view hands its listeners a picture, as after a capture. */
    static void capture(CameraView camera, byte[] picture) throws Exception {
        Constructor<PictureResult.Stub> stub = PictureResult.Stub.class.getDeclaredConstructor();
        stub.setAccessible(true);
        PictureResult.Stub taken = stub.newInstance();
        taken.data = picture;
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object dispatcher = callbacks.get(camera);
        Method dispatch = dispatcher.getClass().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        dispatch.setAccessible(true);
        dispatch.invoke(dispatcher, taken);
    }

    @Test
    public void aCapturedCardIsReadAndHandedToTheSaveScreen() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        CardScannerActivity scanner = (CardScannerActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Combine"));

        capture(scanner.cameraView, Files.readAllBytes(OcrJobTest.textPicture("HELLO").toPath()));
        UserPath.idle();

        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertNotNull("the card's text was not found", next);
        assertEquals(SaveCardActivity.class.getName(), next.getComponent().getClassName());
        // The picture is halved for the save screen, which shows it
        assertEquals(OcrJobTest.textPictureWidth("HELLO") / 2, SignatureImageUtils.lastBitmap.getWidth());
        SaveCardActivity save = (SaveCardActivity) UserPath.follow(next);
        // The save screen reads the card again and offers its first line as the name
        assertTrue(save.nameEdit.getText().toString(), save.nameEdit.getText().toString().contains("HELLO"));
    }
}
