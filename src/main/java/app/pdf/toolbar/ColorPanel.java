/*
 * Tool picker for drawing and markup tools. It shows or hides panelView on visibility events that
 * ActionFlags.matches accepts for flag 2, and forwards tool-button clicks to actionDispatcher and
 * the pen toolbar. It also tints the chosen tool's icon. A click and hide both first return every
 * icon tint to normalColor. A click then tints at most one icon with selectedColor and records the
 * clicked view id in activeToolId, which ToolsButtonListener reads. hide also closes the pen
 * toolbar panel and the options panel.
 */
package app.pdf.toolbar;

import com.dranoren.digitalsignaturemaker.R;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.ActionFlags;

public final class ColorPanel implements VisibilityListener, View.OnClickListener {

    /**
     * Tool button containers whose view ids onClick compares with the clicked id to pick the icon
     * to tint.
     */
    public LinearLayout ellipsePanel, rectPanel, pencilPanel, underlinePanel,
            linePanel, highlightPanel;

    /**
     * textIcon is never tinted here; only the other six icons are reset and selected.
     */
    public ImageView ellipseIcon, rectIcon, pencilIcon, underlineIcon,
            lineIcon, highlightIcon, textIcon;

    public LinearLayout optionsPanel;
    public ActionListener actionDispatcher;
    public View panelView;
    /**
     * SRC_ATOP tint for the selected tool's icon; normalColor is the MULTIPLY tint every icon
     * returns to.
     */
    public int selectedColor;
    public int normalColor;
    /**
     * View id of the last clicked button, or -1 after resetColorFilters.
     */
    public int activeToolId;
    public PenToolbar toolbarController;

    @Override
    public final void show(int panel) {
        if (!ActionFlags.matches(2, panel)) return;
        panelView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hide(int panel) {
        if (!ActionFlags.matches(2, panel)) return;
        // Clearing tints before hiding means no tool still looks selected when the panel is shown
        // again.
        resetColorFilters();
        panelView.setVisibility(View.GONE);
        toolbarController.hidePanel();
        optionsPanel.setVisibility(View.GONE);
    }

    public final void resetColorFilters() {

        highlightIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        pencilIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        rectIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        ellipseIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        underlineIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        lineIcon.setColorFilter(normalColor, PorterDuff.Mode.MULTIPLY);
        // -1 marks that no tool is selected.
        activeToolId = -1;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        PenToolbar ctrl = toolbarController;
        ActionListener disp = actionDispatcher;
        // View ids of the tool buttons, each forwarded with its action id
        switch (id) {
            // Pencil and eraser close the pen toolbar panel and the options panel; the four cases
            // below instead select the tool on the pen toolbar and show the options panel.
            case R.id.pencil_panel -> {
                disp.onAction(R.id.pencil_panel, null);
                optionsPanel.setVisibility(View.GONE);
                ctrl.hidePanel();
            }
            case R.id.eraser_panel -> {
                disp.onAction(R.id.card_redo, null);
                optionsPanel.setVisibility(View.GONE);
                ctrl.hidePanel();
            }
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
        // Resetting first leaves only the clicked tool tinted. The chain below also matches
        // ellipsePanel, which has no case in the switch, so clicking it tints its icon without
        // dispatching anything; an id matching no panel leaves every icon at normalColor.
        resetColorFilters();
        if (highlightPanel.getId() == id) {
            highlightIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (pencilPanel.getId() == id) {
            pencilIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (rectPanel.getId() == id) {
            rectIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (ellipsePanel.getId() == id) {
            ellipseIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (underlinePanel.getId() == id) {
            underlineIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (linePanel.getId() == id) {
            lineIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        }
        // Set even when no panel matched, so activeToolId can hold an id whose icon is not tinted.
        activeToolId = id;
    }
}
