/*
 * Holds final references to the views of a camera screen layout, filled once through the
 * constructor and never reassigned. Unlike the other bindings in this package it has no base
 * class, id table or dirty flags, so there is nothing to rebind and callers read the fields
 * directly. Whoever builds it must locate each view and pass it in the constructor's parameter
 * order, which matches the field declaration order one to one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;

public final class CameraScreenBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Preview widget from the otaliastudios CameraView library; nothing in this class starts, stops
   * or configures it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final ImageView ratioIcon;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final ImageView gridIcon;

  @NonNull
  public final ImageView hdrIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button confirmButton;

  /**
   * Declared as a plain View, so any view type can be stored here; code that needs a narrower type
   * must cast and check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Only the list widget is held here; this class sets no adapter or layout manager on it or on
   * thumbnailList.
   */
  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView thumbnailList;

  /**
   * topCard, middleCard and bottomCard are each followed by a LinearLayout field, while extraCard
   * has no LinearLayout after it.
   */
  @NonNull
  public final CardView topCard;

  @NonNull
  public final LinearLayout topCardContent;

  @NonNull
  public final CardView middleCard;

  @NonNull
  public final LinearLayout middleCardContent;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final LinearLayout bottomCardContent;

  @NonNull
  public final CardView extraCard;

  /**
   * The five numbered labels are stored as given; this class never sets their text or visibility.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final RelativeLayout overlayContainer;

  @NonNull
  public final ImageView overlayIcon;

  /**
   * Only the container is held; unlike AdToolbarScreenBinding, which receives a banner view, no ad
   * view is passed in here.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  /**
   * Tabs are not added or selected in this class; it only keeps the reference.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * The progress bar, errorText and placeholderImage are held without any state, so showing or
   * hiding them is left to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView placeholderImage;

  public CameraScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView flashButton,
      @NonNull ImageView switchCameraButton, @NonNull ImageView galleryButton,
      @NonNull ImageView captureButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageView closeButton, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bottomBar, @NonNull CameraView cameraView,
      @NonNull ImageView settingsButton, @NonNull RelativeLayout previewContainer,
      @NonNull TextView counterText, @NonNull ImageView deleteButton,
      @NonNull LinearLayout optionsLayout, @NonNull ImageView shareButton,
      @NonNull ImageView saveButton, @NonNull RelativeLayout toolbarContainer,
      @NonNull ImageView zoomIcon, @NonNull ImageView ratioIcon, @NonNull ImageView timerIcon,
      @NonNull ImageView gridIcon, @NonNull ImageView hdrIcon, @NonNull ImageView nextIcon,
      @NonNull TextView hintText, @NonNull Button confirmButton, @NonNull View divider,
      @NonNull ImageView infoIcon, @NonNull RecyclerView filterList,
      @NonNull RecyclerView thumbnailList, @NonNull CardView topCard,
      @NonNull LinearLayout topCardContent, @NonNull CardView middleCard,
      @NonNull LinearLayout middleCardContent, @NonNull CardView bottomCard,
      @NonNull LinearLayout bottomCardContent, @NonNull CardView extraCard,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull RelativeLayout overlayContainer, @NonNull ImageView overlayIcon,
      @NonNull FrameLayout adContainer, @NonNull TextView statusText,
      @NonNull TextView durationText, @NonNull TextView sizeText, @NonNull TextView dateText,
      @NonNull TextView nameText, @NonNull TextView detailText, @NonNull TabLayout tabs,
      @NonNull ProgressBar progressBar, @NonNull TextView errorText,
      @NonNull ImageView placeholderImage) {
    // Each assignment copies one parameter into the field of the same name, in declaration order.
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.flashButton = flashButton;
    this.switchCameraButton = switchCameraButton;
    this.galleryButton = galleryButton;
    this.captureButton = captureButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.cameraView = cameraView;
    this.settingsButton = settingsButton;
    this.previewContainer = previewContainer;
    this.counterText = counterText;
    this.deleteButton = deleteButton;
    this.optionsLayout = optionsLayout;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
    this.toolbarContainer = toolbarContainer;
    this.zoomIcon = zoomIcon;
    this.ratioIcon = ratioIcon;
    this.timerIcon = timerIcon;
    this.gridIcon = gridIcon;
    this.hdrIcon = hdrIcon;
    this.nextIcon = nextIcon;
    this.hintText = hintText;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.infoIcon = infoIcon;
    this.filterList = filterList;
    this.thumbnailList = thumbnailList;
    this.topCard = topCard;
    this.topCardContent = topCardContent;
    this.middleCard = middleCard;
    this.middleCardContent = middleCardContent;
    this.bottomCard = bottomCard;
    this.bottomCardContent = bottomCardContent;
    this.extraCard = extraCard;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.overlayContainer = overlayContainer;
    this.overlayIcon = overlayIcon;
    this.adContainer = adContainer;
    this.statusText = statusText;
    this.durationText = durationText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.detailText = detailText;
    this.tabs = tabs;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.placeholderImage = placeholderImage;
  }

}
