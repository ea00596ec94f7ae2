/*
 * A click handler shared by a PageRangeSelector's buttons, chosen by action. 0 raises fromPage, 1
 * lowers fromPage, 2 raises toPage, 3 lowers toPage, and any other value forwards the click to the
 * delete listener. The bounds keep 1 <= fromPage <= toPage <= totalPages. After each real change,
 * the selector's listener is cast to RangeChangeForwarder and its PageRangeView adapter is
 * refreshed.
 */
package app.split.summary;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class PageStepListener implements View.OnClickListener {
    public final PageRangeSelector selector;
    public final int action;

    public PageStepListener(PageRangeSelector selector, int i) {
        this.action = i;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        PageRangeSelector pageSelector;
        switch (action) {
            case 0:
                pageSelector = selector;
                Intrinsics.checkNotNullParameter(selector, "");
                int i4 = pageSelector.fromPage;
                // fromPage may only rise while below toPage. For example, with from 3 and to 3,
                // nothing happens and no refresh is sent.
                if (i4 < pageSelector.toPage) {
                    pageSelector.setFromPage(i4 + 1);
                    PageChangeListener ev = pageSelector.onPageChangeListener;
                    if (ev != null) {
                        RangeChangeForwarder rangeChangeForwarder = (RangeChangeForwarder) ev;
                        rangeChangeForwarder.rangeView.refreshAdapter();
                    }
                    break;
                }
                break;
            case 1:
                pageSelector = selector;
                Intrinsics.checkNotNullParameter(selector, "");
                int i3 = pageSelector.fromPage;
                // fromPage stops at 1.
                if (i3 > 1) {
                    pageSelector.setFromPage(i3 - 1);
                    PageChangeListener ev2 = pageSelector.onPageChangeListener;
                    if (ev2 != null) {
                        RangeChangeForwarder rangeChangeForwarder2 = (RangeChangeForwarder) ev2;
                        rangeChangeForwarder2.rangeView.refreshAdapter();
                    }
                    break;
                }
                break;
            case 2:
                pageSelector = selector;
                Intrinsics.checkNotNullParameter(selector, "");
                int i2 = pageSelector.toPage;
                // toPage stops at totalPages.
                if (i2 < pageSelector.totalPages) {
                    pageSelector.setToPage(i2 + 1);
                    PageChangeListener ev3 = pageSelector.onPageChangeListener;
                    if (ev3 != null) {
                        RangeChangeForwarder rangeChangeForwarder3 = (RangeChangeForwarder) ev3;
                        rangeChangeForwarder3.rangeView.refreshAdapter();
                    }
                    break;
                }
                break;
            case 3:
                pageSelector = selector;
                Intrinsics.checkNotNullParameter(selector, "");
                int i = pageSelector.toPage;
                // toPage cannot fall below fromPage, which keeps the range non-empty.
                if (i > pageSelector.fromPage) {
                    pageSelector.setToPage(i - 1);
                    PageChangeListener ev4 = pageSelector.onPageChangeListener;
                    if (ev4 != null) {
                        RangeChangeForwarder rangeChangeForwarder4 = (RangeChangeForwarder) ev4;
                        rangeChangeForwarder4.rangeView.refreshAdapter();
                    }
                    break;
                }
                break;
            default:
                pageSelector = selector;
                Intrinsics.checkNotNullParameter(selector, "");
                // The delete listener must be set through setDeleteClickListener first. Otherwise
                // this throws UninitializedPropertyAccessException instead of ignoring the click.
                View.OnClickListener onClickListener = pageSelector.deleteClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
                    throw null;
                }
        }
    }
}
