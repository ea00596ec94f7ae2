/*
 * Runs a batch scan session: on a fresh start it inserts a document row, launches
 * DocumentScanActivity with that row's id and a page number, and shows the document's pages in a
 * two-column grid fed by DocumentViewModel's LiveData through BatchPagesLoadedHandler. The row id
 * goes into the saved instance state, so a recreated activity reuses the same row and does not
 * relaunch the scanner. DocumentScanActivity.scanMode, a shared static, chooses both the stored
 * type and whether the batch closes when the scanner returns. Back presses always open an exit
 * dialog whose buttons go to BatchDialogClickListener. processDocuments and showProgressDialog
 * support building the PDF through BatchPdfBuilder.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.databinding.ActivityBatchDocBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.ads.AdUtils
import app.ads4.BillingManager
import app.documents.Document
import app.documents.DocumentViewModel
import app.documents.DocumentViewModelFactory
import app.util.FileNameFactory
import app.scan.SignatureImageUtils
import app.callbacks.CallbackAdapter
import app.storage.AppDatabaseProvider
import app.scan4.BatchDialogCancelListener
import app.scan4.BatchDialogClickListener
import app.scan4.BatchPagesLoadedHandler
import app.scan4.BatchPdfBuilder
import app.scan4.DocumentType

import java.io.File

import kotlinx.coroutines.coroutineScope

class BatchDocActivity : AppCompatActivity() {
    lateinit var binding: ActivityBatchDocBinding
    @JvmField
    val requestCode = 0b0010_0000_0010
    @JvmField
    var documents = arrayListOf<app.documents.Page>()
    lateinit var path: String
    lateinit var pdfName: String
    @JvmField
    var fileCounter = 0
    /**
     * Kept so onSaveInstanceState can store the row id after onCreate's locals are gone.
     */
    private var savedRowId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBatchDocBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set Light Status bar and Navigation bar
        SignatureImageUtils.setLightStatusBar(this)
        val approvedBarColor = resources.getColor(R.color.non_selected_color)
        window.apply {
            statusBarColor = approvedBarColor
            navigationBarColor = approvedBarColor
        }

        val database = AppDatabaseProvider.getDatabase(this@BatchDocActivity)

        // Get the file counter from SharedPreferences
        val sharedPreferences = getSharedPreferences("Prefs", MODE_PRIVATE)
        // Falls back to 1 when the key is absent, so the first batch title is batch_scan_name
        // formatted with 1, the third with 3.
        fileCounter = sharedPreferences.getInt("fileSavedCounter", 1)
        pdfName = getString(R.string.batch_scan_name, fileCounter)
        binding.toolbar.title = pdfName

        val file = File(
            externalCacheDir,
            FileNameFactory.generateName(System.currentTimeMillis(), ".jpg")
        )
        // A new document row is inserted on a fresh onCreate, before any page is scanned. Its path
        // is a timestamped .jpg name under externalCacheDir.
        val rowId = if (savedInstanceState != null && savedInstanceState.containsKey("key_document_row_id")) {
            // Reusing the saved id keeps rotation or process recreation from inserting a second
            // row for the same batch.
            savedInstanceState.getLong("key_document_row_id")
        } else database.documentDao().insert(
            Document(
                0,
                pdfName,
                file.path,
                DocumentScanActivity.scanMode,
            )
        )
        savedRowId = rowId
        // This Int form is what the page query, the view-model factory and the scanner intent
        // receive.
        val documentId = rowId.toInt()

        // Next page number of the new document
        val pageNumber =
            database.documentDao().queryMaxPageNumber(documentId) ?: 1 // Initial page number

        // Initialize ViewModel
        val documentViewModel = ViewModelProvider(
            this,
            DocumentViewModelFactory(
                database.documentDao(),
                documentId
            )
        ).get(DocumentViewModel::class.java)

        // Observe the pages of the document
        documentViewModel.pagesLiveData.observe(this, BatchPagesLoadedHandler(this, rowId)::invoke)

        // Two pages per row in the grid.
        val layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = layoutManager

        // All toolbar menu items share one CallbackAdapter, told apart by the number it is given.
        binding.toolbar.setOnMenuItemClickListener(CallbackAdapter(this, 27))

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Start the scanning screen
        val intent = Intent(this, DocumentScanActivity::class.java).apply {
            putExtra(
                "openGalleryOnStart",
                this@BatchDocActivity.intent.getBooleanExtra("openGalleryOnStart", false)
            )

            // Page information
            putExtra("key_page_number", pageNumber)
            putExtra("key_document_id", documentId)
            putExtra("key_new_document", true)
        }
        // Launched only on a fresh create; after recreation the earlier scanner's result still
        // arrives through onActivityResult.
        if (savedInstanceState == null) startActivityForResult(intent, requestCode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("key_document_row_id", savedRowId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A finished book scan needs no action here
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (DocumentScanActivity.scanMode == DocumentType.BOOK) {
            }
        }

        // Scan cancelled before any page was added: finish the batch
        if (requestCode == this.requestCode && resultCode == RESULT_CANCELED) {
            // Closes only when no page was collected, so cancelling a later scan keeps the pages
            // already taken.
            if (documents.size == 0) finish()
        }

        // Finish after a two-sided ID card scan
        if (requestCode == this.requestCode) {
            if (DocumentScanActivity.scanMode == DocumentType.ID_CARD_TWO_SIDED) finish()
        }

        // Finish after a one-sided ID card scan
        if (requestCode == this.requestCode) {
            if (DocumentScanActivity.scanMode == DocumentType.ID_CARD_ONE_SIDED) finish()
        }

        // Finish after a passport scan
        if (requestCode == this.requestCode) {
            if (DocumentScanActivity.scanMode == DocumentType.PASSPORT) finish()
        }

        // Finish after a text scan
        if (requestCode == this.requestCode) {
            if (DocumentScanActivity.scanMode == DocumentType.TEXT) finish()
        }
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    // Closes the exit dialog and performs the default back navigation
    fun dismissAndExit(dialog: DialogInterface) {
        dialog.dismiss()
        // Calls the superclass directly because this class's own onBackPressed would only reopen
        // the dialog.
        super.onBackPressed()
    }

    /**
     * Suspends until the BatchPdfBuilder block and any coroutines it starts have finished, since
     * coroutineScope waits for its children.
     */
    suspend fun processDocuments(
        dialogView: View,
        dialog: AlertDialog,
        syncContext: BatchDocActivity,
        pdfName: String,
        imagePaths: java.util.ArrayList<app.documents.Page>
    ) {
        // Dialog Message
        val messageTV = dialogView.findViewById<TextView>(R.id.messageTV)
        messageTV.text = "Processed 0 of 1"
        // The message starts hidden with its counter text already set.
        messageTV.visibility = View.GONE

        // Build the document inside its own coroutine scope
        coroutineScope(
            BatchPdfBuilder(
                dialogView,
                dialog,
                syncContext,
                pdfName,
                imagePaths
            )
        )
    }

    fun showExitDialog() {
        val inflater = layoutInflater
        val body = inflater.inflate(R.layout.ad_exit_dialog, null)

        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this@BatchDocActivity)
            .setMessage(getString(R.string.back_press_dialog_msg))
            .setIcon(R.drawable.largelogo)
            .setTitle(getString(R.string.back_press_dialog_title))

            // Add action buttons
            .setPositiveButton(
                getString(R.string.text_save), BatchDialogClickListener(this, true)
            )
            .setNegativeButton(R.string.text_cancel, BatchDialogClickListener(this, false))

        builder.setCancelable(true)

        // Only users without a completed purchase get the native ad, and only then is the custom
        // body attached; purchasers see the plain message dialog.
        if (!BillingManager.getInstance().purchasesUpdated) {
            AdUtils.loadNativeAd(this, body.findViewById<LinearLayout>(R.id.native_ad_BackPressDialog))
            builder.setView(body)
        }
        // Dismissing by tapping outside or pressing back is handled separately from the two
        // buttons.
        builder.setOnCancelListener(BatchDialogCancelListener())
        builder.show()
    }

    fun showProgressDialog(
        segmentActivity: BatchDocActivity,
        dialogLayoutView: View
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(segmentActivity).setView(dialogLayoutView)
        // Not cancelable, so the user cannot close it while the document is being processed.
        builder.setCancelable(false)
        val dialog = builder.show()
        // A transparent window background lets only the supplied layout show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val width = resources.getDimensionPixelSize(R.dimen.scd_processing_width)  // in pixels
        val height = resources.getDimensionPixelSize(R.dimen.scd_processing_height) // in pixels

        // Set the desired width and height for the dialog
        dialog.window?.setLayout(width, height)

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Redraws every grid cell on each resume; with no adapter set yet this does nothing.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    companion object {
        /** Read first by the dialog listeners, so that this class is set up before they use it. */
        const val initMarker = 0

        /** Cancel in the exit dialog: the dialog closes and the screen goes back. */
        @JvmStatic
        fun onCancelDialog(activity: BatchDocActivity, dialog: DialogInterface) = activity.dismissAndExit(dialog)
    }
}
