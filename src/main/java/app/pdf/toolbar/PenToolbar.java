/*
 * Manages the annotation toolbar's color palette, stroke-size rows and color, size and zoom
 * buttons. The constructor binds widgets and listeners. selectTool then sets toolId, shows the
 * controls a tool uses, and replays that tool's saved color and size by firing clicks on the
 * matching rows. Palette clicks land in onClick and updateSizeSelection stores a size; both
 * persist to default SharedPreferences keyed by toolId and redraw the hosting PDF view through
 * refreshPdf. Because the keys come from toolId, a palette pick made before any selectTool call is
 * stored under the key "0".
 */
package app.pdf.toolbar;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.dispatch4.ComponentDispatcher;
import app.util.FileNameFactory;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorView;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.google.android.material.button.MaterialButton;

// ─────────────────────────────────────────────────────────────
//  PenToolbar — color and stroke size options for the annotation tools
// ─────────────────────────────────────────────────────────────

public final class PenToolbar implements VisibilityListener, View.OnClickListener {

    // Palette colors; DEFAULT_COLOR marks a click that selected no palette color
    private static final int RED           = Color.parseColor("#FF0000");
    /**
     * Six-digit strings parse with full alpha, so RED, BLUE and BLACK equal the Color.RED,
     * Color.BLUE and Color.BLACK defaults in selectTool and match them exactly.
     */
    private static final int YELLOW        = Color.parseColor("#FFFF00");
    private static final int BLUE          = Color.parseColor("#0000FF");
    private static final int GREEN         = Color.parseColor("#00FF00");
    private static final int PURPLE        = Color.parseColor("#800080");
    private static final int CYAN          = Color.parseColor("#00FFFF");
    private static final int DARK_GREEN    = Color.parseColor("#008000");
    private static final int WHITE         = Color.parseColor("#FFFFFF");
    private static final int BLACK         = Color.parseColor("#000000");
    /**
     * Positive and small, so it never equals any of the nine full-alpha palette ints above.
     */
    private static final int DEFAULT_COLOR = 4659;

    /**
     * Built with the no-argument constructor, so it binds to the constructing thread's Looper;
     * this class only clears its queue, in the constructor, hide, hidePanel and onClick.
     */
    public  final Handler       handler  = new Handler();
    /**
     * Static, so one flag is shared by every PenToolbar.
     */
    public  static      boolean enabled  = true;
    /**
     * Zero until selectTool runs; its decimal string keys the saved color, and the same string
     * plus _size keys the saved size.
     */
    public         int          toolId;
    /**
     * Starts at 11, the value selectTool gives highlight_view; an id outside selectTool's cases
     * leaves it unchanged.
     */
    public         int                    toolType   = 11;
    /**
     * Optional; onClick skips the callback while it is null.
     */
    public         PenToolbarListener listener;
    /**
     * Same view as root; resetTopMargin and showColorPicker cast it to RelativeLayout and its
     * params to RelativeLayout.LayoutParams, so the toolbar must be a RelativeLayout with params
     * of that type.
     */
    public  final  View                   container;
    public  final  View                   root;
    public  final  SharedPreferences prefs;

    // Widgets
    public final RelativeLayout sizePanel;
    public final ColorView      colorPicker;
    public final ImageButton    colorButton;
    public final ImageButton    sizeButton;
    public final ImageButton    zoomInButton;
    public final ImageButton    zoomOutButton;
    /**
     * Hidden by setToolVisibility whenever the size button is hidden; selectTool shows it for
     * tools with a size control.
     */
    public final LinearLayout   extraPanel;

    // Color items
    public final LinearLayout redItem;
    /**
     * A row's check image stays visible only while that row is the last palette pick; onClick
     * hides all the others.
     */
    public final ImageView    redCheck;
    public final LinearLayout yellowItem;
    public final ImageView    yellowCheck;
    public final LinearLayout blueItem;
    public final ImageView    blueCheck;
    public final LinearLayout greenItem;
    public final ImageView    greenCheck;
    public final LinearLayout cyanItem;
    public final ImageView    cyanCheck;
    public final LinearLayout darkGreenItem;
    public final ImageView    darkGreenCheck;
    public final LinearLayout purpleItem;
    public final ImageView    purpleCheck;
    public final LinearLayout whiteItem;
    public final ImageView    whiteCheck;
    public final LinearLayout blackItem;
    public final ImageView    blackCheck;

    // Size items
    public final LinearLayout size1Item,  size3Item,  size5Item,  size7Item;
    public final LinearLayout size9Item,  size11Item, size13Item;
    /**
     * setIndicatorColor tints these together with the picked color, while updateSizeSelection
     * swaps the rows' backgrounds.
     */
    public final View         size1Indicator,  size3Indicator,  size5Indicator, size7Indicator;
    public final View         size9Indicator,  size11Indicator, size13Indicator;

    /**
     * Looks up every widget by id in the given view and wires listeners; a missing id leaves a
     * null field, which throws here or on first use.
     */
    public PenToolbar(View toolbar) {
        root  = toolbar;
        prefs = PreferenceManager.getDefaultSharedPreferences(toolbar.getContext());
        container = toolbar;

        // Find widgets
        LinearLayout toolbar1 = toolbar.findViewById(R.id.toolbar1);
        sizePanel   = toolbar.findViewById(R.id.selector_panel5);
        colorPicker = toolbar.findViewById(R.id.pickerView4);
        colorButton = toolbar.findViewById(R.id.imageView3);
        sizeButton  = toolbar.findViewById(R.id.imageView2);
        zoomInButton  = toolbar.findViewById(R.id.zoom_in);
        zoomOutButton = toolbar.findViewById(R.id.zoom_out);

        MaterialButton toolbar2 = toolbar.findViewById(R.id.toolbar_2);
        toolbar2.setOnClickListener(new LockClickHandler(this));

        colorPicker.setColorViewListener(new ComponentDispatcher(this, 3));
        colorButton.setOnClickListener(new PanelToggleHandler(this));
        sizeButton.setOnClickListener(new FooterToggleHandler(this));

        // Color items
        redItem  = toolbar.findViewById(R.id.list_first_v1);
        redCheck = toolbar.findViewById(R.id.notification_close_check_selector1);
        // All nine palette rows share this listener; onClick tells them apart by view id.
        redItem.setOnClickListener(this);

        yellowItem  = toolbar.findViewById(R.id.list_first_v4);
        yellowCheck = toolbar.findViewById(R.id.notification_close_check_selector4);
        yellowItem.setOnClickListener(this);

        blueItem  = toolbar.findViewById(R.id.list_first_v7);
        blueCheck = toolbar.findViewById(R.id.notification_close_check_selector7);
        blueItem.setOnClickListener(this);

        greenItem  = toolbar.findViewById(R.id.list_selector_v5);
        greenCheck = toolbar.findViewById(R.id.notification_close_check_selector21);
        greenItem.setOnClickListener(this);

        purpleItem  = toolbar.findViewById(R.id.list_selector_v2);
        purpleCheck = toolbar.findViewById(R.id.notification_close_check_selector2);
        purpleItem.setOnClickListener(this);

        cyanItem  = toolbar.findViewById(R.id.list_first_v3);
        cyanCheck = toolbar.findViewById(R.id.notification_close_check_selector3);
        cyanItem.setOnClickListener(this);

        darkGreenItem  = toolbar.findViewById(R.id.list_first_v6);
        darkGreenCheck = toolbar.findViewById(R.id.notification_close_check_selector6);
        darkGreenItem.setOnClickListener(this);

        whiteItem  = toolbar.findViewById(R.id.list_four_v1);
        whiteCheck = toolbar.findViewById(R.id.notification_close_check_selector_four1);
        whiteItem.setOnClickListener(this);

        blackItem  = toolbar.findViewById(R.id.list_first_v);
        blackCheck = toolbar.findViewById(R.id.notification_close_check_selector);
        blackItem.setOnClickListener(this);

        // Size items
        size1Item      = toolbar.findViewById(R.id.list_selector_v12);
        size1Indicator = toolbar.findViewById(R.id.selector_indicator_last121);
        // Each size row gets its own handler class instead of this; selectTool triggers them with
        // callOnClick.
        size1Item.setOnClickListener(new PageClickHandler(this));

        size3Item      = toolbar.findViewById(R.id.list_selector_v13);
        size3Indicator = toolbar.findViewById(R.id.selector_indicator_last13);
        size3Item.setOnClickListener(new ViewerClickHandler(this));

        size5Item      = toolbar.findViewById(R.id.list_selector_v4);
        size5Indicator = toolbar.findViewById(R.id.selector_indicator_last14);
        size5Item.setOnClickListener(new MenuClickHandler(this));

        size7Item      = toolbar.findViewById(R.id.list_selector_v6);
        size7Indicator = toolbar.findViewById(R.id.selector_indicator_last15);
        size7Item.setOnClickListener(new ActionClickHandler(this));

        size9Item      = toolbar.findViewById(R.id.list_selector_v7);
        size9Indicator = toolbar.findViewById(R.id.selector_indicator_last122);
        size9Item.setOnClickListener(new ButtonClickHandler(this));

        size11Item      = toolbar.findViewById(R.id.list_selector_v8);
        size11Indicator = toolbar.findViewById(R.id.selector_indicator_last123);
        size11Item.setOnClickListener(new ToolClickHandler(this));

        size13Item      = toolbar.findViewById(R.id.list_selector_v3);
        size13Indicator = toolbar.findViewById(R.id.selector_indicator_last12);
        size13Item.setOnClickListener(new ItemClickHandler(this));

        extraPanel = toolbar.findViewById(R.id.popup_content_root1);
        handler.removeCallbacksAndMessages(null);
    }

    // Toggles the toolbar between shown and hidden
    @Override public final void show(int duration) {
        // Any state other than GONE, INVISIBLE included, becomes GONE; duration is never read, so
        // every caller gets the same toggle whatever value it passes.
        if (root.getVisibility() == View.GONE) root.setVisibility(View.VISIBLE);
        else root.setVisibility(View.GONE);
    }

    /**
     * Always ends GONE after dropping anything queued on handler; duration is not read.
     */
    @Override public final void hide(int duration) {
        handler.removeCallbacksAndMessages(null);
        root.setVisibility(View.GONE);
    }

    // ── Helpers ───────────────────────────────────────────────
    public final void resetTopMargin() {
        // Edits the container's existing params in place, with no setLayoutParams or requestLayout
        // afterwards, so the zero margin appears on the next layout pass; this undoes the 110 set
        // by showColorPicker.
        RelativeLayout.LayoutParams params =
                ((RelativeLayout.LayoutParams) ((RelativeLayout) container).getLayoutParams());
        params.topMargin = 0;
    }

    /**
     * Each flag sets its button's visibility; a false flag also closes the related panel (picker
     * for color, extraPanel for size), while true never reopens them. Zoom in and zoom out share
     * one flag.
     */
    public final void setToolVisibility(boolean showColor, boolean showSize, boolean showZoom) {
        colorButton.setVisibility(showColor ? View.VISIBLE : View.GONE);
        if (!showColor) colorPicker.setVisibility(View.GONE);

        sizeButton.setVisibility(showSize ? View.VISIBLE : View.GONE);
        if (!showSize) extraPanel.setVisibility(View.GONE);

        zoomInButton.setVisibility(showZoom ? View.VISIBLE : View.GONE);
        zoomOutButton.setVisibility(showZoom ? View.VISIBLE : View.GONE);
    }

    /**
     * Same steps as hide, for callers that have no duration.
     */
    public final void hidePanel() {
        handler.removeCallbacksAndMessages(null);
        root.setVisibility(View.GONE);
    }

    /**
     * Sets toolId before anything else so the replayed clicks at the end save under the new tool's
     * keys. Each case reads the tool's saved color and size with its own defaults and sets control
     * visibility; then the palette row equal to the color and the size row for the size are
     * clicked. Example: rectangle_view reads nothing, so color stays Color.RED and size stays 1;
     * redItem and size1Item get clicked, and onClick writes RED under the rectangle's key.
     */
    public final void selectTool(int id) {
        toolId = id;
        // Hidden first; eraser, image_view, highlight_text_option, draw_option and
        // strike_text_option turn it back on.
        sizePanel.setVisibility(View.GONE);

        // Defaults kept by cases that read no preference: rectangle, line and image_sign keep
        // both, while freetext, underline and highlight keep size 1. An id matching no case also
        // keeps both.
        int color    = Color.RED;
        int sizeItem = 1;

        switch (id) {
            case R.id.pen_view -> {
                toolType = 14;
                color    = prefs.getInt(String.valueOf(toolId), Color.BLACK);
                sizeItem = prefs.getInt(toolId + "_size", 5);
                extraPanel.setVisibility(View.GONE);
                setToolVisibility(true, false, false);
                // Must follow setToolVisibility, which has just shown colorButton; this hides it
                // again, opens the picker and sets a 110 top margin. Freetext, underline, payment
                // and highlight repeat this order.
                showColorPicker();
            }
            case R.id.eraser_view -> {
                toolType = 9;
                sizePanel.setVisibility(View.VISIBLE);
                // Color is read under FileNameFactory.nameOf(toolType), not under the toolId
                // string that onClick saves to; the size default is 3 here, against 5 in the other
                // cases that read a size.
                color    = prefs.getInt(FileNameFactory.nameOf(toolType), Color.parseColor("#000000"));
                sizeItem = prefs.getInt(toolId + "_size", 3);
                extraPanel.setVisibility(View.VISIBLE);
                setToolVisibility(true, true, false);
                resetTopMargin();
            }
            case R.id.freetext_view -> {
                toolType = 10;
                // No size is read, so size1Item is replayed for this tool.
                color    = prefs.getInt(String.valueOf(toolId), Color.RED);
                extraPanel.setVisibility(View.GONE);
                setToolVisibility(true, false, false);
                showColorPicker();
            }
            case R.id.text_view -> {
                toolType = 15;
                color    = prefs.getInt(String.valueOf(toolId), Color.BLUE);
                sizeItem = prefs.getInt(toolId + "_size", 5);
                extraPanel.setVisibility(View.GONE);
                // Zoom buttons are shown along with the color button; the picker keeps whatever
                // visibility it had, since a true flag never changes it.
                setToolVisibility(true, false, true);
                resetTopMargin();
            }
            case R.id.rectangle_view -> {
                toolType = 7;
                setToolVisibility(true, false, true);
                resetTopMargin();
            }
            case R.id.line_view -> {
                toolType = 5;
                setToolVisibility(true, false, true);
                resetTopMargin();
            }
            case R.id.image_view -> {
                toolType = 4;
                sizePanel.setVisibility(View.VISIBLE);
                color    = prefs.getInt(String.valueOf(toolId), Color.BLUE);
                sizeItem = prefs.getInt(toolId + "_size", 5);
                extraPanel.setVisibility(View.VISIBLE);
                setToolVisibility(true, true, false);
                resetTopMargin();
            }
            case R.id.under_line_view -> {
                toolType = 12;
                // The String.valueOf(toolId) key that onClick writes, falling back to the fixed key.
                color    = prefs.getInt(String.valueOf(toolId), prefs.getInt("under_line_container", Color.BLACK));
                extraPanel.setVisibility(View.GONE);
                setToolVisibility(true, false, false);
                showColorPicker();
            }
            case R.id.payment_view -> {
                toolType = 3;
                color    = prefs.getInt(String.valueOf(toolId), Color.BLACK);
                sizeItem = prefs.getInt(toolId + "_size", 5);
                extraPanel.setVisibility(View.GONE);
                setToolVisibility(true, false, false);
                showColorPicker();
            }
            case R.id.highlight_view -> {
                toolType = 11;
                // Keys as for underline. The default #FFFF00 equals YELLOW, so the yellow
                // item gets selected.
                color    = prefs.getInt(String.valueOf(toolId), prefs.getInt("marker_container", Color.parseColor("#FFFF00")));
                extraPanel.setVisibility(View.GONE);
                setToolVisibility(true, false, false);
                showColorPicker();
            }
            case R.id.strikeout_view -> {
                toolType = 13;
                color    = prefs.getInt(String.valueOf(toolId), Color.BLUE);
                sizeItem = prefs.getInt(toolId + "_size", 5);
                extraPanel.setVisibility(View.GONE);
                // Every control is hidden, which also closes the picker and extraPanel; the color
                // and size read above are still replayed below.
                setToolVisibility(false, false, false);
                resetTopMargin();
            }
            case R.id.highlight_text_option -> {
                toolType = 1;
                sizePanel.setVisibility(View.VISIBLE);
                color    = prefs.getInt(String.valueOf(toolId), Color.BLACK);
                sizeItem = prefs.getInt(toolId + "_size", 5);
                extraPanel.setVisibility(View.VISIBLE);
                setToolVisibility(true, true, false);
                resetTopMargin();
            }
            case R.id.image_sign_option -> {
                toolType = 6;
                setToolVisibility(true, false, true);
                resetTopMargin();
            }
            case R.id.draw_option -> {
                toolType = 2;
                sizePanel.setVisibility(View.VISIBLE);
                color    = prefs.getInt(String.valueOf(toolId), Color.BLACK);
                sizeItem = prefs.getInt(toolId + "_size", 5);
                extraPanel.setVisibility(View.VISIBLE);
                setToolVisibility(true, true, false);
                resetTopMargin();
            }
            case R.id.strike_text_option -> {
                toolType = 8;
                sizePanel.setVisibility(View.VISIBLE);
                color    = prefs.getInt(String.valueOf(toolId), Color.RED);
                sizeItem = prefs.getInt(toolId + "_size", 5);
                extraPanel.setVisibility(View.VISIBLE);
                setToolVisibility(true, true, false);
                resetTopMargin();
            }
        }

        // Apply selected color
        View colorItem = null;
        // Exact int match on the palette; a saved color outside it selects no row, so the previous
        // check mark and indicator tint stay and nothing is rewritten.
        if (RED         == color) colorItem = redItem;
        else if (YELLOW    == color) colorItem = yellowItem;
        else if (BLUE      == color) colorItem = blueItem;
        else if (GREEN     == color) colorItem = greenItem;
        else if (PURPLE    == color) colorItem = purpleItem;
        else if (CYAN      == color) colorItem = cyanItem;
        else if (DARK_GREEN== color) colorItem = darkGreenItem;
        else if (WHITE     == color) colorItem = whiteItem;
        else if (BLACK     == color) colorItem = blackItem;
        // Runs this.onClick, which moves the check mark, notifies the listener, tints the
        // indicators, saves the color back under the current toolId and refreshes the PDF.
        if (colorItem != null) colorItem.callOnClick();

        // Apply selected size
        View sizeView = switch (sizeItem) {
            // Sizes are the odd values 1 to 13; anything else, 0 and negatives included, falls to
            // size1Item. Example: a saved 7 clicks size7Item, and a saved 8 clicks size1Item.
            default -> size1Item;
            case 3  -> size3Item;
            case 5  -> size5Item;
            case 7  -> size7Item;
            case 9  -> size9Item;
            case 11 -> size11Item;
            case 13 -> size13Item;
        };
        // Null only if the layout lacked that row's id; the click runs the handler the constructor
        // set for that row.
        if (sizeView != null) sizeView.callOnClick();
    }

    // Walks the context chain and refreshes the PDF view of the hosting activity
    public final void refreshPdf() {
        // Unwraps from the toolbar's own context until reaching one that isn't a ContextWrapper;
        // with no PDFViewActivity in the chain, nothing is redrawn.
        Context ctx = root.getContext();
        while (ctx instanceof ContextWrapper) {
            // The loop does not stop after a match; an Activity is itself a ContextWrapper, so
            // unwrapping continues to its base context.
            if (ctx instanceof PDFViewActivity activity) {
                activity.pdfView.signatureField.loadStyle();
                activity.pdfView.signatureField.updatePath();
                activity.pdfView.invalidate();
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
    }

    public final void setIndicatorColor(int color) {
        // All seven size indicators share one color; onClick passes the palette color just picked.
        size1Indicator.setBackgroundColor(color);
        size3Indicator.setBackgroundColor(color);
        size5Indicator.setBackgroundColor(color);
        size7Indicator.setBackgroundColor(color);
        size9Indicator.setBackgroundColor(color);
        size11Indicator.setBackgroundColor(color);
        size13Indicator.setBackgroundColor(color);
    }

    public final void showColorPicker() {
        RelativeLayout.LayoutParams params =
                ((RelativeLayout.LayoutParams) ((RelativeLayout) container).getLayoutParams());
        // The raised margin is edited in place, as in resetTopMargin, which sets it back to 0;
        // selectTool calls this for pen, freetext, underline, payment and highlight.
        params.topMargin = 110;
        colorButton.setVisibility(View.GONE);
        colorPicker.setVisibility(View.VISIBLE);
    }

    public final void updateSizeSelection(int sizeId) {
        // Starts at 1, so an id matching no row saves size 1 and leaves every row on the indicator
        // background.
        int sizeValue = 1;

        // Each row is tested on its own: the match gets bg_size_preview and sets sizeValue, and
        // every other row gets bg_size_indicator. Example: size9Item's id saves 9.
        if (size1Item.getId() == sizeId) {
            sizeValue = 1;
            size1Item.setBackground(size1Item.getContext().getDrawable(R.drawable.bg_size_preview));
        } else {
            size1Item.setBackground(size1Item.getContext().getDrawable(R.drawable.bg_size_indicator));
        }
        if (size3Item.getId() == sizeId) {
            sizeValue = 3;
            size3Item.setBackground(size3Item.getContext().getDrawable(R.drawable.bg_size_preview));
        } else {
            size3Item.setBackground(size3Item.getContext().getDrawable(R.drawable.bg_size_indicator));
        }
        if (size5Item.getId() == sizeId) {
            sizeValue = 5;
            size5Item.setBackground(size5Item.getContext().getDrawable(R.drawable.bg_size_preview));
        } else {
            size5Item.setBackground(size5Item.getContext().getDrawable(R.drawable.bg_size_indicator));
        }
        if (size7Item.getId() == sizeId) {
            sizeValue = 7;
            size7Item.setBackground(size7Item.getContext().getDrawable(R.drawable.bg_size_preview));
        } else {
            size7Item.setBackground(size7Item.getContext().getDrawable(R.drawable.bg_size_indicator));
        }
        if (size9Item.getId() == sizeId) {
            sizeValue = 9;
            size9Item.setBackground(size9Item.getContext().getDrawable(R.drawable.bg_size_preview));
        } else {
            size9Item.setBackground(size9Item.getContext().getDrawable(R.drawable.bg_size_indicator));
        }
        if (size11Item.getId() == sizeId) {
            sizeValue = 11;
            size11Item.setBackground(size11Item.getContext().getDrawable(R.drawable.bg_size_preview));
        } else {
            size11Item.setBackground(size11Item.getContext().getDrawable(R.drawable.bg_size_indicator));
        }
        if (size13Item.getId() == sizeId) {
            sizeValue = 13;
            size13Item.setBackground(size13Item.getContext().getDrawable(R.drawable.bg_size_preview));
        } else {
            size13Item.setBackground(size13Item.getContext().getDrawable(R.drawable.bg_size_indicator));
        }

        // The key is toolId plus _size, the same key selectTool reads; apply() updates memory at
        // once and writes to disk in the background, so refreshPdf runs after the in-memory value
        // has changed.
        prefs.edit().putInt(toolId + "_size", sizeValue).apply();
        refreshPdf();
    }

    /**
     * Handles palette rows; a view whose id matches none of them hides all nine checks and leaves
     * color at DEFAULT_COLOR, so nothing is saved or redrawn.
     */
    @Override public void onClick(View v) {
        // Drops queued callbacks first, then walks all nine rows: the row whose id matches shows
        // its check and sets color, and every other row hides its check.
        handler.removeCallbacksAndMessages(null);
        int id    = v.getId();
        int color = DEFAULT_COLOR;

        if (redItem.getId() == id) { redCheck.setVisibility(View.VISIBLE); color = RED; }
        else redCheck.setVisibility(View.GONE);

        if (yellowItem.getId() == id) { yellowCheck.setVisibility(View.VISIBLE); color = YELLOW; }
        else yellowCheck.setVisibility(View.GONE);

        if (blueItem.getId() == id) { blueCheck.setVisibility(View.VISIBLE); color = BLUE; }
        else blueCheck.setVisibility(View.GONE);

        if (greenItem.getId() == id) { greenCheck.setVisibility(View.VISIBLE); color = GREEN; }
        else greenCheck.setVisibility(View.GONE);

        if (purpleItem.getId() == id) { purpleCheck.setVisibility(View.VISIBLE); color = PURPLE; }
        else purpleCheck.setVisibility(View.GONE);

        if (cyanItem.getId() == id) { cyanCheck.setVisibility(View.VISIBLE); color = CYAN; }
        else cyanCheck.setVisibility(View.GONE);

        if (darkGreenItem.getId() == id) { darkGreenCheck.setVisibility(View.VISIBLE); color = DARK_GREEN; }
        else darkGreenCheck.setVisibility(View.GONE);

        if (whiteItem.getId() == id) { whiteCheck.setVisibility(View.VISIBLE); color = WHITE; }
        else whiteCheck.setVisibility(View.GONE);

        if (blackItem.getId() == id) { blackCheck.setVisibility(View.VISIBLE); color = BLACK; }
        else blackCheck.setVisibility(View.GONE);

        // Reached only after a palette pick; the listener hears first, then the indicators,
        // preferences and PDF view are updated in that order.
        if (color != DEFAULT_COLOR) {
            if (listener != null) listener.onColorChanged(color);

            setIndicatorColor(color);
            // The key is the decimal string of toolId, which selectTool reads for most tools;
            // eraser reads a FileNameFactory key instead.
            prefs.edit().putInt(String.valueOf(toolId), color).apply();

            refreshPdf();
        }
    }
}
