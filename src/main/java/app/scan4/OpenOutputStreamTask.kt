/*
 * Opens an output stream on the file held in fileRef and hands it back unclosed for the caller to
 * close.
 */
package app.scan4

import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream

class OpenOutputStreamTask(private val fileRef: Ref.ObjectRef<File>) {
    suspend fun run(): FileOutputStream {
        return FileOutputStream(fileRef.element)
    }
}
