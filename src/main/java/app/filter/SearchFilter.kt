/*
 * Filters one of three adapter kinds by search text, with filterMode choosing the branch in each
 * override. As with any Android Filter, performFiltering builds results off the UI thread and
 * publishResults then applies them on it. Mode 0 queries a suggestions cursor, mode 1 matches file
 * and folder names, and other modes match plain strings. The source is cast to the adapter type
 * its mode expects, so a mismatch fails with a cast error.
 */
package app.filter

import android.database.Cursor
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.documents.ui.DocumentListAdapter
import app.list.SearchListAdapter
import app.files.DocumentGroup
import app.files.FileItem
import app.ui.listeners.SuggestionsCursorAdapter
import androidx.cursoradapter.widget.CursorAdapter
import java.util.Locale

// filterMode 0: cursor suggestions, 1: file list, otherwise: plain string list
class SearchFilter private constructor(
    val filterMode: Int,
    val source: Any
) : Filter() {

    /**
     * The caller picks the mode, so the adapter passed in must be a DocumentListAdapter for mode 1
     * or a SearchListAdapter for other non-zero modes.
     */
    constructor(
        filterMode: Int,
        source: RecyclerView.Adapter<*>
    ) : this(
        filterMode = filterMode,
        source = source as Any
    )

    /**
     * A cursor adapter always gets mode 0, and filtering expects it to be a
     * SuggestionsCursorAdapter.
     */
    constructor(
        client: CursorAdapter
    ) : this(
        filterMode = 0,
        source = client
    )

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        when (filterMode) {
            0 -> {
                val suggestions = source as SuggestionsCursorAdapter
                val constraint = sequence?.toString() ?: ""

                val view = suggestions.view
                // Suggestions are queried only while the view and its window are both visible;
                // otherwise the result is empty.
                val isUsable = view.windowVisibility == View.VISIBLE && view.visibility == View.VISIBLE
                val cursor = if (!isUsable) {
                    null
                } else {
                    try {
                        val result = suggestions.getSearchSuggestions(suggestions.query, constraint)
                        // The count is read inside the try, so an exception thrown while reading
                        // it is caught and logged like one from the query.
                        result?.count
                        result
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        null
                    }
                }

                val results = FilterResults()
                if (cursor != null) {
                    results.count = cursor.count
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }
                return results
            }
            1 -> {
                val s = sequence.toString()

                val filteredFolders = ArrayList<FileItem>()
                val filteredFiles = ArrayList<FileItem>()

                val adapter = source as DocumentListAdapter
                // The filter reads the full fileList, not the filtered files that publishResults
                // writes, so each new search starts from every item.
                val originalFolders = ArrayList(adapter.fileList.folders) as ArrayList<FileItem>
                val originalFiles = ArrayList(adapter.fileList.files) as ArrayList<FileItem>

                // An empty query keeps every folder and file.
                if (s.isEmpty()) {
                    filteredFolders.addAll(originalFolders)
                    filteredFiles.addAll(originalFiles)
                } else {
                    for (item in originalFolders) {
                        val name = item.file.name
                            .lowercase(Locale.getDefault())
                        val query = s.lowercase(Locale.getDefault())
                        // Matching ignores case and needs a substring, so "Rep" matches
                        // "annual_report.pdf".
                        if (name.contains(query)) filteredFolders.add(item)
                    }
                    for (item in originalFiles) {
                        val name = item.file.name
                            .lowercase(Locale.getDefault())
                        val query = s.lowercase(Locale.getDefault())
                        if (name.contains(query)) filteredFiles.add(item)
                    }
                }

                // Files go first and folders second, and publishResults reads them back in that
                // order.
                val pair = Pair(filteredFiles, filteredFolders)
                val results = FilterResults()
                results.values = pair
                return results
            }
            else -> {
                val results = FilterResults()
                val filtered = ArrayList<String>()

                if (sequence.isNullOrEmpty()) {
                    filtered.addAll((source as SearchListAdapter).allItems)
                } else {
                    // Only the query is trimmed: " cat " becomes "cat" and matches "Concatenate",
                    // but an item's own spaces still count.
                    val filterString = sequence.toString().lowercase(Locale.getDefault()).trim()
                    for (string in (source as SearchListAdapter).allItems) {
                        if (string.lowercase(Locale.getDefault()).contains(filterString)) {
                            filtered.add(string)
                        }
                    }
                }

                results.values = filtered
                return results
            }
        }
    }

    /**
     * Mode 0 asks the suggestions adapter for a cursor's text; other modes use the default
     * conversion of the result value.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        when (filterMode) {
            0 -> {
                val client = source as CursorAdapter
                val cursor = resultValue as Cursor
                return (client as SuggestionsCursorAdapter).convertToString(cursor)
            }
            else -> return super.convertResultToString(resultValue)
        }
    }

    override fun publishResults(sequence: CharSequence?, results: FilterResults) {
        when (filterMode) {
            0 -> {
                val client = source as CursorAdapter
                val currentCursor = client.cursor
                val values = results.values
                // The cursor is swapped only when a new one differs from the current one, so
                // publishing the same cursor twice changes nothing.
                if (values != null && values != currentCursor) {
                    val cursor = values as Cursor
                    (client as SuggestionsCursorAdapter).changeCursor(cursor)
                }
                return
            }
            1 -> {
                val pair = results.values as Pair<List<FileItem>, List<FileItem>>

                val adapter = source as DocumentListAdapter
                // A fresh group replaces the displayed files each time, and the full fileList is
                // left as it was.
                adapter.files = DocumentGroup()
                adapter.files!!.files = pair.first
                adapter.files!!.folders = pair.second
                adapter.notifyDataSetChanged()
                return
            }
            else -> {
                val adapter = source as SearchListAdapter
                // The shown list is cleared and refilled, while allItems stays whole for the next
                // search.
                adapter.displayedItems.clear()
                val items = results.values as List<String>
                adapter.displayedItems.addAll(items)
                adapter.notifyDataSetChanged()
                return
            }
        }
    }
}
