/*
 * Lets the user pick an image filter and set brightness, contrast and shadow levels for the page
 * bitmap held in SignatureImageUtils.lastBitmap. The screen has a preview and a horizontal list of
 * filter choices. onCreate builds the view binding by hand, fills the filter list, attaches
 * listener objects to the slider and panels, and starts one filter through applyFilter.
 * applyFilter runs a FilterCallable on the RxJava computation scheduler and hands its result to
 * ApplyFilterListener on the main thread, keeping the subscription in disposables until onDestroy.
 * The three levels, currentFilterType and refreshFilterControls keep the slider and tab
 * highlighting in step; setPreviewVisible and onBackPressed share bitmapTempCopy so an open
 * adjustment can be cancelled.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style

import com.dranoren.digitalsignaturemaker.R
import views.ViewFinder
import app.storage.AppDatabaseProvider
import app.selection.SelectionListener as FilterCallbacks
import app.scan4.ApplyFilterClickListener
import app.scan4.ApplyFilterListener
import app.scan4.DocumentType
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity.FilterType
import app.listeners2.FilterCallable as FilterFunction
import processing.FilterProcessor as FilterHelper
import lb.PlaceholderItem
import app.scan.SignatureImageUtils
import app.signature.ItemAdapter
import model.document.ItemModel
import app.binding.SplitPdfBinding
import app.listener.SliderChangeListener
import app.ui.listeners.WatermarkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.Slider

import java.io.File
import java.io.FileOutputStream

/**
 * Implements SelectionListener (imported as FilterCallbacks) by overriding applyFilter and
 * setPreviewVisible; this instance is also passed to ItemAdapter as its listener.
 */
class ApplyFilterActivity : androidx.appcompat.app.AppCompatActivity(), FilterCallbacks {
    /**
     * Ordinal order matters because refreshFilterControls switches on the ordinal: BRIGHTNESS is
     * 0, CONTRAST 1 and SHADOW 2. Reordering the constants would tie each level to the wrong tab.
     */
    enum class FilterType { BRIGHTNESS, CONTRAST, SHADOW }
    companion object {
        @JvmField val NONE_MODE: Int = 0

        // The form the save-and-continue jobs (app.scan4) call.
        suspend fun saveFilteredBitmap(activity: ApplyFilterActivity, srcPath: String, bitmap: Bitmap) =
            activity.saveFilteredBitmap(srcPath, bitmap)

        /**
         * Returns a mutable copy in the source's config, so later edits to the result leave the
         * source untouched. onBackPressed relies on this to restore the preview without sharing
         * pixels with bitmapTempCopy.
         */
        fun copyBitmap(source: Bitmap): Bitmap {
            return source.copy(source.config, true)
        }

        // Maps a slider value of 1..100 to a signed level around the midpoint 50
        fun formatLevel(level: Float): String {
            // Worked values: 1 gives -50, 49 gives -2, 50 gives 0, 51 gives 1 and 100 gives 50.
            // The branch is chosen on the truncated integer, so 49.7 takes the low branch and
            // (49.7 - 51).toInt() yields -1. Anything outside 1..100, such as 0, leaves result at
            // 0.
            var result = 0
            val lvl: Int = level.toInt()
            if (lvl in 1..49) {
                result = (level - 51).toInt()
            } else if (lvl == 50) {
                result = 0
            } else if (lvl in 51..100) {
                result = (level - 50).toInt()
            }
            return result.toString()
        }
    }
    /**
     * Holds every filter subscription made by applyFilter; onDestroy disposes it so no further
     * result reaches the observers.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var filterAdapter: ItemAdapter? = null
    /**
     * Positional list: applyFilter looks entries up by index, so the insertion order in onCreate
     * decides which filter each index means.
     */
    val filterItems: ArrayList<ItemModel> =  ArrayList<ItemModel>()
    /**
     * Snapshot of originalBitmap taken when the adjustment panel opens; onBackPressed copies it
     * back to cancel changes made while the panel was shown.
     */
    @JvmField
    var bitmapTempCopy: Bitmap? = null
    /**
     * Brightness, contrast and shadow levels all start at 50, the midpoint that formatLevel shows
     * as "0".
     */
    @JvmField
    var brightnessLevel = 50
    @JvmField
    var contrastLevel = 50
    /**
     * Chooses which of the three levels refreshFilterControls loads into the slider and which tab
     * it highlights.
     */
    @JvmField
    var currentFilterType: FilterType = FilterType.BRIGHTNESS
    @JvmField
    var savedFileName: String? = null
    var sourceBitmap: Bitmap? = null
    /**
     * Refreshed from SignatureImageUtils.lastBitmap at the start of each applyFilter call.
     * setPreviewVisible(true) dereferences it with !!, so it must be non-null before the panel
     * opens.
     */
    @JvmField
    var originalBitmap: Bitmap? = null
    @JvmField
    var shadowLevel = 50
    @JvmField
    var savedFileCounter: Int? = null
    /**
     * applyFilter removes placeholderItem from this list, matched by equality, before starting a
     * new filter run.
     */
    @JvmField
    val pendingRequests: ArrayList<Any> = arrayListOf()
    @JvmField
    var placeholderItem: PlaceholderItem = PlaceholderItem(0)
    @JvmField
    var isProcessing = false
    val animationDuration = 2000
    @JvmField
    var pendingBitmap: Bitmap? = null
    @JvmField
    var pendingName: String? = null
    /**
     * pageId and documentId are read from the key_page_id and key_document_id intent extras in
     * onCreate, defaulting to 1 when absent.
     */
    @JvmField
    var pageId: Int = 1
    @JvmField
    var documentId: Int = 1
    lateinit var binding: SplitPdfBinding
    @JvmField
    val undoStack = ArrayList<Bitmap>()
    // FilterHelper instance
    var filterHelper: FilterHelper? = null

    /**
     * Loads the native library opencv_java4 whenever an instance is constructed, before onCreate
     * runs; loading it again in the same process has no further effect.
     */
    init {
        try {
            System.loadLibrary("opencv_java4")
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces any existing file at srcPath with the bitmap encoded as JPEG at quality 100. The
     * old file is deleted on the caller's thread, while encoding and writing run on
     * Dispatchers.IO. The stream is closed in finally even when compress throws.
     */
    suspend fun saveFilteredBitmap(
        srcPath: String,
        bitmap: Bitmap
    ) {
        val file = File(srcPath)
        if (file.exists()) {
            file.delete()
        }
        withContext(Dispatchers.IO) {
            val os = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            } finally {
                os.close()
            }
        }
    }

    /**
     * Loads the stored level for currentFilterType into the slider, shows formatLevel of it in
     * statusLabel and tints that tab with colorSecondary. For example, with BRIGHTNESS and
     * brightnessLevel 75, the slider shows 75 and the label shows "25".
     */
    fun refreshFilterControls() {
        val activeColor = com.google.android.material.color.MaterialColors.getColor(binding.splitRangeLayout, com.dranoren.digitalsignaturemaker.R.attr.colorSecondary)
        val inactiveColor = com.google.android.material.color.MaterialColors.getColor(binding.splitRangeLayout, com.dranoren.digitalsignaturemaker.R.attr.colorOnSurfaceVariant)
        (binding.mergeIcon as ImageView).setImageTintList(ColorStateList.valueOf(inactiveColor))
        // Every tab is first reset to colorOnSurfaceVariant, so only the selected one stays
        // highlighted after switching from another type.
        binding.endLabel.setTextColor(inactiveColor)
        (binding.splitButtonView as ImageView).setImageTintList(ColorStateList.valueOf(inactiveColor))
        binding.startLabel.setTextColor(inactiveColor)
        (binding.rotateIcon as ImageView).setImageTintList(ColorStateList.valueOf(inactiveColor))
        binding.hintLabel.setTextColor(inactiveColor)

        when (currentFilterType.ordinal) {
            // BRIGHTNESS (0) maps to splitButtonView and startLabel, CONTRAST (1) to mergeIcon and
            // endLabel, and SHADOW (2) to rotateIcon and hintLabel.
            0 -> {
                (binding.pageSlider as Slider).value = brightnessLevel.toFloat()
                binding.statusLabel.text = formatLevel(brightnessLevel.toFloat())
                (binding.splitButtonView as ImageView).setImageTintList(ColorStateList.valueOf(activeColor))
                binding.startLabel.setTextColor(activeColor) }
            1 -> {
                (binding.pageSlider as Slider).value = contrastLevel.toFloat()
                binding.statusLabel.text = formatLevel(contrastLevel.toFloat())
                (binding.mergeIcon as ImageView).setImageTintList(ColorStateList.valueOf(activeColor))
                binding.endLabel.setTextColor(activeColor)
            }
            2 -> {
                (binding.pageSlider as Slider).value = shadowLevel.toFloat()
                binding.statusLabel.text = formatLevel(shadowLevel.toFloat())
                (binding.rotateIcon as ImageView).setImageTintList(ColorStateList.valueOf(activeColor))
                binding.hintLabel.setTextColor(activeColor)
            }
            else -> {}
        }
    }

    /**
     * filterType is a position in filterItems, not a filter code. For example, onCreate's
     * applyFilter(4) picks the fifth entry, "Magic Color 2". An index outside 0..9 throws
     * IndexOutOfBoundsException before any work starts.
     */
    override fun applyFilter(filterType: Int) {
        originalBitmap = SignatureImageUtils.lastBitmap
        val filterMode = filterItems[filterType].filterType
        pendingRequests.remove(placeholderItem)
        // Runs the selected filter asynchronously and keeps the subscription for disposal
        val callableSource = io.reactivex.Observable.fromCallable(FilterFunction(this, filterMode, 1))
        // The callable is built from this activity, the chosen entry's filterType and 1. The
        // subscribeOn below makes it run on RxJava's computation pool instead of the UI thread,
        // and its return value is what the observer receives.
        val workScheduler = io.reactivex.schedulers.Schedulers.computation()
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(workScheduler, "scheduler is null")
        val subscribedSource: io.reactivex.Observable<Any> = callableSource.subscribeOn(workScheduler)
        val resultScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        if (resultScheduler == null) {
            throw NullPointerException("scheduler == null")
        }
        // bufferSize is the queue size passed to observeOn, which requires a positive value.
        val bufferSize = io.reactivex.Flowable.bufferSize()
        if (bufferSize <= 0) {
            throw IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize)
        }
        // Success values go to ApplyFilterListener(this, 1). Errors go to
        // Functions.ON_ERROR_MISSING, which reports them to RxJavaPlugins as
        // OnErrorNotImplementedException rather than to this class.
        val observer = io.reactivex.internal.observers.LambdaObserver<Any>(ApplyFilterListener(this, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        try {
            // With a trampoline scheduler the observer is subscribed directly. Otherwise observeOn
            // moves delivery to the Android main thread, so the listener can touch views.
            if (resultScheduler is io.reactivex.internal.schedulers.TrampolineScheduler) {
                subscribedSource.subscribe(observer)
            } else {
                subscribedSource.observeOn(resultScheduler, false, bufferSize).subscribe(observer)
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e)
            io.reactivex.plugins.RxJavaPlugins.onError(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
        // The observer is added only after subscribe returns without throwing, so a subscription
        // that failed to start is not tracked.
        disposables.add(observer)
    }
    /**
     * Opening snapshots originalBitmap into bitmapTempCopy, keeping its mutability, then shows
     * bottomPanel and hides the content and filter list with INVISIBLE. Closing swaps the
     * visibility back and uses GONE, so the panel gives up its space.
     */
    override fun setPreviewVisible(show: Boolean) {
        if(show) {
            bitmapTempCopy = originalBitmap!!.copy(originalBitmap!!.config, originalBitmap!!.isMutable)
            binding.bottomPanel.visibility = View.VISIBLE; binding.contentContainer.visibility = View.INVISIBLE; binding.pageList.visibility = View.INVISIBLE }
        else { binding.bottomPanel.visibility = View.GONE; binding.contentContainer.visibility = View.VISIBLE; binding.pageList.visibility = View.VISIBLE }
    }

    /**
     * While bottomPanel is visible, Back cancels the adjustment: a fresh copy of the snapshot
     * becomes originalBitmap and is shown in previewImage, then the panel closes. Copying leaves
     * bitmapTempCopy unchanged, so cancelling again restores the same pixels. With no snapshot,
     * the panel only closes. In any other state, normal Back handling runs.
     */
    override fun onBackPressed() {
        if (binding.bottomPanel.visibility == View.VISIBLE) {
            bitmapTempCopy?.let {
                originalBitmap = copyBitmap(it)
                (binding.previewImage as PhotoView).setImageBitmap(originalBitmap) }
            setPreviewVisible(false)
        } else super.onBackPressed() }

    /**
     * Disposing before super.onDestroy stops pending filter results from being delivered to this
     * activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
    /**
     * Order matters here: binding must be assigned before any view is touched, and filterItems and
     * filterAdapter must be filled before applyFilter(4) indexes the list.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_apply_filter, null, false)
        // Every required child view must exist; the first missing id is reported
        var missingId = R.id.appBarLayout
        // missingId is updated before each lookup, so when a lookup returns null and the block
        // yields null, missingId still names the view that was not found.
        val inflatedBinding: SplitPdfBinding? = run {
            if ((views.ViewFinder.findChildViewById(missingId, root) as AppBarLayout?) == null) return@run null
            missingId = R.id.af_tools_panel
            val firstLinearLayout = views.ViewFinder.findChildViewById(missingId, root) as LinearLayout? ?: return@run null
            missingId = R.id.af_back_icon
            val firstImageView = views.ViewFinder.findChildViewById(missingId, root) as ImageView? ?: return@run null
            missingId = R.id.tp_content
            val constraintLayout = views.ViewFinder.findChildViewById(missingId, root) as ConstraintLayout? ?: return@run null
            missingId = R.id.af_side_panel
            val secondLinearLayout = views.ViewFinder.findChildViewById(missingId, root) as LinearLayout? ?: return@run null
            missingId = R.id.af_left_panel
            val thirdLinearLayout = views.ViewFinder.findChildViewById(missingId, root) as LinearLayout? ?: return@run null
            missingId = R.id.af_right_panel
            val fourthLinearLayout = views.ViewFinder.findChildViewById(missingId, root) as LinearLayout? ?: return@run null
            missingId = R.id.af_center_panel
            val fifthLinearLayout = views.ViewFinder.findChildViewById(missingId, root) as LinearLayout? ?: return@run null
            missingId = R.id.af_more_icon
            val secondImageView = views.ViewFinder.findChildViewById(missingId, root) as ImageView? ?: return@run null
            missingId = R.id.af_bottom_panel
            val sixthLinearLayout = views.ViewFinder.findChildViewById(missingId, root) as LinearLayout? ?: return@run null
            missingId = R.id.af_page_slider
            val slider = views.ViewFinder.findChildViewById(missingId, root) as Slider? ?: return@run null
            missingId = R.id.tp_preview_image
            val photoView = views.ViewFinder.findChildViewById(missingId, root) as PhotoView? ?: return@run null
            missingId = R.id.af_share_icon
            val thirdImageView = views.ViewFinder.findChildViewById(missingId, root) as ImageView? ?: return@run null
            missingId = R.id.tp_icon_copy
            // Views checked only for null, like this one, must exist in the layout but are not
            // passed to SplitPdfBinding.
            if ((views.ViewFinder.findChildViewById(missingId, root) as ImageView?) == null) return@run null
            missingId = R.id.af_icon_first
            if ((views.ViewFinder.findChildViewById(missingId, root) as ImageView?) == null) return@run null
            missingId = R.id.af_icon_second
            if ((views.ViewFinder.findChildViewById(missingId, root) as ImageView?) == null) return@run null
            missingId = R.id.tp_icon_discard
            if ((views.ViewFinder.findChildViewById(missingId, root) as ImageView?) == null) return@run null
            missingId = R.id.af_split_button
            val fourthImageView = views.ViewFinder.findChildViewById(missingId, root) as ImageView? ?: return@run null
            missingId = R.id.af_merge_icon
            val fifthImageView = views.ViewFinder.findChildViewById(missingId, root) as ImageView? ?: return@run null
            missingId = R.id.af_rotate_icon
            val sixthImageView = views.ViewFinder.findChildViewById(missingId, root) as ImageView? ?: return@run null
            missingId = R.id.btnBrightness
            val firstRelativeLayout = views.ViewFinder.findChildViewById(missingId, root) as RelativeLayout? ?: return@run null
            missingId = R.id.btnColor
            val secondRelativeLayout = views.ViewFinder.findChildViewById(missingId, root) as RelativeLayout? ?: return@run null
            missingId = R.id.btnSharpness
            val thirdRelativeLayout = views.ViewFinder.findChildViewById(missingId, root) as RelativeLayout? ?: return@run null
            missingId = R.id.tp_scan_animation
            val firstAnimationView = views.ViewFinder.findChildViewById(missingId, root) as LottieAnimationView? ?: return@run null
            missingId = R.id.filter_list
            val recyclerView = views.ViewFinder.findChildViewById(missingId, root) as RecyclerView? ?: return@run null
            missingId = R.id.tp_loading_animation
            val secondAnimationView = views.ViewFinder.findChildViewById(missingId, root) as LottieAnimationView? ?: return@run null
            missingId = R.id.tp_label_discard
            if ((views.ViewFinder.findChildViewById(missingId, root) as TextView?) == null) return@run null
            missingId = R.id.af_title_text
            val firstTextView = views.ViewFinder.findChildViewById(missingId, root) as TextView? ?: return@run null
            missingId = R.id.af_subtitle_text
            val secondTextView = views.ViewFinder.findChildViewById(missingId, root) as TextView? ?: return@run null
            missingId = R.id.tp_label_select
            if ((views.ViewFinder.findChildViewById(missingId, root) as TextView?) == null) return@run null
            missingId = R.id.scan_relative_layout_3
            val toolbar = views.ViewFinder.findChildViewById(missingId, root) as MaterialToolbar? ?: return@run null
            missingId = R.id.adjust_brightness_text
            val thirdTextView = views.ViewFinder.findChildViewById(missingId, root) as TextView? ?: return@run null
            missingId = R.id.adjust_color_text
            val fourthTextView = views.ViewFinder.findChildViewById(missingId, root) as TextView? ?: return@run null
            missingId = R.id.adjust_sharpness_text
            val fifthTextView = views.ViewFinder.findChildViewById(missingId, root) as TextView? ?: return@run null
            missingId = R.id.adjust_value_text
            val sixthTextView = views.ViewFinder.findChildViewById(missingId, root) as TextView? ?: return@run null
            // Arguments are positional, so their order must match the SplitPdfBinding constructor.
            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            SplitPdfBinding(root as RelativeLayout, firstLinearLayout,
                firstImageView, constraintLayout, secondLinearLayout, thirdLinearLayout,
                fourthLinearLayout, fifthLinearLayout, secondImageView, sixthLinearLayout,
                slider, photoView, thirdImageView, fourthImageView, fifthImageView,
                sixthImageView, firstRelativeLayout, secondRelativeLayout, thirdRelativeLayout, firstAnimationView,
                recyclerView, secondAnimationView, firstTextView, secondTextView, toolbar,
                thirdTextView, fourthTextView, fifthTextView, sixthTextView)
        }
        if (inflatedBinding == null) {
            // getResourceName gives the id in package:type/entry form, so the error message names
            // the missing view.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = inflatedBinding
        setContentView(binding.rootLayout)

        pageId = this.intent.getIntExtra("key_page_id", 1)
        documentId = this.intent.getIntExtra("key_document_id", 1)

        val sharedPreferences: SharedPreferences? = getSharedPreferences(preferences.PreferenceNames.getName(this), 0)
        // The tutorial animation is hidden only when KEY_DISPLAY_TUTORIAL is stored as false; a
        // missing preference reads as true, so the animation shows.
        if (sharedPreferences != null && !sharedPreferences.getBoolean("KEY_DISPLAY_TUTORIAL", true))
            binding.animationView.visibility = View.GONE
        else binding.animationView.visibility = View.VISIBLE
        // KEY_DISPLAY_TUTORIAL is then written as false through AppDatabaseProvider.
        AppDatabaseProvider.saveBoolean(this, "KEY_DISPLAY_TUTORIAL", false)

        val bundle = this.intent.extras
        // When the edit_document extra is present, the center and right panels are hidden.
        if (bundle != null && bundle.containsKey("edit_document")) {
            binding.centerPanel.visibility = View.GONE
            binding.rightPanel.visibility = View.GONE
        }

        filterHelper = FilterHelper()

        // BATCH scan mode, read from DocumentScanActivity's shared scanMode, hides the same two
        // panels.
        if (DocumentScanActivity.Companion.scanMode == DocumentType.BATCH) {
            binding.centerPanel.visibility = View.GONE
            binding.rightPanel.visibility = View.GONE
        }

        SignatureImageUtils.setLightStatusBar(this)
        // colorSecondary is used for the bottom panel, the content background, the status bar and
        // the navigation bar.
        val color1 = this@ApplyFilterActivity.resources.getColor(R.color.colorSecondary)
        binding.bottomPanel.setBackgroundColor(color1)
        val contentBackground = color1
        binding.contentContainer.setBackgroundColor(contentBackground)
        this@ApplyFilterActivity.window.statusBarColor = color1
        this@ApplyFilterActivity.window.navigationBarColor = color1

        (binding.loadingAnimation as LottieAnimationView).setSpeed(2.0f)

        // shareIcon starts out showing the unfiltered lastBitmap. The slider then gets
        // SliderChangeListener(this, 3) for value changes and ApplyFilterListener(this, 0) as its
        // label formatter.
        binding.shareIcon.setImageBitmap(SignatureImageUtils.lastBitmap)

        (binding.pageSlider as Slider).addOnChangeListener(SliderChangeListener(this, 3))
        (binding.pageSlider as Slider).setLabelFormatter(ApplyFilterListener(this, 0))

        // Keep this order in step with every caller of applyFilter, which passes a position rather
        // than the first ItemModel argument. applyFilter(4) below relies on "Magic Color 2" being
        // fifth.
        filterItems.add(ItemModel(7, "No Shadow"))
        filterItems.add(ItemModel(0, "Original"))
        filterItems.add(ItemModel(1, "B / W"))
        filterItems.add(ItemModel(6, "Magic Color 1"))
        filterItems.add(ItemModel(8, "Magic Color 2"))
        filterItems.add(ItemModel(2, "Brightness 1"))
        filterItems.add(ItemModel(9, "Brightness 2"))
        filterItems.add(ItemModel(3, "Color"))
        filterItems.add(ItemModel(5, "Sharp Black"))
        filterItems.add(ItemModel(4, "Gray Scale"))

        val animation = AnimationUtils.loadAnimation(this.applicationContext, com.dranoren.digitalsignaturemaker.R.anim.shake)
        val animationSet = AnimationSet(true)
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.addAnimation(animation)

        // previewImage fades in while shareIcon fades out, a crossfade lasting animationDuration
        // (2000 ms). WatermarkType(this, 5) listens to the fade-out.
        binding.previewImage.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(animationDuration.toLong()).setListener(null)
        }
        binding.shareIcon.animate().alpha(0f).setDuration(animationDuration.toLong())
            .setListener(WatermarkType(this, 5))

        // sourceBitmap goes to ItemAdapter, which receives this activity both as context and as
        // listener.
        sourceBitmap = SignatureImageUtils.lastBitmap
        binding.pageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.pageList.setHasFixedSize(true)
        filterAdapter = ItemAdapter(this, filterItems, this, sourceBitmap)
        binding.pageList.adapter = filterAdapter
        // Starts the initial filter once the adapter exists; index 4 is "Magic Color 2".
        applyFilter(4)
        binding.rightPanel.setOnClickListener(ApplyFilterClickListener(this, 0))
        // The counter comes from the separate "Prefs" file with a default of 1, and is formatted
        // into batch_scan_name to build savedFileName.
        savedFileCounter = getSharedPreferences("Prefs", 0).getInt("fileSavedCounter", 1)
        savedFileName = getString(R.string.batch_scan_name, savedFileCounter)
        // Each clickable area gets its own ApplyFilterClickListener, told apart by a second
        // argument from 0 to 8.
        binding.footerLayout.setOnClickListener(ApplyFilterClickListener(this, 1))
        binding.leftPanel.setOnClickListener(ApplyFilterClickListener(this, 2))
        binding.centerPanel.setOnClickListener(ApplyFilterClickListener(this, 3))
        binding.sidePanel.setOnClickListener(ApplyFilterClickListener(this, 4))
        binding.backIcon.setOnClickListener(ApplyFilterClickListener(this, 5))
        binding.splitRangeLayout.setOnClickListener(ApplyFilterClickListener(this, 6))
        binding.pageListLayout.setOnClickListener(ApplyFilterClickListener(this, 7))
        binding.toolsPanel.setOnClickListener(ApplyFilterClickListener(this, 8))
    }
}
