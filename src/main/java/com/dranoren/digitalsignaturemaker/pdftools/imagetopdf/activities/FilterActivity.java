/*
 * Edits a working copy of the shared page list ExtraKeys.images. onCreate copies that list,
 * disables the content and runs WorkTask on an io thread, with RefreshCallback taking the result
 * on the main thread. The thumbnail strip and the next and previous buttons keep the view pager
 * and the thumbnail selection in step through currentPosition. Crop writes the current thumbnail
 * to a JPEG and opens the crop contract, while the text and detail buttons launch PaintActivity
 * and FilterImageActivity through DependencyDao. finishWithResult copies the working list back
 * only when hasChanges is set and returns OK with an "isChange" flag.
 */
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

import app.binding.AbstractActivityFilterBinding;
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

import androidx.activity.result.ActivityResultLauncher;

import com.canhub.cropper.CropImageContract;

import app.receiver.p_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import app.dispatch4.ComponentDispatcher;

import app.refresh.RefreshCallback;

public class FilterActivity extends p_2 implements FilterSelectListener, View.OnClickListener {

    /**
     * Filled from ExtraKeys.images in onCreate and written back to it in finishWithResult only
     * when hasChanges is true.
     */
    public ArrayList<ImageItem> images;
    /**
     * Starts from the "pos" extra (default 0); crop and text read images.get(currentPosition), so
     * it must index an existing page.
     */
    public int currentPosition;
    public FilterAdapter thumbnailAdapter;
    /**
     * Created once in onCreate and reused for the unsaved-changes prompt.
     */
    public Dialog previewDialog;
    public AbstractTwoCardBinding dialogBinding;
    public final DependencyDao launcher = DependencyDao.forActivity(this);
    public String currentFileName;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public AbstractActivityFilterBinding binding;
    public ImageItem editedItem;
    public PreviewPagerAdapter pageAdapter;
    public boolean hasChanges = false;
    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    public final ActivityResultLauncher filterLauncher = this.registerForActivityResult(new CropImageContract(), new FilterResultHandler(this, 6));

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
        // Keeps the pager on the tapped thumbnail and redraws its pages.
        currentPosition = position;
        binding.viewPager.setCurrentItem(position);
        pageAdapter.notifyDataSetChanged();
    }

    public final void finishWithResult() {
        if (hasChanges) {
            ArrayList<ImageItem> target = ExtraKeys.images;
            target.clear();
            target.addAll(images);
        }

        Intent data = getIntent();
        // "isChange" tells the caller whether ExtraKeys.images was replaced.
        data.putExtra("isChange", hasChanges);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // With no changes the screen closes at once, with no prompt.
        if (!hasChanges) {
            finishWithResult();
            return;
        }

        // The prompt is rebuilt only when it is not already showing, so repeated back presses do
        // not stack content.
        if (!previewDialog.isShowing()) {
            dialogBinding = (AbstractTwoCardBinding) databinding.LayoutBindingInflater.inflate(LayoutInflater.from(this), R.layout.dialog_changes, null);
            previewDialog.setContentView(dialogBinding.root);

            previewDialog.setCancelable(true);
            previewDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            previewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            previewDialog.show();

            // Both buttons route to onClick, which matches the ids save_changes and cancel_dialog.
            dialogBinding.keepButton.setOnClickListener(this);
            dialogBinding.discardButton.setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Dialog ids are checked first and each branch returns, so only one action runs per click.
        if (viewId == R.id.save_changes) {
            // Clearing hasChanges first means finishWithResult leaves ExtraKeys.images untouched
            // and reports isChange false.
            hasChanges = false;
            previewDialog.dismiss();
            finishWithResult();
            return;
        }

        // hasChanges is left as it is, so pending edits are copied back.
        if (viewId == R.id.cancel_dialog) {
            previewDialog.dismiss();
            finishWithResult();
            return;
        }

        if (viewId == binding.backIcon.getId() || viewId == binding.backButton.getId()) {
            onBackPressed();
            return;
        }

        DependencyDao launcher = this.launcher;

        if (viewId == R.id.mode_text) {
            // The current page is copied to editedItem and ExtraKeys.currentImage only when pages
            // exist; PaintActivity is launched either way.
            if (images.size() > 0) {
                editedItem = new ImageItem(images.get(currentPosition).thumbnail, images.get(currentPosition).thumbnail, images.get(currentPosition).uri);
                ExtraKeys.currentImage = new ImageItem(images.get(currentPosition).thumbnail, images.get(currentPosition).thumbnail, images.get(currentPosition).uri);
            }

            Intent textIntent = new Intent(this, PaintActivity.class);
            launcher.launch(textIntent, new ActionDispatcher(this, 7));
            return;
        }

        if (viewId == R.id.detail_preview_btn) {
            // Refreshes the shared list from the working copy, so FilterImageActivity opens on the
            // current edits at the same position.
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

            // Bounded by the pager adapter's list: with three pages on index 2, next is 3, which
            // is not below 3, so nothing moves.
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

        // Crop saves the current thumbnail as files/ImageToPdf/<millis>.jpg at quality 100 and
        // crops that file.
        if (viewId == binding.cropButton.getId()) {
            final Bitmap originalBmp = images.get(currentPosition).thumbnail;
            editedItem = new ImageItem(originalBmp, images.get(currentPosition).thumbnail, images.get(currentPosition).uri);

            Long tsLong = System.currentTimeMillis();
            tsLong = System.currentTimeMillis();

            Bitmap finalBitmap = editedItem.thumbnail;

            currentFileName = tsLong + ".jpg";

            String id = ExtraKeys.name;

            OutputStream outStream = null;
            File dest = new File(getFilesDir(), "ImageToPdf");
            // mkdir creates only this one level; getFilesDir is the parent.
            if (!dest.exists()) {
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

            CropImageOptions options = new CropImageOptions();

            CropImageContractOptions request = new CropImageContractOptions(fileUri, options);

            options.scaleType = CropImageView.ScaleType.FIT_CENTER;
            options.cropShape = CropImageView.CropShape.RECTANGLE;
            options.guidelines = CropImageView.Guidelines.ON_TOUCH;
            // The ratio is set to 1:1 while fixAspectRatio is set false further down.
            options.aspectRatioX = 1;
            options.aspectRatioY = 1;
            options.maxZoom = 4;

            options.autoZoomEnabled = true;
            options.multiTouchEnabled = true;
            options.centerMoveEnabled = true;
            options.showCropOverlay = true;
            options.allowRotation = true;

            options.snapRadius = 3;
            options.touchRadius = 48;
            options.initialCropWindowPaddingRatio = 0.1f;
            options.borderLineThickness = 3;
            options.borderLineColor = Color.argb(170, 255, 255, 255);
            options.borderCornerThickness = 2;
            options.borderCornerOffset = 5;
            options.borderCornerLength = 14;
            options.borderCornerColor = -1;
            options.guidelinesThickness = 1;
            options.guidelinesColor = R.color.white;
            options.backgroundColor = Color.argb(119, 0, 0, 0);
            options.minCropWindowWidth = 24;
            options.minCropWindowHeight = 24;
            options.minCropResultWidth = 20;
            options.minCropResultHeight = 20;
            // 99999 leaves the result size effectively without an upper limit.
            options.maxCropResultWidth = 99999;
            options.maxCropResultHeight = 99999;
            options.activityTitle = "";
            options.activityMenuIconColor = 0;
            options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
            options.outputCompressQuality = 90;
            options.outputRequestWidth = 0;
            options.outputRequestHeight = 0;
            options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
            options.initialCropWindowRectangle = null;
            options.initialRotation = 0;
            options.allowFlipping = false;
            options.flipHorizontally = false;
            options.flipVertically = false;
            options.cropMenuCropButtonTitle = null;
            options.cropMenuCropButtonIcon = 0;
            options.allowCounterRotation = true;
            options.noOutputImage = false;
            options.fixAspectRatio = false;

            // The cropped result is delivered to FilterResultHandler, registered with
            // filterLauncher.
            filterLauncher.launch(request);
            return;
        }

        if (viewId == binding.doneButton.getId()) {
            finishWithResult();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any button listener or view state is set below.
        binding = (AbstractActivityFilterBinding) databinding.LayoutBindingInflater.setContentView(this, R.layout.activity_filter);
        previewDialog = new Dialog(this);
        setSupportActionBar(binding.toolbar);
        
        binding.backButton.setOnClickListener(this);
        // The start page comes from the caller, with 0 as the default.
        currentPosition = getIntent().getIntExtra("pos", 0);
        binding.cropButton.setOnClickListener(this);
        binding.paintButton.setOnClickListener(this);
        binding.filterButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        images = new ArrayList<>();
        // Copying into a new list keeps edits off the shared list until finishWithResult.
        images.addAll(ExtraKeys.images);
        // The shared filtered list is emptied on each create.
        ExtraKeys.filteredImages.clear();
        // The content stays disabled and the progress bar shows while WorkTask runs.
        setEnabledRecursive(binding.contentLayout, false);

        binding.progressBar.setVisibility(View.VISIBLE);
        // WorkTask runs on an io thread; RefreshCallback receives its result on the main thread,
        // and the subscription is kept in disposables.
        WorkTask task = new WorkTask(this, 3);
        Observable observeOn = Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        RefreshCallback callback = new RefreshCallback(this, 29);

        LambdaObserver observer = new LambdaObserver(callback::accept, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observeOn.subscribe(observer);

        CompositeDisposable result = this.disposables;
        result.add(observer);
    }
    


}
