/*
 * Runs a camera screen that captures documents and imports picked images and PDFs. A tab row
 * chooses a scan mode, which is kept in a companion field shared by every instance. Camera options
 * come from saved preferences. Each picture, image or PDF page becomes JPEG files in the external
 * cache plus page rows in the app database, numbered after the document's current last page.
 * Camera pictures go through saveCapturedImages, which decodes and scales them with
 * saveBitmapToFile and then runs applyFilter; uri and PDF imports run applyFilter directly and use
 * the same numbering. onCreate must run first, because binding, the adapters and captureImagesPath
 * are set only there; the configuration receiver is registered in onResume and removed in onPause.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style

import com.dranoren.digitalsignaturemaker.R
import views.ViewFinder
import app.pdf.ui.SelectionAdapter as LayoutAdapter
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ScopedIndexHolder as CameraEventListener
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.database.AppDatabase
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import app.documents.Page
import databinding.ActivityDocumentScanBinding
import filepicker.FileAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import app.receiver.MultiActionReceiver
import app.storage.AppDatabaseProvider
import app.util.FileNameFactory
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import com.otaliastudios.cameraview.size.SizeSelectors
import preferences.PreferenceNames
import app.receiver.p_2
import imaging.ImageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import processing.FilterProcessor
import app.scan4.DocumentScanCallbacks
import app.scan4.DocumentType
import app.scan4.ImageItem
import app.scan4.ScanActionListener
import app.scan4.ScanResultHandler
import app.helpers.AppUtils
import com.permissionx.guolindev.PermissionX

/**
 * The suppression covers deprecated calls used below, such as resources.getColor(int) and
 * TabLayout.setOnTabSelectedListener.
 */
@Suppress("DEPRECATION")
class DocumentScanActivity : p_2() {
    /**
     * Static helpers that take the activity as an argument, plus the scan mode, which lives here
     * so all instances and any Java caller share one value.
     */
    companion object {
        /**
         * scanMode lasts for the whole process: a mode set on one screen is still there when a new
         * instance starts, which is why onCreate checks it before selecting any tab.
         */
        @JvmField
        var scanMode: DocumentType = DocumentType.SINGLE

        /**
         * Maps the tab's visible text to a scan mode and to overlay visibility. The match is on
         * exact text, so a null tab or any other label falls to the batch branch. The numbers 0, 4
         * and 8 are View.VISIBLE, View.INVISIBLE and View.GONE.
         */
        @JvmStatic
        fun applyTabSelection(activity: DocumentScanActivity, tab: TabLayout.Tab?) {
            // pageModeIcon is hidden first, and only the Single and batch branches show it again.
            activity.binding.pageModeIcon.visibility = 8
            when {
                tab?.text == "Qr Scan" -> {
                    // QR mode hides the book overlay with INVISIBLE, so it keeps its layout space,
                    // while the other branches use GONE.
                    activity.binding.bookOverlay.visibility = 4
                    activity.binding.qrOverlay.visibility = 0
                    scanMode = DocumentType.QRCODE
                    activity.updateBottomControls(8)
                }
                tab?.text == "Book" -> {
                    // Book mode leaves batchIcon in whatever state it was in before.
                    activity.binding.bookOverlay.visibility = 0
                    activity.binding.qrOverlay.visibility = 8
                    scanMode = DocumentType.BOOK
                    activity.updateBottomControls(8)
                }
                tab?.text == "Single" -> {
                    scanMode = DocumentType.SINGLE
                    activity.binding.batchIcon.visibility = 8
                    activity.binding.bookOverlay.visibility = 8
                    activity.binding.qrOverlay.visibility = 8
                    activity.binding.pageModeIcon.visibility = 0
                    activity.updateBottomControls(8)
                }
                tab?.text == "To Text" -> {
                    activity.binding.batchIcon.visibility = 8
                    scanMode = DocumentType.TEXT
                    activity.binding.bookOverlay.visibility = 8
                    activity.binding.qrOverlay.visibility = 8
                    activity.updateBottomControls(8)
                }
                tab?.text == "ID Card" -> {
                    activity.binding.batchIcon.visibility = 8
                    scanMode = DocumentType.ID_CARD_TWO_SIDED
                    activity.binding.qrOverlay.visibility = 8
                    activity.binding.bookOverlay.visibility = 8
                    // ID card is the only mode that passes VISIBLE, which shows the side options
                    // and makes the two bottom icons invisible.
                    activity.updateBottomControls(0)
                }
                else -> {
                    scanMode = DocumentType.BATCH
                    activity.binding.batchIcon.visibility = View.VISIBLE
                    activity.binding.bookOverlay.visibility = View.GONE
                    activity.binding.qrOverlay.visibility = 8
                    activity.binding.pageModeIcon.visibility = 0
                    activity.updateBottomControls(View.GONE)
                }
            }
        }

        @JvmStatic
        suspend fun prepareCropIntent(activity: DocumentScanActivity, result: PictureResult): Intent {
            val intent = Intent(activity, RotateAndCropActivity::class.java)
            // coroutineScope returns only after its block ends, so the save has finished by the
            // time the intent is returned.
            coroutineScope {
                activity.saveCapturedImages(result)
            }
            return intent
        }

        @JvmStatic
        suspend fun prepareCropIntent(activity: DocumentScanActivity, uri: Uri): Intent {
            val intent = Intent(activity, RotateAndCropActivity::class.java)
            coroutineScope {
                activity.importImageFromUri(uri)
            }
            return intent
        }

        // Decodes the captured JPEG bytes, downsampled to about 12 MP and rotated by the EXIF orientation of the file
        @JvmStatic
        fun saveBitmapToFile(file: File, bytes: ByteArray): Bitmap? {
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, this decode fills only outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true
            var rotation = 0
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            val pixelCount = (options.outWidth * options.outHeight).toDouble()
            val maxPixels = 12000000.0
            // The sample size is the square root of the pixel ratio, rounded up. Example:
            // 6000×4000 = 24 MP gives sqrt(2) ≈ 1.41, so 2. A picture of 4000×3000 = 12 MP gives
            // exactly 1 and is decoded at full size.
            val sampleSize = Math.max(1, Math.ceil(Math.sqrt(pixelCount / maxPixels)).toInt())
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
            var result: Bitmap? = null
            var decoded: Bitmap?
            try {
                decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                // A subsampled bitmap is scaled back to about 12 MP with the same aspect ratio.
                // Example: 3000×2000 decoded, ratio 1.5, target height sqrt(12e6/1.5) ≈ 2828,
                // width 2828/2000×3000 ≈ 4242.
                if (sampleSize > 1) {
                    val source = decoded!!
                    val height = source.height
                    val width = source.width.toDouble()
                    val heightValue = height.toDouble()
                    val targetHeight = Math.sqrt(maxPixels / (width / heightValue))
                    decoded = Bitmap.createScaledBitmap(
                        source,
                        (targetHeight / heightValue * width).toInt(),
                        targetHeight.toInt(),
                        true
                    )
                }
            } catch (e: OutOfMemoryError) {
                // Running out of memory while decoding or scaling makes the method return null.
                e.printStackTrace()
                return null
            }
            // If the bytes cannot be decoded, decoded stays null and the method returns null.
            if (decoded != null) {
                val path = file.path
                try {
                    // Orientation is read from the file at this path, not from the bytes. The
                    // caller must have written the same bytes there first; a missing or unreadable
                    // file is logged and leaves the rotation at 0.
                    val orientation = ExifInterface(path).getAttributeInt("Orientation", 1)
                    // EXIF values 3, 6 and 8 map to 180, 90 and 270 degrees. Any other value,
                    // mirrored ones included, leaves the picture unrotated.
                    if (orientation == 3) {
                        rotation = 180
                    } else if (orientation == 6) {
                        rotation = 90
                    } else if (orientation == 8) {
                        rotation = 270
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    try {
                        result = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                    } catch (e: OutOfMemoryError) {
                        // If the rotated copy cannot be allocated, result stays null, so null is
                        // returned even though decoded exists.
                        e.printStackTrace()
                    }
                } else {
                    result = decoded
                }
            }
            return result
        }

        @JvmStatic
        fun showOnlyThisTab(tabLayout: TabLayout, index: Int) {
            Log.d("TAG", "showOnlyThisTab: $index")
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                val tabView = tab?.view
                if (tabView != null) {
                    if (i == index) {
                        tab.select()
                        tabView.setVisibility(View.VISIBLE)
                    } else {
                        tabView.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Set in onCreate to a capture_images folder under the external cache directory; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var captureImagesPath: String
    var spareCount: Int = 0
    /**
     * Created in onCreate and attached to layoutRecyclerView there.
     */
    lateinit var layoutAdapter: LayoutAdapter
    /**
     * True when the launch extras contain "edit_document", whatever its value. In this mode saves
     * overwrite the existing page's files and add no rows.
     */
    @JvmField
    var isEditMode: Boolean = false
    /**
     * Read from key_new_document. It forces batch mode in onCreate and makes saveCapturedImages
     * call runInTransaction before inserting pages.
     */
    var isNewDocument: Boolean = false
    /**
     * Taken from the "batch" extra. Only the exact value "batch" changes the startup tab
     * selection.
     */
    var batchName: String? = null
    lateinit var binding: ActivityDocumentScanBinding
    /**
     * Position of the saved filter within the grid list built in onCreate, or -1 when no entry has
     * the saved id.
     */
    @JvmField
    var selectedFilterIndex: Int = 0

    /**
     * The database is opened only on the first read of the database property.
     */
    private val databaseLazy = lazy { AppDatabaseProvider.getDatabase(this) }

    val tabIconIds = intArrayOf(R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on)
    val tabPositions = intArrayOf(2, 0, 1)

    /**
     * Loads the native OpenCV library when the activity is constructed, before applyFilter creates
     * any Mat. Exceptions are caught and ignored.
     */
    init {
        try {
            System.loadLibrary("opencv_java4")
        } catch (e: Exception) {
        }
    }

    /**
     * Replaced again in onCreate and at the start of every applyFilter call.
     */
    var filterProcessor: FilterProcessor = FilterProcessor()
    var pageNumber: Int = 1
    /**
     * With documentId, selects the page whose files an edit-mode save overwrites. Defaults to 1.
     */
    @JvmField
    var pageId: Int = 1
    /**
     * The document that every inserted page belongs to. Its highest page number sets the numbering
     * of new pages.
     */
    @JvmField
    var documentId: Int = 1
    /**
     * The launchers are registered as property initializers, during construction, which satisfies
     * the rule that registerForActivityResult is called before the activity starts. Each one
     * passes a different index to ScanResultHandler.
     */
    val pdfLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ScanResultHandler(this, 0))
    /**
     * Registered only between onResume and onPause.
     */
    private val configChangeReceiver = MultiActionReceiver(this, 5)
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), ScanResultHandler(this, 1))
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ScanResultHandler(this, 2))

    /**
     * Each read goes through databaseLazy, so every caller gets the same database instance.
     */
    val database: AppDatabase
        get() {
            return this.databaseLazy.value
        }

    /**
     * Order matters here: binding is set before any member touches a view, and the tab listener is
     * attached before the first select made in code, so that select also runs applyTabSelection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; it becomes the content view below.
        val rootView = layoutInflater.inflate(R.layout.activity_document_scan, null, false)
        // Each lookup below first records the id it is about to look up. When a lookup returns
        // null, the block exits with null and missingViewId still names the absent view.
        var missingViewId = 0
        val inflatedBinding = run bind@{
            missingViewId = 2131361874
            val headerIconFirst = views.ViewFinder.findChildViewById(R.id.headerIconFirst, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131361877
            val batchIcon = views.ViewFinder.findChildViewById(R.id.batchIcon, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131361878
            val headerIconThird = views.ViewFinder.findChildViewById(R.id.headerIconThird, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131361879
            val headerIconFourth = views.ViewFinder.findChildViewById(R.id.headerIconFourth, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131361880
            val headerIconFifth = views.ViewFinder.findChildViewById(R.id.headerIconFifth, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131361881
            val headerIconSixth = views.ViewFinder.findChildViewById(R.id.headerIconSixth, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131361911
            val headerTextFirst = views.ViewFinder.findChildViewById(R.id.headerTextFirst, rootView) as TextView? ?: return@bind null
            missingViewId = 2131361914
            val headerTextSecond = views.ViewFinder.findChildViewById(R.id.headerTextSecond, rootView) as TextView? ?: return@bind null
            missingViewId = 2131361882
            val headerIconSeventh = views.ViewFinder.findChildViewById(R.id.headerIconSeventh, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131362072
            val appBarLayout = views.ViewFinder.findChildViewById(R.id.appBarLayout, rootView) as AppBarLayout? ?: return@bind null
            missingViewId = 2131362282
            val toolbarLayout = views.ViewFinder.findChildViewById(R.id.toolbarLayout, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131362279
            // Lookups whose result is not kept only check that the view exists; they are not
            // passed to the binding.
            views.ViewFinder.findChildViewById(R.id.scan_relative_layout_1, rootView) as RelativeLayout? ?: return@bind null
            missingViewId = 2131362280
            val cameraView = views.ViewFinder.findChildViewById(R.id.cameraView, rootView) as CameraView? ?: return@bind null
            missingViewId = 2131362292
            val bottomIconStart = views.ViewFinder.findChildViewById(R.id.bottomIconStart, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131362293
            val cameraContainer = views.ViewFinder.findChildViewById(R.id.cameraContainer, rootView) as RelativeLayout? ?: return@bind null
            missingViewId = 2131362294
            views.ViewFinder.findChildViewById(R.id.scan_material_card_view_1, rootView) as MaterialCardView? ?: return@bind null
            missingViewId = 2131362321
            val cameraLabel = views.ViewFinder.findChildViewById(R.id.cameraLabel, rootView) as TextView? ?: return@bind null
            missingViewId = 2131362493
            val previewIcon = views.ViewFinder.findChildViewById(R.id.previewIcon, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131362505
            val controlsLayout = views.ViewFinder.findChildViewById(R.id.controlsLayout, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131362835
            views.ViewFinder.findChildViewById(R.id.scan_relative_layout_2, rootView) as RelativeLayout? ?: return@bind null
            missingViewId = 2131362944
            val modeIcon = views.ViewFinder.findChildViewById(R.id.modeIcon, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131362950
            val cardSideIcon = views.ViewFinder.findChildViewById(R.id.cardSideIcon, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131362951
            val idCardOptionsLayout = views.ViewFinder.findChildViewById(R.id.idCardOptionsLayout, rootView) as RelativeLayout? ?: return@bind null
            missingViewId = 2131363054
            val sideOptionFirst = views.ViewFinder.findChildViewById(R.id.sideOptionFirst, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363055
            val sideOptionSecond = views.ViewFinder.findChildViewById(R.id.sideOptionSecond, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363056
            val sideOptionThird = views.ViewFinder.findChildViewById(R.id.sideOptionThird, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363059
            val sideModeIcon = views.ViewFinder.findChildViewById(R.id.sideModeIcon, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363060
            val qrOverlay = views.ViewFinder.findChildViewById(R.id.qrOverlay, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363045
            views.ViewFinder.findChildViewById(R.id.scan_image_view_1, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363067
            val pageModeIcon = views.ViewFinder.findChildViewById(R.id.pageModeIcon, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363200
            views.ViewFinder.findChildViewById(R.id.scan_linear_layout_1, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363232
            views.ViewFinder.findChildViewById(R.id.scan_linear_layout_2, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363249
            val pageCountText = views.ViewFinder.findChildViewById(R.id.pageCountText, rootView) as TextView? ?: return@bind null
            missingViewId = 2131363277
            views.ViewFinder.findChildViewById(R.id.scan_linear_layout_3, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363384
            val confirmButton = views.ViewFinder.findChildViewById(R.id.confirmButton, rootView) as Button? ?: return@bind null
            missingViewId = 2131363393
            views.ViewFinder.findChildViewById(R.id.scan_material_card_view_2, rootView) as MaterialCardView? ?: return@bind null
            missingViewId = 2131363532
            views.ViewFinder.findChildViewById(R.id.scan_text_view_1, rootView) as TextView? ?: return@bind null
            missingViewId = 2131363578
            views.ViewFinder.findChildViewById(R.id.scan_image_view_2, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363579
            views.ViewFinder.findChildViewById(R.id.scan_linear_layout_4, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363585
            views.ViewFinder.findChildViewById(R.id.scan_linear_layout_5, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363586
            val dividerView = views.ViewFinder.findChildViewById(R.id.dividerView, rootView) as View? ?: return@bind null
            missingViewId = 2131363705
            val bottomIconEnd = views.ViewFinder.findChildViewById(R.id.bottomIconEnd, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363812
            val layoutRecyclerView = views.ViewFinder.findChildViewById(R.id.layoutRecyclerView, rootView) as RecyclerView? ?: return@bind null
            missingViewId = 2131363816
            val filterRecyclerView = views.ViewFinder.findChildViewById(R.id.filterRecyclerView, rootView) as RecyclerView? ?: return@bind null
            missingViewId = 2131363845
            val optionCardFirst = views.ViewFinder.findChildViewById(R.id.optionCardFirst, rootView) as CardView? ?: return@bind null
            missingViewId = 2131363846
            val optionLayoutFirst = views.ViewFinder.findChildViewById(R.id.optionLayoutFirst, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363847
            val optionCardSecond = views.ViewFinder.findChildViewById(R.id.optionCardSecond, rootView) as CardView? ?: return@bind null
            missingViewId = 2131363848
            val optionLayoutSecond = views.ViewFinder.findChildViewById(R.id.optionLayoutSecond, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363849
            val optionCardThird = views.ViewFinder.findChildViewById(R.id.optionCardThird, rootView) as CardView? ?: return@bind null
            missingViewId = 2131363850
            val optionLayoutThird = views.ViewFinder.findChildViewById(R.id.optionLayoutThird, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363851
            val optionCardFourth = views.ViewFinder.findChildViewById(R.id.optionCardFourth, rootView) as CardView? ?: return@bind null
            missingViewId = 2131363852
            val optionLayoutFourth = views.ViewFinder.findChildViewById(R.id.optionLayoutFourth, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363859
            val optionTextFirst = views.ViewFinder.findChildViewById(R.id.optionTextFirst, rootView) as TextView? ?: return@bind null
            missingViewId = 2131363860
            val optionTextSecond = views.ViewFinder.findChildViewById(R.id.optionTextSecond, rootView) as TextView? ?: return@bind null
            missingViewId = 2131363861
            val optionTextThird = views.ViewFinder.findChildViewById(R.id.optionTextThird, rootView) as TextView? ?: return@bind null
            missingViewId = 2131363862
            val optionTextFourth = views.ViewFinder.findChildViewById(R.id.optionTextFourth, rootView) as TextView? ?: return@bind null
            missingViewId = 2131363879
            val titleText = views.ViewFinder.findChildViewById(R.id.titleText, rootView) as TextView? ?: return@bind null
            missingViewId = 2131363885
            val bookOverlay = views.ViewFinder.findChildViewById(R.id.bookOverlay, rootView) as RelativeLayout? ?: return@bind null
            missingViewId = 2131363979
            views.ViewFinder.findChildViewById(R.id.scan_linear_layout_7, rootView) as LinearLayout? ?: return@bind null
            missingViewId = 2131363980
            views.ViewFinder.findChildViewById(R.id.scan_image_view_3, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363982
            val overlayIcon = views.ViewFinder.findChildViewById(R.id.overlayIcon, rootView) as ImageView? ?: return@bind null
            missingViewId = 2131363984
            val frameContainer = views.ViewFinder.findChildViewById(R.id.frameContainer, rootView) as FrameLayout? ?: return@bind null
            missingViewId = 2131363985
            val infoText = views.ViewFinder.findChildViewById(R.id.infoText, rootView) as TextView? ?: return@bind null
            missingViewId = 2131364021
            val cardSideLabel = views.ViewFinder.findChildViewById(R.id.cardSideLabel, rootView) as TextView? ?: return@bind null
            missingViewId = 2131364041
            val captionFirst = views.ViewFinder.findChildViewById(R.id.captionFirst, rootView) as TextView? ?: return@bind null
            missingViewId = 2131364042
            val captionSecond = views.ViewFinder.findChildViewById(R.id.captionSecond, rootView) as TextView? ?: return@bind null
            missingViewId = 2131364043
            val captionThird = views.ViewFinder.findChildViewById(R.id.captionThird, rootView) as TextView? ?: return@bind null
            missingViewId = 2131364044
            val captionFourth = views.ViewFinder.findChildViewById(R.id.captionFourth, rootView) as TextView? ?: return@bind null
            missingViewId = 2131364151
            val tabLayout2 = views.ViewFinder.findChildViewById(R.id.tabLayout2, rootView) as TabLayout? ?: return@bind null
            missingViewId = 2131364168
            val progressBar = views.ViewFinder.findChildViewById(R.id.progressBar, rootView) as ProgressBar? ?: return@bind null
            missingViewId = 2131364212
            val modeLabel = views.ViewFinder.findChildViewById(R.id.modeLabel, rootView) as TextView? ?: return@bind null
            missingViewId = 2131364214
            views.ViewFinder.findChildViewById(R.id.scan_text_view_2, rootView) as TextView? ?: return@bind null
            missingViewId = 2131364286
            views.ViewFinder.findChildViewById(R.id.scan_relative_layout_3, rootView) as RelativeLayout? ?: return@bind null
            missingViewId = 2131364309
            val endIcon = views.ViewFinder.findChildViewById(R.id.endIcon, rootView) as ImageView? ?: return@bind null
            // Arguments must follow the order of the binding constructor's parameters. The root is
            // cast to ConstraintLayout, so any other root type throws ClassCastException.
            ActivityDocumentScanBinding(
                rootView as ConstraintLayout, headerIconFirst, batchIcon, headerIconThird,
                headerIconFourth, headerIconFifth, headerIconSixth, headerTextFirst, headerTextSecond,
                headerIconSeventh, appBarLayout, toolbarLayout, cameraView, bottomIconStart,
                cameraContainer, cameraLabel, previewIcon, controlsLayout,
                modeIcon, cardSideIcon, idCardOptionsLayout, sideOptionFirst, sideOptionSecond,
                sideOptionThird, sideModeIcon, qrOverlay, pageModeIcon, pageCountText,
                confirmButton, dividerView, bottomIconEnd, layoutRecyclerView, filterRecyclerView,
                optionCardFirst, optionLayoutFirst, optionCardSecond, optionLayoutSecond,
                optionCardThird, optionLayoutThird, optionCardFourth, optionLayoutFourth, optionTextFirst, optionTextSecond,
                optionTextThird, optionTextFourth, titleText, bookOverlay, overlayIcon,
                frameContainer, infoText, cardSideLabel, captionFirst, captionSecond,
                captionThird, captionFourth, tabLayout2, progressBar, modeLabel,
                endIcon
            )
        }
        // Null means a required view was missing; the message turns the recorded id into its
        // resource name.
        if (inflatedBinding == null) {
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingViewId)
            )
        }
        binding = inflatedBinding
        setContentView(binding.root)
        filterProcessor = FilterProcessor()
        // Each int extra defaults to 1 when it is absent.
        pageId = intent.getIntExtra("key_page_id", 1)
        pageNumber = intent.getIntExtra("key_page_number", 1)
        documentId = intent.getIntExtra("key_document_id", 1)
        isNewDocument = intent.getBooleanExtra("key_new_document", false)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // The screen's own header row stands in for the action bar, so the action bar is
            // hidden.
            actionBar.hide()
        }
        binding.layoutRecyclerView.setLayoutManager(LinearLayoutManager(this))
        layoutAdapter = LayoutAdapter(this)
        binding.layoutRecyclerView.setAdapter(layoutAdapter)
        batchName = intent.getStringExtra("batch")
        val extras = intent.extras
        isEditMode = extras != null && extras.containsKey("edit_document")

        // Attached before any select made in code, so those selects also run applyTabSelection.
        // Selecting a tab that is already selected only calls onTabReselected, which does nothing.
        binding.tabLayout2.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                applyTabSelection(this@DocumentScanActivity, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Both Main launches are queued in order. The tab-based mode applied in the later launch
        // runs after this assignment, so the Batch tab is selected too.
        if (batchName == "batch") {
            CoroutineScope(Dispatchers.Main).launch {
                scanMode = DocumentType.BATCH
            }
            // select runs at once and calls applyTabSelection now; the coroutine above assigns the
            // mode later.
            binding.tabLayout2.getTabAt(2)?.select()
        } else {
            // A new document is forced to batch mode before the check below, so it never takes the
            // ID-card branch.
            if (isNewDocument) {
                scanMode = DocumentType.BATCH
            }
            // An ID-card mode left by an earlier instance, since scanMode is shared, limits the
            // tab row to index 3 and shows the back-side indicator.
            if (scanMode == DocumentType.ID_CARD_TWO_SIDED) {
                val tabLayout = binding.tabLayout2
                showOnlyThisTab(tabLayout, 3)
                binding.cardSideIcon.visibility = View.VISIBLE
                binding.cardSideIcon.setImageResource(R.drawable.ic_card_back)
                binding.cardSideLabel.visibility = View.VISIBLE
                binding.cardSideLabel.text = "Back Side"
                val tabAt = binding.tabLayout2.getTabAt(0)
                if (tabAt != null) {
                    tabAt.view.visibility = View.GONE
                }
            } else {
                // Any other mode selects tab 2, whose listener then sets scanMode from that tab's
                // text.
                binding.tabLayout2.getTabAt(2)?.select()
            }
        }
        // At startup the side options are hidden and the bottom icons shown, whatever the mode.
        updateBottomControls(8)

        // Tying the camera to the activity lifecycle makes it open and close with the activity.
        binding.cameraView.setLifecycleOwner(this)
        // The camera is asked for once, below; the view would ask again on every resume.
        binding.cameraView.setRequestPermissions(false)
        // The index passed to these shared listener classes selects their behaviour.
        binding.cameraView.addCameraListener(CameraEventListener(this, 3))
        binding.batchIcon.setOnClickListener(ScanActionListener(this, 0))
        binding.pageModeIcon.setOnClickListener(ScanActionListener(this, 4))
        // Queued on Main, so it runs after onCreate returns. It applies the mode of whichever tab
        // ended up selected, which covers the case where select fired no onTabSelected because the
        // tab was already selected.
        CoroutineScope(Dispatchers.Main).launch {
            applyTabSelection(
                this@DocumentScanActivity,
                binding.tabLayout2.getTabAt(binding.tabLayout2.selectedTabPosition)
            )
        }
        binding.bottomIconStart.setOnClickListener(ScanActionListener(this, 5))
        binding.headerIconFirst.setOnClickListener(ScanActionListener(this, 6))
        binding.bottomIconEnd.setOnClickListener(ScanActionListener(this, 7))
        captureImagesPath = "$externalCacheDir${File.separator}capture_images"
        val file = File(captureImagesPath)
        // The folder is created only if it is missing, and mkdir creates just the last level of
        // the path.
        if (!file.exists()) {
            file.mkdir()
        }
        // When asked for in the intent, the multi-image picker opens at once. Its results arrive
        // through ScanResultHandler with index 1.
        if (intent.getBooleanExtra("openGalleryOnStart", false)) {
            val galleryRequest = AppDatabaseProvider.createRequest()
            galleryLauncher.launch(galleryRequest)
        }
        binding.headerIconThird.setOnClickListener(ScanActionListener(this, 8))
        binding.endIcon.setOnClickListener(ScanActionListener(this, 9))
        binding.headerIconSixth.setOnClickListener(ScanActionListener(this, 10))
        binding.headerIconFourth.setOnClickListener(ScanActionListener(this, 11))
        binding.headerTextFirst.setOnClickListener(ScanActionListener(this, 12))
        binding.headerTextSecond.setOnClickListener(ScanActionListener(this, 1))
        // The camera permission is asked for once, here. The result lambda ignores the outcome;
        // the two callbacks handle the explanation and the settings redirect.
        val permissionRequest = PermissionX.init(this).permissions("android.permission.CAMERA")
        permissionRequest.explainReasonCallback = DocumentScanCallbacks(this)
        permissionRequest.forwardToSettingsCallback = DocumentScanCallbacks(this)
        permissionRequest.request { _, _, _ -> }
        ImageUtils.initialize(this)
        // colorSecondary tints the status bar, the navigation bar, the app bar and the toolbar
        // alike.
        val primaryBlueColor = resources.getColor(R.color.colorSecondary)
        val window = this.window
        window.setStatusBarColor(primaryBlueColor)
        window.navigationBarColor = primaryBlueColor
        binding.appBarLayout.setBackgroundColor(primaryBlueColor)
        binding.toolbarLayout.setBackgroundColor(primaryBlueColor)
        binding.headerIconSeventh.setOnClickListener(ScanActionListener(this, 2))
        binding.headerIconFifth.setOnClickListener(ScanActionListener(this, 3))
        // Every camera option is read from the same preferences file; a missing key gives false.
        val playSounds = getSharedPreferences(PreferenceNames.getName(this), 0)
            ?.getBoolean("key_play_audio", false) ?: false
        binding.cameraView.setPlaySounds(playSounds)
        val pictureMetering = getSharedPreferences(PreferenceNames.getName(this), 0)
            ?.getBoolean("key_picture_metering", false) ?: false
        binding.cameraView.setPictureMetering(pictureMetering)
        val snapshotMetering = getSharedPreferences(PreferenceNames.getName(this), 0)
            ?.getBoolean("key_snapshot_metering", false) ?: false
        binding.cameraView.setPictureSnapshotMetering(snapshotMetering)
        val useDeviceOrientation = getSharedPreferences(PreferenceNames.getName(this), 0)
            ?.getBoolean("use_device_orientation", false) ?: false
        binding.cameraView.setUseDeviceOrientation(useDeviceOrientation)
        // The stored name must match a WhiteBalance constant exactly, or valueOf throws
        // IllegalArgumentException. A null value falls back to AUTO.
        val wbName = AppDatabaseProvider.getPreference(this, "key_white_balance")
        binding.cameraView.setWhiteBalance(WhiteBalance.valueOf(wbName ?: "AUTO"))
        binding.cameraView.setAutoFocusMarker(DefaultAutoFocusMarker())
        // The second ImageItem argument is the filter id that applyFilter switches on. The list
        // order is the on-screen order, not the id order.
        val filterList: ArrayList<ImageItem> = ArrayList()
        filterList.add(ImageItem(R.drawable.ic_filter_no_shadow, 7, "No Shadow", false))
        filterList.add(ImageItem(R.drawable.ic_filter_original, 0, "Original", true))
        filterList.add(ImageItem(R.drawable.ic_filter_bw, 1, "B & W", false))
        filterList.add(ImageItem(R.drawable.ic_filter_magic1, 6, "Magic Color 1", false))
        filterList.add(ImageItem(R.drawable.ic_filter_magic2, 8, "Magic Color 2", false))
        filterList.add(ImageItem(R.drawable.ic_filter_bright1, 2, "Brightness 1", false))
        filterList.add(ImageItem(R.drawable.ic_filter_bright2, 9, "Brightness 2", false))
        filterList.add(ImageItem(R.drawable.ic_filter_color, 3, "Color", false))
        filterList.add(ImageItem(R.drawable.ic_filter_sharp_black, 5, "Sharp Black", false))
        filterList.add(ImageItem(R.drawable.ic_filter_gray, 4, "Gray Scale", false))
        val savedFilter = getSharedPreferences(PreferenceNames.getName(this), 0)
            ?.getInt("key_applied_filter", 0) ?: 0

        var matchedFilter: ImageItem? = null
        // Takes the first item whose id equals the saved filter id.
        for (f in filterList) {
            if (f.filterId == savedFilter) {
                matchedFilter = f
                break
            }
        }
        // Example: a saved id of 1 (B & W) gives index 2, and a saved id of 0 gives index 1. An id
        // missing from the list leaves matchedFilter null, so indexOf returns -1.
        selectedFilterIndex = filterList.indexOf(matchedFilter)
        val filterGridAdapter = FileAdapter(this, filterList)
        // Four columns put the ten filters in three rows of 4, 4 and 2.
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.filterRecyclerView.layoutManager = gridLayoutManager
        binding.filterRecyclerView.adapter = filterGridAdapter
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay balanced.
        unregisterReceiver(configChangeReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter("android.intent.action.CONFIGURATION_CHANGED")
        // Registered again on every resume for configuration-change broadcasts.
        registerReceiver(configChangeReceiver, intentFilter)
    }

    /**
     * Text not in the list keeps the previous icon and label, but both are still made visible.
     */
    fun showModeLabel(mode: String) {
        when (mode) {
            "Qr Scan" -> {
                binding.modeIcon.setImageResource(R.drawable.ic_mode_qr)
                binding.modeLabel.text = "Qr Scan"
            }
            "ID Card" -> {
                binding.modeIcon.setImageResource(R.drawable.ic_mode_id_card)
                binding.modeLabel.text = "ID Card"
            }
            "Single" -> {
                binding.modeIcon.setImageResource(R.drawable.ic_mode_single)
                binding.modeLabel.text = "Single"
            }
            "Book" -> {
                binding.modeIcon.setImageResource(R.drawable.ic_mode_book)
                binding.modeLabel.text = "Book"
            }
            "Batch" -> {
                binding.modeIcon.setImageResource(R.drawable.ic_mode_batch)
                binding.modeLabel.text = "Batch"
            }
            "To Text" -> {
                binding.modeIcon.setImageResource(R.drawable.ic_mode_text)
                binding.modeLabel.text = "To Text"
            }
        }

        binding.modeIcon.visibility = View.VISIBLE
        binding.modeLabel.visibility = View.VISIBLE

        // With a 0 ms delay, the icon and label are hidden again on the next pass of the main
        // looper.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.modeIcon.visibility = View.GONE
            binding.modeLabel.visibility = View.GONE
        }, 0)
    }

    /**
     * The filter id is read from preferences on every call, not from selectedFilterIndex, so a
     * newly saved choice applies to the next image. Ids outside 0 to 9 return the input unchanged.
     */
    fun applyFilter(bitmap: Bitmap): Bitmap {
        var filtered: Bitmap = bitmap
        filterProcessor = FilterProcessor()
        val prefs = getSharedPreferences(PreferenceNames.getName(this), 0)
        when (prefs?.getInt("key_applied_filter", 0) ?: 0) {
            // Returns the same Bitmap object, not a copy, so a caller that recycles the result
            // also recycles its input.
            0 -> return bitmap
            // filtered changes only if the callback runs before applyBlackAndWhite returns;
            // otherwise the input is returned.
            1 -> filterProcessor.applyBlackAndWhite(bitmap) { result -> filtered = result }
            2 -> {
                filtered = ImageUtils.brightness(bitmap)
            }

            3 -> {
                filtered = ImageUtils.brightColor(bitmap)
            }

            4 -> {
                filtered = ImageUtils.grayScale(bitmap)
            }

            5 -> {
                filtered = ImageUtils.sharpBlack(bitmap)
            }

            6 -> {
                val sourceMat = Mat()
                val grayMat = Mat()
                val bgr2hsv = Mat()
                val thresholdMat = Mat()
                val contrastHigh = Mat()
                val contrastLow = Mat()
                try {
                    Utils.bitmapToMat(bitmap, sourceMat, false)
                    Imgproc.cvtColor(sourceMat, grayMat, 1)
                    Imgproc.cvtColor(grayMat, bgr2hsv, 41)
                    val hsvChannels = ArrayList<Mat>()
                    // saveCapturedImages scales saturationChannel by 1.3, with saturation at 255
                    // (100 becomes 130, 220 becomes 255), and merges it back, so the conversion
                    // into grayMat carries the stronger color.
                    Core.split(bgr2hsv, hsvChannels)
                    val saturationChannel = hsvChannels[1]
                    saturationChannel.convertTo(saturationChannel, -1, 1.3, 0.0)
                    Core.merge(hsvChannels, bgr2hsv)
                    Imgproc.cvtColor(bgr2hsv, grayMat, 55)
                    val brightnessChannel = hsvChannels[2]
                    // Stretches brightnessChannel to the full 0–255 range before the fixed 150
                    // threshold, so the cut is relative to the image's own range. Example: values
                    // 40 to 200 map 40 to 0 and 200 to 255.
                    Core.normalize(brightnessChannel, brightnessChannel, 0.0, 255.0, Core.NORM_MINMAX)
                    val maskMat = Mat()
                    Imgproc.threshold(brightnessChannel, maskMat, 150.0, 255.0, 1)
                    val matType = CvType.CV_8UC3
                    // Pixels chosen by the mask are copied from grayMat, and all others keep this
                    // white fill. The fill survives only if grayMat has the same size and CV_8UC3
                    // type; otherwise copyTo reallocates the destination.
                    val kernelMat = Mat(grayMat.size(), matType, Scalar(255.0, 255.0, 255.0))
                    grayMat.copyTo(kernelMat, maskMat)
                    val blurredMat = Mat()
                    // A size of 0 lets OpenCV derive the kernel from sigma 3. Then 1.5 × image −
                    // 0.5 × blur is an unsharp mask that sharpens edges.
                    Imgproc.GaussianBlur(kernelMat, blurredMat, Size(0.0, 0.0), 3.0)
                    Core.addWeighted(kernelMat, 1.5, blurredMat, -0.5, 0.0, grayMat)
                    // Each value v becomes 1.3v + 10, clamped to 255. Example: 100 becomes 140,
                    // and 200 becomes 255.
                    grayMat.convertTo(kernelMat, -1, 1.3, 10.0)
                    val resultBitmap: Bitmap =
                        Bitmap.createBitmap(kernelMat.cols(), kernelMat.rows(), Bitmap.Config.ARGB_8888)
                    Utils.matToBitmap(kernelMat, resultBitmap, false)
                    for (channel in hsvChannels) channel.release()
                    maskMat.release()
                    kernelMat.release()
                    blurredMat.release()
                    filtered = resultBitmap
                } catch (e: Exception) {
                    // On any exception, filtered stays the input bitmap.
                    e.printStackTrace()
                } finally {
                    sourceMat.release()
                    grayMat.release()
                    bgr2hsv.release()
                    thresholdMat.release()
                    contrastHigh.release()
                    contrastLow.release()
                }
            }

            // Same steps as filter 6 without the saturation boost and without a try block, so any
            // OpenCV exception reaches the caller.
            7 -> {
                val sourceMat = Mat()
                Utils.bitmapToMat(bitmap, sourceMat, false)
                val grayMat = Mat()
                Imgproc.cvtColor(sourceMat, grayMat, 1)
                val hsvMat = Mat()
                Imgproc.cvtColor(grayMat, hsvMat, 41)
                val hsvChannels = ArrayList<Mat>()
                Core.split(hsvMat, hsvChannels)
                val brightnessChannel = hsvChannels[2]
                Core.normalize(brightnessChannel, brightnessChannel, 0.0, 255.0, Core.NORM_MINMAX)
                val thresholdMat = Mat()
                Imgproc.threshold(brightnessChannel, thresholdMat, 150.0, 255.0, 1)
                val matType = CvType.CV_8UC3
                val tempMat = Mat(grayMat.size(), matType, Scalar(255.0, 255.0, 255.0))
                grayMat.copyTo(tempMat, thresholdMat)
                val contrastMat = Mat()
                Imgproc.GaussianBlur(tempMat, contrastMat, Size(0.0, 0.0), 3.0)
                Core.addWeighted(tempMat, 1.5, contrastMat, -0.5, 0.0, grayMat)
                grayMat.convertTo(tempMat, -1, 1.3, 10.0)
                val resultBitmap: Bitmap =
                    Bitmap.createBitmap(tempMat.cols(), tempMat.rows(), Bitmap.Config.ARGB_8888)
                Utils.matToBitmap(tempMat, resultBitmap, false)
                sourceMat.release()
                grayMat.release()
                hsvMat.release()
                brightnessChannel.release()
                thresholdMat.release()
                tempMat.release()
                contrastMat.release()
                filtered = resultBitmap
            }

            8 -> filtered = ImageUtils.magicColor(bitmap)
            // Follows the same callback rule as filter 1.
            9 -> filterProcessor.applyBrightness(bitmap) { result -> filtered = result }
        }
        return filtered
    }

    /**
     * Picture sizes must be at least the given width and height, because both selectors must
     * match. Snapshots are capped at the same size. pair.second is not read.
     */
    fun configureCameraSize(pair: Pair<*, *>) {
        // pair.first must be a cameraview Size, otherwise the cast throws ClassCastException.
        val size = pair.first as com.otaliastudios.cameraview.size.Size
        val width: Int = size.width
        val pictureSize = SizeSelectors.and(SizeSelectors.minWidth(width), SizeSelectors.minHeight(size.height))
        binding.cameraView.setPictureSize(pictureSize)
        binding.cameraView.setSnapshotMaxHeight(size.height)
        binding.cameraView.setSnapshotMaxWidth(size.width)
    }

    // Saves the capture as original, cropped and filtered files; outside edit mode the picture is split into two pages
    suspend fun saveCapturedImages(result: PictureResult) {
        val byteArray: ByteArray = result.data
        val cacheDir = externalCacheDir
        // Each name is built from its own timestamp plus a suffix from 1 to 6, and the suffix
        // keeps the names apart when the milliseconds match. Files 1 to 3 are the first page's
        // original, cropped and filtered images, and files 4 to 6 are the second page's.
        var firstFile = File(cacheDir, FileNameFactory.create(System.currentTimeMillis(), "1.jpg"))
        var secondFile = File(cacheDir, FileNameFactory.create(System.currentTimeMillis(), "2.jpg"))
        var thirdFile = File(cacheDir, FileNameFactory.create(System.currentTimeMillis(), "3.jpg"))
        val fourthFile = File(cacheDir, FileNameFactory.create(System.currentTimeMillis(), "4.jpg"))
        val fifthFile = File(cacheDir, FileNameFactory.create(System.currentTimeMillis(), "5.jpg"))
        val sixthFile = File(cacheDir, FileNameFactory.create(System.currentTimeMillis(), "6.jpg"))
        // Each stream is added as soon as it opens, so the finally block closes every stream
        // opened before a failure. Closing a FileOutputStream twice does nothing the second time.
        val openStreams = ArrayList<FileOutputStream>()

        try {
            // In edit mode the first three files point at the existing page's paths, so those
            // files are overwritten in place.
            if (isEditMode) {
                val existingPage = database.pageDao().getPage(pageId, documentId)
                if (existingPage != null) {
                    firstFile = File(existingPage.originalImageUri)
                    secondFile = File(existingPage.croppedImageUri)
                    thirdFile = File(existingPage.filteredImageUri)
                }
            }
            val firstStream = withContext(Dispatchers.IO) { FileOutputStream(firstFile) }.also { openStreams.add(it) }
            val fourthStream = withContext(Dispatchers.IO) { FileOutputStream(fourthFile) }.also { openStreams.add(it) }
            // The raw bytes are written before decoding because saveBitmapToFile reads the EXIF
            // orientation from firstFile.
            withContext(Dispatchers.IO) { firstStream.write(byteArray) }
            ImageUtils.bitmap = saveBitmapToFile(firstFile, byteArray)
            // The decoded bitmap is also stored in two shared static fields, where other screens
            // can read it.
            app.scan.SignatureImageUtils.lastBitmap = ImageUtils.bitmap
            val secondStream = withContext(Dispatchers.IO) { FileOutputStream(secondFile) }.also { openStreams.add(it) }
            val fifthStream = withContext(Dispatchers.IO) { FileOutputStream(fifthFile) }.also { openStreams.add(it) }
            val thirdStream = withContext(Dispatchers.IO) { FileOutputStream(thirdFile) }.also { openStreams.add(it) }
            val sixthStream = withContext(Dispatchers.IO) { FileOutputStream(sixthFile) }.also { openStreams.add(it) }
            // In edit mode only files 1 to 3 get content. Files 4 to 6 are created and left empty,
            // and no row is inserted.
            if (isEditMode) {
                withContext(Dispatchers.IO) {
                    ImageUtils.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, secondStream)
                    applyFilter(ImageUtils.bitmap).compress(Bitmap.CompressFormat.JPEG, 100, thirdStream)
                }
                withContext(Dispatchers.IO) {
                    firstStream.close()
                    secondStream.close()
                    thirdStream.close()
                    fourthStream.close()
                    fifthStream.close()
                    sixthStream.close()
                }
                return
            }
            // Example: a width of 3000 gives two halves of 1500. A width of 3001 also gives two
            // halves 1500 wide, and the last column falls in neither.
            val doubleshot = ImageUtils.bitmap.width / 2
            val leftHalf = Bitmap.createBitmap(ImageUtils.bitmap, 0, 0, doubleshot, ImageUtils.bitmap.height)
            val rightHalf =
                Bitmap.createBitmap(ImageUtils.bitmap, doubleshot, 0, doubleshot, ImageUtils.bitmap.height)
            withContext(Dispatchers.IO) {
                leftHalf.compress(Bitmap.CompressFormat.JPEG, 100, secondStream)
                applyFilter(leftHalf).compress(Bitmap.CompressFormat.JPEG, 100, thirdStream)
            }
            withContext(Dispatchers.IO) {
                // fourthFile gets the same full raw bytes as firstFile, so both pages record the
                // whole picture as their original.
                fourthStream.write(byteArray)
                rightHalf.compress(Bitmap.CompressFormat.JPEG, 100, fifthStream)
                applyFilter(rightHalf).compress(Bitmap.CompressFormat.JPEG, 100, sixthStream)
            }
            withContext(Dispatchers.IO) {
                firstStream.close()
                secondStream.close()
                thirdStream.close()
                fourthStream.close()
                fifthStream.close()
                sixthStream.close()
            }
            val db = AppDatabaseProvider.getDatabase(this)
            if (isNewDocument) {
                // The document row is set up with the current mode before any of its pages are
                // inserted.
                db.documentDao().runInTransaction(documentId, scanMode)
            }
            // The page after the last: an empty document starts at 1, a document ending at 3 gets
            // 4.
            val firstLastPage = db.documentDao().queryMaxPageNumber(documentId) ?: 0
            val firstPageNumber = firstLastPage + 1
            db.pageDao().insertPage(
                Page(
                    0,
                    firstFile.absolutePath,
                    secondFile.absolutePath,
                    thirdFile.absolutePath,
                    documentId,
                    firstPageNumber
                )
            )
            // The maximum is read again after the first insert, so the second page gets the next
            // number. Example: a last page of 3 gives pages 4 and 5.
            val secondLastPage = db.documentDao().queryMaxPageNumber(documentId) ?: 0
            val secondPageNumber = secondLastPage + 1
            db.pageDao().insertPage(
                Page(
                    0,
                    fourthFile.absolutePath,
                    fifthFile.absolutePath,
                    sixthFile.absolutePath,
                    documentId,
                    secondPageNumber
                )
            )
        } catch (e: Exception) {
            // Failures are only logged, so files already written, and a first page already
            // inserted, remain.
            e.printStackTrace()
        } finally {
            for (stream in openStreams) {
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
        }
    }

    /**
     * Imports run one after another on Main in list order, and each finishes before the next
     * starts, so page numbers rise in the same order. An empty list launches nothing.
     */
    fun processPendingImages(pendingImages: List<Uri>) {
        if (pendingImages.isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                for (uri in pendingImages) {
                    importImageFromUri(uri)
                }
            }
        }
    }

    /**
     * The uri is read twice: once decoded for filtering, once copied byte for byte as the
     * original. If the first open or the decode gives null, the method returns before writing
     * anything.
     */
    suspend fun importImageFromUri(uri: Uri) {
        // The filtered image is made from the picture at the given uri.
        val pickedBitmap = contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) } ?: return
        val mreadytosavefilter = applyFilter(pickedBitmap)
        val inputStream = contentResolver.openInputStream(uri)
        val cacheDir = externalCacheDir
        var file1 = File(cacheDir, FileNameFactory.create(System.currentTimeMillis(), "0.jpg"))
        var file2 = File(cacheDir, FileNameFactory.create(System.currentTimeMillis(), "1.jpg"))
        if (isEditMode) {
            val existingPage = database.pageDao().getPage(pageId, documentId)
            if (existingPage != null) {
                file1 = File(existingPage.originalImageUri)
                file2 = File(existingPage.croppedImageUri)
                file2 = File(existingPage.filteredImageUri)
            }
        }

        // The filtered JPEG is written at full quality to file2.
        withContext(Dispatchers.IO) {
            FileOutputStream(file2).use { out ->
                mreadytosavefilter.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        }
        // The original is copied unchanged only when the second open succeeded.
        if (inputStream != null) {
            withContext(Dispatchers.IO) {
                FileOutputStream(file1).use { out -> inputStream.use { it.copyTo(out) } }
            }
        }
        val db = AppDatabaseProvider.getDatabase(this)
        // Example: a document whose last page is 4 gets page 5; an empty document starts at 1.
        val lastPage = db.documentDao().queryMaxPageNumber(documentId) ?: 0
        val newPageNumber = lastPage + 1
        // Edit mode rewrites the existing page's files and inserts no row.
        if (!isEditMode) {
            db.pageDao().insertPage(
                Page(
                    0,
                    file1.path,
                    file2.absolutePath,
                    file2.absolutePath,
                    documentId,
                    newPageNumber
                )
            )
        }
    }

    /**
     * Renders each PDF page to a bitmap and writes original, copy and filtered JPEGs for it. It
     * collects rows numbered after the current last page and inserts them once the renderer is
     * closed. Example: a last page of 5 and a 3-page PDF give pages 6, 7 and 8.
     */
    suspend fun importPdf(
        activity: DocumentScanActivity,
        pdfUri: Uri
    ) {
        val db = AppDatabaseProvider.getDatabase(activity)
        val lastPage = db.documentDao().queryMaxPageNumber(documentId) ?: 0
        var openPfd: ParcelFileDescriptor? = null
        var openRenderer: PdfRenderer? = null
        var openPage: PdfRenderer.Page? = null
        try {
            var nextPageNumber = lastPage + 1
            // The !! throws NullPointerException if the resolver returns null; the catch below
            // logs it.
            val pfd = activity.contentResolver.openFileDescriptor(pdfUri, "r")!!.also { openPfd = it }
            val renderer = PdfRenderer(pfd).also { openRenderer = it }

            val pages = ArrayList<Page>()
            val pageCount = renderer.pageCount
            // PdfRenderer page sizes are in points, so with scale 2 a 612×792 page renders to a
            // 1224×1584 bitmap.
            val scale = 2

            for (pageIndex in 0 until pageCount) {
                Log.d("PDF_Processing", "Starting processing for page $pageIndex")
                // PdfRenderer allows only one open page at a time, so each page is closed at the
                // end of its loop pass before the next openPage. openPage is tracked so that the
                // finally block can close it after a failure.
                val page = renderer.openPage(pageIndex).also { openPage = it }
                val w = page.width * scale
                val h = page.height * scale

                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

                val matrix = Matrix()
                matrix.setScale(scale.toFloat(), scale.toFloat())

                val canvas = Canvas(bitmap)
                // The white fill comes first, so areas of the page that draw nothing stay white
                // instead of transparent in the JPEG.
                canvas.drawColor(Color.WHITE)

                page.render(
                    bitmap,
                    null,
                    matrix,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                )
                // The cropped image starts as a copy of the rendered page.
                val croppedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
                val processedBitmap = applyFilter(bitmap)
                val imageKeys = listOf("original", "cropped", "filtered")
                val imageBitmaps = listOf(bitmap, croppedBitmap, processedBitmap)
                val imagePaths = LinkedHashMap<String, String>()
                for (i in 0 until imageKeys.size) {
                    // Names combine the timestamp, the page index and the key, so the three files
                    // of one page and the pages of one import all differ.
                    val imageName = "pdf_image_" + System.currentTimeMillis() + "_page_" + pageIndex + "_" +
                            imageKeys[i] + ".jpg"
                    val imageFile = File(activity.externalCacheDir, imageName)
                    val outputStream = withContext(Dispatchers.IO) { FileOutputStream(imageFile) }
                    imageBitmaps[i].compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    withContext(Dispatchers.IO) { outputStream.close() }
                    imagePaths[imageKeys[i]] = imageFile.path
                }

                // In edit mode the files are still written, but no row is queued.
                if (!isEditMode) {
                    pages.add(
                        Page(
                            0,
                            imagePaths["original"]!!,
                            imagePaths["cropped"]!!,
                            imagePaths["filtered"]!!,
                            documentId,
                            nextPageNumber
                        )
                    )
                    nextPageNumber++
                }
                // With filter 0, processedBitmap is the same object as bitmap; recycling a bitmap
                // twice is allowed.
                bitmap.recycle()
                croppedBitmap.recycle()
                processedBitmap.recycle()
                Log.d("PDF_Processing", "Rendered image for page $pageIndex and added to pagesToInsert list")
                page.close()
                openPage = null
            }

            pfd.close()
            renderer.close()
            openRenderer = null
            Log.d("PDF_Processing", "Finished processing PDF. Number of pages to insert: " + pages.size)

            // Rows are inserted one by one on IO only after every page has rendered, so a failure
            // partway through the document inserts none of them.
            if (!isEditMode) {
                for (pageEntity in pages) {
                    withContext(Dispatchers.IO) { db.pageDao().insertPage(pageEntity) }
                }
            }
            // RESULT_OK is set only after the whole document has been processed.
            setResult(RESULT_OK)
        } catch (e: Exception) {
            Log.e("PDF_Error", "Error processing PDF: " + e.localizedMessage)
            e.printStackTrace()
        } finally {
            // Each close has its own try, so one failing close does not skip the others.
            try {
                openPage?.close()
            } catch (e: Exception) {
            }
            try {
                openRenderer?.close()
            } catch (e: Exception) {
            }
            try {
                openPfd?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Resets the four cards to colorSecondary, then gives the passed card colorAccent. The reset
     * comes first so the chosen card ends up highlighted even when it is one of the four.
     */
    fun tintCardBackgrounds(view: CardView) {
        val stroke = resources.getColor(R.color.colorSecondary)
        binding.res1Cardview.setCardBackgroundColor(stroke)
        binding.res2Cardview.setCardBackgroundColor(stroke)
        binding.res3Cardview.setCardBackgroundColor(stroke)
        binding.res4Cardview.setCardBackgroundColor(stroke)
        view.setCardBackgroundColor(resources.getColor(R.color.colorAccent))
    }

    /**
     * The argument sets idCardOptionsLayout's visibility. VISIBLE makes the two bottom icons
     * INVISIBLE, keeping their space; any other value shows them. Every call resets the side
     * selection to the second option and attaches the confirm and side listeners again, replacing
     * earlier ones.
     */
    fun updateBottomControls(visibility: Int) {
        if (visibility == View.VISIBLE) {
            binding.bottomIconStart.visibility = View.INVISIBLE
            binding.bottomIconEnd.visibility = View.INVISIBLE
        } else {
            binding.bottomIconStart.visibility = View.VISIBLE
            binding.bottomIconEnd.visibility = View.VISIBLE
        }
        binding.sideModeIcon.setImageResource(R.drawable.ic_card_side)
        binding.idCardOptionsLayout.visibility = visibility
        binding.sideOptionFirst.background = ColorDrawable(Color.TRANSPARENT)
        binding.sideOptionSecond.setBackgroundResource(R.drawable.bg_side_option_selected)
        binding.sideOptionThird.background = ColorDrawable(Color.TRANSPARENT)
        binding.confirmButton.setOnClickListener(ScanActionListener(this, 13))
        binding.sideOptionFirst.setOnClickListener(ScanActionListener(this, 14))
        binding.sideOptionSecond.setOnClickListener(ScanActionListener(this, 15))
        binding.sideOptionThird.setOnClickListener(ScanActionListener(this, 16))
    }
}
