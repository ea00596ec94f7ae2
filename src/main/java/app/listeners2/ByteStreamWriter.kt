/*
 * Writes the first count.element bytes of bytes to stream, reading the count at call time.
 */
package app.listeners2

import java.io.OutputStream
import kotlin.jvm.internal.Ref

class ByteStreamWriter(
    val stream: OutputStream,
    val bytes: ByteArray,
    val count: Ref.IntRef
) {
    fun write() {
        stream.write(bytes, 0, count.element)
    }
}
