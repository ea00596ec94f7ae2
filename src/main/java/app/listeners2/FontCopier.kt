/*
 * Runs at splash time to move files from an old photos directory to the current one and then copy
 * the bundled font assets into a fonts folder under filesDir. The folder's existence is the only
 * sign that fonts were copied, so a failed copy removes the folder to force another attempt on the
 * next start. Every failure is printed and swallowed, and nothing is returned to the caller.
 */
package app.listeners2

import com.dranoren.digitalsignaturemaker.Activities.SplashActivity
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp
import java.io.File
import java.io.InputStream

class FontCopier(private val activity: SplashActivity) {
    suspend fun copyFonts() {
        try {
            val oldPhotosDir = DigitalSignatureApp.getOldAllPhotosDir()
            val photosDir = DigitalSignatureApp.getAllPhotosDir()
            try {
                // A failure here is swallowed on its own so the font copy below still runs.
                SplashActivity.copySource(activity, oldPhotosDir, photosDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Copy the font assets unless the fonts directory already exists
            val assets = activity.assets
            // If the listing is null, the !! below throws inside the inner try, which removes the
            // fonts folder.
            val fileNames = assets.list("fonts")
            val fontsDir = File(activity.filesDir, "fonts")
            if (!fontsDir.exists()) {
                try {
                    for (i in fileNames!!.indices) {
                        val fileName = fileNames[i]
                        val inStream: InputStream = assets.open("fonts/$fileName")
                        // A null result from copyFontStream raises an IllegalStateException
                        // through error(), which stops the loop and reaches the cleanup below.
                        SplashActivity.copyFontStream(activity, inStream, fileName) ?: error("Font not copied: $fileName")
                    }
                } catch (e: Exception) {
                    // A partial copy is removed so the next start copies the fonts again.
                    fontsDir.deleteRecursively()
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed.
            e.printStackTrace()
        }
    }
}
