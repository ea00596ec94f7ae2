/*
 * Stops the activity's text-to-speech whenever audio focus changes.
 */
package app.pdf2;

import android.media.AudioManager;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PDFViewActivity this$0;

    public AudioFocusListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        int i2 = PDFViewActivity.DEFAULT_INDEX;
        PDFViewActivity pDFViewActivity = this.this$0;
        pDFViewActivity.getClass();
        try {
            // The focus change code is ignored, so a gain and a loss both stop speech; any
            // exception is printed and swallowed instead of reaching the audio system.
            pDFViewActivity.stopTts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
