/*
 * Handles a rating-dialog callback in one of two ways, chosen by actionType. A value of 0 opens
 * the configured store page and dismisses the dialog, and any other value swaps the rating row for
 * the extra buttons row. As a three-argument function, it can be passed where a (RateAppDialog,
 * Float, Boolean) callback is expected, and every invocation ignores its arguments and runs the
 * same action.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.dranoren.digitalsignaturemaker.R
import kotlin.jvm.internal.Lambda

class RateDialogAction(val dialog: RateAppDialog, val actionType: Int) :
    Lambda<Unit>(3), (RateAppDialog, Float, Boolean) -> Unit {

    fun runAction() {
        when (actionType) {
            0 -> {
                val context = dialog.context
                val config = dialog.config
                val url = config.url
                // Fall back to the store page of this app when no URL is configured
                if (url.isNullOrBlank()) {
                    // The fallback is written back into config.url, so later reads of the same
                    // config see it.
                    config.url = context.getString(R.string.google_play) + context.packageName
                }
                val uri = Uri.parse(config.url)
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.play_store_not_found), Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
            else -> {
                dialog.findViewById<LinearLayout>(R.id.rateApp)?.let { it.visibility = View.GONE }
                dialog.findViewById<LinearLayout>(R.id.extraButtonsLin)?.let { it.visibility = View.VISIBLE }
            }
        }
    }

    override fun invoke(rateDialog: RateAppDialog, rating: Float, fromUser: Boolean) {
        runAction()
    }
}
