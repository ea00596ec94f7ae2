/*
 * Opens a FileOutputStream on the file held in a Kotlin Ref box.
 */
package app.scan4

import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

fun openStreamA(fileRef: Ref.ObjectRef<File>): FileOutputStream {
    return FileOutputStream(fileRef.element)
}
