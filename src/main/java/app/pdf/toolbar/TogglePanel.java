package app.pdf.toolbar;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.ActionFlags;

/**
 * Text style panel that reacts only to visibility events for panel flag 3. Its buttons dispatch
 * only while active is true, with one exception in onClick.
 */
public final class TogglePanel implements VisibilityListener, View.OnClickListener {

    public ImageView bookmarkIcon, shapeIcon, colorIcon;
    public ImageButton textButton, drawingButton, imageButton,
            signatureButton, noteButton, eraserButton;

    public LinearLayout highlightItem;
    public ActionListener callback;
    public View view;
    public int selectedColor;
    public int normalColor;
    public boolean active;

    @Override
    public final void show(int panel) {
        if (!ActionFlags.matches(3, panel)) return;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hide(int panel) {
        if (!ActionFlags.matches(3, panel)) return;
        // The current active state is reapplied, so the icon tints match it again after the panel
        // is hidden.
        setActive(active);
        view.setVisibility(View.GONE);
    }

    /**
     * Stores the flag that onClick reads. When it is true, shapeIcon loses its filter and shows
     * its own colors, while fill and text take selectedColor. When it is false, all three take
     * normalColor.
     */
    public final void setActive(boolean value) {
        active = value;
        if (!value) {
            bookmarkIcon.setColorFilter(normalColor, PorterDuff.Mode.SRC_ATOP);
            shapeIcon.setColorFilter(normalColor, PorterDuff.Mode.SRC_ATOP);
            colorIcon.setColorFilter(normalColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            bookmarkIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
            shapeIcon.setColorFilter(null);
            colorIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Shows only the style buttons for the given action id; bold is visible in every listed case.
     * Ids that are not listed leave all visibility unchanged.
     */
    public final void selectGroup(int id) {
        switch (id) {
            case 2131361988 -> {
                signatureButton.setVisibility(View.VISIBLE);
                eraserButton.setVisibility(View.VISIBLE);
                imageButton.setVisibility(View.GONE);
                noteButton.setVisibility(View.VISIBLE);
                drawingButton.setVisibility(View.GONE);
                textButton.setVisibility(View.GONE);
            }
            case 2131361972 -> {
                signatureButton.setVisibility(View.GONE);
                eraserButton.setVisibility(View.GONE);
                imageButton.setVisibility(View.VISIBLE);
                noteButton.setVisibility(View.VISIBLE);
                drawingButton.setVisibility(View.GONE);
                textButton.setVisibility(View.GONE);
            }
            case 2131361975 -> {
                signatureButton.setVisibility(View.GONE);
                eraserButton.setVisibility(View.GONE);
                imageButton.setVisibility(View.GONE);
                noteButton.setVisibility(View.VISIBLE);
                drawingButton.setVisibility(View.VISIBLE);
                textButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        boolean isEnabled = active;
        ActionListener disp = callback;
        // The active flag is read once per click. While disabled, every other button is ignored.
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
