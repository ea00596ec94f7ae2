/*
 * Supplies either the app database singleton or the activity's document DAO on demand, so it can
 * back a lazily initialised value.
 */
package app.scan4

import app.storage.AppDatabaseProvider
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity

class LazyServiceProvider(
    private val activity: DocumentScanActivity,
    private val variant: Int
) : Function0<Any?>
{
    override fun invoke(): Any?
    {
        // Variant 0 yields the database itself, and any other variant yields a DAO, so callers
        // must cast the result to match their variant.
        return when (variant) {
            0 -> {
                AppDatabaseProvider.getInstance(activity)
            }
            else -> {
                val documentDao = activity.database.documentDao()
                documentDao
            }
        }
    }
}
