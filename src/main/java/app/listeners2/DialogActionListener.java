package app.listeners2;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;

import app.ads3.AdLoaderProvider;

/**
 * The positive button of a dialog that asks for one line of text. The kind tells the screen that
 * takes the text: 0 the typed signature's name, 1 the name the image watermark is saved under (after
 * the ad, StartActivityWork type 3), 3 a drawn signature's file name, 4 the first page number.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;
    public final EditText editText;

    public DialogActionListener(int kind, Object activity, EditText editText) {
        this.kind = kind;
        this.activity = activity;
        this.editText = editText;
    }

    public DialogActionListener(EditText editText, DrawSignActivity activity) {
        this(3, activity, editText);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = this.editText.getText().toString();
        switch (this.kind) {
            case 0: {
                MellaFen_Activity mellaFen = (MellaFen_Activity) this.activity;
                // Kept, so the dialog opens with it the next time.
                PreferenceManager.getDefaultSharedPreferences(mellaFen).edit().putString("signature", text).apply();
                mellaFen.signatureText.setText(text);
                mellaFen.stickerView.invalidate();
                break;
            }
            case 1:
                ImageWatermarkActivity watermarkActivity = (ImageWatermarkActivity) this.activity;
                AdLoaderProvider.getInstance().showAd(watermarkActivity, DigitalSignatureApp.instance.adSettings, new StartActivityWork(watermarkActivity, text), true);
                break;
            case 3:
                ((DrawSignActivity) this.activity).fileName = text.trim();
                break;
            default:
                ((AddPdfPageNumbersActivity) this.activity).binding.startAtText.setText(text);
                break;
        }
        dialog.dismiss();
    }
}
