/*
 * Opens a FileOutputStream on whichever File the shared reference currently holds.
 */
package app.scan4

import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class PdfFileOpener(val owner: Ref.ObjectRef<File>) {
    fun open(): FileOutputStream {
        return FileOutputStream(owner.element)
    }
}
