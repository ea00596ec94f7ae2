/*
 * Lets the user crop, rotate, filter and brighten a document image held in the static
 * SignatureImageUtils.lastBitmap, then hands the crop back to the calling activity. onCreate
 * builds the filter list, adds a banner ad unless purchasesUpdated is set, and, when lastBitmap
 * exists, wraps it in a ScannedPage, feeds the horizontal filter strip and shows the image through
 * Glide into an ActivityImageTarget. The click, filter and seek-bar handlers all read or replace
 * lastBitmap, so that static field is the state they share and what the caller reads afterwards.
 * Filter work runs on the computation scheduler, and its observers sit in disposables until
 * onDestroy disposes them.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import app.dialog.OptionsDialog;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import app.binding.BaseCropListBinding;
import app.binding.CropBinding;

import io.reactivex.exceptions.Exceptions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import me.pqpo.smartcropperlib.view.CropImageView;

import app.ads4.BillingManager;
import app.callbacks.FilterSelectionListener;
import app.checks.NullChecks;
import io.reactivex.disposables.CompositeDisposable;
import app.filters.FilterHolder;
import databinding.LayoutBindingInflater;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import app.receiver.ResultConsumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;


import lb.PlaceholderItem;
import app.scan.SignatureImageUtils;
import app.signature.ItemAdapter;
import app.shapes.ShapeHelper;
import app.apk.SignatureUtils;
import app.listeners2.ActivityImageTarget;
import app.listeners2.RotateBitmapClickListener;
import app.listeners2.ShowCropDialogClickListener;
import app.listeners2.FilterCallable;
import app.listeners2.CropViewClickListener;
import model.document.ItemModel;
import model.document.ScannedPage;

/**
 * Acts as its own click, seek-bar and filter-selection listener, so each handler below dispatches
 * on the view or position it receives.
 */
public class CropDocument_Activity extends Base_Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, FilterSelectionListener {
    /**
     * Constant set to 0 in the static initializer below.
     */
    public static final int initialized;
    public CropImageView cropView;
    public MaterialCardView rotateCard;
    public MaterialCardView adjustCard;
    public Bitmap currentBitmap;
    public SeekBar brightnessBar;
    /**
     * Raw list of ItemModel; an index here equals the adapter position passed to onFilterSelected.
     */
    public ArrayList filterItems;
    public Bitmap lastBitmap;
    public Bitmap croppedBitmap;
    public ScannedPage filterData;
    public OptionsDialog progressDialog;
    public Uri sourceUri;
    public BaseCropListBinding binding;
    public AdView adView;
    public Bitmap sourceBitmap;
    public final ArrayList pendingTasks;
    public final FilterHolder filterHolder;
    public CropBinding cropBinding;
    /**
     * The three scale values start at 1.0 in the constructor, meaning no scaling.
     */
    public float scaleFactor;
    public float scaleX;
    public float scaleY;
    /**
     * Holds the observers created per filter selection, so onDestroy can cancel deliveries still
     * pending.
     */
    public final CompositeDisposable disposables;
    public PlaceholderItem subscription;

    static {
        initialized = 0;
        try {
            // Native libraries load once, when the class is initialised and before any instance
            // exists.
            System.loadLibrary("opencv_java4");
        } catch (Exception ignored) {
        }
        try {
            // A missing NativeImageProcessor library is swallowed here so class initialisation
            // still completes.
            System.loadLibrary("NativeImageProcessor");
        } catch (UnsatisfiedLinkError ignoredError) {
        }
    }

    /**
     * filterHolder starts with an empty list; onCreate later swaps in filterItems.
     */
    public CropDocument_Activity() {
        this.subscription = new PlaceholderItem(0);
        this.pendingTasks = new ArrayList();
        this.disposables = new CompositeDisposable();
        FilterHolder holder = new FilterHolder();
        holder.items = new ArrayList();
        this.filterHolder = holder;
        this.scaleFactor = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
    }

    /**
     * Marks one of three cards as selected with the accent colour and resets the other two, so
     * exactly one appears active.
     */
    public static void highlightCards(CropDocument_Activity activity, CardView selectedCard, CardView firstOtherCard, CardView secondOtherCard) {
        selectedCard.setCardBackgroundColor(activity.getResources().getColor(R.color.AccentColor));
        firstOtherCard.setCardBackgroundColor(activity.getResources().getColor(R.color.cardview_background));
        secondOtherCard.setCardBackgroundColor(activity.getResources().getColor(R.color.cardview_background));
    }

    /**
     * Text counterpart of highlightCards: the accent colour for the selected label, colorSecondary
     * for the other two.
     */
    public static void highlightTexts(CropDocument_Activity activity, TextView selectedText, TextView firstOtherText, TextView secondOtherText) {
        selectedText.setTextColor(activity.getResources().getColor(R.color.AccentColor));
        firstOtherText.setTextColor(activity.getResources().getColor(R.color.colorSecondary));
        secondOtherText.setTextColor(activity.getResources().getColor(R.color.colorSecondary));
    }

    /**
     * Walks the tree depth first, because setEnabled on a ViewGroup does not change its children;
     * every descendant gets the same flag.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabledRecursive(((ViewGroup) view).getChildAt(i), enabled);
            }
        }
    }

    /**
     * Runs the filter whose type sits at the given position on the computation scheduler and hands
     * the result to a ResultConsumer (code 27) on the main thread. Any throwable, checked or not,
     * leaves through rethrowUnchecked.
     */
    @Override // FilterSelectionListener
    public final void onFilterSelected(int position) {
        int filterType;
        try {
            // Records the shared bitmap as it is at selection time; FilterCallable receives this
            // activity.
            lastBitmap = SignatureImageUtils.lastBitmap;
            filterType = ((ItemModel) filterItems.get(position)).filterType;
            pendingTasks.remove(subscription);
            // The filter views stay disabled and the progress view visible
            // while the background filter runs, blocking another selection mid-run.
            setEnabledRecursive(binding.rootLayout, false);
            binding.progressBar.setVisibility(View.VISIBLE);
            // Applies the filter on a background scheduler and delivers the result on the main thread
            FilterCallable callable = new FilterCallable(filterType, 0, this);
            Observable<Object> source = Observable.fromCallable(callable);
            Scheduler scheduler = Schedulers.computation();
            // These checks match the null checks RxJava makes on subscribeOn and observeOn
            // arguments.
            NullChecks.requireNonNull(scheduler, "scheduler is null");
            Observable<Object> filtered = source.subscribeOn(scheduler);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            if (mainThread == null) {
                throw new NullPointerException("scheduler == null");
            }
            // RxJava's default buffer size, which bounds how many items observeOn queues before
            // delivery.
            int bufferSize = Flowable.bufferSize();
            if (bufferSize <= 0) {
                throw new IllegalArgumentException(ShapeHelper.concatInt("bufferSize > 0 required but it was ", bufferSize));
            }
            ResultConsumer consumer = new ResultConsumer(this, 27);
            // Values go to the consumer; errors take Functions.ON_ERROR_MISSING, which reports
            // them to RxJavaPlugins as OnErrorNotImplementedException rather than to this
            // activity.
            LambdaObserver<Object> observer = new LambdaObserver<>(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            try {
                // When the main scheduler is a TrampolineScheduler the observer is subscribed
                // directly, with no hop through a worker; otherwise results are queued onto a
                // main-thread worker.
                if (mainThread instanceof TrampolineScheduler) {
                    filtered.subscribe(observer);
                } else {

                    // With delayError false, an error from the filter is delivered ahead of any
                    // items still queued.
                    filtered.observeOn(mainThread, false, bufferSize).subscribe(observer);
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                SignatureUtils.reportUndeliverable(error);
                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                nullPointerException.initCause(error);
                throw nullPointerException;
            }
            // Registering the observer lets onDestroy cancel a filter result that has not arrived
            // yet.
            disposables.add(observer);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * No-op; the loading state is shown by the progress bar set in onFilterSelected.
     */
    @Override // FilterSelectionListener
    public final void onLoadingStateChanged(boolean z) {
    }

    /**
     * Dispatches on the clicked view's id; ids not listed are ignored.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                onBackPressed();
                return;
            case R.id.ic_done:
                // When the chosen corners do not allow a crop, the user gets a toast and the
                // selection resets to the whole image instead of finishing.
                if (cropView.canRightCrop()) {
                    Bitmap crop = cropView.crop();
                    // The crop is stored in the shared bitmap before finishing, even when it is
                    // null.
                    SignatureImageUtils.lastBitmap = crop;
                    // A non-null crop returns RESULT_OK with the source URI as the intent data; a
                    // null crop returns RESULT_CANCELED.
                    if (crop != null) {
                        Intent intent = getIntent();
                        intent.setData(sourceUri);
                        setIntent(intent);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                Toast.makeText(this, R.string.not_a_document, Toast.LENGTH_SHORT).show();
                cropView.setFullImgCrop();
                return;
            case R.id.card_top:
                cropView.setFullImgCrop();
                return;
            case R.id.crop_crop:
                if (cropView.canRightCrop()) {
                    // Crops in place without finishing; a selection that cannot be cropped is
                    // silently ignored.
                    SignatureImageUtils.lastBitmap = cropView.crop();
                    return;
                }
                return;
            case R.id.crop_rotate:
                // Rotates the shared bitmap 90 degrees clockwise, so width and height swap:
                // 800×600 becomes 600×800. lastBitmap must be non-null here.
                Bitmap bitmap = SignatureImageUtils.lastBitmap;
                Matrix matrix = new Matrix();
                matrix.postRotate(90.0f);
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The old bitmap is recycled only after createBitmap has read it; recycling first
                // would leave nothing to copy.
                SignatureImageUtils.lastBitmap.recycle();
                System.gc();
                SignatureImageUtils.lastBitmap = createBitmap;
                currentBitmap = createBitmap;
                cropView.setImageToCrop(createBitmap);
                RequestBuilder request = Glide.with(this).asBitmap().load(SignatureImageUtils.lastBitmap);
                request.into(new ActivityImageTarget(this, 1));
                // Old corner points do not fit the rotated image, so the selection resets to the
                // full frame.
                cropView.setFullImgCrop();
                Log.e("CropDocument_Activity", "onClick: Rotate");
                return;
            default:
                return;
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (BaseCropListBinding) LayoutBindingInflater.setContentView(this, R.layout.activity_crop_document);
        this.progressDialog = new OptionsDialog(this, R.style.CustomDialogTheme);
        // Kept so a successful crop can return the same URI as its result data.
        sourceUri = getIntent().getData();
        this.rotateCard = binding.materialCardView2;
        this.adjustCard = binding.materialCardView3;
        binding.materialCardView1.setOnClickListener(new CropViewClickListener(this));
        this.rotateCard.setOnClickListener(new RotateBitmapClickListener(this));
        this.adjustCard.setOnClickListener(new ShowCropDialogClickListener(this));
        this.filterItems = new ArrayList();
        // The first argument is the filter type, and list order sets adapter position: position 1
        // yields type 4 ("B / W"), not 1.
        this.filterItems.add(new ItemModel(0, "Original"));
        this.filterItems.add(new ItemModel(4, "B / W"));
        this.filterItems.add(new ItemModel(2, "Brightness"));
        this.filterItems.add(new ItemModel(3, "Color"));
        this.filterItems.add(new ItemModel(5, "Sharp Black"));
        this.filterItems.add(new ItemModel(6, "Magic Color"));
        this.filterHolder.items = this.filterItems;
        SignatureImageUtils.setStatusBarColor(this, R.color.white);
        // The banner is built and added only while purchasesUpdated is false.
        if (!BillingManager.getInstance().purchasesUpdated) {
            AdView adView = new AdView(this);
            this.adView = adView;
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequestBuild = new AdRequest.Builder().build();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // The width is converted to dp for the adaptive banner: 1080 px at density 2.75 gives
            // 392.7, truncated to 392.
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            this.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
            this.adView.loadAd(adRequestBuild);
            ((LinearLayout) findViewById(R.id.ad_container)).addView(this.adView);
        }
        ImageView imageView = (ImageView) findViewById(R.id.ic_back_rotate);
        this.brightnessBar = (SeekBar) findViewById(R.id.brightnessBar);
        ImageView imageView2 = (ImageView) findViewById(R.id.ic_back);
        ImageView imageView3 = (ImageView) findViewById(R.id.reset);
        ImageView imageView4 = (ImageView) findViewById(R.id.ic_done);
        this.cropView = (CropImageView) findViewById(R.id.cropImageView);
        MaterialCardView materialCardView3 = (MaterialCardView) findViewById(R.id.cardReset);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.crop_rotate);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.crop_crop);
        Bitmap bitmap = SignatureImageUtils.lastBitmap;
        // Without a shared bitmap, no page, filter strip or image is set up; only the brightness
        // listener is still attached.
        if (bitmap != null) {
            // An immutable bitmap made from the source goes into the page, while thumbnail keeps
            // the original reference.
            Bitmap bitmapCopy = Bitmap.createBitmap(bitmap);
            ScannedPage scannedPage = new ScannedPage();
            scannedPage.bitmap = bitmapCopy;
            scannedPage.thumbnail = bitmap;
            scannedPage.uri = this.sourceUri;
            this.filterData = scannedPage;
            this.sourceBitmap = this.filterData.thumbnail;
            // The adapter gets the original bitmap for its previews and this activity as its
            // selection listener.
            ItemAdapter itemAdapter = new ItemAdapter(this, this.filterItems, this, this.sourceBitmap);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(itemAdapter);
            RequestBuilder request = Glide.with(this).asBitmap().load(SignatureImageUtils.lastBitmap);
            request.into(new ActivityImageTarget(this, 1));
        }
        this.brightnessBar.setOnSeekBarChangeListener(this);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Disposed before super.onDestroy so no queued filter result reaches an activity that is
        // being torn down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Brightness applies only when the thumb is released, since onProgressChanged does nothing.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.brightnessBar) {
            float progress = seekBar.getProgress();
            Bitmap bitmap = this.currentBitmap;
            // Skips the adjustment when no current bitmap exists or it has zero width or height.
            if (bitmap == null || bitmap.getWidth() <= 0 || this.currentBitmap.getHeight() <= 0) {
                return;
            }
            Bitmap bitmapAdjustedBrightness = bitmap;
            // Each of R, G and B gets progress/100 of 255 added on the 0–255 scale, and alpha is
            // left unchanged: progress 50 adds 127.5 per channel.
            ColorMatrix colorMatrix = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, progress * 2.55f, 0.0f, 1.0f, 0.0f, 0.0f, progress * 2.55f, 0.0f, 0.0f, 1.0f, 0.0f, progress * 2.55f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            if (bitmapAdjustedBrightness != null) {
                // Draws into a new bitmap of the same size and config, leaving currentBitmap
                // untouched, so each release starts from the same base and adjustments do not
                // stack: moving to 20 and then to 50 adds 127.5, not 178.5.
                bitmapAdjustedBrightness = Bitmap.createBitmap(bitmapAdjustedBrightness.getWidth(), bitmapAdjustedBrightness.getHeight(), bitmapAdjustedBrightness.getConfig());
                Canvas canvas = new Canvas(bitmapAdjustedBrightness);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            }
            if (bitmapAdjustedBrightness != null) {
                // The adjusted bitmap is only displayed; it is stored in neither currentBitmap nor
                // lastBitmap.
                RequestBuilder request = Glide.with(this).asBitmap().load(bitmapAdjustedBrightness);
                request.into(new ActivityImageTarget(this, 1));
            }
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable, checked ones included,
     * propagates unchanged; the RuntimeException return type lets callers write throw so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
