package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import app.imagelist.ImageItem;
import app.imagelist.PreviewPagerAdapter;
import app.imagelist.FilterAdapter;

import app.imagetopdf.common.ExtraKeys;
import app.common.FilterSelectListener;

import app.support.DependencyDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.task.WorkTask;
import app.task.FilterResultHandler;

import app.binding.FilterActivityBinding;
import app.binding.AbstractTwoCardBinding;


import app.failure.ActionDispatcher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.R;

import f.f_2;

import g.b_2;

import app.receiver.p_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import r3.A_2;
import app.imageutil2.B_2;
import app.imageutil2.H_2;
import app.imageutil2.u_2;
import app.imageutil2.w_2;

import app.dispatch4.ComponentDispatcher;

import app.refresh.RefreshCallback;

/**
 * Edits a copy of ExtraKeys.images and launches the paint, detail and crop screens. The copy is
 * written back to ExtraKeys.images on exit only when hasChanges is true.
 */
public class FilterActivity extends p_2 implements FilterSelectListener, View.OnClickListener {

    public ArrayList<ImageItem> images;
    public int currentPosition;
    public FilterAdapter thumbnailAdapter;
    public Dialog previewDialog;
    public AbstractTwoCardBinding dialogBinding;
    public final DependencyDao launcher = DependencyDao.forActivity(this);
    public String currentFileName;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public FilterActivityBinding binding;
    public ImageItem editedItem;
    public PreviewPagerAdapter pageAdapter;
    public boolean hasChanges = false;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    public final f_2 filterLauncher = (f_2) this.registerForActivityResult(new b_2(4), new FilterResultHandler(this, 6));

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
    public final void onItemSelected(int position) {
        currentPosition = position;
        binding.viewPager.setCurrentItem(position);
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * The caller always gets RESULT_OK with "isChange". The shared list is replaced only when
     * there are changes.
     */
    public final void finishWithResult() {
        if (hasChanges) {
            ArrayList<ImageItem> target = ExtraKeys.images;
            target.clear();
            target.addAll(images);
        }

        Intent data = getIntent();
        data.putExtra("isChange", hasChanges);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public final void onBackPressed() {
        if (!hasChanges) {
            finishWithResult();
            return;
        }

        if (!previewDialog.isShowing()) {
            // The layout is inflated again on each opening and replaces the dialog's content.
            dialogBinding = (AbstractTwoCardBinding) databinding.LayoutBindingInflater.inflate(LayoutInflater.from(this), R.layout.changes_not_save, null);
            previewDialog.setContentView(dialogBinding.c);

            previewDialog.setCancelable(true);
            previewDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            previewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            previewDialog.show();

            dialogBinding.keepButton.setOnClickListener(this);
            dialogBinding.discardButton.setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.save_changes) {
            // hasChanges is cleared first, so finishWithResult leaves ExtraKeys.images as it was
            // and reports isChange false.
            hasChanges = false;
            previewDialog.dismiss();
            finishWithResult();
            return;
        }

        if (viewId == R.id.cancel_dialog) {
            // hasChanges stays set, so the edited list is copied back and isChange is true.
            previewDialog.dismiss();
            finishWithResult();
            return;
        }

        if (viewId == R.id.back_btn_edit || viewId == R.id.back_btn) {
            onBackPressed();
            return;
        }

        DependencyDao launcher = this.launcher;

        if (viewId == R.id.mode_text) {
            // Items are built only for a non-empty list; PaintActivity is launched either way.
            if (images.size() > 0) {
                editedItem = new ImageItem(images.get(currentPosition).thumbnail, images.get(currentPosition).thumbnail, images.get(currentPosition).uri);
                ExtraKeys.currentImage = new ImageItem(images.get(currentPosition).thumbnail, images.get(currentPosition).thumbnail, images.get(currentPosition).uri);
            }

            Intent textIntent = new Intent(this, PaintActivity.class);
            launcher.launch(textIntent, new ActionDispatcher(this, 7));
            return;
        }

        if (viewId == R.id.detail_preview_btn) {
            // The detail screen reads the shared list, so it is refreshed first; "pos" gives the
            // start page.
            ArrayList<ImageItem> cache = ExtraKeys.images;
            cache.clear();
            cache.addAll(images);

            Intent detailIntent = new Intent(this, FilterImageActivity.class);
            detailIntent.putExtra("pos", currentPosition);

            launcher.launch(detailIntent, new ComponentDispatcher(this, 7));
            return;
        }

        if (viewId == R.id.next_button) {
            int nextPosition = binding.viewPager.getCurrentItem() + 1;

            // Next and previous stay within 0 to size - 1, and the thumbnail selection moves with
            // the pager.
            if (nextPosition < pageAdapter.images.size()) {
                binding.viewPager.setCurrentItem(nextPosition);
                thumbnailAdapter.selectedPosition = nextPosition;
                thumbnailAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (viewId == R.id.prev_button) {
            int prevPosition = binding.viewPager.getCurrentItem() - 1;

            if (prevPosition >= 0) {
                binding.viewPager.setCurrentItem(prevPosition);
                thumbnailAdapter.selectedPosition = prevPosition;
                thumbnailAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (viewId == R.id.crop_btn) {
            // Crop writes the current thumbnail as a quality-100 JPEG named after the current
            // millis under files/ImageToPdf. It then launches the crop request on that file Uri.
            final Bitmap originalBmp = images.get(currentPosition).thumbnail;
            editedItem = new ImageItem(originalBmp, images.get(currentPosition).thumbnail, images.get(currentPosition).uri);

            Long tsLong = System.currentTimeMillis();
            tsLong = System.currentTimeMillis();

            Bitmap finalBitmap = editedItem.thumbnail;

            currentFileName = tsLong + ".jpg";

            String id = ExtraKeys.name;

            OutputStream outStream = null;
            File dest = new File(getFilesDir(), "ImageToPdf");
            if (!dest.exists()) {
                // mkdir creates only the last level; getFilesDir already exists.
                dest.mkdir();
            }
            File file = new File(dest.getAbsolutePath(), currentFileName);
            try {
                outStream = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
            } catch (FileNotFoundException e) {
                Log.d("TAG", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d("TAG", "Error accessing file: " + e.getMessage());
            }

            Uri fileUri = Uri.fromFile(file);

            w_2 options = new w_2(null, null, 0.0F, 0.0F, 0.0F, null, null, false, false, false, false, false, false,
                    0, 0.0F, false, 0, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false,
                    false, 0.0F, 0, null, -1, -1);

            u_2 request = new u_2(fileUri, options);

            options.k = H_2.FIT_CENTER;
            options.e = A_2.RECTANGLE;
            options.j = B_2.ON_TOUCH;
            options.v = 1;
            options.w_3 = 1;
            options.s = 4;

            options.p = true;
            options.q = true;
            options.r = true;
            options.l = true;
            options.c1 = true;

            options.h = 3;
            options.i = 48;
            options.t = 0.1f;
            options.x = 3;
            options.y = Color.argb(170, 255, 255, 255);
            options.z = 2;
            options.A = 5;
            options.B = 14;
            options.C = -1;
            options.E = 1;
            options.F = 2131100792;
            options.G = Color.argb(119, 0, 0, 0);
            options.H = 24;
            options.I = 24;
            options.J = 20;
            options.K = 20;
            options.L = 99999;
            options.M = 99999;
            options.O = "";
            options.P = 0;
            options.S = Bitmap.CompressFormat.JPEG;
            options.T = 90;
            options.U = 0;
            options.V = 0;
            options.v1 = 3;
            options.X = null;
            options.Y = 0;
            options.d1 = false;
            options.f1 = false;
            options.g1 = false;
            options.h1 = null;
            options.i1 = 0;
            options.Z = true;
            options.W = false;
            options.u = false;

            filterLauncher.a(request);
            return;
        }

        if (viewId == R.id.back_btn_big) {
            finishWithResult();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FilterActivityBinding) databinding.LayoutBindingInflater.setContentView(this, R.layout.activity_edit_image_test1);
        previewDialog = new Dialog(this);
        setSupportActionBar(binding.toolbar);
        
        binding.backButton.setOnClickListener(this);
        // "pos" sets the starting page and defaults to 0.
        currentPosition = getIntent().getIntExtra("pos", 0);
        binding.cropButton.setOnClickListener(this);
        binding.paintButton.setOnClickListener(this);
        binding.filterButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        images = new ArrayList<>();
        // Works on a copy, so the shared list changes only in finishWithResult. filteredImages is
        // emptied on every entry.
        images.addAll(ExtraKeys.images);
        ExtraKeys.filteredImages.clear();
        // Disables the content and shows the spinner, then subscribes RefreshCallback to WorkTask.
        // The subscription is kept in disposables.
        setEnabledRecursive(binding.contentLayout, false);

        binding.progressBar.setVisibility(View.VISIBLE);
        WorkTask task = new WorkTask(this, 3);
        Observable observeOn = Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        RefreshCallback callback = new RefreshCallback(this, 29);

        LambdaObserver observer = new LambdaObserver(callback::accept, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observeOn.subscribe(observer);

        CompositeDisposable result = this.disposables;
        result.add(observer);
    }
    


}
