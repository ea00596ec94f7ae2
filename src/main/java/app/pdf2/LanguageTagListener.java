/*
 * Turns the result of a Google Play services language-detection task into a Locale and hands it to
 * a PageSpeaker. A failed task, or a result of "und", calls speakPage with null. Any other tag is
 * parsed with Locale.forLanguageTag. If the callback is null, nothing happens.
 */
package app.pdf2;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Locale;

public final class LanguageTagListener implements OnFailureListener, OnSuccessListener {

    /**
     * Must be a PageSpeaker or null, since every path casts it.
     */
    public final Object callback;
    public final PDFViewActivity activity;

    public LanguageTagListener(PDFViewActivity pdfViewActivity, Object obj) {
        this.activity = pdfViewActivity;
        this.callback = obj;
    }

    @Override
    public final void onFailure(Exception e) {
        // Failures are not told apart: every exception leads to the same null locale as an
        // undetermined result.
        PageSpeaker localeCallback = (PageSpeaker) this.callback;
        if (localeCallback != null) {
            localeCallback.speakPage(null);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        // "und" is the tag for an undetermined language
        if (str.equals("und")) {
            PageSpeaker localeCallback = (PageSpeaker) this.callback;
            if (localeCallback != null) {
                localeCallback.speakPage(null);
                return;
            }
            return;
        }
        // A detected tag such as "fr" becomes Locale.forLanguageTag("fr"), which is French, and is
        // passed on. onSuccess assumes the task result is a String and would throw on any other
        // type.
        PageSpeaker localeCallback = (PageSpeaker) this.callback;
        if (localeCallback != null) {
            localeCallback.speakPage(Locale.forLanguageTag(str));
        }
    }
}
