/*
 * Lets the user pick images from a gallery and send them onward. The image list is loaded on an io
 * thread by WorkTask and passed to a MultiPurposeTask consumer on the main thread. While it loads,
 * the gallery layout is disabled and the progress bar shown. Picked images collect in
 * selectedImages, whose count drives the selection panel. Go either returns them with result 101,
 * when opened with isFromDisplay, or opens DisplaySelectedImageActivity. Camera capture runs once
 * EasyPermissions reports the 1566 request as granted. A permanently denied permission leads to
 * the system settings dialog.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import filepicker.FileAdapter;

import app.imagetopdf.ui.GalleryBackClickListener;
import app.imagetopdf.ui.MultiPurposeTask;
import app.imagetopdf.ui.MultiTypeWrapper;

import app.imagetopdf.model.ImageItem;

import pub.devrel.easypermissions.EasyPermissions;

import app.common.FilterSelectListener;

import io.reactivex.disposables.CompositeDisposable;

import app.task.WorkTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.binding.GalleryBindingBase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.dranoren.digitalsignaturemaker.R;

import pub.devrel.easypermissions.AppSettingsDialog;

import app.receiver.p_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.pdf.handlers.PdfPagesAdapter;

import app.support.DependencyDao;

public class GalleryActivity extends p_2 implements View.OnClickListener, FilterSelectListener, EasyPermissions.PermissionCallbacks {
    /**
     * Set from the "isFromDisplay" extra. It decides whether Go returns a result or starts a new
     * activity.
     */
    public boolean fromDisplay = false;
    public ArrayList<ImageItem> galleryItems, allItems;
    public GalleryBindingBase binding;
    public FileAdapter bucketAdapter;
    public PdfPagesAdapter imageAdapter;
    public ViewGroup containerLayout;
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public final ArrayList pendingImages = new ArrayList<>();
    public int selectedPosition = -1;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DependencyDao permissionHelper = DependencyDao.forActivity(this);
    public boolean panelOpen = false;

    @Override
    public final boolean onSupportNavigateUp() {
        // Routed through onBackPressed, so an open album layout is closed before the activity is
        // left.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GalleryBindingBase) databinding.LayoutBindingInflater.setContentView(this, R.layout.activity_pdf_gallery);
        setSupportActionBar(binding.toolbar);
        binding.backButton.setOnClickListener(new GalleryBackClickListener(this));
        containerLayout = (ViewGroup) findViewById(R.id.banner_container);
        fromDisplay = getIntent().getBooleanExtra("isFromDisplay", false);
        Log.e("TAKEN", "onClick: FIRST");
        setEnabledRecursively(binding.galleryLayout, false);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The task is subscribed before allItems is created below. Its result is posted to the
        // main thread, which can't run it until onCreate returns, so allItems already exists by
        // then.
        Observable v = Observable.fromCallable(new WorkTask(this, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver(new MultiPurposeTask(this, 1)::accept, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        v.subscribe(observer);
        disposables.add(observer);
        // Calling clear() on a new list has no effect. The list starts empty either way.
        this.allItems = new ArrayList<>();
        this.allItems.clear();
        binding.selectButton.setOnClickListener(this);
        binding.goButton.setOnClickListener(this);
        binding.toggleCard.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    public static void setEnabledRecursively(View view, boolean z) {
        view.setEnabled(z);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabledRecursively(((ViewGroup) view).getChildAt(i), z);
            }
        }
    }

    public String capturedImagePath;

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1566 starts the camera. Nothing happens if no app can handle
        // ACTION_IMAGE_CAPTURE.
        if (requestCode == 1566) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // The file goes in the app cache and is named with the current time in
                    // milliseconds, for example JPEG_1700000000000.jpg. Its absolute path is kept
                    // in capturedImagePath.
                    photoFile = new File(getCacheDir(), "JPEG_" + System.currentTimeMillis() + ".jpg");
                    capturedImagePath = photoFile.getAbsolutePath();
                } catch (Exception ex) {
                    Log.i("Main", "IOException");
                }
                if (photoFile != null) {
                    // Replaces the VM policy with one built from an empty builder, which sets no
                    // penalties.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    // FileProvider turns the cache file into a content URI that the camera app can
                    // write to. getUriForFile throws IllegalArgumentException if that authority
                    // has no matching provider configured for the file's directory.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            "com.scan.name_signature.provider",
                            photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    permissionHelper.launch(intent, new MultiTypeWrapper(this, 0));
                }

            }
        }
    }


    public final void updateSelectionCount() {
        // The panel is hidden when nothing is selected. Otherwise its label shows the count, for
        // example "Image (3)".
        if (selectedImages.size() == 0) {
            binding.selectionPanel.setVisibility(View.GONE);
        } else {
            binding.selectionPanel.setVisibility(View.VISIBLE);
            binding.selectedCountText.setText("Image (" + selectedImages.size() + ")");
        }
    }

    @Override
    public final void onItemSelected(int pos) {
        try {
            // pos indexes selectedImages, not the gallery. The picked image is unmarked in
            // galleryItems if that list contains it, or else in allItems. If it is in neither
            // list, indexOf returns -1, get(-1) throws, and the catch only prints it, so nothing
            // is removed.
            if (galleryItems.contains(selectedImages.get(pos))) {
                int index = galleryItems.indexOf(selectedImages.get(pos));
                ImageItem data = galleryItems.get(index);
                data.selected = false;
                galleryItems.set(index, data);
                selectedImages.remove(pos);
                imageAdapter.notifyItemRemoved(pos);
                updateSelectionCount();
                binding.galleryRecyclerView.getAdapter().notifyDataSetChanged();
            } else {
                int index = allItems.indexOf(selectedImages.get(pos));
                ImageItem data = allItems.get(index);
                data.selected = false;
                selectedImages.remove(pos);
                imageAdapter.notifyItemRemoved(pos);
                updateSelectionCount();
                binding.galleryRecyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public final void onBackPressed() {
        // An open album layout takes the back press for itself by returning to the content layout.
        // The activity is only left when the album is hidden.
        if (binding.albumLayout.getVisibility() == View.VISIBLE) {
            binding.albumLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cardView) {
            // The card toggles the album layout and tracks its state in panelOpen. The select
            // button and back press change the album layout without updating panelOpen.
            if (panelOpen) {
                panelOpen = false;
                binding.albumLayout.setVisibility(View.GONE);
            } else {
                panelOpen = true;
                binding.albumLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.btnGo) {
            if (fromDisplay) {
                Intent intent = getIntent();
                // The launching intent is reused as the result, with code 101 and the selection
                // under "imageList". A fresh launch passes the list under "images" instead.
                intent.putParcelableArrayListExtra("imageList", selectedImages);
                setResult(101, intent);
                finish();
            } else {
                Intent intent = new Intent(this, DisplaySelectedImageActivity.class);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.btnSelect) {
            binding.albumLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> permissions) {
        // The dialog only appears when some permission is permanently denied, so asking again
        // can't succeed. TextUtils.isEmpty(null) is true, so each label is read from string
        // resources.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
            String title = TextUtils.isEmpty(null) ? getString(R.string.pro_filemanager_permission_rationale_disabled_title)
                    : null;
            String message = TextUtils.isEmpty(null) ? getString(R.string.pro_filemanager_permission_rationale_disabled_message)
                    : null;
            String positiveLabel = TextUtils.isEmpty(null) ? getString(android.R.string.ok)
                    : null;
            String negativeLabel = TextUtils.isEmpty(null) ? getString(android.R.string.cancel)
                    : null;
            AppSettingsDialog rationaleDialog = new AppSettingsDialog.Builder(this)
                    .setTitle(title)
                    .setRationale(message)
                    .setPositiveButton(positiveLabel)
                    .setNegativeButton(negativeLabel)
                    .setRequestCode(16061).build();
            rationaleDialog.show();
        }
    }
}
