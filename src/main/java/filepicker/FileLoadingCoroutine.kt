/*
 * Runs a file scan in the view model's scope, which is cancelled when the view model is cleared;
 * run moves FileScanTask onto the IO dispatcher.
 */
package filepicker

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileLoadingCoroutine(
    private val owner: FileViewModel,
    private val context: Context
) {

    /** Starts the scan in the view model's scope. */
    fun start() {
        owner.viewModelScope.launch { run() }
    }

    suspend fun run() {

        withContext(Dispatchers.IO) {

            FileScanTask(owner, context, null).invokeSuspend(Unit)
        }
    }
}
