/*
 * Inserts one page row through the page DAO, then logs its original image path under the
 * PDF_Processing tag.
 */
package app.scan4

import android.util.Log
import app.documents.Page
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.database.AppDatabase

class InsertPageTask(
    private val database: AppDatabase,
    private val pageEntity: Page
) {

    suspend fun run(): Int {

        database.pageDao().insert(pageEntity)

        // The Int returned is Log.d's own return value, not anything from the insert.
        return Log.d(
            "PDF_Processing",
            "Inserted page with original path: ${pageEntity.originalImageUri}"
        )
    }
}
