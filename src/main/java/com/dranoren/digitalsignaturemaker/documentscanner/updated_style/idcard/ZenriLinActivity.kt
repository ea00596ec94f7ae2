package com.dranoren.digitalsignaturemaker.documentscanner.updated_style.idcard

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.zenrilin.LoadPagesCoroutine
import app.zenrilin.RotateClickListener
import app.zenrilin.WriteFileCoroutine
import binding.ActivityIdcardPreviewBinding
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The ID card preview after its pages are filtered: the card (the captured picture for one-sided
 * cards and passports, else the document's pages) can be turned and mirrored, and is saved as an
 * A4 PDF that the viewer then opens.
 */
class ZenriLinActivity : AppCompatActivity() {
    lateinit var binding: ActivityIdcardPreviewBinding

    @JvmField
    var documentId = 1

    @JvmField
    var pageId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdcardPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        documentId = intent.getIntExtra("key_document_id", 1)
        pageId = intent.getIntExtra("key_page_id", 1)
        binding.toolbar.title = getString(R.string.idcard_title)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.mirrorButton.setOnClickListener(RotateClickListener(this, 0))
        binding.rotateButton.setOnClickListener(RotateClickListener(this, 1))
        binding.flipButton.setOnClickListener(RotateClickListener(this, 3))
        binding.saveButton.setOnClickListener { CoroutineScope(Dispatchers.Main).launch { buildPdf() } }
        // The pages are read from the database, which is not allowed on the main thread.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = LoadPagesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Writes the card, as shown, centred on an A4 page (595 x 842 points) and opens the PDF. */
    suspend fun buildPdf(): Any? {
        val bitmap = binding.previewHolder.cropView.render() ?: return Unit
        val file = File(DigitalSignatureApp.getRootDirPath(), "IDCard_" + System.currentTimeMillis() + ".pdf")
        file.parentFile?.mkdirs()
        val pdfDocument = PdfDocument()
        val page = pdfDocument.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
        val margin = 36f
        val scale = minOf((595 - 2 * margin) / bitmap.width, (842 - 2 * margin) / bitmap.height)
        val width = bitmap.width * scale
        val height = bitmap.height * scale
        page.canvas.drawColor(Color.WHITE)
        page.canvas.drawBitmap(bitmap, null, RectF((595 - width) / 2, margin, (595 + width) / 2, margin + height), Paint(Paint.FILTER_BITMAP_FLAG))
        pdfDocument.finishPage(page)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, WriteFileCoroutine(pdfDocument, file, null) as suspend CoroutineScope.() -> Any?)
        pdfDocument.close()
        val viewer = Intent(this, PDFViewActivity::class.java)
        viewer.putExtra("external_document_request_uri", Uri.fromFile(file))
        startActivity(viewer)
        setResult(RESULT_OK)
        finish()
        return Unit
    }
}
