/*
 * Saves the activity's original bitmap as a filtered image at the given path, then opens the batch
 * document screen with that path as the "path" extra. Because the class is a suspend function of a
 * CoroutineScope, an instance can be passed straight to a coroutine builder, and invoke only calls
 * run.
 */
package app.scan4

import android.content.Intent
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity

class PathLaunchTask(
    private val path: String?,
    private val activity: ApplyFilterActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form a coroutine launcher builds (the continuation is the launcher's own). */
    constructor(path: String?, activity: ApplyFilterActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(path, activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {

        // A null path does nothing: there is no save and no navigation.
        if (path != null) {

            val originalBitmap =
                activity.originalBitmap!!

            ApplyFilterActivity.saveFilteredBitmap(
                activity, path, originalBitmap
            )

            // The screen is launched only after the saveFilteredBitmap call returns.
            val intent = Intent(activity, BatchDocActivity::class.java)
            intent.putExtra("path", path)
            activity.startActivity(intent)
        }
    }

}
