/*
 * On click, stops text-to-speech through the activity. Unlike the audio-focus listener, this does
 * not catch exceptions from stopTts.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class StopClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public StopClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.stopTts();
    }
}
