/*
 * Lets the user design a text, image or stamp watermark, previews it, and stamps it onto pages of
 * a PDF. Settings live in this activity's fields and in the WatermarkViewModel's observed values.
 * applyWatermark turns them into WatermarkOptions, renders the mark on an io thread, and passes
 * the result back on the main thread through WatermarkPreviewCallback. savePdfWithWatermark,
 * started through the companion's static entry, renders again from originalBitmap and waits for
 * latestRender to clear. It then embeds backgroundBitmap into each chosen page with PDFBox and
 * opens the saved copy in PDFViewActivity. onCreate has to run first, since it builds the binding,
 * the view model and every listener the other methods use, and sets uri when a file path arrives.
 */
package com.dranoren.digitalsignaturemaker.pdftools.watermark

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ads3.AdLoaderProvider
import app.ads4.BillingManager
import app.listeners2.SuccessCallbackDispatcher
import app.listeners2.WatermarkBitmapCallable
import colorpicker.ColorChangeListener
import app.binding.ActivityWatermarkBinding
import app.dispatch.TaggedCallback
import fonts.WindowsFontScanner
import colors.ColorUtils
import callbacks.ActivityHost
import app.support.SeekBarDispatcher as SeekBarChangeListener
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import rendering.PdfRenderer2
import app.protect.ui.SdkInitializer
import signature.view.BitmapCallback
import signature.view.StampType
import views.ViewFinder
import app.watermark.ui.WatermarkClickListener
import app.watermark.ui.WatermarkSettingsLambda
import app.watermark.ui.WatermarkSpinnerListener
import watermark.WatermarkType
import app.watermark.ui.WatermarkUriCallback
import app.lifecycle.ObserverAdapter
import app.watermark.ui.WatermarkPreviewCallback
import app.watermark.ui.WatermarkViewModel
import app.watermark.model.ColorSelection
import watermarking.WatermarkOptions
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Implements ColorChangeListener so that color picks land in viewModel.mutableColor, and
 * BitmapCallback so that a chosen stamp is prepared and previewed through showBitmap.
 */
class WatermarkActivity : androidx.appcompat.app.AppCompatActivity(), ColorChangeListener, BitmapCallback {

    lateinit var binding: ActivityWatermarkBinding
    lateinit var viewModel: WatermarkViewModel
    /**
     * Source for the save: savePdfWithWatermark renders the mark from this bitmap again before
     * writing any page.
     */
    @JvmField var originalBitmap: Bitmap? = null
    /**
     * showBitmap renders the mark against this bitmap after a new stamp arrives.
     */
    @JvmField var previewBitmap: Bitmap? = null
    /**
     * Picture for the Image kind; while it is null, applyWatermark builds no options for that kind
     * and renders nothing.
     */
    @JvmField var imageBitmap: Bitmap? = null
    /**
     * Set only by showBitmap from PdfRenderer2.prepareStamp; the Stamp kind renders nothing while
     * it is null.
     */
    private var stampBitmap: Bitmap? = null
    /**
     * The image embedded on every saved page; savePdfWithWatermark casts it to non-null, so a null
     * value ends the save through its catch block.
     */
    @JvmField var backgroundBitmap: Bitmap? = null
    @JvmField var resultBitmap: Bitmap? = null
    /** The callback of the render started last (WatermarkPreviewCallback), until it has kept its mark. */
    @Volatile @JvmField var latestRender: Any? = null
    @JvmField var hasPdfAttachment: Boolean = false
    lateinit var uri: Uri
    /**
     * Passed unchanged as WatermarkOptions.rotation for all three kinds of mark.
     */
    @JvmField var rotation: Float = -45.0f
    @JvmField var watermarkType: WatermarkType = WatermarkType.Text
    @JvmField var tileMode: ColorSelection = ColorSelection.TILE
    @JvmField var watermarkText: String = "Watermark"
    /**
     * Passed as WatermarkOptions.alpha for every kind.
     */
    @JvmField var opacity: Int = 127
    /**
     * Serves as the text size for the Text kind and as the side of the square that Image and Stamp
     * pictures are scaled to, so 14 gives a 14 by 14 bitmap.
     */
    @JvmField var fontSize: Int = 14
    @JvmField var textColor: Int = Color.BLACK
    /**
     * Counts pages from 1: savePdfWithWatermark starts its index at startPage - 1.
     */
    @JvmField var startPage: Int = 1
    @JvmField var pageStep: Int = 1
    @JvmField var endPage: Int = 1
    /**
     * When true, the image is appended to each page's content stream, so it draws over the page;
     * when false, it is prepended, so the page's own content draws on top of it.
     */
    @JvmField var highQuality: Boolean = true
    /**
     * Both launchers are field initializers because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    @JvmField val imagePickerLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), WatermarkUriCallback(this, 0))
    @JvmField val documentPickerLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent(), WatermarkUriCallback(this, 1))

    /**
     * This shows progress on the main thread, regenerates the watermark from originalBitmap, and
     * then draws backgroundBitmap onto each selected page. The document is written under the app's
     * external files directory and opened in PDFViewActivity. Any exception ends the save with
     * a printed stack trace and a short message.
     */
    private suspend fun savePdfWithWatermark() {
        // The indicator and the render request touch views, so they run on the main thread;
        // applyWatermark returns once it has subscribed, leaving the render in flight.
        withContext(Dispatchers.Main) {
            binding.loadingIndicator.visibility = View.VISIBLE
            applyWatermark(originalBitmap)
        }
        // The mark is rendered in the background and kept on the main thread: the pages wait until
        // the render started last has kept its mark in backgroundBitmap.
        while (latestRender != null) {
            delay(50)
        }
        // Each variable is cleared as soon as its object is closed normally, so the finally block
        // closes only what an exception left open.
        var openDocument: com.tom_roush.pdfbox.pdmodel.PDDocument? = null
        var openCanvas: com.tom_roush.pdfbox.pdmodel.PDPageContentStream? = null
        try {
            // use closes the input stream once PDFBox has read it; if uri was never set, the
            // property access throws and the save ends in the catch block.
            val pdfDocument = contentResolver.openInputStream(uri).use { com.tom_roush.pdfbox.pdmodel.PDDocument.load(it) }
            openDocument = pdfDocument
            // pageIndex is incremented before the lookup, so the values passed run from startPage
            // to the chosen last page (pageStep) inclusive: 2 and 4 look up 2, 3 and 4.
            var pageIndex = startPage - 1
            val endIndex = pageStep

            while (pageIndex < endIndex) {
                val pageTree = pdfDocument.pages
                pageIndex++
                val pageDictionary = pageTree.get(pageIndex - 1).cosObject
                pageDictionary.setItem(com.tom_roush.pdfbox.cos.COSName.TYPE, com.tom_roush.pdfbox.cos.COSName.PAGE)

                val owner = pdfDocument.resourceCache
                val pdfPageAdapter = com.tom_roush.pdfbox.pdmodel.PDPage(pageDictionary)
                // The two trailing true arguments ask PDFBox to compress the new stream and to
                // reset the graphics state, so transforms left by the page's existing content
                // don't shift the image.
                val pdfCanvas = if (highQuality)
                    com.tom_roush.pdfbox.pdmodel.PDPageContentStream(pdfDocument, pdfPageAdapter, com.tom_roush.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true, true)
                else
                    com.tom_roush.pdfbox.pdmodel.PDPageContentStream(pdfDocument, pdfPageAdapter, com.tom_roush.pdfbox.pdmodel.PDPageContentStream.AppendMode.PREPEND, true, true)
                openCanvas = pdfCanvas

                val mediaWidth = pdfPageAdapter.mediaBox.width
                val mediaHeight = pdfPageAdapter.mediaBox.height
                // The same backgroundBitmap feeds every page; only the scaled copy differs when
                // page sizes differ.
                var bitmapToDraw = backgroundBitmap as Bitmap
                var pageWidth = mediaWidth.toInt()
                var pageHeight = mediaHeight.toInt()
                // A page with a zero or negative box side skips scaling, and the bitmap is then
                // drawn at its pixel size.
                if (pageHeight > 0 && pageWidth > 0) {
                    val aspectRatio = bitmapToDraw.width.toFloat() / bitmapToDraw.height
                    val widthF = pageWidth.toFloat()
                    val heightF = pageHeight.toFloat()
                    // The bitmap is fitted inside the box with its ratio kept: a 612 by 792 page
                    // has ratio 0.77, and a 1000 by 1000 bitmap has ratio 1.0, so the else branch
                    // sets the height to 612 and the image becomes 612 by 612.
                    if (widthF / heightF > aspectRatio) {
                        pageWidth = (heightF * aspectRatio).toInt()
                    } else {
                        pageHeight = (widthF / aspectRatio).toInt()
                    }
                    // The last argument asks for filtered scaling, which smooths the downscaled
                    // mark.
                    bitmapToDraw = Bitmap.createScaledBitmap(bitmapToDraw, pageWidth, pageHeight, true)
                }
                // LosslessFactory stores the pixels without lossy compression.
                val pdfBitmap = LosslessFactory.createFromImage(pdfDocument, bitmapToDraw)
                // PDF coordinates start at the lower left, so the image sits against the page's
                // bottom-left corner and can leave a free strip on the right or at the top.
                pdfCanvas.drawImage(pdfBitmap, 0.0f, 0.0f, pdfBitmap.width.toFloat(), pdfBitmap.height.toFloat())
                pdfCanvas.close()
                openCanvas = null
            }
            // getExternalFilesDir can return null when shared storage is unavailable; the !! then
            // throws, and the save ends through the catch block.
            val outputDir = applicationContext.getExternalFilesDir("")
            if (!outputDir!!.exists()) {
                outputDir.mkdir()
            }
            // The name uses the default locale and is precise to the second, so a second save
            // within the same second reuses the file, and FileOutputStream truncates it.
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val outputFile = File(outputDir.absolutePath, "watermark_doc$dateFormat.pdf")
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            val fileOutputStream = FileOutputStream(outputFile)
            try {
                pdfDocument.save(fileOutputStream)
            } finally {
                fileOutputStream.close()
            }
            // The document is closed before the viewer starts, and openDocument is cleared so the
            // finally block doesn't close it again.
            pdfDocument.close()
            openDocument = null
            val documentUri = Uri.fromFile(outputFile)
            val intent = Intent(this, PDFViewActivity::class.java)
            intent.putExtra("external_document_request_uri", documentUri)
            withContext(Dispatchers.Main) {
                binding.loadingIndicator.visibility = View.GONE
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                binding.loadingIndicator.visibility = View.GONE
                Toast.makeText(this@WatermarkActivity, com.dranoren.digitalsignaturemaker.R.string.unable_to_make, Toast.LENGTH_SHORT).show()
            }
        } finally {
            openCanvas?.close()
            openDocument?.close()
        }
    }

    /**
     * The result is as large as the larger side of each input, with bitmap1 drawn over bitmap from
     * the top-left: 100 by 50 and 80 by 120 give 100 by 120, and any area neither covers stays
     * transparent.
     */
    fun mergeBitmaps(activity: WatermarkActivity, bitmap: Bitmap, bitmap1: Bitmap): Bitmap {
        val width: Int = max(bitmap.width, bitmap1.width)
        val height: Int = max(bitmap.height, bitmap1.height)
        val bitmap2: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap2)
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null as Paint?)
        canvas.drawBitmap(bitmap1, 0.0f, 0.0f, null as Paint?)
        return bitmap2
    }

    companion object {
    /**
     * Walks the tree depth-first and disables the view itself before its children; a plain View
     * stops the recursion.
     */
    @JvmStatic fun disableViewTree(view: View) {
        view.isEnabled = false
        if (view !is ViewGroup) {
            return
        }
        val iterator: Iterator<View> = view.children.iterator()
        while (iterator.hasNext()) {
            disableViewTree(iterator.next())
        }
    }

        /** The screen's save, as the toolbar menu and the save button start it. */
        @JvmStatic
        suspend fun savePdfWithWatermark(activity: WatermarkActivity) = activity.savePdfWithWatermark()

        const val INITIAL_STATE = 0
        const val DEFAULT_FLAG = 0
        const val classInitTrigger = 0
    }

    /**
     * Converts 8 dp to pixels, rounding half up: a density of 2.75 gives 22.5, which truncates to
     * 22 px, and a density of 3 gives 24 px.
     */
    private fun setDpPadding(layout: LinearLayout) {
        val dpToPx: Int =
            (8f * layout.context.resources.displayMetrics.density + 0.5f).toInt()
        layout.setPadding(dpToPx, dpToPx, dpToPx, dpToPx)
    }

    /**
     * Sets the same value that the Image and Stamp options use as their fixed text color.
     */
    override fun onColorReset() {
        viewModel.mutableColor.value = -16777216
    }

    /**
     * Snapshots footerPanel and returns a blurred, mutable copy; the view has to be laid out, or
     * its drawing cache has nothing to copy.
     */
    fun blurBackground(): Bitmap {
        val view: View = binding.footerPanel
        // The drawing cache is enabled only around the snapshot.
        view.isDrawingCacheEnabled = true
        val bitmap: Bitmap =
            Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        val applicationContext: Context = applicationContext
        // The mutable copy receives the blurred output, while the snapshot feeds the input
        // allocation.
        val bitmap1: Bitmap = bitmap.copy(bitmap.config, true)
        val create: RenderScript = RenderScript.create(applicationContext)
        val createFromBitmap: Allocation =
            Allocation.createFromBitmap(
                create,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                1
            )
        val createTyped: Allocation = Allocation.createTyped(create, createFromBitmap.type)
        val create2: ScriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(create, Element.U8_4(create))
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        create2.setRadius(25.0f)
        create2.setInput(createFromBitmap)
        create2.forEach(createTyped)
        createTyped.copyTo(bitmap1)
        // Destroying the context releases its native resources; bitmap1 already holds the result
        // by this point.
        create.destroy()
        return bitmap1
    }

    /**
     * Builds WatermarkOptions for the current kind from the fields and starts an asynchronous
     * render; a null bitmap or a missing image or stamp returns without starting anything.
     */
    fun applyWatermark(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        // Passed as baseBitmap, so every kind gets a transparent canvas of the source's size
        // rather than the source itself.
        val bitmap2: Bitmap =
            Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
        var watermarkOptions: WatermarkOptions? = null
        val i: Int = textColor
        // This branches on the watermark's kind: text, image or stamp.
        when (watermarkType) {
            WatermarkType.Text -> {
                val i2: Int = fontSize
                val s: String = watermarkText
                val colorSelection: ColorSelection = tileMode
                val i3: Int = opacity
                val f: Float = rotation
                val aVar = WatermarkOptions()
                // The Text kind carries no image; color, size, text, opacity, rotation and
                // tileMode come from the fields, and the rest are fixed values.
                aVar.baseBitmap = bitmap2
                aVar.textStyle = 0
                aVar.textSize = i2
                aVar.textColor = i
                aVar.backgroundColor = 0
                aVar.typeface = null
                aVar.tileMode = colorSelection
                aVar.text = s
                aVar.image = null
                aVar.alpha = i3
                aVar.transform = null
                aVar.rotation = f
                aVar.positionX = 0
                aVar.positionY = 0
                aVar.shadowColor = -1
                aVar.shadowDx = 0.0f
                aVar.shadowDy = 0.0f
                aVar.shadowRadius = 0.0f
                aVar.marginX = 0
                aVar.marginY = 0
                watermarkOptions = aVar
            }

            WatermarkType.Image -> {
                val image = imageBitmap
                if (image != null) {
                    val bitmap3: Bitmap =
                        Bitmap.createScaledBitmap(image, fontSize, fontSize, true)
                    val selection: ColorSelection = tileMode
                    val i5: Int = opacity
                    val f3: Float = rotation
                    val aVar2 = WatermarkOptions()
                    aVar2.baseBitmap = bitmap2
                    aVar2.textStyle = 0
                    // textSize and textColor are fixed here because text is null for an image
                    // mark.
                    aVar2.textSize = 40
                    aVar2.textColor = -16777216
                    aVar2.backgroundColor = 0
                    aVar2.typeface = null
                    aVar2.tileMode = selection
                    aVar2.text = null
                    aVar2.image = bitmap3
                    aVar2.alpha = i5
                    aVar2.transform = null
                    aVar2.rotation = f3
                    aVar2.positionX = 0
                    aVar2.positionY = 0
                    aVar2.shadowColor = -1
                    aVar2.shadowDx = 0.0f
                    aVar2.shadowDy = 0.0f
                    aVar2.shadowRadius = 0.0f
                    aVar2.marginX = 0
                    aVar2.marginY = 0
                    watermarkOptions = aVar2
                }
            }

            WatermarkType.Stamp -> {
                val bitmap4 = stampBitmap
                if (bitmap4 != null) {
                    val width: Int = bitmap4.width
                    val height: Int = bitmap4.height
                    val config: Bitmap.Config = Bitmap.Config.ARGB_8888
                    val bitmap5: Bitmap =
                        Bitmap.createBitmap(
                            width,
                            height,
                            config
                        )
                    // Tint the stamp with the selected color, keeping its white pixels white.
                    val canvas: Canvas = Canvas(bitmap5)
                    canvas.drawBitmap(bitmap4, 0.0f, 0.0f, null as Paint?)
                    val paint: Paint = Paint()
                    val f4: Float = 0.0f
                    val f5: Float = height.toFloat()
                    val i6: Int = i
                    // The start and end colors are both the selected color, so the gradient paints
                    // one flat color over the rectangle.
                    paint.shader = LinearGradient(
                        f4,
                        0.0f,
                        f4,
                        f5,
                        i6,
                        i6,
                        Shader.TileMode.CLAMP
                    )
                    // SRC_IN keeps the stamp's alpha and replaces its color, so only the stamp's
                    // shape takes the tint and its transparent areas stay transparent.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawRect(
                        f4,
                        0.0f,
                        width.toFloat(),
                        f5,
                        paint
                    )
                    // Two arrays hold the untinted and tinted pixels at matching indices for the
                    // comparison below.
                    val pixelCount: Int = bitmap4.height * bitmap4.width
                    val iArr: IntArray = IntArray(pixelCount)
                    val iArr2: IntArray = IntArray(bitmap4.height * bitmap4.width)
                    bitmap4.getPixels(
                        iArr,
                        0,
                        bitmap4.width,
                        0,
                        0,
                        bitmap4.width,
                        bitmap4.height
                    )
                    bitmap5.getPixels(
                        iArr2,
                        0,
                        bitmap5.width,
                        0,
                        0,
                        bitmap5.width,
                        bitmap5.height
                    )
                    var i7: Int = 0
                    while (true) {
                        if (i7 >= pixelCount) {
                            break
                        }
                        if (iArr[i7] == -1) {
                            iArr2[i7] = -1
                        }
                        i7++
                    }
                    // setPixels needs a mutable target, and Bitmap.createBitmap with a config
                    // always returns one.
                    bitmap5.setPixels(
                        iArr2,
                        0,
                        bitmap4.width,
                        0,
                        0,
                        bitmap4.width,
                        bitmap4.height
                    )
                    val bitmap6: Bitmap =
                        Bitmap.createScaledBitmap(bitmap5, fontSize, fontSize, true)
                    val tileMode2: ColorSelection = tileMode
                    val i8: Int = opacity
                    val f6: Float = rotation
                    val aVar3 = WatermarkOptions()
                    aVar3.baseBitmap = bitmap2
                    aVar3.textStyle = 0
                    aVar3.textSize = 40
                    aVar3.textColor = -16777216
                    aVar3.backgroundColor = 0
                    aVar3.typeface = null
                    aVar3.tileMode = tileMode2
                    aVar3.text = null
                    aVar3.image = bitmap6
                    aVar3.alpha = i8
                    aVar3.transform = null
                    aVar3.rotation = f6
                    aVar3.positionX = 0
                    aVar3.positionY = 0
                    aVar3.shadowColor = -1
                    aVar3.shadowDx = 0.0f
                    aVar3.shadowDy = 0.0f
                    aVar3.shadowRadius = 0.0f
                    aVar3.marginX = 0
                    aVar3.marginY = 0
                    watermarkOptions = aVar3
                }
            }
        }
        // Created on every call, even when no options were built and nothing is rendered.
        val watermarkBitmapSource: WindowsFontScanner = WindowsFontScanner(this)
        if (watermarkOptions != null) {
            WindowsFontScanner.validate(watermarkOptions)
            // The callable runs on an io thread and its result arrives on the main thread, so the
            // callback may touch views; onAssembly lets any registered RxJava hook wrap the
            // source.
            val callable = WatermarkBitmapCallable(watermarkBitmapSource, watermarkOptions, 2)
            val source: io.reactivex.Single<Any> = io.reactivex.Single.fromCallable(callable)
            val assemblyHook = io.reactivex.plugins.RxJavaPlugins.onAssembly(source)
            val singleObserveOn =
                assemblyHook
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // The success callback receives the source bitmap that was passed in, not the blank
            // canvas; errors go to SdkInitializer's onError.
            singleObserveOn.subscribe(
                SuccessCallbackDispatcher(8, WatermarkPreviewCallback(this, bitmap)),
                SdkInitializer(1)::onError
            )
        }
    }

    /**
     * Gives the three tool icons the theme's colorPrimary and then gives view colorSecondary;
     * because view is tinted last, passing one of the three leaves it in the secondary color.
     */
    fun tintIcons(view: ImageView) {
        binding.imageViewPlaceText.imageTintList = ColorStateList.valueOf(themeColor())
        binding.imageViewAddImage.imageTintList = ColorStateList.valueOf(themeColor())
        binding.imageViewAddStamp.imageTintList =
            ColorStateList.valueOf(themeColor())
        // Resolves colorSecondary from the current theme, falling back to 0 when it is unset; the
        // typed array is recycled even if getColor throws.
        val intArray = intArrayOf(com.dranoren.digitalsignaturemaker.R.attr.colorSecondary)
        val obtainStyledAttributes = this.theme.obtainStyledAttributes(intArray)
        val color: Int = try {
            obtainStyledAttributes.getColor(0, 0)
        } finally {
            obtainStyledAttributes.recycle()
        }
        val valueOf: ColorStateList = ColorStateList.valueOf(color)
        view.imageTintList = valueOf
    }

    /**
     * Resolves colorPrimary the same way, with 0 when it is unset and the typed array always
     * recycled.
     */
    private fun themeColor(): Int {
        val intArray = intArrayOf(com.dranoren.digitalsignaturemaker.R.attr.colorPrimary)
        val obtainStyledAttributes = this.theme.obtainStyledAttributes(intArray)
        return try {
            obtainStyledAttributes.getColor(0, 0)
        } finally {
            obtainStyledAttributes.recycle()
        }
    }

    /**
     * Both placement layouts get one background, then layout gets the other, so passing one of the
     * two leaves it with the second background.
     */
    fun styleOverlayLayouts(layout: LinearLayout) {
        binding.layoutOverPdfContent.setBackgroundResource(2131232123)
        binding.layoutBelowPdfContent.setBackgroundResource(2131232123)
        layout.setBackgroundResource(2131232124)
        // Padding is set after the background change because a drawable background can replace a
        // view's padding with its own.
        setDpPadding(binding.layoutOverPdfContent)
        setDpPadding(binding.layoutBelowPdfContent)
    }

    /**
     * Same order as styleOverlayLayouts: the three tool layouts get one background, then
     * linearLayout gets the other, and padding is reapplied last.
     */
    fun styleToolLayouts(linearLayout: LinearLayout) {
        binding.layoutPlaceText.setBackgroundResource(2131232123)
        binding.layoutAddImage.setBackgroundResource(2131232123)
        binding.layoutAddStamp.setBackgroundResource(2131232123)
        linearLayout.setBackgroundResource(2131232124)
        setDpPadding(binding.layoutPlaceText)
        setDpPadding(binding.layoutAddImage)
        setDpPadding(binding.layoutAddStamp)
    }

    override fun onColorSelected(color: Int) {
        viewModel.mutableColor.value = color
    }

    /**
     * Inflates the layout, checks for every required view, builds the binding, colors the bars,
     * loads ads when no purchase is recorded, wires the view model and all listeners, and picks
     * the layout from the incoming path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate: View =
            layoutInflater.inflate(2131558512, null as ViewGroup?, false)

        // Looks up a required child view; a missing one aborts with its resource name.
        fun requireView(id: Int): View =
            ViewFinder.findChildViewById(id, inflate)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(id)
                )

        // Views that aren't kept are still looked up, so a layout that lacks any of them fails at
        // once with its resource name.
        val backButton = requireView(2131361873) as ImageView
        val topPanel = requireView(2131361962) as RelativeLayout
        val bottomPanel = requireView(2131361967) as RelativeLayout
        requireView(2131362080) as AppBarLayout
        val saveButton = requireView(2131362100) as Button
        requireView(2131362264) as CardView
        requireView(2131362265) as CardView
        val editIcon = requireView(2131362269) as ConstraintLayout
        val progressIndicator = requireView(2131362341) as CircularProgressIndicator
        requireView(2131362396) as TextView
        val previewLayout = requireView(2131362403) as ConstraintLayout
        requireView(2131362412) as LinearLayout
        requireView(2131362426) as ConstraintLayout
        val controlsLayout = requireView(2131362427) as ConstraintLayout
        requireView(2131362429) as ConstraintLayout
        requireView(2131362761) as TextView
        val fieldText = requireView(2131362762) as TextInputEditText
        val qualitySeekBar = requireView(2131362844) as SeekBar
        val sizeIcon = requireView(2131362870) as ImageView
        val sizeLabel = requireView(2131362871) as TextView
        requireView(2131362872) as TextView
        val rotateIcon = requireView(2131362874) as ImageView
        val previewFrame = requireView(2131362878) as FrameLayout
        requireView(2131362963) as ImageView
        val leftPanel = requireView(2131362964) as ImageView
        val optionsScroll = requireView(2131362965) as ImageView
        requireView(2131362966) as ImageView
        requireView(2131362982) as ImageView
        val rightPanel = requireView(2131362984) as ImageView
        val layoutAddImage = requireView(2131363202) as LinearLayout
        val layoutAddStamp = requireView(2131363203) as LinearLayout
        val layoutBelowPdfContent = requireView(2131363204) as LinearLayout
        requireView(2131363213) as LinearLayout
        requireView(2131363215) as LinearLayout
        val layoutOverPdfContent = requireView(2131363218) as LinearLayout
        requireView(2131363220) as LinearLayout
        val layoutPlaceText = requireView(2131363222) as LinearLayout
        requireView(2131363223) as LinearLayout
        val overlayFrame = requireView(2131363225) as RelativeLayout
        val loadingIndicator = requireView(2131363229) as RelativeLayout
        val statusText = requireView(2131363231) as ScrollView
        val controlsContainer = requireView(2131363692) as ImageView
        val imagePreview = requireView(2131363737) as ImageView
        val stampPreview = requireView(2131363738) as ImageView
        requireView(2131363837) as ImageView
        val formatSpinner = requireView(2131364084) as Spinner
        val sizeSpinner = requireView(2131364085) as Spinner
        val modeSpinner = requireView(2131364086) as Spinner
        val colorLabel = requireView(2131364176) as TextView
        val labelTwo = requireView(2131364177) as TextView
        requireView(2131364190) as TextInputLayout
        requireView(2131364196) as LinearLayout
        requireView(2131364255) as TextView
        requireView(2131364258) as TextView
        requireView(2131364259) as TextView
        requireView(2131364261) as TextView
        requireView(2131364263) as TextView
        requireView(2131364264) as TextView
        requireView(2131364265) as TextView
        requireView(2131364267) as TextView
        requireView(2131364268) as TextView
        val opacityIcon = requireView(2131364279) as ImageView
        val opacityLabel = requireView(2131364280) as TextView
        requireView(2131364281) as TextView
        val rotationIcon = requireView(2131364283) as ImageView
        val toolbar = requireView(2131364298) as MaterialToolbar
        requireView(2131364321) as LinearLayout
        requireView(2131364369) as TextView
        val footerPanel = requireView(2131364420) as Button
        val watermarkRoot = requireView(2131364450) as RelativeLayout
        // The root must be a RelativeLayout; any other root type throws ClassCastException here.
        val view: RelativeLayout = inflate as RelativeLayout
        // The binding constructor takes its views by position, so this argument order must match
        // its parameters.
        binding = ActivityWatermarkBinding(
            view,
            backButton,
            topPanel,
            bottomPanel,
            saveButton,
            editIcon,
            progressIndicator,
            previewLayout,
            controlsLayout,
            fieldText,
            qualitySeekBar,
            sizeIcon,
            sizeLabel,
            rotateIcon,
            previewFrame,
            leftPanel,
            optionsScroll,
            rightPanel,
            layoutAddImage,
            layoutAddStamp,
            layoutBelowPdfContent,
            layoutOverPdfContent,
            layoutPlaceText,
            overlayFrame,
            loadingIndicator,
            statusText,
            controlsContainer,
            imagePreview,
            stampPreview,
            formatSpinner,
            sizeSpinner,
            modeSpinner,
            colorLabel,
            labelTwo,
            opacityIcon,
            opacityLabel,
            rotationIcon,
            toolbar,
            footerPanel,
            watermarkRoot
        )
        setContentView(view)
        // A different flag value is used from API 27 on; below API 23 none is set.
        if (Build.VERSION.SDK_INT >= 27) {
            view.systemUiVisibility = -2147475440
        } else if (Build.VERSION.SDK_INT >= 23) {
            view.systemUiVisibility = -2147475456
        }
        // One theme color paints the toolbar, the status bar and the navigation bar.
        val c2: Int = ColorUtils.getThemeColor(2, this)
        binding.toolbar.setBackgroundColor(c2)
        window.statusBarColor = c2
        window.navigationBarColor = c2
        // Ads load only when no purchase is recorded, and only once per app process, since
        // adSettings lives on the shared DigitalSignatureApp instance.
        val isSubscribed: Boolean = BillingManager.getInstance().purchasesUpdated
        if (!isSubscribed) {
            val app: DigitalSignatureApp =
                DigitalSignatureApp.instance
            if (app.adSettings == null) {
                app.adSettings =
                    AdLoaderProvider.getInstance().load(this, "ca-app-pub-0000000000000000/0000000000")
            }
        }
        binding.toolbar.setNavigationOnClickListener(
            WatermarkClickListener(
                this,
                0
            )
        )
        binding.toolbar.setOnMenuItemClickListener(TaggedCallback(this, 8))
        // ViewModelProvider returns the same WatermarkViewModel across configuration changes, so
        // settings survive a rotation of the screen.
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(WatermarkViewModel::class.java)
        // Each LiveData is bound to this lifecycle with its own WatermarkSettingsLambda index, and
        // LiveData delivers its current value once the activity is started.
        viewModel.text.observe(this, ObserverAdapter(0, WatermarkSettingsLambda(this, 3)))
        viewModel.content.observe(this, ObserverAdapter(1, WatermarkSettingsLambda(this, 1)))
        viewModel.opacity.observe(this, ObserverAdapter(2, WatermarkSettingsLambda(this, 6)))
        viewModel.fontSize.observe(this, ObserverAdapter(3, WatermarkSettingsLambda(this, 5)))
        viewModel.rotation.observe(this, ObserverAdapter(4, WatermarkSettingsLambda(this, 2)))
        viewModel.position.observe(this, ObserverAdapter(5, WatermarkSettingsLambda(this, 4)))
        viewModel.fontName.observe(this, ObserverAdapter(6, WatermarkSettingsLambda(this, 7)))
        viewModel.color.observe(this, ObserverAdapter(7, WatermarkSettingsLambda(this, 0)))
        binding.layoutPlaceText.setOnClickListener(
            WatermarkClickListener(
                this,
                4
            )
        )
        binding.nameInput.addTextChangedListener(app.ui.listeners.MultiTextWatcher(this, 7))
        binding.layoutAddImage.setOnClickListener(
            WatermarkClickListener(
                this,
                5
            )
        )
        binding.layoutAddStamp.setOnClickListener(
            WatermarkClickListener(
                this,
                6
            )
        )
        binding.cancelButton.setOnClickListener(
            WatermarkClickListener(
                this,
                7
            )
        )
        binding.modeSpinner.onItemSelectedListener = WatermarkSpinnerListener(
            this,
            0
        )
        // Each spinner gets its listener before setSelection, so the preset choice goes through
        // the same handler as a user's choice.
        binding.modeSpinner.setSelection(9)
        binding.formatSpinner.onItemSelectedListener = WatermarkSpinnerListener(
            this,
            1
        )
        binding.formatSpinner.setSelection(2)
        binding.sizeSpinner.onItemSelectedListener = WatermarkSpinnerListener(
            this,
            2
        )
        binding.sizeSpinner.setSelection(2)
        binding.contentContainer.setOnClickListener(
            WatermarkClickListener(
                this,
                8
            )
        )
        binding.backButton.setOnClickListener(
            WatermarkClickListener(
                this,
                9
            )
        )
        // Registered against this lifecycle, so the back callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            navigation.BackPressedCallback(
                this,
                9
            )
        )
        binding.qualitySeekBar.setOnSeekBarChangeListener(
            SeekBarChangeListener(
                this,
                3
            )
        )
        binding.topPanel.setOnClickListener(
            WatermarkClickListener(
                this,
                10
            )
        )
        binding.bottomPanel.setOnClickListener(
            WatermarkClickListener(
                this,
                11
            )
        )
        binding.saveButton.setOnClickListener(
            WatermarkClickListener(
                this,
                1
            )
        )
        binding.layoutOverPdfContent.setOnClickListener(
            WatermarkClickListener(
                this,
                2
            )
        )
        binding.layoutBelowPdfContent.setOnClickListener(
            WatermarkClickListener(
                this,
                3
            )
        )
        // hasPdfAttachment is read only once here, so changing it later doesn't update the menu
        // item by itself.
        binding.toolbar.menu.findItem(2131363914).isVisible = hasPdfAttachment
        val stringExtra: String? = intent.getStringExtra("path_image")
        // A non-empty path_image extra sets uri and shows the watermark and preview layouts;
        // without it, uri stays unset and only rightPanel shows.
        if (stringExtra != null && stringExtra.isNotEmpty()) {
            val fileUri: Uri = Uri.fromFile(File(stringExtra))
            uri = fileUri
            binding.rightPanel.visibility = View.GONE
            binding.layoutWatermark.visibility = View.VISIBLE
            binding.layoutPreviewPdf.visibility = View.VISIBLE
        } else {
            binding.rightPanel.visibility = View.VISIBLE
            binding.layoutWatermark.visibility = View.GONE
            binding.layoutPreviewPdf.visibility = View.GONE
        }
        binding.shareIcon.setOnClickListener(
            WatermarkClickListener(
                this,
                12
            )
        )
    }

    /**
     * Prepares the chosen stamp, shows it in editIcon, updates the label from a string resource,
     * and then renders against previewBitmap.
     */
    override fun showBitmap(bitmap: Bitmap, stampType: StampType) {
        stampBitmap = PdfRenderer2.prepareStamp(bitmap)
        binding.editIcon.setImageBitmap(stampBitmap)
        val wmark: String? = getString(2132017410)
        binding.labelTwo.text = wmark
        // watermarkType isn't changed here, so the new stamp appears in the rendered mark only
        // while the Stamp kind is selected; a null previewBitmap renders nothing.
        applyWatermark(previewBitmap)
    }

    fun onHostReady(host: ActivityHost) {}
    override fun clear() {}
}
