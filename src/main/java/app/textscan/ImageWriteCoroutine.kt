package app.textscan

import java.io.FileOutputStream

internal class ImageWriteCoroutine(
    val stream: FileOutputStream,
    val bytes: ByteArray?,
) {
    /**
     * Writes the captured picture and closes the stream.
     */
    fun invoke() {
        stream.use { it.write(bytes ?: ByteArray(0)) }
    }
}
