/*
 * Toggles the favorite flag of a list row's file by passing its path and the row checkbox's
 * current state to adapter.setFavorite.
 */
package app.documents.ui

import android.view.View

class FileItemClickListener(private val adapter: DocumentListAdapter, private val holder: FileViewHolder, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val i = view.tag as Int
                adapter.setFavorite(adapter.files!!.primaryItems[i].file.path, holder.checkBox.isChecked)
            }
            else -> {
                // Positions after the first list index into the second list
                val i2 = view.tag as Int
                // Example: with 3 primary items, tag 5 maps to secondaryItems[2]. files must be
                // non-null or the !! throws.
                adapter.setFavorite(adapter.files!!.secondaryItems[i2 - adapter.files!!.primaryItems.size].file.path, holder.checkBox.isChecked)
            }
        }
    }
}
