/*
 * Lets the user step through image pages copied from the shared ExtraKeys.images list. On each
 * page the user can apply one of six preset filters in the background, rotate the page, or tune
 * brightness, color and sharpness in a bottom-sheet dialog. The edits live in this activity's own
 * images list, and position picks which entry the filter and dialog code acts on. Done copies the
 * edited list back into ExtraKeys.images and returns RESULT_OK with the current pager index, so
 * the shared list is changed only at that point.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import app.imagetopdf.ui.FilterSliderChangeListener;
import app.imagetopdf.ui.FilterSliderListener;
import app.imagetopdf.ui.FontMetricsCodec;

import app.imagelist.ImageItem;
import app.imagelist.PreviewPagerAdapter;

import models.ColorItem;
import models.ColorList;

import app.imagetopdf.common.ExtraKeys;
import app.common.FilterSelectListener;

import app.signature.ItemAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.binding.AbstractActivityFilterImageBinding;
import app.binding.BaseBrightnessDialogBinding;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranoren.digitalsignaturemaker.R;

import app.dialog.OptionsDialog;

import app.receiver.p_2;

import java.util.ArrayList;

import loading.Loader;

import app.listeners2.PageChangeListener;
import tasks.FilterApplier;

public class FilterImageActivity extends p_2 implements View.OnClickListener, FilterSelectListener {
    public static final int DEFAULT_INDEX = 0;
    public AbstractActivityFilterImageBinding binding;
    public OptionsDialog dialog;
    public BaseBrightnessDialogBinding dialogBinding;
    public ArrayList<ImageItem> images;
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;
    public ArrayList<ColorItem> filterItems;
    public ItemAdapter thumbnailAdapter;
    public PreviewPagerAdapter filterPagerAdapter;
    public int position = 0;
    public ImageItem currentItem;
    public Bitmap previewBitmap;
    /**
     * Owns the filter list: the filterItems field ends up pointing at colors.items, so both names
     * refer to one list.
     */
    public final ColorList colors = new ColorList();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The three adjustment values start at 1, are reset to 1 by the dialog's close button, and are
     * read back into the sliders each time the dialog opens.
     */
    public float brightnessValue = 1;
    public float colorValue = 1;
    public float sharpnessValue = 1;
    public final ArrayList<Loader> pendingLoads = new ArrayList<>();
    public Loader loader = new Loader();

    public FilterImageActivity() {
        colors.items = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractActivityFilterImageBinding) databinding.LayoutBindingInflater.setContentView(this, R.layout.activity_filter_image);
        dialog = new OptionsDialog(this, R.style.CustomBottomSheetDialog);
        setSupportActionBar(binding.toolbar);
        binding.backButton.setOnClickListener(this);
        images = new ArrayList<>();
        filterItems = new ArrayList<>();
        images.addAll(ExtraKeys.images);
        // This local shadows the field and aliases colors.items. The ArrayList created just above
        // for the field is dropped when the field is reassigned below.
        ArrayList<ColorItem> filterItems = this.colors.items;
        // The position in this list is what the filter strip passes to onItemSelected, while the
        // number is the filter type given to FilterApplier, so the two differ: index 1 ("B / W")
        // yields type 4.
        filterItems.add(new ColorItem("Original", 0));
        filterItems.add(new ColorItem("B / W", 4));
        filterItems.add(new ColorItem("Brightness", 2));
        filterItems.add(new ColorItem("Color", 3));
        filterItems.add(new ColorItem("Sharp Black", 5));
        filterItems.add(new ColorItem("Magic Color", 6));
        this.filterItems = filterItems;
        position = getIntent().getIntExtra("pos", DEFAULT_INDEX);
        filterPagerAdapter = new PreviewPagerAdapter(this, images);
        binding.viewPager.setAdapter(filterPagerAdapter);
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this, 4));
        // The thumbnail of the starting page is the only bitmap handed to the filter strip
        // adapter.
        originalBitmap = (images.get(position)).thumbnail;
        binding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(FilterImageActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.filterRecyclerView.setHasFixedSize(true);
        thumbnailAdapter = new ItemAdapter(FilterImageActivity.this, filterItems, this, originalBitmap);
        binding.filterRecyclerView.setAdapter(thumbnailAdapter);
        // The counter is split over two views: starting at position 2 of 5 pages gives "(3" and
        // "/5)".
        binding.currentPageText.setText("(" + (position + 1));
        binding.totalPagesText.setText("/" + images.size() + ")");
        binding.rotateLeftButton.setOnClickListener(this);
        binding.rotateRightButton.setOnClickListener(this);
        binding.adjustButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.toolbarBackButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
    }

    static {
        // Runs once when the class is loaded, before any instance exists, so both native libraries
        // are present before any filter runs.
        System.loadLibrary("NativeImageProcessor");
        System.loadLibrary("opencv_java4");
    }

    @Override
    public final void onItemSelected(int selectedType) {
        // The filter runs on the page at position and reads its preview bitmap, not the thumbnail
        // shown in the strip.
        currentItem = images.get(position);
        previewBitmap = currentItem.preview;
        final int filterType = ((ColorItem) filterItems.get(selectedType)).type;
        pendingLoads.remove(loader);
        // The filter strip is disabled and the spinner shown while the task runs, so a second
        // filter can't start at the same time. The error handler below undoes both steps.
        setEnabledRecursively(binding.filterLayout, false);
        binding.progressBar.setVisibility(View.VISIBLE);
        FilterApplier filterApplier = new FilterApplier(filterType, 2, this);
        // FilterApplier is called on an io thread, and its result comes back on the main thread,
        // where the FontMetricsCodec consumer can touch views.
        Observable load = Observable.fromCallable(filterApplier).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver(new FontMetricsCodec(this, 0)::accept, error -> {
            setEnabledRecursively(binding.filterLayout, true);
            binding.progressBar.setVisibility(View.GONE);
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        load.subscribe(observer);
        // Adding the observer to disposables lets onDestroy cancel a filter that is still running,
        // so no result is delivered to a destroyed activity.
        disposables.add(observer);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.remove) {
            currentItem = images.get(position);
            // The guard keeps a second tap from inflating and showing another dialog over the open
            // one. Each opening inflates a fresh binding and attaches new slider listeners, with
            // 0, 1 and 2 used for brightness, sharpness and color.
            if (!dialog.isShowing()) {
                // Null check on the current page
                images.get(position).getClass();
                BaseBrightnessDialogBinding inflate = (BaseBrightnessDialogBinding) databinding.LayoutBindingInflater.inflate(LayoutInflater.from(this), R.layout.dialog_brightness, null);
                dialogBinding = inflate;
                dialog.setContentView(inflate.root);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                // The value text starts on the brightness value, matching the brightness slider
                // that the layout shows first.
                dialogBinding.valueText.setText("" + this.brightnessValue);
                dialogBinding.closeButton.setOnClickListener(this);
                dialogBinding.applyButton.setOnClickListener(this);
                dialogBinding.brightnessTab.setOnClickListener(this);
                dialogBinding.colorTab.setOnClickListener(this);
                dialogBinding.sharpnessTab.setOnClickListener(this);
                dialogBinding.colorSlider.setValue(this.colorValue);
                dialogBinding.brightnessSlider.setValue(this.brightnessValue);
                dialogBinding.sharpnessSlider.setValue(this.sharpnessValue);
                dialogBinding.brightnessSlider.addOnChangeListener(new FilterSliderChangeListener(this, 0));
                dialogBinding.brightnessSlider.addOnSliderTouchListener(new FilterSliderListener(this, 0));
                dialogBinding.sharpnessSlider.addOnChangeListener(new FilterSliderChangeListener(this, 1));
                dialogBinding.sharpnessSlider.addOnSliderTouchListener(new FilterSliderListener(this, 1));
                dialogBinding.colorSlider.addOnChangeListener(new FilterSliderChangeListener(this, 2));
                dialogBinding.colorSlider.addOnSliderTouchListener(new FilterSliderListener(this, 2));
            }
        } else if (id == R.id.close) {
            dialog.dismiss();
            brightnessValue = 1;
            colorValue = 1;
            sharpnessValue = 1;
        } else if (id==R.id.rotateLeft) {
            currentItem = images.get(position);
            // Both the thumbnail and the preview are rotated, so the strip and the pager stay the
            // same way round. A negative angle turns counter-clockwise on screen.
            Bitmap bitmapThumb = rotateBitmap(currentItem.thumbnail, -90f);
            Bitmap bitmapPreview = rotateBitmap(currentItem.preview, -90f);
            currentItem.thumbnail = bitmapThumb;
            currentItem.preview = bitmapPreview;
            images.set(position, currentItem);
            // The item is changed in place, so set() stores the same object. notifyDataSetChanged
            // is what makes the pager redraw the rotated page.
            filterPagerAdapter.notifyDataSetChanged();
        } else if (id == R.id.rotateRight) {
            currentItem = images.get(position);
            Bitmap bitmapThumb = rotateBitmap(currentItem.thumbnail, 90f);
            Bitmap bitmapPreview = rotateBitmap(currentItem.preview, 90f);
            currentItem.thumbnail = bitmapThumb;
            currentItem.preview = bitmapPreview;
            images.set(position, currentItem);
            filterPagerAdapter.notifyDataSetChanged();
        } else if (id == R.id.btnApply) {
            dialog.dismiss();
            // Returns without touching the page only when all three values are exactly 1, the
            // defaults. Otherwise only the thumbnail of currentItem is replaced, and the
            // preview stays as it was.
            if (this.brightnessValue == 1 && this.colorValue == 1 && this.sharpnessValue == 1){
                return;
            }
            ImageItem item = currentItem;
            item.thumbnail = currentBitmap;
            images.set(position, item);
            filterPagerAdapter.notifyDataSetChanged();
        } else if (id == R.id.btnSharpness) {
            // Each tab button shows only its own slider, puts its stored value in the value text,
            // and passes its own views first to the highlight helpers.
            dialogBinding.valueText.setText("" + this.sharpnessValue);
            BaseBrightnessDialogBinding dialogBinding = this.dialogBinding;
            dialogBinding.sharpnessSlider.setVisibility(View.VISIBLE);
            dialogBinding.colorSlider.setVisibility(View.GONE);
            dialogBinding.brightnessSlider.setVisibility(View.GONE);
            highlightTextViews(dialogBinding.sharpnessText, dialogBinding.colorText, dialogBinding.brightnessText);
            highlightCardViews(dialogBinding.sharpnessCard, dialogBinding.colorCard, dialogBinding.brightnessCard);
        } else if (id == R.id.btnBrightness) {
            dialogBinding.valueText.setText("" + this.brightnessValue);
            BaseBrightnessDialogBinding dialogBinding2 = this.dialogBinding;
            dialogBinding2.brightnessSlider.setVisibility(View.VISIBLE);
            dialogBinding2.colorSlider.setVisibility(View.GONE);
            dialogBinding2.sharpnessSlider.setVisibility(View.GONE);
            highlightTextViews(dialogBinding2.brightnessText, dialogBinding2.colorText, dialogBinding2.sharpnessText);
            highlightCardViews(dialogBinding2.brightnessCard, dialogBinding2.colorCard, dialogBinding2.sharpnessCard);
        } else if (id == R.id.btnColor) {
            dialogBinding.valueText.setText("" + this.colorValue);
            BaseBrightnessDialogBinding dialogBinding3 = this.dialogBinding;
            dialogBinding3.colorSlider.setVisibility(View.VISIBLE);
            dialogBinding3.brightnessSlider.setVisibility(View.GONE);
            dialogBinding3.sharpnessSlider.setVisibility(View.GONE);
            highlightTextViews(dialogBinding3.colorText, dialogBinding3.brightnessText, dialogBinding3.sharpnessText);
            highlightCardViews(dialogBinding3.colorCard, dialogBinding3.brightnessCard, dialogBinding3.sharpnessCard);
        } else if (id == R.id.btnNext) {
            int nextItem = binding.viewPager.getCurrentItem() + 1;
            // The bound is the adapter's list size: on the last of 5 pages (index 4), nextItem is
            // 5, which is not < 5, so the pager stays put.
            if (nextItem < filterPagerAdapter.images.size()) {
                binding.viewPager.setCurrentItem(nextItem);
            }
        } else if (id == R.id.btnPre) {
            int previousItem = binding.viewPager.getCurrentItem() - 1;
            if (previousItem >= 0) {
                binding.viewPager.setCurrentItem(previousItem);
            }
        } else if (id == R.id.toolbarBackBtn) {
            onBackPressed();
        } else if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.btnDone) {
            // Clears the shared list and refills it with the edited items, so the caller sees
            // rotations and filters through ExtraKeys.images. The launching intent is reused as
            // the result with isChange and the current page index added.
            ArrayList<ImageItem> selectedImages = ExtraKeys.images;
            selectedImages.clear();
            selectedImages.addAll(images);
            Intent resultIntent = getIntent();
            resultIntent.putExtra("isChange", true);
            resultIntent.putExtra("pos", binding.viewPager.getCurrentItem());
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending filter work and stops later callbacks to views that are being
        // torn down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * The first argument is the selected tab and is drawn in the primary color. The other two are
     * reset to black, so the tab order in calls decides which one is highlighted.
     */
    public final void highlightTextViews(TextView selected, TextView other1, TextView other2) {
        selected.setTextColor(getResources().getColor(R.color.colorPrimary));
        other1.setTextColor(getResources().getColor(R.color.black));
        other2.setTextColor(getResources().getColor(R.color.black));
    }

    public final void highlightCardViews(CardView selected, CardView other1, CardView other2) {
        selected.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        other1.setCardBackgroundColor(getResources().getColor(R.color.white));
        other2.setCardBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering on. For ±90° the size swaps, so
     * a 400×300 bitmap comes back as 300×400.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * Walks the view tree depth first, setting the parent before its children, so every descendant
     * of a layout ends up with the same enabled state.
     */
    public static void setEnabledRecursively(View view, boolean z) {
        view.setEnabled(z);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabledRecursively(((ViewGroup) view).getChildAt(i), z);
            }
        }
    }
}
