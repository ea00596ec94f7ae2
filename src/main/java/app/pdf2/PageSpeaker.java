/*
 * Reads one position of a page aloud through the activity's TextToSpeech. speakPage receives the
 * locale to use. When that language is available, it installs a SpeechProgressListener for this
 * speaker, applies the saved speechRate and pitch preferences (default 1.0), and speaks text.
 * Otherwise it moves on the same way the listener does: to the next sentence, then to the next
 * page in continuous mode, calling callback.onFinished when nothing is left.
 */
package app.pdf2;

import android.os.Bundle;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.util.Locale;
import java.util.UUID;

import speech.SpeechCallback;

/** Speaks one sentence of a page, or skips ahead when the language can't be spoken. */
public final class PageSpeaker {

    public final PDFViewActivity activity;
    public final int startIndex;
    public final String[] sentences;
    public final boolean continuous;
    public final SpeechCallback callback;
    public final String text;

    public PageSpeaker(PDFViewActivity activity, int startIndex, String[] sentences, boolean continuous, SpeechCallback callback, String text) {
        this.activity = activity;
        this.startIndex = startIndex;
        this.sentences = sentences;
        this.continuous = continuous;
        this.callback = callback;
        this.text = text;
    }

    /**
     * A null locale is treated like an unavailable language: the sentence is skipped, not spoken.
     */
    public final void speakPage(Locale locale) {
        PDFViewActivity activity = this.activity;
        String[] sentences = this.sentences;
        int startIndex = this.startIndex;
        SpeechCallback callback = this.callback;
        boolean continuous = this.continuous;
        if (locale != null) {
            int availability = activity.tts.isLanguageAvailable(locale);
            // 0, 1 and 2 mean the language can be spoken
            if (availability == 2 || availability == 1 || availability == 0) {
                // The listener is installed before speak, so the progress callbacks for this
                // utterance advance from this speaker's startIndex.
                activity.tts.setOnUtteranceProgressListener(new SpeechProgressListener(this));
                int availabilityAgain = activity.tts.isLanguageAvailable(locale);
                // If the second check fails, the sentence is skipped and the language is not set.
                if (availabilityAgain != 2 && availabilityAgain != 1 && availabilityAgain != 0) {
                    activity.speakSentencesWithCallback(sentences, startIndex + 1, continuous, callback);
                    return;
                }
                activity.tts.setLanguage(locale);
                activity.tts.setSpeechRate(activity.prefs.getFloat("speechRate", 1.0f));
                activity.tts.setPitch(activity.prefs.getFloat("pitch", 1.0f));
                Bundle bundle = new Bundle();
                bundle.putString("utteranceId", "");
                // Queue mode 0 drops any speech still queued, so this utterance starts at once.
                activity.tts.speak(this.text, 0, bundle, UUID.randomUUID().toString());
                return;
            }
            int nextIndex = startIndex + 1;
            // On the last sentence, for example index 4 of 5, nextIndex equals length and the page
            // is finished.
            if (nextIndex != sentences.length) {
                activity.speakSentencesWithCallback(sentences, nextIndex, continuous, callback);
                return;
            }
            activity.currentPageIndex = Integer.valueOf(activity.currentPageIndex.intValue() + 1);
            // The index is advanced first and then compared with the page count. On a 3-page file,
            // index 2 becomes 3, which equals the count, so onFinished runs.
            if (activity.currentPageIndex.intValue() != activity.pdfView.getPageCount() && continuous) {
                PDFView pdfView = activity.pdfView;
                Integer pageIndex = activity.currentPageIndex;
                // Splits at a period or ideographic full stop followed by whitespace. For example,
                // "A. B." gives "A" and "B.", because the final period has no whitespace after it.
                activity.speakSentencesWithCallback(pdfView.selectionHighlighter.getPageText(pageIndex.intValue()).split("[.。][\\s]"), 0, continuous, callback);
                return;
            }
            callback.onFinished();
            return;
        }
        // The same skip path as above, used for a null locale.
        int nextIndex = startIndex + 1;
        if (nextIndex != sentences.length) {
            activity.speakSentencesWithCallback(sentences, nextIndex, continuous, callback);
            return;
        }
        activity.currentPageIndex = Integer.valueOf(activity.currentPageIndex.intValue() + 1);
        if (activity.currentPageIndex.intValue() != activity.pdfView.getPageCount() && continuous) {
            PDFView pdfView = activity.pdfView;
            Integer pageIndex = activity.currentPageIndex;
            activity.speakSentencesWithCallback(pdfView.selectionHighlighter.getPageText(pageIndex.intValue()).split("[.。][\\s]"), 0, continuous, callback);
        } else {
            callback.onFinished();
        }
    }
}
