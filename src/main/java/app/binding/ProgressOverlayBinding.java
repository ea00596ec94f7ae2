/*
 * Keeps the frame, the linear progress indicator and the title TextView given to its constructor
 * in public final fields, with no rebind logic.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressOverlayBinding {
    public final FrameLayout frameContainer;
    public final LinearProgressIndicator progressIndicator;
    public final TextView titleText;

    public ProgressOverlayBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, LinearProgressIndicator linearProgressIndicator, TextView textView) {
        this.frameContainer = frameLayout;
        this.progressIndicator = linearProgressIndicator;
        this.titleText = textView;
    }
}
