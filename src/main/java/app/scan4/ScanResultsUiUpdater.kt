/*
 * A one-argument callback whose argument type depends on mode. In mode 0 it reads a document's
 * pages and updates the preview container, tab, overlay thumbnail, count label and click handler
 * on DocumentScanActivity, according to the static scanMode. Otherwise it treats the argument as
 * barcodes and builds one options dialog per barcode. Each dialog's title, message and visible
 * rows are chosen from the barcode's value type, and an empty list posts a hint runnable instead.
 */
package app.scan4

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.OptionsDialog
import app.documents.DocumentWithPages
import app.listeners2.DismissSheetClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.mlkit.vision.barcode.common.Barcode
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.google.android.material.divider.MaterialDivider
import kotlin.jvm.internal.Lambda

// Mode 0 refreshes the page preview; any other mode shows a dialog for each scanned barcode.
class ScanResultsUiUpdater(
    val activity: DocumentScanActivity,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null document and a null or empty page list both reach the early-return branch
                // below.
                val document = p1 as DocumentWithPages?
                val page = document?.pages

        if (page.isNullOrEmpty()) {
            // INVISIBLE, not GONE, so the preview keeps its layout space while hidden.
            activity.binding.previewContainer.visibility = View.INVISIBLE
            activity.showModeLabel("Batch")
            return
        }

        // BOOK and BATCH are tested with separate ifs; for any other scanMode a non-empty result
        // leaves the views unchanged.
        if (DocumentScanActivity.scanMode == DocumentType.BOOK) {
            activity.binding.previewContainer.visibility = View.VISIBLE
            DocumentScanActivity.showOnlyThisTab(activity.binding.tabs, 0)
            // Only the first page is previewed while the label shows the total; for example, three
            // pages show "3".
            Glide.with(activity).load(page.first().filteredImageUri).into(activity.binding.overlayIcon)
            activity.binding.statusText.text = page.size.toString()
            // Book previews pass code 21 to ScanActionListener, and batch previews pass 22.
            activity.binding.overlayIcon.setOnClickListener(ScanActionListener(activity, 21))
        }

        if (DocumentScanActivity.scanMode == DocumentType.BATCH) {
            activity.showModeLabel("Batch")
            DocumentScanActivity.showOnlyThisTab(activity.binding.tabs, 2)
            activity.binding.previewContainer.visibility = View.VISIBLE
            // The image loads at 40% of the target size, and nothing is written to or read from
            // Glide's disk cache, so each load rereads the URI.
            Glide.with(activity)
                .load(
                    page.first()?.filteredImageUri
                )
                .sizeMultiplier(0.4f)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(activity.binding.overlayIcon)
            activity.binding.statusText.text = page.size.toString()
            activity.binding.overlayIcon.setOnClickListener(ScanActionListener(activity, 22))
        }
            }

            else -> {
                // Unchecked cast: an argument that is not a list throws ClassCastException here.
                val barcodeValue = p1 as List<Barcode>
            // Each barcode gets its own dialog, so several results open several dialogs in turn.
            for (barcode in barcodeValue) {

            fun showBarcodeTypeDialog(activity: DocumentScanActivity, barcode: Barcode) {
                val dialog = OptionsDialog(activity).apply {
                    setContentView(R.layout.dialog_barcode_options)
                }

                // Either view may be absent from the layout, hence the safe calls below.
                val setWifiOption = dialog.findViewById<LinearLayout>(R.id.llAddAsWifi)
                val setDivider = dialog.findViewById<MaterialDivider>(R.id.divider)
                // Barcode value types: 4 phone, 7 text, 8 url, 9 wifi
                dialog.findViewById<TextView>(R.id.tvResultTitle)?.text =
                    when (barcode.valueType) {
                        4 -> "Phone"
                        7 -> "Text"
                        9 -> "Wifi"
                        // Only URL results make the llAddAsWifi row and divider visible. Unlisted
                        // types hide them, and types 4, 7 and 9 leave their layout visibility as
                        // is.
                        8 -> {
                            setWifiOption?.visibility = View.VISIBLE
                            setDivider?.visibility = View.VISIBLE
                            "Url"
                        }

                        else -> {
                            setWifiOption?.visibility = View.GONE
                            setDivider?.visibility = View.GONE
                            "Qr Code"
                        }
                    }

                dialog.findViewById<TextView>(R.id.tvResultMsg)?.text =
                    when (barcode.valueType) {
                        // A phone result without a phone object throws at the !!. For example,
                        // type 4 with number 123 gives "Type =MOBILE", a newline, then "Number
                        // =123".
                        4 -> (
                                "Type =" +
                                        when (barcode.phone?.type!!) {
                                            1 -> "WORK"
                                            2 -> "HOME"
                                            3 -> "FAX"
                                            4 -> "MOBILE"
                                            else -> "UNKNOWN"
                                        } + "\n" + "Number =${barcode.phone?.number}")

                        9 -> ("SSID =${barcode.wifi?.ssid}" + "\n" + "Password =${barcode.wifi?.password}")
                        8 -> ("Title =${barcode.url?.title}" + "\n" + "Url =${barcode.url?.url}")
                        7 -> {
                            // Text results use displayValue, while unlisted types fall back to
                            // rawValue.
                            barcode.displayValue
                        }

                        else -> {
                            barcode.rawValue
                        }
                    }


                // The favourites, wifi and copy rows share BarcodeActionListener and differ only
                // in the mode argument 0, 1 or 2.
                dialog.findViewById<LinearLayout>(R.id.llAddToFavourites)
                    ?.setOnClickListener(
                        BarcodeActionListener(
                            activity,
                            barcode,
                            dialog,
                            0
                        )
                    )
                setWifiOption?.setOnClickListener(
                    BarcodeActionListener(
                        activity,
                        barcode,
                        dialog,
                        1
                    )
                )
                dialog.findViewById<LinearLayout>(R.id.llCopyText)?.setOnClickListener(
                    BarcodeActionListener(activity, barcode, dialog, 2)
                )

                dialog.findViewById<LinearLayout>(R.id.llCancel)
                    ?.setOnClickListener(DismissSheetClickListener(dialog, 2))

                dialog.show()
            }
            showBarcodeTypeDialog(activity, barcode)
        }
        // Checked after the loop, so the hint appears only when no dialog was built.
        if (barcodeValue.isEmpty()) {
            // runOnUiThread runs the hint at once on the main thread and otherwise posts it there.
            activity.runOnUiThread(ScanHintRunnable(activity, 2))
        }
        return
            }
        }
    }
}
