/*
 * Main edit toolbar for the PDF viewer. It shows or hides overlayView on visibility events that
 * ActionFlags.matches accepts for flag 1, and turns each tool click into an action on
 * actionDispatcher plus a tool selection or panel close on the pen toolbar. onClick runs that
 * dispatch switch and then highlightSelected, which returns every icon to normalColor and gives
 * selectedColor to the one option whose id matches. The static lastSelectedId and isDrawingMode
 * belong to the class, not to an instance, so their values are shared and survive hide. hide
 * clears tints, drops queued work on tabBar's handler and hides tabBar's container.
 */
package app.pdf.toolbar;

import com.dranoren.digitalsignaturemaker.R;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import app.callbacks.ActionFlags;

public final class EditToolbar implements VisibilityListener, View.OnClickListener {

    /**
     * Starts at -1 and is changed only by highlightSelected; resetColorFilters and hide leave it
     * as is, so it keeps the last selected id after the toolbar closes.
     */
    public static int lastSelectedId = -1;
    /**
     * Set true by the label option and false by the text option; every other click leaves it
     * unchanged.
     */
    public static boolean isDrawingMode;
    /**
     * Option containers whose view ids highlightSelected compares with the clicked id; each pairs
     * with the icon of the same name.
     */
    public LinearLayout noteOption, ellipseOption, rectOption, textOption, imageSignOption, drawOption,
            drawnSignOption, labelOption, pencilOption, lineOption, underlineOption, scannedSignOption, typedSignOption,
            highlightTextOption, highlightOption, strikeTextOption, underlineTextOption;

    /**
     * optionsIcon is not tinted by either tint method here.
     */
    public ImageView optionsIcon, typedSignIcon, textIcon, scannedSignIcon, highlightTextIcon, highlightIcon,
            strikeTextIcon, underlineTextIcon, ellipseIcon, imageSignIcon, noteIcon, drawIcon,
            rectIcon, drawnSignIcon, labelIcon, pencilIcon, lineIcon, underlineIcon;

    public LinearLayout optionsPanel;
    public ActionListener actionDispatcher;
    public TabBar tabBar;
    /**
     * SRC_ATOP tint for the selected icon; normalColor is the MULTIPLY tint every icon returns to
     * in resetColorFilters.
     */
    public int selectedColor;
    public View overlayView;
    public int normalColor;
    /**
     * Last clicked view id, or -1 after a reset; unlike lastSelectedId it is cleared on hide.
     */
    public int activeToolId;
    public PenToolbar penToolbar;
    public PDFViewActivity viewerActivity;

    @Override
    public final void show(int panel) {
        if (!ActionFlags.matches(1, panel)) return;
        overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hide(int panel) {
        if (!ActionFlags.matches(1, panel)) return;
        // Clearing tints first also sets activeToolId to -1 while the toolbar is hidden.
        resetColorFilters();
        overlayView.setVisibility(View.GONE);
        optionsPanel.setVisibility(View.GONE);
        // A null token removes every pending callback and message on the tabBar handler, so
        // nothing queued before the hide runs afterwards.
        tabBar.handler.removeCallbacksAndMessages(null);
        tabBar.containerView.setVisibility(View.GONE);
    }


    public final void resetColorFilters() {

        noteIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        ellipseIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        rectIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        textIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        imageSignIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        drawIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        drawnSignIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        labelIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        pencilIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        lineIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        underlineIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        typedSignIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        scannedSignIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        highlightTextIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        strikeTextIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        highlightIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        underlineTextIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        // -1 means no tool is selected; lastSelectedId keeps its value.
        activeToolId = -1;
    }

    /**
     * Reset, then tint: only the first option in this chain whose id equals id gets selectedColor,
     * so if two options shared an id, only the earlier one would be tinted. An id matching no
     * option still becomes activeToolId and lastSelectedId, with every icon left at normalColor.
     */
    public final void highlightSelected(int id) {
        resetColorFilters();
        if (noteOption.getId() == id) {
            noteIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (textOption.getId() == id) {
            textIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (imageSignOption.getId() == id) {
            imageSignIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (ellipseOption.getId() == id) {
            ellipseIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (rectOption.getId() == id) {
            rectIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (drawOption.getId() == id) {
            drawIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (drawnSignOption.getId() == id) {
            drawnSignIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (labelOption.getId() == id) {
            labelIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (pencilOption.getId() == id) {
            pencilIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (lineOption.getId() == id) {
            lineIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (underlineOption.getId() == id) {
            underlineIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (typedSignOption.getId() == id) {
            typedSignIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (scannedSignOption.getId() == id) {
            scannedSignIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (highlightTextOption.getId() == id) {
            highlightTextIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (strikeTextOption.getId() == id) {
            strikeTextIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (highlightOption.getId() == id) {
            highlightIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (underlineTextOption.getId() == id) {
            underlineTextIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        }
        activeToolId = id;
        lastSelectedId = id;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        PenToolbar ctrl = penToolbar;
        ActionListener disp = actionDispatcher;
        // View ids of the tool buttons, each forwarded with its action id
        switch (id) {
            // This case and the R.id.eraser_panel case close the pen toolbar panel. All other cases
            // select a tool on it instead.
            case R.id.pencil_panel -> {
                disp.onAction(R.id.pencil_panel, null);
                optionsPanel.setVisibility(View.GONE);
                ctrl.hidePanel();
            }
            case R.id.highlight_text_option -> {
                disp.onAction(R.id.highlight_text_icon, null);
                ctrl.selectTool(R.id.highlight_text_option);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            // isDrawingMode is set before dispatching, so the action handler already sees true.
            case R.id.label_option -> {
                isDrawingMode = true;
                disp.onAction(R.id.label_icon, null);
                ctrl.selectTool(R.id.label_option);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            // Choosing the image signature hides the options panel rather than showing it.
            case R.id.image_sign_option -> {
                disp.onAction(R.id.image_sign_icon, null);
                ctrl.selectTool(R.id.image_sign_option);
                optionsPanel.setVisibility(View.GONE);
            }
            case R.id.draw_option -> {
                disp.onAction(R.id.draw_icon, null);
                ctrl.selectTool(R.id.draw_option);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            // The three signature cases leave optionsPanel visibility as it is.
            case R.id.scanned_sign_option -> {
                disp.onAction(R.id.scanned_sign_icon, null);
                ctrl.selectTool(R.id.scanned_sign_option);
            }
            case R.id.drawn_sign_option -> {
                // The pen toolbar receives R.id.tool_signature here, not the option's own view id
                // as in the other cases.
                disp.onAction(R.id.tool_signature, null);
                ctrl.selectTool(R.id.tool_signature);
            }
            case R.id.typed_sign_option -> {
                disp.onAction(R.id.typed_sign_icon, null);
                ctrl.selectTool(R.id.typed_sign_option);
            }
            case R.id.text_option -> {
                // Text mode clears the flag set by the label option before the action is
                // dispatched.
                isDrawingMode = false;
                disp.onAction(R.id.text_icon, null);
                ctrl.selectTool(R.id.text_option);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            case R.id.underline_text_option -> {
                disp.onAction(R.id.underline_text_icon, null);
                ctrl.selectTool(R.id.underline_text_option);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            case R.id.note_option -> {
                disp.onAction(R.id.note_icon, null);
                ctrl.selectTool(R.id.note_option);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            case R.id.strike_text_option -> {
                disp.onAction(R.id.strike_text_icon, null);
                ctrl.selectTool(R.id.strike_text_option);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            case R.id.eraser_panel -> {
                // Forwarded as the R.id.card_redo action.
                disp.onAction(R.id.card_redo, null);
                optionsPanel.setVisibility(View.GONE);
                ctrl.hidePanel();
            }
            // These four panel ids are also handled by ColorPanel, with the same actions and tool
            // selections, so both toolbars route them alike.
            case R.id.rect_panel -> {
                disp.onAction(R.id.rect_icon, null);
                ctrl.selectTool(R.id.rect_panel);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            case R.id.line_panel -> {
                disp.onAction(R.id.line_icon, null);
                ctrl.selectTool(R.id.line_panel);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            case R.id.highlight_panel -> {
                disp.onAction(R.id.highlight_icon_63b, null);
                ctrl.selectTool(R.id.highlight_panel);
                optionsPanel.setVisibility(View.VISIBLE);
            }
            case R.id.underline_panel -> {
                disp.onAction(R.id.underline_icon, null);
                ctrl.selectTool(R.id.underline_panel);
                optionsPanel.setVisibility(View.VISIBLE);
            }
        }
        // Tinting runs even when no case matched, so any view using this listener clears the other
        // tints and becomes the selected id.
        highlightSelected(id);
        activeToolId = id;
    }
}
