package app.pdf.toolbar;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.ActionFlags;

/**
 * Text style panel that reacts only to visibility events for panel flag 3. Its buttons dispatch
 * only while enabled is true, with one exception in onClick.
 */
public final class TogglePanel implements VisibilityListener, View.OnClickListener {

    public ImageView fillIcon, strokeIcon, textIcon;
    public ImageButton strikeButton, underlineButton, italicButton,
            alignRightButton, boldButton, alignLeftButton;

    public LinearLayout togglePanel;
    public ActionListener actionDispatcher;
    public View panelView;
    public int activeColor;
    public int inactiveColor;
    public boolean enabled;

    @Override
    public final void onPanelShown(int panel) {
        if (!ActionFlags.matches(3, panel)) return;
        panelView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPanelHidden(int panel) {
        if (!ActionFlags.matches(3, panel)) return;
        // The current enabled state is reapplied, so the icon tints match it again after the panel
        // is hidden.
        applyTheme(enabled);
        panelView.setVisibility(View.GONE);
    }

    /**
     * Stores the flag that onClick reads. When it is true, strokeIcon loses its filter and shows
     * its own colors, while fill and text take activeColor. When it is false, all three take
     * inactiveColor.
     */
    public final void applyTheme(boolean value) {
        enabled = value;
        if (!value) {
            fillIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
            strokeIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
            textIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            fillIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
            strokeIcon.setColorFilter(null);
            textIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Shows only the style buttons for the given action id; bold is visible in every listed case.
     * Ids that are not listed leave all visibility unchanged.
     */
    public final void updateVisibility(int id) {
        switch (id) {
            case 2131361988 -> {
                alignRightButton.setVisibility(View.VISIBLE);
                alignLeftButton.setVisibility(View.VISIBLE);
                italicButton.setVisibility(View.GONE);
                boldButton.setVisibility(View.VISIBLE);
                underlineButton.setVisibility(View.GONE);
                strikeButton.setVisibility(View.GONE);
            }
            case 2131361972 -> {
                alignRightButton.setVisibility(View.GONE);
                alignLeftButton.setVisibility(View.GONE);
                italicButton.setVisibility(View.VISIBLE);
                boldButton.setVisibility(View.VISIBLE);
                underlineButton.setVisibility(View.GONE);
                strikeButton.setVisibility(View.GONE);
            }
            case 2131361975 -> {
                alignRightButton.setVisibility(View.GONE);
                alignLeftButton.setVisibility(View.GONE);
                italicButton.setVisibility(View.GONE);
                boldButton.setVisibility(View.VISIBLE);
                underlineButton.setVisibility(View.VISIBLE);
                strikeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        boolean isEnabled = enabled;
        ActionListener disp = actionDispatcher;
        // The enabled flag is read once per click. While disabled, every other button is ignored.
        if (isEnabled) {
            switch (id) {
                case 2131362354 -> disp.onAction(2131362353, null);
                case 2131362362 -> disp.onAction(2131362362, null);
                case 2131362665 -> disp.onAction(2131362664, null);
                case 2131362839 -> disp.onAction(2131362839, null);
                case 2131363092 -> disp.onAction(2131363091, null);
                case 2131363247 -> disp.onAction(2131363247, null);
                case 2131363286 -> disp.onAction(2131363286, null);
                case 2131363472 -> disp.onAction(2131363471, null);
                case 2131363874 -> disp.onAction(2131363874, null);
                case 2131364134 -> disp.onAction(2131364134, null);
            }
        } else if (id == 2131362354) {
            // Only this button stays active while the panel is disabled
            disp.onAction(2131362353, null);
        }
    }
}
