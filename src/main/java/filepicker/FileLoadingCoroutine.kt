package filepicker

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileLoadingCoroutine(
    private val owner: FileViewModel,
    private val context: Context
) {

    suspend fun run() {

        // The scan runs on the IO dispatcher, and run suspends until it finishes.
        withContext(Dispatchers.IO) {

            FileScanTask(owner, context).run()
        }
    }
}
