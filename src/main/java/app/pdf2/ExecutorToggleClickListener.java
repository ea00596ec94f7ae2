/*
 * Play/stop toggle for text-to-speech reading. Each click flips ttsActive, swaps the button image
 * and either shuts the TTS engine down or restarts speaking from the current page.
 */
package app.pdf2;

import android.view.View;
import android.widget.ImageView;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ExecutorToggleClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public ExecutorToggleClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pDFViewActivity = this.this$0;
        ImageView imageView = (ImageView) pDFViewActivity.findViewById(2131364118);
        // ttsActive is set true in the branch that shuts the engine down and false in the branch
        // that starts speaking again.
        if (!pDFViewActivity.ttsActive) {
            pDFViewActivity.tts.shutdown();
            imageView.setImageDrawable(pDFViewActivity.getResources().getDrawable(2131231740));
            pDFViewActivity.ttsActive = true;
        } else {
            imageView.setImageDrawable(pDFViewActivity.getResources().getDrawable(2131231717));
            pDFViewActivity.ttsActive = false;
            pDFViewActivity.speakFromCurrentPage();
        }
    }
}
