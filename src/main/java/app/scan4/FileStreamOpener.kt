/*
 * Opens a FileOutputStream on the given file, creating or truncating it, and the caller must close
 * the stream.
 */
package app.scan4

import java.io.File
import java.io.FileOutputStream

class FileStreamOpener(private val fileRef: File)
{
    fun open(): FileOutputStream
    {
        return fileRef.outputStream()
    }
}
