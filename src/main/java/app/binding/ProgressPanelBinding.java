/*
 * Plain holder for a progress panel's views: twelve public, non-final fields and only the default
 * constructor, so each field stays null until a caller assigns it, and callers must fill them
 * before use.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of the included progress panel (a RelativeLayout root). */
public final class ProgressPanelBinding {
    public RelativeLayout root;
    public Button primaryButton;
    public Button secondaryButton;
    public FrameLayout contentFrame;
    public TextView titleText;
    public ImageView iconImage;
    public ProgressBar progressBar;
    public RelativeLayout panelLayout;
    public TextView firstInfoText;
    public TextView secondInfoText;
    public TextView thirdInfoText;
    public TextView fourthInfoText;
}
