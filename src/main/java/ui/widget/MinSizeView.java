package ui.widget;

import android.content.Context;
import android.view.View;

/**
 * A plain View whose measured size is its suggested minimum width and height, resolved against the
 * parent's measure specs.
 */
public final class MinSizeView extends View {
    public MinSizeView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(
                View.resolveSizeAndState(Math.max(0, getSuggestedMinimumWidth()), i, 0),
                View.resolveSizeAndState(Math.max(0, getSuggestedMinimumHeight()), i2, 0));
    }
}
