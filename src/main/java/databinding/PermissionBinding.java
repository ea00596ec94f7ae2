/*
 * Holds the permission screen's root LinearLayout plus the action button, animation view and two
 * text views as final fields, each assigned once in the constructor. Screen code reads them
 * directly.
 */
package databinding;

import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.documentviewer.AppButton;
import com.dranoren.digitalsignaturemaker.documentviewer.AppTextView;

/** The views of the storage permission screen (PermissionActivity). */
public final class PermissionBinding {
    public final LinearLayout root;
    public final AppButton actionButton;
    public final LottieAnimationView animationView;
    public final AppTextView primaryText;
    public final AppTextView secondaryText;

    /**
     * Arguments bind by position. The two AppTextViews differ only in where they sit in the call.
     */
    public PermissionBinding(LinearLayout root, AppButton actionButton, LottieAnimationView animationView,
            AppTextView primaryText, AppTextView secondaryText) {
        this.root = root;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
