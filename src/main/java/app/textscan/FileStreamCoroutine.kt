/*
 * Opens a FileOutputStream on whatever file the shared reference holds when invoked.
 */
package app.textscan

import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

internal class FileStreamCoroutine(
    val fileRef: Ref.ObjectRef<File>,
) {
    fun invoke(): FileOutputStream {
        return FileOutputStream(fileRef.element)
    }
}
