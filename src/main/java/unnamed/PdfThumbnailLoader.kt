/*
 * Fills one file-list row for a PDF: it renders a small thumbnail of the first page with
 * PdfRenderer and shows the file name without its .pdf suffix. For detail rows, it reads the page
 * count with iText's PdfReader before setting the size line, modified date, menu click handler and
 * ad area. Rendering and page counting run on the caller's context, and only the view updates
 * switch to Dispatchers.Main. A failure leaves the existing image in place or shows a count of -1
 * rather than throwing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdUtils
import app.ads4.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.itextpdf.text.pdf.PdfReader
import com.dranoren.digitalsignaturemaker.R
import java.io.File
import java.io.IOException
import java.util.Date

// 加载PDF文件的缩略图的junction
suspend fun FileListAdapter.PdfThumbnailLoader(imageView: ImageView, holder: RecyclerView.ViewHolder, file: File, extension: String) {
    val smallerBitmap: Bitmap? = try {
        // The use blocks close the renderer and then the descriptor even if rendering throws, and
        // the outer catch turns any exception into a null bitmap, which leaves the ImageView
        // unchanged.
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
            PdfRenderer(fileDescriptor).use { pdfRenderer ->
                val pageCount = pdfRenderer.pageCount
                if (pageCount > 0) {
                    val page = pdfRenderer.openPage(0)
                    try {
                    val width = page.width
                    val height = page.height
                    val aspectRatio = width.toFloat() / height

                    val maxDimension = 100
                    val scaledWidth: Int
                    val scaledHeight: Int

                    // The longer side is scaled to 100 px while keeping the ratio. A 612x792 page
                    // gives a ratio of 0.77 and so 77x100, while 792x612 gives 100x77. A square
                    // page takes the else branch and becomes 100x100.
                    if (aspectRatio > 1) {
                        scaledWidth = maxDimension
                        scaledHeight = (maxDimension / aspectRatio).toInt()
                    } else {
                        scaledWidth = (maxDimension * aspectRatio).toInt()
                        scaledHeight = maxDimension
                    }

                    val bitmap =
                        Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                    } finally {
                        // A page must be closed before another page is opened or the renderer is
                        // closed, so it is closed even if render throws.
                        page.close()
                    }
                } else {
                    null
                }
            }
        }
    } catch (e: Exception) {
        null
    }

    if (smallerBitmap != null) {
        withContext(Dispatchers.Main) {
            imageView.setImageBitmap(smallerBitmap)
        }
    }

    // Get the filename
    withContext(Dispatchers.Main) {
        val fileName: String = file.getName()
        // The search is for the literal, case-sensitive ".pdf": "a.pdf.pdf" becomes "a.pdf", while
        // "A.PDF", or a name that is only ".pdf", is shown unchanged.
        val dotIndex = fileName.lastIndexOf(".pdf")
        val nameWithoutExtension =
            if (dotIndex > 0) fileName.substring(0, dotIndex) else fileName

        holder.itemView.findViewById<TextView>(R.id.tv_file).text = nameWithoutExtension
    }

    if (holder is DetailViewHolder) {
        val path = file.path
        var reader: PdfReader? = null
        // -1 when the page count cannot be read
        val count = try {
            reader = PdfReader(path)
            reader.numberOfPages
        } catch (e: IOException) {
            println("Error: Unable to read the file - " + e.localizedMessage)
            -1
        } catch (e: Exception) {
            println("Error: An unexpected error occurred - " + e.localizedMessage)
            -1
        } finally {
            reader?.close()
        }

        withContext(Dispatchers.Main) {
            val context = holder.itemView.context
            val size = FileListAdapter.formatSize(file.length())

            val modifiedDate: String =
                DateFormat.getMediumDateFormat(context).format(Date(file.lastModified()))

            // With a failed count, this reads, for example, "PDF -1 pages : " followed by the
            // formatted size.
            val sizee = "PDF $count pages : $size"
            holder.tvSize.text = sizee

            holder.tvDate.text = modifiedDate
            holder.menuIcon.setOnClickListener(FileClickListener(this@PdfThumbnailLoader, holder, extension, file, 3))
            if (!BillingManager.getInstance().purchasesUpdated) {
                AdUtils.loadNativeAd(
                    context,
                    holder.nativeAdContainer
                )
            } else {
                holder.nativeAdCard.visibility = View.GONE
            }
        }
    }
}
