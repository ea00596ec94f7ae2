/*
 * Moves a progress view according to upload progress by scaling the bytes sent against the total
 * into a fixed share of the bar. Mode 0 targets the doc-to-pdf converter indicator with a range of
 * 0 to 50, and any other mode targets the pdf-to-doc bar with a range of 0 to 40.
 */
package app.render;

import app.receiver.ActivityHolder;

import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfConverterActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdateRunnable implements Runnable {


    /**
     * Held as Object and cast by mode, so it must be a Doc2PdfConverterActivity for mode 0 and a
     * Pdf2DocActivity otherwise.
     */
    public final Object activity;

    public final long progress;

    public final long total;

    public final int mode;

    public ProgressUpdateRunnable(ActivityHolder activity, long progress, long total, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        int mode = this.mode;
        long total = this.total;
        long progress = this.progress;
        Object holder = this.activity;
        switch (mode) {
            case 0:
                Doc2PdfConverterActivity activity = (Doc2PdfConverterActivity) holder;
                int flag = Doc2PdfConverterActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Multiplying before dividing keeps integer precision: 3 of 4 units gives 3*50/4 =
                // 37. A total of 0 throws ArithmeticException in long division.
                activity.getBinding().progressIndicator.setProgress((int) ((progress * 50) / total));
                break;
            default:
                Pdf2DocActivity activity2 = (Pdf2DocActivity) holder;
                int flag2 = Pdf2DocActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Example: 512 of 1024 bytes gives 512*40/1024 = 20.
                int progress2 = (int) ((progress * 40) / total);
                activity2.getBinding().progressBar.setProgress(progress2);
        }


    }
}
