package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import filepicker.FileAdapter;

import app.imagetopdf.ui.GalleryBackClickListener;
import app.imagetopdf.ui.MultiPurposeTask;
import callbacks.NavigationCallback;

import models.GalleryImageItem;

import E5.b_2;

import shared.FilterSelectListener;

import Na.a_2;

import app.task.WorkTask;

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

import fe.c_2;

import app.receiver.p_2;

import java.io.File;
import java.util.ArrayList;

import app.pdf.handlers.PdfPagesAdapter;

import app.support.DependencyDao;

/**
 * Collects picked images in selectedImages, which btnGo either returns to the caller or passes on
 * to DisplaySelectedImageActivity.
 */
public class GalleryActivity extends p_2 implements View.OnClickListener, FilterSelectListener, c_2 {
    public boolean fromDisplay = false;
    public ArrayList<GalleryImageItem> galleryItems, allItems;
    public GalleryBindingBase binding;
    public FileAdapter toolbarBinding;
    public PdfPagesAdapter imageAdapter;
    public ViewGroup containerLayout;
    public ArrayList<GalleryImageItem> selectedImages = new ArrayList<>();
    public final ArrayList pendingImages = new ArrayList<>();
    public int selectedPosition = -1;

    public final a_2 disposables = new a_2(0);
    public final DependencyDao permissionHelper = DependencyDao.forActivity(this);
    public boolean panelOpen = false;

    @Override
    public final boolean L() {
        onBackPressed();
        return super.L();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GalleryBindingBase) databinding.LayoutBindingInflater.setContentView(this, R.layout.activity_images_to_pdf_gallery);
        M(binding.toolbar);
        binding.backButton.setOnClickListener(new GalleryBackClickListener(this));
        containerLayout = (ViewGroup) findViewById(2131362140);
        fromDisplay = getIntent().getBooleanExtra("isFromDisplay", false);
        Log.e("TAKEN", "onClick: FIRST");
        setEnabledRecursively(binding.galleryLayout, false);
        binding.progressBar.setVisibility(View.VISIBLE);
        x4.f_2 v = new Ta.b_2(new WorkTask(this, 4))
                .M(Xa.e_2.a)
                .F(La.b_2.a());
        Sa.c_2 observer = new Sa.c_2(new MultiPurposeTask(this, 1));
        v.K(observer);
        disposables.b(observer);
        this.allItems = new ArrayList<>();
        this.allItems.clear();
        binding.selectButton.setOnClickListener(this);
        binding.goButton.setOnClickListener(this);
        binding.toggleCard.setOnClickListener(this);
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
    public final void D(int requestCode) {
        // Only request code 1566 starts a capture. Nothing happens when no app can handle
        // ACTION_IMAGE_CAPTURE.
        if (requestCode == 1566) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // The file is named from the current time and placed in the cache directory.
                    // Its path is stored before the camera is launched, so it is already set by
                    // the time a result can arrive.
                    photoFile = new File(getCacheDir(), "JPEG_" + System.currentTimeMillis() + ".jpg");
                    capturedImagePath = photoFile.getAbsolutePath();
                } catch (Exception ex) {
                    Log.i("Main", "IOException");
                }
                if (photoFile != null) {
                    // Installs an empty VM policy, replacing whatever StrictMode VM checks were in
                    // effect for the whole process.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    // The authority must match a provider declared for this app with a path
                    // covering the cache directory, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            photoFile,
                            "com.scan.name_signature.provider");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    permissionHelper.launch(intent, new NavigationCallback(this, 0));
                }

            }
        }
    }


    /**
     * The panel is hidden when nothing is selected; with three selected it reads "Image (3)".
     */
    public final void updateSelectionCount() {
        if (selectedImages.size() == 0) {
            binding.selectionPanel.setVisibility(View.GONE);
        } else {
            binding.selectionPanel.setVisibility(View.VISIBLE);
            binding.selectedCountText.setText("Image (" + selectedImages.size() + ")");
        }
    }

    @Override
    public final void onFilterSelected(int pos) {
        try {
            if (galleryItems.contains(selectedImages.get(pos))) {
                int index = galleryItems.indexOf(selectedImages.get(pos));
                GalleryImageItem data = galleryItems.get(index);
                data.selected = false;
                galleryItems.set(index, data);
                // The entry is removed before notifyItemRemoved, since the adapter's data must
                // already reflect the change when it is notified.
                selectedImages.remove(pos);
                imageAdapter.notifyItemRemoved(pos);
                updateSelectionCount();
                binding.galleryRecyclerView.getAdapter().notifyDataSetChanged();
            } else {
                int index = allItems.indexOf(selectedImages.get(pos));
                GalleryImageItem data = allItems.get(index);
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
        b_2.x(requestCode, permissions, grantResults, this);
    }


    @Override
    public final void onBackPressed() {
        // Back first closes an open album panel and shows the content again; only then does it
        // leave.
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
            // panelOpen changes only here; back and btnSelect set the panel's visibility without
            // updating it.
            if (panelOpen) {
                panelOpen = false;
                binding.albumLayout.setVisibility(View.GONE);
            } else {
                panelOpen = true;
                binding.albumLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.btnGo) {
            // Both paths finish this activity. From display, the selection goes back under
            // "imageList" with result code 101; otherwise it opens DisplaySelectedImageActivity
            // under "images".
            if (fromDisplay) {
                Intent intent = getIntent();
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
    public final void e(ArrayList permissions) {
        if (b_2.z(this, permissions)) {
            // TextUtils.isEmpty(null) is true, so every label always comes from the string
            // resources.
            String title = TextUtils.isEmpty(null) ? getString(R.string.pro_filemanager_permission_rationale_disabled_title)
                    : null;
            String message = TextUtils.isEmpty(null) ? getString(R.string.pro_filemanager_permission_rationale_disabled_message)
                    : null;
            String positiveLabel = TextUtils.isEmpty(null) ? getString(android.R.string.ok)
                    : null;
            String negativeLabel = TextUtils.isEmpty(null) ? getString(android.R.string.cancel)
                    : null;
            fe.b_2 rationaleDialog = new fe.b_2(this,
                    title,
                    message,
                    positiveLabel,
                    negativeLabel,
                    16061);
            rationaleDialog.c();
        }
    }
}
