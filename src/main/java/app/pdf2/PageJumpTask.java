/*
 * Handles a page number typed into the page field. It parses the trimmed text, corrects values
 * that are out of range, jumps the PDF view to the page, and 500 ms later posts DispatchRunnable
 * action 0 to clear the pageBarShown flag it set.
 */
package app.pdf2;

import android.os.Handler;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

/** Jumps the PDF view to the page number typed by the user. */
public final class PageJumpTask implements Runnable {

    public final SearchTextWatcher watcher;
    public final CharSequence input;

    public PageJumpTask(SearchTextWatcher watcher, CharSequence input) {
        this.watcher = watcher;
        this.input = input;
    }

    @Override
    public final void run() {
        CharSequence input = this.input;
        // Empty text does nothing, so clearing the field never triggers a jump.
        if (input.length() == 0) {
            return;
        }
        int pageNumber = -1;
        if (input != null) {
            try {
                if (!input.toString().trim().isEmpty()) {
                    // Whitespace-only or non-numeric text leaves pageNumber at -1.
                    pageNumber = Integer.parseInt(input.toString().trim());
                }
            } catch (NumberFormatException e) {
                System.out.println("Invalid input: " + ((Object) input));
            }
        }
        SearchTextWatcher watcher = this.watcher;
        // A number below 1 re-jumps to the current page; a negative or unparsable one also resets
        // the field to "0".
        if (pageNumber < 1) {
            if (pageNumber < 0) {
                watcher.activity.pageNumberInput.setText("0");
            }
        } else if (pageNumber > watcher.activity.pdfView.getPageCount()) {
            watcher.activity.pageNumberInput.setText(String.valueOf(watcher.activity.pdfView.getPageCount()));
            EditText editText = watcher.activity.pageNumberInput;
            editText.setSelection(editText.getText().length());
            return;
        } else {
            PDFViewActivity activity = watcher.activity;
            // Typed numbers start at 1 and the stored index starts at 0, so entering 3 jumps to
            // index 2.
            activity.currentPageIndex = pageNumber - 1;
        }
        PDFViewActivity viewActivity = watcher.activity;
        viewActivity.pageBarShown = true;
        viewActivity.pdfView.jumpTo(viewActivity.currentPageIndex, true);
        // new Handler() binds to the looper of the current thread, so this must run on a looper
        // thread such as the UI thread.
        new Handler().postDelayed(new DispatchRunnable(this, 0), 500L);
    }
}
