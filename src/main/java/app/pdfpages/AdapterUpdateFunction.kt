/*
 * Applies one layout choice on the images-to-PDF screen: action 0 takes a MarginType, 1 an
 * Orientation and any other value a nullable PageSize. Each branch stores the value on both the
 * activity and its image adapter, then redraws every row. A value of the wrong type for the action
 * throws ClassCastException at the cast.
 */
package app.pdfpages

import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImageToPdfActivity

class AdapterUpdateFunction(
    private val activity: ImageToPdfActivity,
    private val action: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val margin = value as MarginType
                activity.marginType = margin
                activity.imageAdapter.margin = margin
                activity.imageAdapter.notifyDataSetChanged()
            }
            1 -> {
                val orientation = value as Orientation
                activity.orientation = orientation
                activity.imageAdapter.orientation = orientation
                activity.imageAdapter.notifyDataSetChanged()
            }
            else -> {
                // Page size goes to the adapter's preview and to the PDF that the screen writes.
                val pageSize = value as PageSize?
                activity.imageAdapter.pageSize = pageSize
                activity.pageSize = pageSize
                activity.imageAdapter.notifyDataSetChanged()
            }
        }
    }
}
