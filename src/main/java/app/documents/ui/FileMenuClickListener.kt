/*
 * Opens a popup menu for a file row when its menu button is tapped, with kind choosing the menu
 * and its handler.
 */
package app.documents.ui

import android.view.View
import android.widget.PopupMenu
import app.gallery.DocumentMenuListener
import app.gallery.PageMenuListener
import com.dranoren.digitalsignaturemaker.R
import java.io.File

class FileMenuClickListener(private val adapter: DocumentListAdapter, private val file: File, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 builds a three-entry menu of details, rename and delete in code and hands
                // selections to DocumentMenuListener. The context must be non-null here or the !!
                // throws.
                val context = adapter.context!!
                val popupMenu = PopupMenu(context, view)
                val materialMenuInflater = popupMenu.menuInflater
                popupMenu.menu.add(context.getString(R.string.details))
                popupMenu.menu.add(context.getString(R.string.Rename))
                popupMenu.menu.add(context.getString(R.string.delete))
                popupMenu.setOnMenuItemClickListener(DocumentMenuListener(adapter, file, 1))
                popupMenu.show()
            }
            else -> {
                // Other kinds inflate R.menu.options and pass the row position stored in the
                // view's tag to PageMenuListener along with the file.
                val i = view.tag as Int
                val popupMenu2 = PopupMenu(adapter.context, view)
                popupMenu2.menuInflater.inflate(R.menu.options, popupMenu2.menu)
                popupMenu2.setOnMenuItemClickListener(PageMenuListener(adapter, file, i))
                popupMenu2.show()
            }
        }
    }
}
