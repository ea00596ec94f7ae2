package com.dranoren.digitalsignaturemaker.scan_signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.Activities.View_Signature_Activity;
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorPanelView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.io.FileOutputStream;

import nu.pattern.OpenCV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A photo of a grey signature on lighter paper comes from the gallery through the camera screen; the crop screen
 * crops it, the threshold slider keeps the stroke and drops the paper, a red swatch recolours it, and the save
 * writes a transparent PNG that the viewer lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanSignatureJobTest {
    static final int RED = 0xFFF44336;

    /** A 600 x 400 grey sheet with a 200 x 20 stroke of the given ink at its centre, written to the file. */
    static File paper(File file, int ink, Bitmap.CompressFormat format) throws Exception {
        Bitmap paper = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        paper.eraseColor(0xFFC8C8C8);
        for (int x = 200; x < 400; x++) {
            for (int y = 190; y < 210; y++) {
                paper.setPixel(x, y, ink);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            paper.compress(format, 95, out);
        }
        return file;
    }

    static File saved() {
        return saved("scanned_sign");
    }

    static File saved(String name) {
        return new File(DigitalSignatureApp.getSignaturesDirPath(), name + ".png");
    }

    /** Taps save and confirms; waits until the signature is written and the saved list is started, whose intent it returns. */
    static Intent save(ScanSignActivity scan) throws Exception {
        scan.saveCard.performClick();
        UserPath.idle();
        ShadowDialog.getLatestDialog().findViewById(2131363350).performClick();
        // Other started intents still queued (the camera screen, the picture chooser) are passed over. length() first: decodeFile on a missing
        // path leaves an empty file there (Robolectric's native graphics), and the save would take the next free name.
        java.util.List<Intent> screens = new java.util.ArrayList<>();
        UserPath.waitFor(() -> {
            for (Intent started; (started = shadowOf(scan).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && View_Signature_Activity.class.getName().equals(started.getComponent().getClassName())) {
                    screens.add(started);
                }
            }
            return !screens.isEmpty() && saved(scan.fileName).length() > 0 && BitmapFactory.decodeFile(saved(scan.fileName).getPath()) != null;
        });
        return screens.get(0);
    }

    @Test
    public void galleryPhotoIsCroppedThresholdedRecolouredAndSaved() throws Exception {
        OpenCV.loadLocally();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        File photo = paper(new File(app.getCacheDir(), "photo.png"), 0xFF646464, Bitmap.CompressFormat.PNG);

        // the dashboard's scan tile (its label is "Settings")
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        ScanSignActivity scan = (ScanSignActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Settings"));
        ShadowActivity.IntentForResult toCamera = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(2, toCamera.requestCode);
        CameraActivity camera = (CameraActivity) UserPath.follow(toCamera.intent);

        camera.findViewById(R.id.btn_select_upload).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(camera).getNextStartedActivityForResult();
        Uri picked = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", photo);
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        UserPath.idle();

        CropSignatureActivity crop = (CropSignatureActivity) UserPath.follow(shadowOf(camera).getNextStartedActivity());
        UserPath.idle();
        crop.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(scan).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        UserPath.waitFor(() -> scan.drawingView.getBitmap() != null && scan.signatureBitmap != null);

        scan.thresholdSlider.setValue(150f);
        UserPath.waitFor(() -> Color.alpha(scan.drawingView.getBitmap().getPixel(150, 56)) == 255);

        scan.colorCard.performClick();
        UserPath.idle();
        Fragment sheet = scan.getSupportFragmentManager().findFragmentByTag("scanSignatureColor");
        RecyclerView palette = sheet.getView().findViewById(R.id.imageViewOpacity).findViewById(2131363813);
        UserPath.find(palette.findViewHolderForAdapterPosition(1).itemView, ColorPanelView.class).performClick();
        UserPath.idle();

        Intent next = save(scan);
        Bitmap png = BitmapFactory.decodeFile(saved().getPath());
        // the crop screen's default frame: 5/8 of the width and 2/7.1 of the height, around the centre
        assertEquals(374, png.getWidth());
        assertEquals(112, png.getHeight());
        // the paper is gone, the stroke (x 87-287, y 46-66 of the crop) is red
        assertEquals(0, Color.alpha(png.getPixel(1, 1)));
        assertEquals(0, Color.alpha(png.getPixel(187, 30)));
        assertEquals(RED, png.getPixel(150, 56));

        View_Signature_Activity viewer = (View_Signature_Activity) UserPath.follow(next);
        assertEquals(1, viewer.viewPager.getAdapter().getCount());
    }

    /** The camera route: the shutter takes the picture (the camera stand-in reads camera_picture_file), the crop screen crops it, the save lists it. */
    @Test
    public void cameraPictureIsCroppedAndSaved() throws Exception {
        OpenCV.loadLocally();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        File photo = paper(new File(app.getCacheDir(), "camera.jpg"), 0xFF202020, Bitmap.CompressFormat.JPEG);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera_picture_file", photo.getPath()).commit();

        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        ScanSignActivity scan = (ScanSignActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Settings"));
        ShadowActivity.IntentForResult toCamera = shadowOf(scan).getNextStartedActivityForResult();
        CameraActivity camera = (CameraActivity) UserPath.follow(toCamera.intent);
        // the camera screen's own start, still in the queue of started screens
        shadowOf(camera).getNextStartedActivity();
        camera.findViewById(R.id.btn_capture).performClick();
        UserPath.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent toCrop = shadowOf(camera).getNextStartedActivity();
        assertNotNull("the picture did not go on to the crop screen", toCrop);
        CropSignatureActivity crop = (CropSignatureActivity) UserPath.follow(toCrop);
        UserPath.idle();
        crop.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        // the camera screen has handed its result back and closed; the scan screen reads the cropped picture
        assertTrue(camera.isFinishing());
        shadowOf(scan).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), null);
        UserPath.waitFor(() -> scan.drawingView.getBitmap() != null && scan.signatureBitmap != null);

        // the save sheet's name row: the name dialog shows the current name, and the signature is saved under the new one
        scan.saveCard.performClick();
        UserPath.idle();
        ShadowDialog.getLatestDialog().findViewById(2131362635).performClick();
        android.app.Dialog naming = ShadowDialog.getLatestDialog();
        assertEquals("Signature name", ((android.widget.TextView) naming.findViewById(R.id.save_name_title)).getText().toString());
        android.widget.EditText name = naming.findViewById(R.id.rename_input);
        assertEquals("scanned_sign", name.getText().toString());
        name.setText("camera_sign");
        naming.findViewById(R.id.rename_confirm).performClick();
        Intent next = save(scan);
        Bitmap png = BitmapFactory.decodeFile(saved("camera_sign").getPath());
        // the crop screen's default frame around the centre of the 600 x 400 picture
        assertEquals(374, png.getWidth());
        assertEquals(112, png.getHeight());
        assertEquals(0, Color.alpha(png.getPixel(1, 1)));
        View_Signature_Activity viewer = (View_Signature_Activity) UserPath.follow(next);
        assertEquals(1, viewer.viewPager.getAdapter().getCount());
    }
}
