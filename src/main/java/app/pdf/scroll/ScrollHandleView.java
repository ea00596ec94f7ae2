/*
 * A semi-transparent label that shows the page number handed to setPageNum. The constructor styles
 * it and sets RelativeLayout rules that pin it to the right edge, vertically centred, and it
 * starts invisible. The main-looper handler lets hideRunnable be posted from any thread and still
 * run on the UI thread.
 */
package app.pdf.scroll;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pdf2.DispatchRunnable;

/**
 * The page number shown at the right edge of a PDFView while it scrolls; it hides a second after
 * the last touch through hideRunnable.
 */
public class ScrollHandleView extends TextView implements ScrollHandle {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new DispatchRunnable(this, 5);

    public ScrollHandleView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setGravity(Gravity.CENTER);
        // This is 8 dp in pixels: at density 2 it gives 16 px left and right and 8 px top and
        // bottom.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        // These rules take effect only when the parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        setLayoutParams(params);
        setVisibility(INVISIBLE);
    }

    @Override
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
