/*
 * Fills one file-list row for an Office document: an icon chosen by extension, the file name
 * without its extension, and, for detail rows, a type-and-size line, the modified date, a menu
 * click handler and either a native ad or a hidden ad card. The icon request is made on the
 * caller's context, and the view updates after it run inside withContext(Dispatchers.Main).
 */
package unnamed

import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdUtils
import app.ads4.BillingManager
import com.bumptech.glide.Glide
import com.dranoren.digitalsignaturemaker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date

suspend fun FileListAdapter.iconLoader(imageView: ImageView, holder: RecyclerView.ViewHolder, file: File, extension: String) {

    // Only docx, pptx and xlsx get an icon here; any other extension leaves the ImageView as it
    // was.
    when (extension) {
        "docx" -> Glide.with(holder.itemView.context)
            .load(R.drawable.ic_docx)
            .into(imageView)
        "pptx" -> Glide.with(holder.itemView.context)
            .load(R.drawable.ic_ppt)
            .into(imageView)
        "xlsx" -> Glide.with(holder.itemView.context)
            .load(R.drawable.ic_excel)
            .into(imageView)
    }
    withContext(Dispatchers.Main) {
        val name: String = file.name
        val extIndex = name.lastIndexOf('.')
        // A dot at index 0 is not treated as a separator, so ".notes" stays whole while
        // "report.v2.docx" becomes "report.v2".
        if (extIndex > 0) {
            val newName: String = name.substring(0, extIndex)
            holder.itemView.findViewById<TextView>(R.id.tv_file).setText(newName)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_file).setText(name)
        }
    }
    if (holder is DetailViewHolder) {
        withContext(Dispatchers.Main) {
            val context = holder.itemView.context
            val length: Long = file.length()
            val size = FileListAdapter.formatSize(length)
            val modifiedDate: String =
                DateFormat.getMediumDateFormat(context).format(Date(file.lastModified()))
            var fileType = extension.uppercase()
            // FileType.valueOf needs a constant whose name is the uppercased extension, so "docx"
            // must match a constant named DOCX.
            fileType = FileType.valueOf(fileType).toString()
            holder.tvSize.text = "$fileType - $size"
            holder.tvDate.text = modifiedDate
            holder.menuIcon.setOnClickListener(FileClickListener(this@iconLoader, holder, extension, file, 2))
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
