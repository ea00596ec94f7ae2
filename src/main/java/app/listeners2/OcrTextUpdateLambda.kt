/*
 * Writes text recognized by ML Kit into the OCR screen's editText when invoked as a one-argument
 * callback. Every branch does the same thing whatever i is: it sets editText to the result's text
 * and returns. A null result or a missing editText throws at the !! operator.
 */
package app.listeners2

import com.google.mlkit.vision.text.Text
import com.dranoren.digitalsignaturemaker.Activities.ImageOcrActivity

class OcrTextUpdateLambda(val activity: ImageOcrActivity, val i: Int) :
    Function1<Text?, Unit> {

    override fun invoke(ocrResult: Text?): Unit {
        when(i) {
            0 -> {
                when(i) {
                    0 -> {
                        activity.getBinding().editText!!.setText(ocrResult!!.text)
                        return
                    }

                    else -> {  // default
                        activity.getBinding().editText!!.setText(ocrResult!!.text)
                        return
                    }
                }
            }

            else -> {  // default
                when(i) {
                    0 -> {
                        activity.getBinding().editText!!.setText(ocrResult!!.text)
                        return
                    }

                    else -> {  // default
                        activity.getBinding().editText!!.setText(ocrResult!!.text)
                        return
                    }
                }
            }
        }
    }
}
