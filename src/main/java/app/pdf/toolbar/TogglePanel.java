package app.pdf.toolbar;

import com.dranoren.digitalsignaturemaker.R;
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
            case R.id.text_icon -> {
                signatureButton.setVisibility(View.VISIBLE);
                eraserButton.setVisibility(View.VISIBLE);
                imageButton.setVisibility(View.GONE);
                noteButton.setVisibility(View.VISIBLE);
                drawingButton.setVisibility(View.GONE);
                textButton.setVisibility(View.GONE);
            }
            case R.id.highlight_text_option -> {
                signatureButton.setVisibility(View.GONE);
                eraserButton.setVisibility(View.GONE);
                imageButton.setVisibility(View.VISIBLE);
                noteButton.setVisibility(View.VISIBLE);
                drawingButton.setVisibility(View.GONE);
                textButton.setVisibility(View.GONE);
            }
            case R.id.image_sign_icon -> {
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
                case R.id.highlight_item -> disp.onAction(R.id.highlight_icon, null);
                case R.id.text_button -> disp.onAction(R.id.text_button, null);
                case R.id.color_item -> disp.onAction(R.id.color_icon, null);
                case R.id.image_button -> disp.onAction(R.id.image_button, null);
                case R.id.bookmark_item -> disp.onAction(R.id.bookmark_icon, null);
                case R.id.note_button -> disp.onAction(R.id.note_button, null);
                case R.id.drawing_button -> disp.onAction(R.id.drawing_button, null);
                case R.id.shape_item -> disp.onAction(R.id.shape_icon, null);
                case R.id.eraser_button -> disp.onAction(R.id.eraser_button, null);
                case R.id.signature_button -> disp.onAction(R.id.signature_button, null);
            }
        } else if (id == R.id.highlight_item) {
            // Only this button stays active while the panel is disabled
            disp.onAction(R.id.highlight_icon, null);
        }
    }
}
