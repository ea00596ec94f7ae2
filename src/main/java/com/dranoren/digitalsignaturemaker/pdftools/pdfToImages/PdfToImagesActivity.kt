/*
 * Lets the user pick a PDF, saves every image embedded in its pages as a WebP file, and shows the
 * saved files in a three-column grid. onCreate builds the binding from required child views,
 * routes clicks to ClickHandler by index, and prepares the banner and one interstitial shared
 * through the application object. convertPdf walks pages, then XObjects, and passes each image to
 * saveImage. It posts a running count to the main thread as it goes, and at the end hands all
 * saved Uris to showResults. selectButton, selectQuality and selectTab restyle a group of views so
 * that one member stands out.
 */
package com.dranoren.digitalsignaturemaker.pdftools.pdfToImages

import app.ads3.AdLoaderProvider
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import app.ads4.BillingManager
import app.binding.PdfToImagesBinding
import app.dispatch.TaggedCallback
import com.ads.control.ads.bannerAds.AperoBannerAdView
import com.airbnb.lottie.LottieAnimationView
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.activity.result.contract.ActivityResultContracts
import filepicker.FileAdapter
import views.ViewFinder
import helpers.getSubDir
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listeners2.LiveDataRelayAdapter
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import app.pdftoimages.ClickHandler
import pdftoimages.ConversionMode
import pdftoimages.QualityLevel
import app.receiver.ActivityHolder
import androidx.appcompat.app.AlertDialog

class PdfToImagesActivity : ActivityHolder() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PdfToImagesBinding

    private fun requireBinding()=binding

    @JvmField var pdfUri: Uri? = null
    /**
     * Nullable: updatePageCounter does nothing while this is null.
     */
    @JvmField var pageCounter: TextView? = null
    private val images = ArrayList<Uri>()
    /**
     * Dismissed by showResults once conversion ends. Null means there is nothing to dismiss.
     */
    @JvmField var progressDialog: AlertDialog? = null
    private var imageAdapter: FileAdapter? = null

    /**
     * Passed through getSubDir to name the folder under PdfToImages where saveImage writes.
     */
    @JvmField var imageLabel: String = "Image"
    @JvmField var conversionMode = ConversionMode.PAGE_TO_JPG
    @JvmField var qualityLevel = QualityLevel.Medium
    @JvmField var pdfView: PDFView? = null

    // Picker result launcher
    @JvmField val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), TaggedCallback(this, 13) as androidx.activity.result.ActivityResultCallback<Uri?>)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached. The cast in the binding call requires the root
        // to be a RelativeLayout.
        val view = layoutInflater.inflate(2131558475, null, false)

        // Looks up a child of the inflated layout, failing when it is missing
        fun requireChild(id: Int): View =
            ViewFinder.findChildViewById(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws NullPointerException naming the resource if the child is absent, and
        // the cast throws ClassCastException on a type mismatch. Lookups whose result is discarded
        // only check that the view exists and has that type.
        val headerIcon = requireChild(2131361873) as ImageView
        requireChild(2131361936) as RelativeLayout
        val lottieView = requireChild(2131362124) as LottieAnimationView
        val adContainer = requireChild(2131362140) as FrameLayout
        requireChild(2131362136) as AperoBannerAdView
        val cardView = requireChild(2131362264) as CardView
        requireChild(2131362265) as CardView
        val constraintLayout = requireChild(2131362269) as ConstraintLayout
        val firstCheckBox = requireChild(2131362332) as CheckBox
        val secondCheckBox = requireChild(2131362333) as CheckBox
        requireChild(2131362396) as TextView
        requireChild(2131362536) as TextView
        val statusText = requireChild(2131362537) as TextView
        val fab = requireChild(2131362745) as FloatingActionButton
        requireChild(2131362956) as ImageView
        val firstIcon = requireChild(2131362957) as ImageView
        val secondIcon = requireChild(2131362963) as ImageView
        val thirdIcon = requireChild(2131362974) as ImageView
        val fourthIcon = requireChild(2131362976) as ImageView
        val fifthIcon = requireChild(2131362980) as ImageView
        val recyclerView = requireChild(2131363007) as RecyclerView
        val firstRelative = requireChild(2131363209) as RelativeLayout
        val firstLinear = requireChild(2131363210) as LinearLayout
        val secondLinear = requireChild(2131363211) as LinearLayout
        val thirdLinear = requireChild(2131363214) as LinearLayout
        val fourthLinear = requireChild(2131363217) as LinearLayout
        val secondRelative = requireChild(2131363219) as RelativeLayout
        val fifthLinear = requireChild(2131363221) as LinearLayout
        val thirdRelative = requireChild(2131363225) as RelativeLayout
        val fourthRelative = requireChild(2131363229) as RelativeLayout
        requireChild(2131363282) as ConstraintLayout
        val pdfViewChild = requireChild(2131363692) as PDFView
        requireChild(2131363837) as ImageView
        requireChild(2131364254) as TextView
        requireChild(2131364257) as TextView
        requireChild(2131364259) as TextView
        requireChild(2131364260) as TextView
        val bottomText = requireChild(2131364369) as TextView

        // Arguments are positional, so their order must match the PdfToImagesBinding constructor
        // exactly.
        binding = PdfToImagesBinding(
            view as RelativeLayout, headerIcon, lottieView,
            adContainer, cardView, constraintLayout, firstCheckBox, secondCheckBox,
            statusText, fab, firstIcon, secondIcon, thirdIcon,
            fourthIcon, fifthIcon, recyclerView, firstRelative, firstLinear,
            secondLinear, thirdLinear, fourthLinear, secondRelative,
            fifthLinear, thirdRelative, fourthRelative, pdfViewChild,
            bottomText
        )
        // Runs after binding is assigned; every later requireBinding call depends on that order.
        setContentView(requireBinding().rootLayout)
        pdfView = requireBinding().contentView as PDFView

        // The integer tells the one ClickHandler class which of the eight actions (0 to 7) a click
        // belongs to.
        requireBinding().constraintRoot.setOnClickListener(ClickHandler(this, 0))
        requireBinding().fabAction.setOnClickListener(ClickHandler(this, 1))
        requireBinding().layoutPageToJPG.setOnClickListener(ClickHandler(this, 2))
        requireBinding().layoutExtractImages.setOnClickListener(ClickHandler(this, 3))
        requireBinding().layoutLowQuality.setOnClickListener(ClickHandler(this, 4))
        requireBinding().layoutNormalQuality.setOnClickListener(ClickHandler(this, 5))
        requireBinding().layoutHighQuality.setOnClickListener(ClickHandler(this, 6))
        requireBinding().lottieView.setOnClickListener(ClickHandler(this, 7))


        // The adapter is kept in imageAdapter so showResults can later replace its items.
        imageAdapter = FileAdapter(this)
        (requireBinding().listRecycler as RecyclerView).layoutManager = GridLayoutManager(this, 3)
        (requireBinding().listRecycler as RecyclerView).adapter = imageAdapter

        // Show banner
        AperoBannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID")

        // Load the interstitial unless already purchased
        if (!BillingManager.getInstance().purchasesUpdated) {
            // The interstitial is loaded only when none is stored yet, so recreating this screen
            // reuses the existing one.
            if (DigitalSignatureApp.getInstance().adSettings == null) {
                val adSettings = AdLoaderProvider.getInstance().loadInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID")
                DigitalSignatureApp.getInstance().adSettings = adSettings
            }
        }

        // Hide footer initially
        requireBinding().panelFooter.visibility = View.GONE


        // Start state: footer hidden, end overlay shown.
        requireBinding().overlayEnd.visibility = View.VISIBLE

    }

    /**
     * Resolves colorPrimary from the current theme, giving 0 when the attribute has no value. The
     * finally block recycles the TypedArray even if getColor throws.
     */
    private fun getThemeColor(): Int {
        val array = theme.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
        try {
            return array.getColor(0, 0)
        } finally {
            array.recycle()
        }
    }

    /**
     * Resets all three icons to the primary colour. getThemeColor is resolved once per icon.
     */
    fun newIcons() {
        requireBinding().iconDelete.imageTintList =
            ColorStateList.valueOf(getThemeColor())

        requireBinding().iconEdit.imageTintList =
            ColorStateList.valueOf(getThemeColor())

        requireBinding().iconShare.imageTintList =
            ColorStateList.valueOf(getThemeColor())
    }


    /**
     * Every icon is first reset to primary, then only the chosen one gets colorSecondary. A null
     * argument leaves all three in the reset state.
     */
    fun selectButton(selected: ImageView?) {

        newIcons()

        val array = theme.obtainStyledAttributes(intArrayOf(R.attr.colorSecondary))
        val textColor = try {
            array.getColor(0, 0)
        } finally {
            array.recycle()
        }

        // Apply selected icon tint
        selected?.imageTintList =
            ColorStateList.valueOf(textColor)
    }


    /**
     * Expected to receive one of the three quality layouts; any other view would be highlighted
     * while all three stay reset.
     */
    fun selectQuality(selected: LinearLayout) {

        // Reset all backgrounds
        requireBinding().layoutLowQuality.setBackgroundResource(R.drawable.quality_1)
        requireBinding().layoutNormalQuality.setBackgroundResource(R.drawable.quality_1)
        requireBinding().layoutHighQuality.setBackgroundResource(R.drawable.quality_1)

        // Highlight selected
        selected.setBackgroundResource(R.drawable.quality_2)

        // Raise the others, flatten the selected one
        requireBinding().layoutLowQuality.elevation = 2f
        requireBinding().layoutNormalQuality.elevation = 2f
        requireBinding().layoutHighQuality.elevation = 2f

        // Must come after the loop-like resets above, or the 2f assignment would overwrite it when
        // selected is one of the three.
        selected.elevation = 0f

        // Re-apply padding after the background switch
        applyPadding(requireBinding().layoutLowQuality)
        applyPadding(requireBinding().layoutNormalQuality)
        applyPadding(requireBinding().layoutHighQuality)
    }


    /**
     * Clears both tab backgrounds before highlighting the one passed in, so only one tab shows
     * quality_2 at a time.
     */
    fun selectTab(selected: RelativeLayout) {

        requireBinding().layoutPageToJPG.background = null
        requireBinding().layoutExtractImages.background = null

        selected.setBackgroundResource(R.drawable.quality_2)

        // Raise the others, flatten the selected one
        requireBinding().layoutPageToJPG.elevation = 2f
        requireBinding().layoutExtractImages.elevation = 2f
        selected.elevation = 0f

        applyPadding(requireBinding().layoutPageToJPG)
        applyPadding(requireBinding().layoutExtractImages)
    }

    /**
     * Converts 4dp to pixels, rounded to the nearest pixel. For example, density 2.75 gives 4 ×
     * 2.75 + 0.5 = 11.5, which truncates to 11 px.
     */
    private fun applyPadding(view: ViewGroup) {
        val p = (4 * view.context.resources.displayMetrics.density + 0.5f).toInt()
        view.setPadding(p, p, p, p)
    }


    fun saveImage(name: String, bitmap: Bitmap): Uri {
        val path = "PdfToImages/" + imageLabel.getSubDir()

        val mediaStorageDir = getExternalFilesDir("Photos")!!.absolutePath + File.separator + path
        File(mediaStorageDir).mkdirs()

        val file = File(mediaStorageDir, "$name.webp")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)
        }
        return Uri.fromFile(file)
    }

    /**
     * Blocking file and PDF work runs on the caller's dispatcher; only the UI updates are switched
     * to Main. If openInputStream returns null, the loop is skipped and showResults receives an
     * empty list. An exception while loading or saving escapes before showResults is called.
     */
    suspend fun convertPdf(uri: Uri) {
        // pdfbox reads its resources from the application's assets
        PDFBoxResourceLoader.init(applicationContext)

        val savedUris = ArrayList<Uri>()
        // Counts saved images across the whole document, not per page.
        var counter = 0

        // Workflow: Input -> PdfParser -> PdfStructure -> PdfPage -> PdfResources -> PdfImage
        contentResolver.openInputStream(uri)?.use { input ->
            PDDocument.load(input).use { parser ->
                val structure = parser.documentCatalog

                // Pages are visited in document order, so file numbers follow page order.
                for (page in structure.pages) {
                    // PdfPage -> PdfResources
                    val resources = page.getResources()

                    // PdfResources -> PdfImage
                    for (imgQuality in resources.xObjectNames) {

                        // Only XObjects listed directly in the page resources are read. Images
                        // inside form XObjects are not reached, because forms fail the type check
                        // below.
                        val imgDrawer = resources.getXObject(imgQuality)

                        // Only image objects are saved
                        if (imgDrawer is PDImageXObject) {
                            // Render to Bitmap
                            val bitmap = imgDrawer.image

                            // Pre-increment makes numbering start at 1. With 2 images on page one
                            // and 1 on page two, the files are image1, image2 and image3.
                            val uriSaved = saveImage("image${++counter}", bitmap)
                            savedUris.add(uriSaved)

                            // The running count is passed as both values, so after the third image
                            // the label reads 3 of 3.
                            withContext(Dispatchers.Main) {
                                updatePageCounter(counter, counter)
                            }
                        }
                    }
                }
            }
        }

        // Switching to Main is required because showResults touches the adapter and a dialog.
        withContext(Dispatchers.Main) {
            showResults(savedUris)
        }
    }


    /**
     * Formats the two numbers into current_total using the default locale.
     */
    fun updatePageCounter(current: Int, total: Int) {
        pageCounter?.let {
            it.text = String.format(
                Locale.getDefault(),
                getString(R.string.current_total),
                current,
                total,
            )
        }
    }


    /**
     * Replaces the adapter's items in place and refreshes the whole grid with
     * notifyDataSetChanged.
     */
    fun showResults(images: ArrayList<Uri>) {
        imageAdapter?.also { adapter ->
            (adapter.items as ArrayList<Uri>).clear()
            (adapter.items as ArrayList<Uri>).addAll(images)
            adapter.notifyDataSetChanged()
        }
        progressDialog?.dismiss()


        // The interstitial is shown only to users without a purchase, and only when the stored ad
        // reports true from m(). A null ad makes the safe call yield null, which is not equal to
        // true.
        if (!BillingManager.getInstance().purchasesUpdated) {
            if (DigitalSignatureApp.getInstance().adSettings?.m() == true){
                if (DigitalSignatureApp.getInstance().adSettings != null) {
                    AdLoaderProvider.getInstance().showInterstitial(
                        this,
                        DigitalSignatureApp.getInstance().adSettings,
                        LiveDataRelayAdapter(1),
                        true
                    )
                }
            }
        }

    }


    /**
     * Draws the bitmap onto a new ARGB_8888 bitmap of the same size through a zero-saturation
     * colour matrix. The alpha row of that matrix is left unchanged, so transparency is kept, and
     * the source bitmap is not modified.
     */
    private fun Bitmap.toGrayscaleBitmap(): Bitmap {
        val height = this.height
        val width = this.width
        val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(this, 0f, 0f, paint)
        return bmpGrayscale
    }

    companion object {
        const val NO_OPTIONS = 0

    }

}
