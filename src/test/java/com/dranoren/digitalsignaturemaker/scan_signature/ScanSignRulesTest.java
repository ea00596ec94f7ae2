/*
 * Checks ScanSignActivity's single rules: how processWithOpenCv's threshold clears pixels, a
 * colour pick refused while no signature is loaded, a cancelled crop and an empty camera result
 * that load nothing, CameraActivity's errors for an unreadable or vanished picture, and the
 * immediate save when the screen is opened to add to a document. Before each test, setUp loads
 * OpenCV's native library and grants the camera permission. Screens are opened and idled through
 * UserPath, and results are read from the activities' package-visible fields and Robolectric's
 * shadows.
 */
package com.dranoren.digitalsignaturemaker.scan_signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorPanelView;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.nio.file.Files;

import nu.pattern.OpenCV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The scan screen's threshold rule, its refusals and its hand-back to a document. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanSignRulesTest {
    Application app;

    @Before
    public void setUp() {
        // processWithOpenCv needs the native OpenCV library loaded in this JVM first.
        OpenCV.loadLocally();
        app = RuntimeEnvironment.getApplication();
        // The permission is granted up front, since opening the scan screen starts the camera
        // screen straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    ScanSignActivity open(Intent intent) {
        return UserPath.open(ScanSignActivity.class, intent);
    }

    @Test
    public void theThresholdKeepsOnlyWhatIsDarkerThanIt() {
        ScanSignActivity scan = open(new Intent(app, ScanSignActivity.class));
        Bitmap photo = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        // Grey 100 and grey 200: at threshold 90 both are brighter, so both turn transparent; at
        // 150 only grey 100 is darker and keeps its colour unchanged, while grey 200 is cleared.
        photo.setPixel(0, 0, 0xFF646464);
        photo.setPixel(1, 0, 0xFFC8C8C8);
        Bitmap at90 = scan.processWithOpenCv(photo, 90);
        assertEquals(0, Color.alpha(at90.getPixel(0, 0)));
        assertEquals(0, Color.alpha(at90.getPixel(1, 0)));
        Bitmap at150 = scan.processWithOpenCv(photo, 150);
        assertEquals(0xFF646464, at150.getPixel(0, 0));
        assertEquals(0, Color.alpha(at150.getPixel(1, 0)));
    }

    @Test
    public void aColourBeforeAnySignatureIsRefused() {
        ScanSignActivity scan = open(new Intent(app, ScanSignActivity.class));
        // The colour card is tapped while no signature has been loaded yet.
        scan.colorCard.performClick();
        UserPath.idle();
        Fragment sheet = scan.getSupportFragmentManager().findFragmentByTag("scanSignatureColor");
        RecyclerView palette = sheet.getView().findViewById(R.id.imageViewOpacity).findViewById(2131363813);
        // Position 1 is the palette's second swatch, the same one the job test uses to colour a
        // real signature red.
        UserPath.find(palette.findViewHolderForAdapterPosition(1).itemView, ColorPanelView.class).performClick();
        assertEquals(scan.getString(2132018447), ShadowToast.getTextOfLatestToast());
        // The refusal leaves state untouched: still no signature bitmap and the pen still black.
        assertNull(scan.signatureBitmap);
        assertEquals(Color.BLACK, scan.penColor);
    }

    @Test
    public void aCancelledCropLoadsNothing() {
        ScanSignActivity scan = open(new Intent(app, ScanSignActivity.class));
        // Opening the scan screen starts the camera screen for a result; receiveResult below
        // answers that pending request.
        ShadowActivity.IntentForResult toCamera = shadowOf(scan).getNextStartedActivityForResult();
        // A bitmap is left waiting, so the cancel is what stops it from being loaded.
        SignatureImageUtils.lastBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        shadowOf(scan).receiveResult(toCamera.intent, Activity.RESULT_CANCELED, null);
        assertNull(scan.signatureBitmap);
        assertEquals(View.GONE, scan.scanCard.getVisibility());
    }

    @Test
    public void aCameraResultCropsThePhotoAtPhotoPathAndNothingWithoutOne() throws Exception {
        ScanSignActivity scan = open(new Intent(app, ScanSignActivity.class));
        shadowOf(scan).getNextStartedActivityForResult();
        // With no photoPath set, request code 1 starts no crop screen.
        scan.onActivityResult(1, Activity.RESULT_OK, null);
        assertNull(shadowOf(scan).getNextStartedActivityForResult());
        // photoPath now points at a 600 x 400 JPEG, so the same result starts the crop screen with
        // that photo at its full width in lastBitmap.
        scan.photoPath = ScanSignatureJobTest.paper(new File(app.getCacheDir(), "shot.jpg"), Color.BLACK, Bitmap.CompressFormat.JPEG).getPath();
        scan.onActivityResult(1, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult toCrop = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CropDocument_Activity.class.getName(), toCrop.intent.getComponent().getClassName());
        assertEquals(600, SignatureImageUtils.lastBitmap.getWidth());
    }

    @Test
    public void aPictureThatCannotBeReadKeepsTheCameraScreenWithAnError() throws Exception {
        File broken = new File(app.getCacheDir(), "broken.jpg");
        // Text bytes under a .jpg name, so decoding the picture fails.
        Files.write(broken.toPath(), "not a picture".getBytes());
        // The shutter reads its picture from the camera_picture_file preference, which here points
        // at the broken file.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera_picture_file", broken.getPath()).commit();
        CameraActivity camera = UserPath.open(CameraActivity.class, new Intent(app, CameraActivity.class));
        camera.findViewById(R.id.btn_capture).performClick();
        // Polls every 25 ms, up to 200 times (about five seconds), until a toast appears.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            UserPath.idle();
        }
        assertEquals(camera.getString(R.string.unknown_error_while_processing_the_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());
        // The camera screen neither moves on nor closes.
        assertFalse(camera.isFinishing());

        // a picked picture that is gone: the load error, and the screen stays
        camera.findViewById(R.id.btn_select_upload).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(camera).getNextStartedActivityForResult();
        // The picker answers with a Uri to a file that was never written.
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.jpg"))));
        assertEquals(camera.getString(R.string.sig_load_image_error), ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void openedToAddToADocumentItSavesAtOnceAndHandsThePathBack() throws Exception {
        // The sourceTag extra marks the screen as opened to add a signature to a document.
        ScanSignActivity scan = open(new Intent(app, ScanSignActivity.class).putExtra(SignatureImageUtils.sourceTag, true));
        scan.saveCard.performClick();
        // The save finishes the activity asynchronously, so the test polls until it is finishing.
        for (int i = 0; i < 200 && !scan.isFinishing(); i++) {
            Thread.sleep(25);
            UserPath.idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The result intent hands back the saved image's path under recent_image_path, and that
        // file must exist.
        assertTrue(new File(shadowOf(scan).getResultIntent().getStringExtra("recent_image_path")).exists());
    }
}
