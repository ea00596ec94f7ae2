/*
 * Holds direct references to twenty-nine views in public final fields, set by one of two
 * constructors with no id lookup, flags or locking. In both constructors each parameter goes to
 * the field of the same name, but the concrete types differ widely. For example, pageSlider is a
 * Slider or a ScrollView, rotateIcon an ImageView or a PDFView, and toolbar a MaterialToolbar or a
 * TextView. Where the two types share only a supertype, the field is declared as View or
 * ViewGroup, and callers must cast to use anything narrower. No field records which constructor
 * built an instance, so the caller must already know which one did.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.views.PageRangeView;
import com.dd.morphingbutton.MorphingButton;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Has no superclass besides Object and keeps no binding state beyond the view references.
 */
public final class SplitPdfBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * A LinearLayout from the first constructor, a CheckBox from the second.
   */
  @NonNull
  public final View bottomPanel;

  /**
   * A LinearLayout from the first constructor, a CheckBox from the second.
   */
  @NonNull
  public final View centerPanel;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A RelativeLayout from the first constructor, a FrameLayout from the second.
   */
  @NonNull
  public final ViewGroup footerLayout;

  /**
   * A LinearLayout from the first constructor, a CardView from the second; rightPanel follows the
   * same pattern.
   */
  @NonNull
  public final ViewGroup leftPanel;

  /**
   * A LottieAnimationView from the first constructor, a RecyclerView from the second.
   */
  @NonNull
  public final View loadingAnimation;

  /**
   * An ImageView from the first constructor, a TextInputLayout from the second.
   */
  @NonNull
  public final View mergeIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout pageListLayout;

  @NonNull
  public final RecyclerView pageList;

  /**
   * A Slider from the first constructor, a ScrollView from the second.
   */
  @NonNull
  public final View pageSlider;

  /**
   * A PhotoView from the first constructor, a MorphingButton from the second.
   */
  @NonNull
  public final View previewImage;

  @NonNull
  public final ViewGroup rightPanel;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * An ImageView from the first constructor, a PDFView from the second.
   */
  @NonNull
  public final View rotateIcon;

  @NonNull
  public final LinearLayout sidePanel;

  @NonNull
  public final ImageView shareIcon;

  /**
   * An ImageView from the first constructor, a PageRangeView from the second.
   */
  @NonNull
  public final View splitButtonView;

  @NonNull
  public final RelativeLayout splitRangeLayout;

  /**
   * A LottieAnimationView from the first constructor, a CardView from the second.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout toolsPanel;

  /**
   * A MaterialToolbar from the first constructor, a TextView from the second.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView statusLabel;

  /**
   * Parameters are ordered unlike the fields and unlike the other constructor. Runs of one type,
   * such as the four trailing TextView labels or the three LinearLayout panels, still compile if
   * swapped.
   */
  public SplitPdfBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout toolsPanel,
      @NonNull ImageView backIcon, @NonNull ConstraintLayout contentContainer,
      @NonNull LinearLayout sidePanel, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull LinearLayout centerPanel,
      @NonNull ImageView moreIcon, @NonNull LinearLayout bottomPanel,
      @NonNull Slider pageSlider, @NonNull PhotoView previewImage, @NonNull ImageView shareIcon,
      @NonNull ImageView splitButtonView, @NonNull ImageView mergeIcon,
      @NonNull ImageView rotateIcon, @NonNull RelativeLayout splitRangeLayout,
      @NonNull RelativeLayout pageListLayout, @NonNull RelativeLayout footerLayout,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView pageList,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialToolbar toolbar,
      @NonNull TextView startLabel, @NonNull TextView endLabel, @NonNull TextView hintLabel,
      @NonNull TextView statusLabel) {
    this.rootLayout = rootLayout;
    this.toolsPanel = toolsPanel;
    this.backIcon = backIcon;
    this.contentContainer = contentContainer;
    this.sidePanel = sidePanel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.centerPanel = centerPanel;
    this.moreIcon = moreIcon;
    this.bottomPanel = bottomPanel;
    this.pageSlider = pageSlider;
    this.previewImage = previewImage;
    this.shareIcon = shareIcon;
    this.splitButtonView = splitButtonView;
    this.mergeIcon = mergeIcon;
    this.rotateIcon = rotateIcon;
    this.splitRangeLayout = splitRangeLayout;
    this.pageListLayout = pageListLayout;
    this.footerLayout = footerLayout;
    this.animationView = animationView;
    this.pageList = pageList;
    this.loadingAnimation = loadingAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.hintLabel = hintLabel;
    this.statusLabel = statusLabel;
  }

  /**
   * Starts with rootLayout and splitRangeLayout and ends with toolbar as a TextView, so a call is
   * resolved against this signature only by its argument types. startLabel, endLabel, hintLabel
   * and statusLabel are adjacent TextViews here too.
   */
  public SplitPdfBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout splitRangeLayout, @NonNull ImageView backIcon,
      @NonNull ImageView moreIcon, @NonNull ImageView shareIcon,
      @NonNull FrameLayout footerLayout, @NonNull CardView leftPanel,
      @NonNull CardView rightPanel, @NonNull ConstraintLayout contentContainer,
      @NonNull CheckBox centerPanel, @NonNull CheckBox bottomPanel,
      @NonNull LinearLayout toolsPanel, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout pageListLayout,
      @NonNull PageRangeView splitButtonView, @NonNull TextInputLayout mergeIcon,
      @NonNull PDFView rotateIcon, @NonNull LinearLayout sidePanel,
      @NonNull ScrollView pageSlider, @NonNull MorphingButton previewImage,
      @NonNull CardView animationView, @NonNull RecyclerView pageList,
      @NonNull RecyclerView loadingAnimation, @NonNull TextView startLabel,
      @NonNull TextView endLabel, @NonNull TextView hintLabel, @NonNull TextView statusLabel,
      @NonNull TextView toolbar) {
    // Each of the twenty-nine finals is assigned once. Java rejects the class if either
    // constructor misses one.
    this.rootLayout = rootLayout;
    this.splitRangeLayout = splitRangeLayout;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.shareIcon = shareIcon;
    this.footerLayout = footerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.contentContainer = contentContainer;
    this.centerPanel = centerPanel;
    this.bottomPanel = bottomPanel;
    this.toolsPanel = toolsPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pageListLayout = pageListLayout;
    this.splitButtonView = splitButtonView;
    this.mergeIcon = mergeIcon;
    this.rotateIcon = rotateIcon;
    this.sidePanel = sidePanel;
    this.pageSlider = pageSlider;
    this.previewImage = previewImage;
    this.animationView = animationView;
    this.pageList = pageList;
    this.loadingAnimation = loadingAnimation;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.hintLabel = hintLabel;
    this.statusLabel = statusLabel;
    this.toolbar = toolbar;
  }
}
