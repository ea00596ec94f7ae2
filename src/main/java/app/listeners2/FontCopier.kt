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
            // Photos are copied before fonts, so a font failure cannot undo the photo copy.
            SplashActivity.copySource(activity, oldPhotosDir, photosDir)

            // Copy the font assets unless the fonts directory already exists
            val assets = activity.assets
            val fileNames = assets.list("fonts")
            val fontsDir = File(activity.filesDir, "fonts")
            // Fonts are copied only when the directory is missing. Any existing directory, even an
            // empty one, skips all files.
            if (!fontsDir.exists()) {
                for (i in fileNames!!.indices) {
                    val fileName = fileNames[i]
                    val inStream: InputStream = assets.open("fonts/$fileName")
                    SplashActivity.copyFontStream(activity, inStream, fileName)
                }
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, including a null list from assets.list hitting
            // the !! below.
            e.printStackTrace()
        }
    }
}
