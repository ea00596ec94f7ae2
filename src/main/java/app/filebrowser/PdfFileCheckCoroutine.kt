/*
 * Counts a PDF's pages off the main thread and shows the count on a row's badge. start launches
 * run on the IO dispatcher; run opens the file with PdfReader, then switches to the main thread
 * and updates the badge through BadgeCountUpdate, but only if the holder still shows this same
 * item.
 */
package app.filebrowser

import filepicker.FileItem
import java.io.IOException
import com.itextpdf.text.pdf.PdfReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfFileCheckCoroutine(
    private val source: FileItem,
    private val owner: FileListAdapter,
    private val holder: FileViewHolder
) {

    /** Starts the count on the IO dispatcher. */
    fun start() {
        CoroutineScope(Dispatchers.IO).launch { run() }
    }

    suspend fun run() {

        // The badge gets null when the item has no path, -1 when reading fails, and the page count
        // otherwise.
        var pageCount: Int? = null
        val filePath = source.path

        if (filePath != null) {

            // Stays -1 when the file cannot be read
            pageCount = -1
            var reader: PdfReader? = null

            try {

                reader = PdfReader(filePath)
                pageCount = reader.numberOfPages

            } catch (exception: IOException) {
                println("Error: Unable to read the file - ${exception.localizedMessage}")
            } catch (exception: Exception) {
                println("Error: An unexpected error occurred - ${exception.localizedMessage}")
            } finally {
                // The reader is closed on every path, including when numberOfPages throws.
                reader?.close()
            }
        }

        withContext(Dispatchers.Main) {
            // A holder recycled for another row meanwhile keeps that row's badge.
            if (owner.files.getOrNull(holder.bindingAdapterPosition) !== source) return@withContext
            BadgeCountUpdate(holder, pageCount, null).invokeSuspend(Unit)
        }
    }
}
