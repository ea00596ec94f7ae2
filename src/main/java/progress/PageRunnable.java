package progress;

import android.widget.ProgressBar;

import app.imagetopdf.ui.ImageToPdfTask;

import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

/**
 * A progress step posted to the UI thread. Kind 5: the images-to-PDF save has written page
 * value (counting from 0), so its bar and "n/N" text move on by one page. Kind 3: the scan
 * screen's progress bar takes value as its visibility (0 while pages are saved, 8 after).
 */
public final class PageRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public PageRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ProgressBar bar = ((TakePicturesActivity) target).progressBar;
            if (bar != null) {
                bar.setVisibility(value);
            }
        }
        if (kind == 5) {
            ImageToPdfTask task = (ImageToPdfTask) target;
            int written = value + 1;
            if (task.progressBar != null) {
                task.progressBar.setProgress(written);
            }
            if (task.progressText != null) {
                task.progressText.setText(written + "/" + task.activity.imageItems.size());
            }
        }
    }
}
