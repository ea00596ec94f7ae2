/*
 * Starts reading text aloud once TextToSpeech has initialised. It stores the sentences, the start
 * index and the autoPlay flag until onInit runs.
 */
package app.pdf2;

import android.speech.tts.TextToSpeech;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import app.failure.ActionDispatcher;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final boolean autoPlay;
    public final PDFViewActivity activity;
    public final String[] texts;
    public final int startIndex;

    public TtsInitListener(PDFViewActivity pdfViewActivity, String[] strArr, int i, boolean z) {
        this.activity = pdfViewActivity;
        this.texts = strArr;
        this.startIndex = i;
        this.autoPlay = z;
    }

    @Override
    public final void onInit(int status) {
        PDFViewActivity pdfViewActivity = this.activity;
        // 0 is TextToSpeech.SUCCESS; any other status only dismisses the loading dialog and
        // nothing is spoken.
        if (status != 0) {
            pdfViewActivity.dismissLoadingDialog();
            return;
        }
        // The dispatcher gets this listener as its owner and kind 2, and is passed on for
        // speakSentencesWithCallback to call back into.
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 2);
        pdfViewActivity.speakSentencesWithCallback(this.texts, this.startIndex, this.autoPlay, actionDispatcher);
    }
}
