/*
 * Runs a camera screen with three option panels: capture, crop and filter. The back button and
 * each panel's back icon step between them one level at a time. Picking an image through the
 * chooser loads it into the static SignatureImageUtils.lastBitmap, then starts
 * CropDocument_Activity and finishes this screen. The camera view is tied to this lifecycle in
 * onCreate, but it is opened in onResume only once camera permission is granted. Otherwise
 * onResume shows a rationale dialog or makes a single request. A camera listener added in onCreate
 * receives camera events, and a delayed runnable is posted on every pause.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.dranoren.digitalsignaturemaker.R;

import imaging.PdfRenderer2;
import app.listeners2.ScannerDialogClickListener;
import app.listeners2.ScopedIndexHolder;
import permission.PermissionRationaleDialog;
import app.scan.SignatureImageUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import me.pqpo.smartcropperlib.view.CropImageView;

public class Scanner_Activity extends Base_Activity implements View.OnClickListener {
    /**
     * Both arrays are read at the same index and must each hold three entries, matching the % 3 in
     * onClick.
     */
    public static final int[] flashIcons = {R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on};
    /**
     * Read through flashIndex, so index 0 means auto, index 1 means off and index 2 means on. In
     * onClick, mode 0 selects Flash.OFF, mode 1 selects Flash.ON, and any other value selects
     * Flash.AUTO.
     */
    public static final int[] flashModes = {2, 0, 1};

    public CameraView cameraView;
    public LinearLayout captureOptionsPanel;

    public CropImageView cropImageView;

    public LinearLayout cropOptionsPanel;
    public LinearLayout filterOptionsPanel;
    public ImageView flashIcon;
    /**
     * Starts at 0, the auto entry, and advances by one per tap of the flash icon, wrapping back to
     * 0 after 2.
     */
    public int flashIndex;
    public ProgressBar loadingBar;
    public RelativeLayout bottomOverlay;
    public RelativeLayout topOverlay;
    public PhotoView photoView;
    /**
     * A new dialog replaces this on each showProgressDialog call, and the dismiss calls act on the
     * latest one.
     */
    public ProgressDialog progressDialog;
    /**
     * Nothing resets this, so it stays true for the life of this instance once a request has been
     * made.
     */
    private boolean permissionRequested;

    /**
     * The dialog cannot be cancelled by back or by an outside tap, so every caller must dismiss it
     * itself.
     */
    public final void showProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage("Applying Filter...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 100 is the image chooser started from onClick. Other results skip straight to
        // super.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // A result with no data URI is dropped here, and because of the return,
            // super.onActivityResult is not called for it.
            if (intent.getData() == null) {
                return;
            }
            try {
                // Lets the checked-exception handler below compile.
                if (false) {
                    throw (IOException) null;
                }
                // loadBitmap may return null, which the else branch reports with a toast. An
                // IOException is only printed, and the screen stays open.
                Bitmap bitmap = app.imageutil.MediaUtils.loadBitmap(this, intent.getData());
                SignatureImageUtils.lastBitmap = bitmap;
                if (bitmap != null) {
                    startActivity(new Intent(this, CropDocument_Activity.class));
                    // finish removes the scanner from the back stack, so going back from the crop
                    // screen does not return here.
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.could_not_open_image), Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached for every other request and result code, and also after a handled request 100
        // that had data.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // Exactly one of the three panels is visible after each branch.
        if (this.cropOptionsPanel.getVisibility() == View.VISIBLE) {
            this.cropOptionsPanel.setVisibility(View.GONE);
            this.filterOptionsPanel.setVisibility(View.GONE);
            this.captureOptionsPanel.setVisibility(View.VISIBLE);
        } else if (this.filterOptionsPanel.getVisibility() == View.VISIBLE) {
            this.captureOptionsPanel.setVisibility(View.GONE);
            this.cropOptionsPanel.setVisibility(View.VISIBLE);
            this.filterOptionsPanel.setVisibility(View.GONE);
        } else {
            // From the capture panel, back asks for confirmation before leaving. Each button gets
            // ScannerDialogClickListener with its own second argument, 0 for Yes and 1 for No.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirmation?");
            alertDialogBuilder.setMessage("Are you sure want to exit the camera?");
            alertDialogBuilder.setPositiveButton("Yes", new ScannerDialogClickListener(this, 0));
            alertDialogBuilder.setNegativeButton("No", new ScannerDialogClickListener(this, 1));
            alertDialogBuilder.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back_camera:
                onBackPressed();
                return;
            case R.id.ic_back_crop:
                // ic_back_crop and card_retake both return to the capture panel, and
                // ic_back_filter returns to the crop panel, the same moves as onBackPressed's
                // first two branches.
                this.cropOptionsPanel.setVisibility(View.GONE);
                this.filterOptionsPanel.setVisibility(View.GONE);
                this.captureOptionsPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.ic_back_filter:
                this.captureOptionsPanel.setVisibility(View.GONE);
                this.cropOptionsPanel.setVisibility(View.VISIBLE);
                this.filterOptionsPanel.setVisibility(View.GONE);
                return;
            case R.id.card_top:
                this.cropImageView.setFullImgCrop();
                return;
            case R.id.btn_capture:
                // Builds a chooser over GET_CONTENT for any image type and offers a gallery PICK
                // intent as an extra initial option. The choice comes back to onActivityResult
                // under request code 100.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.setType("image/*");
                Intent createChooser = Intent.createChooser(intent, "Select Image");
                createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{intent2});
                startActivityForResult(createChooser, 100);
                return;
            case R.id.ic_filter_clear:
                // Clears the preview image with the progress dialog shown around the step. On
                // OutOfMemoryError the dialog is still dismissed, so the non-cancellable dialog
                // cannot stay on screen.
                try {
                    showProgressDialog();
                    this.photoView.setImageBitmap(null);
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                }
                return;
            case R.id.card_retake:
                this.captureOptionsPanel.setVisibility(View.VISIBLE);
                this.cropOptionsPanel.setVisibility(View.GONE);
                this.filterOptionsPanel.setVisibility(View.GONE);
                return;
            case R.id.ic_filter_apply:
                showProgressDialog();
                this.progressDialog.dismiss();
                return;
            case R.id.ic_switch_camera:
                CameraView cameraView = this.cameraView;
                // Any facing other than BACK switches to BACK, so the button toggles between the
                // two.
                if (cameraView != null) {
                    if (cameraView.getFacing() == Facing.BACK) {
                        this.cameraView.setFacing(Facing.FRONT);
                        return;
                    } else {
                        this.cameraView.setFacing(Facing.BACK);
                        return;
                    }
                }
                return;
            case R.id.i_return:
                if (this.cameraView != null) {
                    // Worked cycle: from index 0, (0 + 1) % 3 = 1 shows ic_flash_off, and
                    // flashModes[1] = 0 selects Flash.OFF. The next tap gives index 2 and mode 1,
                    // which is Flash.ON. The tap after that gives index 0 and mode 2, which is
                    // Flash.AUTO.
                    int i = (this.flashIndex + 1) % 3;
                    this.flashIndex = i;
                    this.flashIcon.setImageResource(flashIcons[i]);
                    int flashMode = flashModes[this.flashIndex];
                    if (flashMode == 0) {
                        this.cameraView.setFlash(Flash.OFF);
                        return;
                    } else if (flashMode == 1) {
                        this.cameraView.setFlash(Flash.ON);
                        return;
                    } else {
                        this.cameraView.setFlash(Flash.AUTO);
                        return;
                    }
                }
                return;
            case R.id.btn_open_select:
                if (this.cameraView != null) {
                    // The animation view is shown before takePicture. The captured picture is
                    // delivered to the camera listener added in onCreate.
                    findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
                    this.cameraView.takePicture();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scanner);
        this.captureOptionsPanel = (LinearLayout) findViewById(R.id.camera_layout_select);
        ImageView imageView = (ImageView) findViewById(R.id.ic_back_camera);
        this.flashIcon = (ImageView) findViewById(R.id.i_return);
        ImageView imageView2 = (ImageView) findViewById(R.id.ic_done);
        CameraView cameraView = (CameraView) findViewById(R.id.cameraView);
        this.cameraView = cameraView;
        cameraView.setLifecycleOwner(this);
        // onResume asks for the camera itself, once; the view would ask again on every resume.
        cameraView.setRequestPermissions(false);
        this.topOverlay = (RelativeLayout) findViewById(R.id.bookOverlay);
        this.bottomOverlay = (RelativeLayout) findViewById(R.id.idCardOverlay);
        TextView textView = (TextView) findViewById(R.id.tv_camera_hint);
        ImageView imageView3 = (ImageView) findViewById(R.id.btn_capture);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.btn_open_select);
        ImageView imageView4 = (ImageView) findViewById(R.id.ic_switch_camera);
        this.cropOptionsPanel = (LinearLayout) findViewById(R.id.camera_layout_scan);
        ImageView imageView5 = (ImageView) findViewById(R.id.ic_back_crop);
        ImageView imageView6 = (ImageView) findViewById(R.id.card_top);
        this.cropImageView = (CropImageView) findViewById(R.id.camera_crop_view);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.crop_rotate);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.crop_crop);
        CardView cardView = (CardView) findViewById(R.id.card_retake);
        CardView cardView2 = (CardView) findViewById(R.id.card_crop);
        this.filterOptionsPanel = (LinearLayout) findViewById(R.id.camera_layout_next);
        ImageView imageView7 = (ImageView) findViewById(R.id.ic_back_filter);
        ImageView imageView8 = (ImageView) findViewById(R.id.ic_filter_done);
        this.photoView = (PhotoView) findViewById(R.id.camera_preview);
        ImageView imageView9 = (ImageView) findViewById(R.id.ic_filter_clear);
        ImageView imageView10 = (ImageView) findViewById(R.id.ic_filter_option);
        ImageView imageView11 = (ImageView) findViewById(R.id.ic_filter_apply);
        this.loadingBar = (ProgressBar) findViewById(R.id.gallery_progress_bar);
        // findViewById returns null when the layout lacks the id, so registration is skipped in
        // that case rather than throwing.
        CameraView cameraView2 = this.cameraView;
        if (cameraView2 != null) {
            // ScopedIndexHolder with argument 1 is the camera listener that receives events such
            // as the picture taken from btn_open_select.
            cameraView2.addCameraListener(new ScopedIndexHolder(this, 1));
        }
        // Both overlays start hidden each time the screen is created.
        this.topOverlay.setVisibility(View.GONE);
        this.bottomOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // The base teardown runs first, and then the camera view's resources are released. This is
        // skipped if the view was never found.
        super.onDestroy();
        CameraView cameraView = this.cameraView;
        if (cameraView != null) {
            cameraView.destroy();
        }
    }

    @Override
    public final void onPause() {
        // Posted on a handler for the calling thread's looper to run 200 ms later. super.onPause
        // runs right away without waiting for it.
        new Handler().postDelayed(new d.CloseCameraRunnable(this, 25), 200L);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With the permission granted, the camera opens right away.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            this.cameraView.open();
            return;
        }
        // When the user has already denied once, the rationale dialog receives the message, the
        // permission list, request code 1 and a not-granted message through its arguments. No
        // request is made from here in that case.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
            String[] strArr = {"android.permission.CAMERA"};
            PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("message", R.string.camera_permission_rationale);
            bundle.putStringArray("permissions", strArr);
            bundle.putInt("request_code", 1);
            bundle.putInt("not_granted_message", R.string.camera_permission_not_granted);
            permissionRationaleDialog.setArguments(bundle);
            permissionRationaleDialog.show(getSupportFragmentManager(), "dialog");
            return;
        }
        // Asked once per screen: a permanently denied request returns at once and resumes again.
        if (!this.permissionRequested) {
            this.permissionRequested = true;
            // Uses request code 1, the same code passed to the rationale dialog.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
        }
    }
}
