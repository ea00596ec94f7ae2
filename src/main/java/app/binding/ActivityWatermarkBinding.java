/*
 * Holds final references to 39 views that its single constructor receives, and has no behavior of
 * its own: callers read the public fields directly after construction. Several fields take their
 * value from a constructor parameter with a different name, so the argument order, not the field
 * names, decides which view ends up in which field. Every field is final and set exactly once, so
 * a binding built with the wrong view in a position keeps that view for its whole life, and only a
 * new instance can change it.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Plain holder extending only Object, so unlike the bindings built on BindingBase in this package
 * it keeps no dirty flags and never asks for a rebind.
 */
public final class ActivityWatermarkBinding {
    public final ImageView arrowIcon;
    public final ImageView backButton;
    public final RelativeLayout bottomPanel;
    public final Button cancelButton;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout controlsContainer;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final ImageView flashIcon;
    public final ImageView imageViewAddStamp;
    public final RelativeLayout footerPanel;
    public final Spinner formatSpinner;
    public final FrameLayout fullScreenContainer;
    public final TextView statusText;
    public final ConstraintLayout previewContainer;
    public final CircularProgressIndicator loadingIndicator;
    public final LinearLayout layoutAddImage;
    public final LinearLayout layoutAddStamp;
    public final LinearLayout layoutBelowPdfContent;
    public final LinearLayout layoutOverPdfContent;
    public final LinearLayout layoutPlaceText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final ScrollView layoutWatermark;
    public final ImageView imageViewAddImage;
    public final Button saveButton;
    public final Spinner sizeSpinner;
    public final RelativeLayout topPanel;
    public final MaterialToolbar toolbar;
    public final TextInputEditText nameInput;
    public final SeekBar qualitySeekBar;
    public final ImageView imageViewPlaceText;
    public final Spinner modeSpinner;
    public final ImageView helpIcon;
    public final ImageView infoIcon;
    public final ImageView shareIcon;
    public final RelativeLayout layoutPreviewPdf;
    public final RelativeLayout rightPanel;

    // Constructor
    public ActivityWatermarkBinding(
            RelativeLayout rootView,
            ImageView backButton, RelativeLayout topPanel, RelativeLayout bottomPanel,
            Button saveButton, ConstraintLayout contentContainer, CircularProgressIndicator loadingIndicator,
            ConstraintLayout previewContainer, ConstraintLayout controlsContainer, TextInputEditText nameInput,
            SeekBar qualitySeekBar, ImageView helpIcon, TextView statusText, ImageView flashIcon,
            FrameLayout overlayFrame, ImageView rotateIcon, ImageView flipIcon, ImageView closeIcon,
            LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
            LinearLayout rowFive, RelativeLayout leftPanel, RelativeLayout rightPanel,
            ScrollView optionsScroll, ImageView shareIcon, ImageView deleteIcon, ImageView editIcon,
            Spinner formatSpinner, Spinner sizeSpinner, Spinner modeSpinner, TextView labelOne,
            TextView labelTwo, ImageView infoIcon, TextView labelThree, ImageView arrowIcon,
            MaterialToolbar toolbar, Button cancelButton, RelativeLayout footerPanel) {
        // Each assignment copies one argument as it is; nothing checks for null, so a null
        // argument leaves that field null and the failure appears only where the field is later
        // used.
        this.backButton = backButton;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.saveButton = saveButton;
        this.contentContainer = contentContainer;
        this.loadingIndicator = loadingIndicator;
        this.previewContainer = previewContainer;
        this.controlsContainer = controlsContainer;
        this.nameInput = nameInput;
        this.qualitySeekBar = qualitySeekBar;
        this.helpIcon = helpIcon;
        this.statusText = statusText;
        this.flashIcon = flashIcon;
        // Renamed on the way in: the argument named overlayFrame becomes fullScreenContainer, and
        // the next three image views, rotateIcon, flipIcon and closeIcon, become
        // imageViewAddImage, imageViewAddStamp and imageViewPlaceText in that order.
        this.fullScreenContainer = overlayFrame;
        this.imageViewAddImage = rotateIcon;
        this.imageViewAddStamp = flipIcon;
        this.imageViewPlaceText = closeIcon;
        // The five rows map by position: rowOne through rowFive fill layoutAddImage,
        // layoutAddStamp, layoutBelowPdfContent, layoutOverPdfContent and layoutPlaceText, and
        // since all five share the LinearLayout type, swapping two row arguments swaps those
        // fields without any error.
        this.layoutAddImage = rowOne;
        this.layoutAddStamp = rowTwo;
        this.layoutBelowPdfContent = rowThree;
        this.layoutOverPdfContent = rowFour;
        this.layoutPlaceText = rowFive;
        // leftPanel is stored as layoutPreviewPdf and optionsScroll as layoutWatermark, while
        // rightPanel keeps its own name, so call sites must be read by position to see which panel
        // lands where.
        this.layoutPreviewPdf = leftPanel;
        this.rightPanel = rightPanel;
        this.layoutWatermark = optionsScroll;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.formatSpinner = formatSpinner;
        this.sizeSpinner = sizeSpinner;
        this.modeSpinner = modeSpinner;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.infoIcon = infoIcon;
        this.labelThree = labelThree;
        this.arrowIcon = arrowIcon;
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.footerPanel = footerPanel;
    }
}
