/*
 * Builds and edits the page list for an image-to-PDF job. onCreate gives each run a random project
 * UUID and launches TakePicturesActivity (request 4637) for that project. When it returns OK, the
 * .jpg and .png files in the project's cache folder are listed into imageItems, and loadImages
 * runs LoadImagesTask on an io thread and hands its result to TaggedCallback on the main thread.
 * The menu is then rebuilt: done appears only while selectedImages is non-empty and opens the
 * dialog for name, password and page size, and add relaunches the picture screen. A camera capture
 * starts when request 1566 is granted, and disposables is cleared in onDestroy.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import app.imagetopdf.ui.SaveConfirmListener;
import app.imagetopdf.ui.BackButtonListener;
import app.imagetopdf.ui.PasswordVisibilityListener;
import app.imagetopdf.ui.LayoutVisibilityListener;
import app.imagetopdf.ui.DismissDialogListener;
import app.imagetopdf.ui.ImageToPdfTask;

import app.imagelist.ImageListAdapter;

import app.common.ImageSelectListener;

import pub.devrel.easypermissions.AppSettingsDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.EasyPermissions;

import com.google.android.material.snackbar.Snackbar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import app.imagetopdf.ui.PageScaleOptions;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils.RelativeRadioGroup;

import java.util.List;

import app.receiver.p_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import androidx.exifinterface.media.ExifInterface;

import app.scan.files.ScanFileUtils;

import app.work.tasks.LoadImagesTask;

import app.dispatch.TaggedCallback;

import app.binding.AbstractBannerListBinding;

import app.support.DependencyDao;

import app.imagetopdf.model.ImageItem;

import app.callbacks.PermissionDialog;

import app.widgets.SwitchToggleListener;

/**
 * EasyPermissions.PermissionCallbacks is served through onRequestPermissionsResult, which forwards
 * every result to EasyPermissions.
 */
public class DisplaySelectedImageActivity extends p_2 implements ImageSelectListener, EasyPermissions.PermissionCallbacks {


    /**
     * Rebuilt from the project's cache folder on every OK result from request 4637.
     */
    public ArrayList<ImageItem> imageItems;
    public DisplaySelectedImageActivity activity;
    /**
     * Its size decides both whether the done menu item is visible and whether done opens the PDF
     * dialog.
     */
    public ArrayList<app.imagelist.ImageItem> selectedImages;
    public ImageToPdfTask pdfTask;
    public Bitmap bitmap;
    /**
     * Read from the "images" extra in onCreate; getParcelableArrayListExtra gives null when that
     * extra is absent.
     */
    public ArrayList extraItems;
    public String pendingPath;
    public boolean cancelRequested = false;
    public ImageListAdapter imagesAdapter;
    public String lastPath;
    public float defaultScale = 0.9f;
    /**
     * Holds each load subscription so onDestroy can dispose them and stop callbacks into a
     * destroyed activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Intent launchIntent;
    public AbstractBannerListBinding binding;
    /**
     * Launches the camera intent and routes its result to the paired callback.
     */
    public final DependencyDao dependencyDao = DependencyDao.forActivity(this);

    @Override
    public final void onBackPressed() {

        // Reuses the launching intent as the result, adding "data" = true, and returns -1
        // (Activity.RESULT_OK) on every back press.
        Intent intent = getIntent();
        intent.putExtra("data", true);
        setResult(-1, intent);
        finish();

    }

    /**
     * Reset to false each time the done dialog is built.
     */
    public boolean isDialogShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every setup step sits in one try, so an exception is only printed and all later steps
        // are skipped.
        try {
            binding = (AbstractBannerListBinding) databinding.LayoutBindingInflater.setContentView(this, R.layout.activity_display_selected_image);
            AperoBannerAdView.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        imageItems = new ArrayList<>();
        selectedImages = new ArrayList<>();
        extraItems = getIntent().getParcelableArrayListExtra("images");
        activity = this;
        // The PDFBox resource loader is set up with the application context before any PDF work
        // can start.
        com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(this.getApplicationContext());




            setSupportActionBar(binding.toolbar);
            binding.titleText.setText("Edit Images");

            binding.lottieView.setOnClickListener(new BackButtonListener(this));




            // A new random UUID per create names the cache folder that TakePicturesActivity fills
            // and that onActivityResult reads back.
            projectUuid = UUID.randomUUID().toString();

            // Must be read before openTakePictures, which passes the flag on and then clears it.
            openGalleryOnStart = getIntent().getBooleanExtra("openGalleryOnStart", false);

            // The picture screen is launched first; loadImages then runs at once, while imageItems
            // is still empty.
            openTakePictures();

            loadImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean openGalleryOnStart;

    @Override
    public final void onDestroy() {
        // Disposing before super stops pending load results from reaching views that are being
        // torn down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Builds a new bitmap with the same size and config and fills it pixel by pixel, keeping
     * alpha. Pure red (255,0,0) becomes gray 76, since 0.299 × 255 = 76.245 is truncated. getPixel
     * and setPixel are called width × height times.
     */
    public static Bitmap toGrayscale(Bitmap original) {
        Bitmap grayscale = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

        int width = original.getWidth();
        int height = original.getHeight();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = original.getPixel(x, y);
                int alpha = Color.alpha(pixel);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);

                // Weighted sum of the RGB values gives the grayscale value
                int gray = (int) (0.299 * red + 0.587 * green + 0.114 * blue);

                // Set grayscale value to pixel in the new bitmap
                grayscale.setPixel(x, y, Color.argb(alpha, gray, gray, gray));
            }
        }

        return grayscale;
    }


    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 1566 is handled; other grants are ignored.
        if (requestCode == 1566) {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Builds the capture only when some installed activity can handle
            // ACTION_IMAGE_CAPTURE.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // The photo goes to the app cache folder, named from the current time in
                    // milliseconds.
                    photoFile = new File(getCacheDir(), "JPEG_" + System.currentTimeMillis() + ".jpg");
                    photoFile.getAbsolutePath();
                } catch (Exception ex) {
                    Log.i("Main", "IOException");
                }
                if (photoFile != null) {
                    // Installs a VM policy built with no checks, replacing whatever policy was
                    // active before.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    // The authority packageName + ".provider" must match a FileProvider declared
                    // for this app whose paths cover the cache folder, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);


                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // The callback is given the same URI the camera writes to, so it can locate
                    // the photo afterwards.
                    PermissionDialog callback = new PermissionDialog(this, photoURI, 0);
                    dependencyDao.launch(takePictureIntent, callback);
                }
            }
        }

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Back handling already sets the result and finishes before super is called.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public String projectUuid;

    public final void showMessage(String message) {
        try {
            // Any failure while building or showing the Snackbar is printed and swallowed, so
            // callers never see it.
            Snackbar.make(binding.container, message, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes in two passes: bounds only, then at a power-of-two sample size. The size doubles
     * while both halved sides stay at least 1024, so 4000×3000 gives 2000×1500 with b = 2, and the
     * next halves (1000, 750) stop the loop. The EXIF rotation is then applied, any exception
     * yields null, and the descriptor is closed in finally.
     */
    public final Bitmap loadBitmap(Uri bitmapUri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(bitmapUri, "r");
            BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);

            int height = options.outHeight;
            int width = options.outWidth;
            int b = 1;

            while ((height / 2) >= 1024 && (width / 2) >= 1024) {
                height /= 2;
                width /= 2;
                b *= 2;
            }


            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = b;
            Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options1);
            int rot = getExifRotation(bitmapUri);

            android.graphics.Matrix matrix1 = new android.graphics.Matrix();

            // The rotation is applied only on API 24 and up; on older versions the matrix stays
            // identity and the bitmap is copied unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                matrix1.postRotate(rot);
            }

            return Bitmap.createBitmap(decodeFileDescriptor, 0, 0, decodeFileDescriptor.getWidth(), decodeFileDescriptor.getHeight(), matrix1, true);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On API 24 and up EXIF is read from the content stream; below that, source.getPath() is used
     * as a file path. Any failure, and any orientation other than 6, 3 or 8, yields 0.
     */
    public final int getExifRotation(Uri source) {
        int rotation = 0;
        try {
            InputStream iStream = null;
            ExifInterface exif;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    iStream = getContentResolver().openInputStream(
                            source);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                exif = new ExifInterface(iStream);
                iStream.close();
            } else {
                exif = new ExifInterface(source.getPath());
                Log.e("ExifInterface", source.getPath());
            }


            // A missing tag defaults to 1, which falls through the switch to 0 degrees.
            int orientation = exif.getAttributeInt("Orientation", 1);

            rotation = 0;

            // EXIF orientation values 6, 3 and 8 stand for 90, 180 and 270 degrees
            switch (orientation) {
                case 6:
                    rotation = 90;
                    break;

                case 3:
                    rotation = 180;
                    break;

                case 8:
                    rotation = 270;
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rotation;
    }


    /**
     * False for the first launch; set true after the first OK result and passed to
     * TakePicturesActivity from then on.
     */
    public boolean editMode = false;

    public final void openTakePictures() {
        Intent intent = new Intent(this, TakePicturesActivity.class);
        intent.putExtra("projectUuid", projectUuid);
        intent.putExtra("editMode", editMode);
        intent.putExtra("openGalleryOnStart", openGalleryOnStart);
        // Request code 4637 is the one onActivityResult matches.
        startActivityForResult(intent, 4637);
        openGalleryOnStart = false;
    }

    public final void loadImages() {

        // The whole container is disabled and the progress bar shown before the background load
        // starts.
        setEnabledRecursive(binding.container, false);
        binding.progressBar.setVisibility(View.VISIBLE);


        LoadImagesTask task = new LoadImagesTask(this, 1);
        // LoadImagesTask runs on an io thread; its result is delivered on the main thread.
        Observable observeOn = Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        TaggedCallback callback = new TaggedCallback(this, 6);

        // The menu is rebuilt once the pages are listed, so that the done item follows them.
        LambdaObserver observer = new LambdaObserver(value -> {
            callback.accept(value);
            invalidateOptionsMenu();
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observeOn.subscribe(observer);

        CompositeDisposable result = this.disposables;
        result.add(observer);
    }

    /**
     * Walks depth-first, setting the flag on the view and then on every descendant.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setEnabledRecursive(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> denied) {
        // The settings dialog is shown only when a denied permission is marked never-ask-again; an
        // ordinary denial does nothing here.
        boolean handled = EasyPermissions.somePermissionPermanentlyDenied(this, denied);

        if (handled) {
            // TextUtils.isEmpty(null) is true, so each of these four strings always comes from
            // resources.
            String title = TextUtils.isEmpty(null) ? getString(R.string.permission_title_rationale) : null;
            String rationale = TextUtils.isEmpty(null) ? getString(R.string.permission_rationale_message) : null;
            String positiveButton = TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null;

            AppSettingsDialog dialog = new AppSettingsDialog.Builder(this).setTitle(title).setRationale(rationale)
                    .setPositiveButton(positiveButton).setNegativeButton(negativeButton).setRequestCode(16061).build();
            dialog.show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the picture screen rebuilds the lists; a cancel leaves them
        // unchanged.
        if (requestCode == 4637 && resultCode == RESULT_OK) {
            imageItems.clear();
            selectedImages.clear();

            // With no project UUID there is no folder to read, and the lists stay empty.
            if (!TextUtils.isEmpty(projectUuid)) {
                File targetDir = new File(ScanFileUtils.resolveCacheDir(this, projectUuid));

                if (targetDir.exists()) {
                    File[] files = targetDir.listFiles();

                    // ScanFileUtils.sortFiles sets the order in which pages are added to
                    // imageItems.
                    ScanFileUtils.sortFiles(files);

                    if (files != null) {
                        for (File file : files) {
                            // Keeps only regular files ending exactly in ".jpg" or ".png"; the
                            // match is case-sensitive, so "a.JPG" is skipped.
                            if ((file.isFile() && file.getName().endsWith(".jpg"))
                                    || (file.isFile() && file.getName().endsWith(".png"))) {
                                // Each entry holds the file URI, its size in bytes and its
                                // last-modified time.
                                ImageItem item = new ImageItem(Uri.fromFile(file), file.length(), file.lastModified());
                                imageItems.add(item);
                            }
                        }
                    }
                }
            }

            // The reload runs on the rebuilt list, later launches are in edit mode, and the menu
            // is refreshed.
            loadImages();
            editMode = true;
            invalidateOptionsMenu();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actions, menu);
        // These two items are always hidden. Done shows only when at least one page is listed.
        menu.findItem(R.id.action_folder).setVisible(false);
        menu.findItem(R.id.action_camera).setVisible(false);
        if (selectedImages.size() > 0) {
            menu.findItem(R.id.action_done).setVisible(true);
        } else {
            menu.findItem(R.id.action_done).setVisible(false);
        }
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Done shows the PDF options dialog only when pages are selected; otherwise a toast asks
        // for one.
        if (id == R.id.action_done) {
            if (selectedImages.size() > 0) {

                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.pdf_dialog_new);
                dialog.setCancelable(true);
                // A transparent window background and full width let the layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                EditText pdfName = dialog.findViewById(R.id.edt_pdf_name);
                EditText pass_tv = dialog.findViewById(R.id.pass_tv);

                final LinearLayout password = dialog.findViewById(R.id.password);
                // A one-element array so the listener can flip the shared flag; the password
                // starts out visible.
                final boolean[] passwordVisible = {true};
                ImageView imgEyeClose = dialog.findViewById(R.id.img_eye_close);
                isDialogShown = false;


                imgEyeClose.setOnClickListener(new PasswordVisibilityListener(
                        passwordVisible,
                        pass_tv,
                        imgEyeClose
                ));
                SwitchCompat switch_onOff = dialog.findViewById(R.id.switch_onOff);
                // The switch starts off, so the password row stays hidden until
                // LayoutVisibilityListener shows it.
                switch_onOff.setChecked(false);
                password.setVisibility(switch_onOff.isChecked() ? View.VISIBLE : View.GONE);

                switch_onOff.setOnCheckedChangeListener(new LayoutVisibilityListener(password));

                RadioButton rdo_A4 = dialog.findViewById(R.id.rdo_A4);
                RadioButton rdo_letter = dialog.findViewById(R.id.rdo_letter);
                RadioButton rdo_large = dialog.findViewById(R.id.rdo_large);
                RadioButton rdo_original = dialog.findViewById(R.id.rdo_original);
                RelativeRadioGroup rgp3 = dialog.findViewById(R.id.rgp3);

                // The page-size radio buttons sit in a RelativeRadioGroup, and PageScaleOptions
                // receives all four buttons.
                rgp3.setOnCheckedChangeListener(new PageScaleOptions(
                        this,
                        rdo_A4,
                        rdo_letter,
                        rdo_large,
                        rdo_original,
                        0
                ));

                SwitchCompat switch_onOff1 = dialog.findViewById(R.id.switch_onOff1);

                switch_onOff1.setOnCheckedChangeListener(new SwitchToggleListener(this, 3));
                // The create button receives the name field, password switch and field, and the
                // dialog, so it can read them and close it.
                dialog.findViewById(R.id.btn_create).setOnClickListener(new SaveConfirmListener(
                        this,
                        pdfName,
                        switch_onOff,
                        pass_tv,
                        dialog
                ));

                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(dialog));

                dialog.show();


            } else {
                Toast.makeText(activity, "Please select at least one image", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (item.getItemId() == R.id.action_add) {
            openTakePictures();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
