/*
 * Drives sentence-by-sentence reading from TextToSpeech callbacks. onStart posts DispatchRunnable
 * action 1 to the UI thread to show and highlight the sentence. onDone and onError both move to
 * the next sentence, or after a page's last sentence advance currentPageIndex and, in continuous
 * mode, start the next page from index 0. Each listener belongs to one PageSpeaker, so every step
 * advances from that speaker's startIndex.
 */
package app.pdf2;

import android.speech.tts.UtteranceProgressListener;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

public final class SpeechProgressListener extends UtteranceProgressListener {

    public final PageSpeaker speaker;

    public SpeechProgressListener(PageSpeaker speaker) {
        this.speaker = speaker;
    }

    @Override
    public final void onDone(String utteranceId) {
        PageSpeaker speaker = this.speaker;
        PDFViewActivity activity = speaker.activity;
        // Only a finished utterance increases speechSentenceIndex; onError moves on without
        // counting.
        activity.speechSentenceIndex = activity.speechSentenceIndex + 1;
        int nextIndex = speaker.startIndex + 1;
        String[] sentences = speaker.sentences;
        if (nextIndex != sentences.length) {
            speaker.activity.speakSentencesWithCallback(sentences, nextIndex, speaker.continuous, speaker.callback);
            return;
        }
        PDFViewActivity pageActivity = speaker.activity;
        pageActivity.currentPageIndex = Integer.valueOf(pageActivity.currentPageIndex.intValue() + 1);
        // Reading stops when the index reaches the page count or when continuous is off. For
        // example, finishing page index 4 of a 5-page file gives 5 and calls onFinished.
        if (speaker.activity.currentPageIndex.intValue() == speaker.activity.pdfView.getPageCount() || !speaker.continuous) {
            speaker.callback.onFinished();
            return;
        }
        PDFViewActivity nextActivity = speaker.activity;
        PDFView pdfView = nextActivity.pdfView;
        Integer pageIndex = nextActivity.currentPageIndex;
        // Split the next page's text into sentences
        nextActivity.speakSentencesWithCallback(pdfView.selectionHighlighter.getPageText(pageIndex.intValue()).split("[.。][\\s]"), 0, speaker.continuous, speaker.callback);
    }

    @Override
    public final void onError(String utteranceId) {
        PageSpeaker speaker = this.speaker;
        // A failed sentence is skipped the same way a finished one is.
        int nextIndex = speaker.startIndex + 1;
        String[] sentences = speaker.sentences;
        if (nextIndex != sentences.length) {
            speaker.activity.speakSentencesWithCallback(sentences, nextIndex, speaker.continuous, speaker.callback);
            return;
        }
        PDFViewActivity activity = speaker.activity;
        activity.currentPageIndex = Integer.valueOf(activity.currentPageIndex.intValue() + 1);
        if (speaker.activity.currentPageIndex.intValue() == speaker.activity.pdfView.getPageCount() || !speaker.continuous) {
            speaker.callback.onFinished();
            return;
        }
        PDFViewActivity nextActivity = speaker.activity;
        PDFView pdfView = nextActivity.pdfView;
        Integer pageIndex = nextActivity.currentPageIndex;
        // Split the next page's text into sentences
        nextActivity.speakSentencesWithCallback(pdfView.selectionHighlighter.getPageText(pageIndex.intValue()).split("[.。][\\s]"), 0, speaker.continuous, speaker.callback);
    }

    @Override
    public final void onStart(String utteranceId) {
        // The view work in action 1 is posted through runOnUiThread, because this callback may not
        // arrive on the UI thread.
        this.speaker.activity.runOnUiThread(new DispatchRunnable(this, 1));
    }
}
