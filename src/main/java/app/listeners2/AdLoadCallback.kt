/*
 * Receives the result of an interstitial ad load and passes it to one of three activities chosen
 * by kind: 0 for LoadAdsActivity, 1 for PdfWatermarkActivity, and any other value for
 * FASDocumentViewer. Each branch casts target to its activity, so a kind that doesn't match
 * target's class throws ClassCastException. On success the ad is stored in the activity's
 * interstitialAd field, and only kind 0 shows it at once. On failure the field is cleared, and
 * only kind 0 finishes its activity.
 */
package app.listeners2

import android.util.Log
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity
import com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import androidx.appcompat.app.AppCompatActivity

class AdLoadCallback(
    val target: AppCompatActivity,
    val kind: Int
) : InterstitialAdLoadCallback() {

    /**
     * The parameter is nullable so this can be called directly with no ad; onAdLoaded always
     * passes a non-null one.
     */
    fun handleAdLoaded(ad: InterstitialAd?) {
        when (kind) {

            0 -> {
                val activity = target as LoadAdsActivity
                activity.interstitialAd = ad
                Log.i(
                    "com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity",
                    "onAdLoaded"
                )
                // Reads back the field that was just set, so a null ad finishes LoadAdsActivity
                // instead of showing anything.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd!!.setFullScreenContentCallback(
                        ActivityWatermarkBinding(activity, 0)
                    )
                    activity.interstitialAd!!.show(activity)
                } else {
                    activity.finish()
                    Log.d("TAG", "The interstitial ad wasn't ready yet.")
                }
            }

            1 -> {
                val activity = target as PdfWatermarkActivity
                activity.interstitialAd = ad
                Log.i(ImageWatermarkActivity::class.simpleName, "onAdLoaded")
            }

            else -> {
                val activity = target as FASDocumentViewer
                activity.interstitialAd = ad
                Log.i("TAG", "onAdLoaded")
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        handleAdLoaded(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {

            0 -> {
                Log.d(
                    "com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity",
                    loadAdError.toString()
                )
                val activity = target as LoadAdsActivity
                activity.interstitialAd = null
                // Kind 0 finishes on failure just as it does when no ad is present, so
                // LoadAdsActivity closes whether or not an ad arrives.
                activity.finish()
            }

            1 -> {
                Log.i(ImageWatermarkActivity::class.simpleName, loadAdError.message)
                val activity = target as PdfWatermarkActivity
                activity.interstitialAd = null
            }

            else -> {
                Log.d("TAG", loadAdError.toString())
                val activity = target as FASDocumentViewer
                activity.interstitialAd = null
            }
        }
    }
}
