/*
 * On click, builds a new cancelable TextToSpeechDialog and shows it. The dialog receives the
 * activity's current tts instance, the same field that the play/stop toggle shuts down.
 */
package app.pdf2;

import android.app.Dialog;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import ui.TextToSpeechDialog;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public ShowDialogClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pDFViewActivity = this.this$0;
        Dialog dialog = new TextToSpeechDialog(pDFViewActivity, pDFViewActivity.tts);
        dialog.setCancelable(true);
        dialog.show();
    }
}
