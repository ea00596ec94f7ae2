package app.scan4

import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Suspend block that opens an output stream on the file held by the reference.
internal fun FileOutputStreamOpener(fileRef: Ref.ObjectRef<File?>): suspend CoroutineScope.() -> FileOutputStream =
    {
        FileOutputStream(fileRef.element)
    }
