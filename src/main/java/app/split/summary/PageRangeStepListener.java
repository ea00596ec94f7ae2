/*
 * A click handler for PageRangeCounter's stepper buttons. Action 0 grows the range size by one,
 * and any other action value shrinks it by one.
 */
package app.split.summary;

import android.view.View;

public final class PageRangeStepListener implements View.OnClickListener {
    public final PageRangeCounter counter;
    public final int action;

    public PageRangeStepListener(PageRangeCounter counter, int i) {
        this.action = i;
        this.counter = counter;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        PageRangeCounter pageCounter = counter;
        // Only 0 is matched explicitly, so any other value, not just 1, acts as decrement.
        switch (i) {
            case 0:
                PageRangeCounter.increment(pageCounter);
                return;
            default:
                PageRangeCounter.decrement(pageCounter);
                return;
        }
    }
}
