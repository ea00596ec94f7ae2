/*
 * Holds the views of toolbar-topped layouts without using BindingBase. Each of three constructors
 * takes one layout's views in its own order and types, and stores them in twenty shared final
 * fields typed only as View, ViewGroup or a common widget. One field can therefore hold a
 * different widget per overload: frameContainer is a RelativeLayout from the first, a FrameLayout
 * from the second and a MaterialCardView from the third. Ten public non-final fields alias some of
 * these views, and only the first two overloads fill them.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ToolbarContentBinding {
   public final @NonNull RelativeLayout rootLayout;
   public final @NonNull ImageView iconImage;
   public final @NonNull ViewGroup frameContainer;
   public final @NonNull AppBarLayout appBar;
   public final @NonNull ViewGroup listContainer;
   /**
    * A banner ad view in the first overload, but a RelativeLayout in the second and a LinearLayout
    * in the third, so cast it only when you know which constructor ran.
    */
   public final @NonNull ViewGroup adBanner;
   public final @NonNull ViewGroup contentContainer;
   public final @NonNull View placeholderView;
   public final @NonNull ConstraintLayout constraintContainer;
   /**
    * A Button from the first overload, a TextInputLayout from the second and an ImageView from the
    * third.
    */
   public final @NonNull View actionView;
   public final @NonNull LinearLayout linearContainer;
   public final @NonNull View bottomView;
   public final @NonNull View dividerView;
   public final @NonNull ViewGroup cardContainer;
   public final @NonNull ImageView closeIcon;
   public final @NonNull View overlayView;
   public final @NonNull TextView titleText;
   public final @NonNull MaterialToolbar toolbar;
   public final @NonNull TextView subtitleText;
   public final @NonNull TextView footerText;
   /** The protect screen's views under the names its listeners read (set by the second overload). */
   public View typePasswordInputView;
   public View repeatPasswordInputView;
   /**
    * Same object as typePasswordInputView; the second overload sets both from its footerText
    * argument.
    */
   public View passwordField;
   public View resultLayout;
   public View inputLayout;
   /** The remove-password screen's views under the names it reads (set by the first overload). */
   public View infoButton;
   public View helpButton;
   /**
    * Same object as adBanner after the first overload runs.
    */
   public View bannerAdView;
   public View topInfoLayout;
   public View topLayout;

  /**
   * First overload: each argument goes to the field of the same name, then five of them are copied
   * into the remove-password aliases; the five password aliases stay null.
   */
  public ToolbarContentBinding(RelativeLayout rootLayout, ImageView iconImage,
      RelativeLayout frameContainer, AppBarLayout appBar, FrameLayout listContainer,
      AperoBannerAdView adBanner, CardView contentContainer, CardView placeholderView,
      ConstraintLayout constraintContainer, Button actionView, LinearLayout linearContainer,
      RelativeLayout bottomView, RelativeLayout dividerView, LinearLayout cardContainer,
      ImageView closeIcon, ImageView overlayView, TextView titleText, MaterialToolbar toolbar,
      TextView subtitleText, TextView footerText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.appBar = appBar;
    this.listContainer = listContainer;
    this.adBanner = adBanner;
    this.contentContainer = contentContainer;
    this.placeholderView = placeholderView;
    this.constraintContainer = constraintContainer;
    this.actionView = actionView;
    this.linearContainer = linearContainer;
    this.bottomView = bottomView;
    this.dividerView = dividerView;
    this.cardContainer = cardContainer;
    this.closeIcon = closeIcon;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    // These aliases point at objects already stored above, so infoButton and contentContainer, for
    // example, name the same CardView.
    this.infoButton = contentContainer;
    this.helpButton = actionView;
    this.bannerAdView = adBanner;
    this.topInfoLayout = bottomView;
    this.topLayout = dividerView;
  }

  /**
   * Second overload: some parameter names differ from the field they fill, as with cardContainer,
   * placeholderView and dividerView below, so read each assignment before relying on a field.
   */
  public ToolbarContentBinding(RelativeLayout rootLayout, ImageView iconImage, AppBarLayout appBar,
      FrameLayout frameContainer, CardView cardContainer, CardView listContainer,
      ConstraintLayout constraintContainer, LinearLayout linearContainer, RelativeLayout adBanner,
      RelativeLayout contentContainer, PDFView overlayView, Button placeholderView,
      ImageView closeIcon, TextInputLayout actionView, TextInputEditText footerText,
      TextView titleText, MaterialToolbar toolbar, TextView subtitleText,
      TextInputLayout bottomView, TextInputEditText dividerView) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.appBar = appBar;
    this.frameContainer = frameContainer;
    // Both cardContainer and contentContainer are set from the contentContainer argument, a
    // RelativeLayout.
    this.cardContainer = contentContainer;
    this.listContainer = listContainer;
    this.constraintContainer = constraintContainer;
    this.linearContainer = linearContainer;
    this.adBanner = adBanner;
    this.contentContainer = contentContainer;
    this.overlayView = overlayView;
    // The placeholderView field gets the overlayView argument, so it and overlayView both hold the
    // PDFView; the Button argument named placeholderView is assigned to dividerView further down.
    this.placeholderView = overlayView;
    this.closeIcon = closeIcon;
    this.actionView = actionView;
    this.footerText = footerText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.bottomView = bottomView;
    this.dividerView = placeholderView;
    // The password aliases come from the two TextInputEditText arguments and two RelativeLayouts;
    // the five remove-password aliases stay null.
    this.typePasswordInputView = footerText;
    this.repeatPasswordInputView = dividerView;
    this.passwordField = footerText;
    this.resultLayout = adBanner;
    this.inputLayout = contentContainer;
  }

  /**
   * Third overload: fills only the twenty final fields, so all ten alias fields stay null for
   * layouts built this way.
   */
  public ToolbarContentBinding(RelativeLayout rootLayout, AppBarLayout appBar,
      MaterialCardView frameContainer, ConstraintLayout constraintContainer,
      LinearLayout linearContainer, LinearLayout cardContainer, LinearLayout listContainer,
      LinearLayout adBanner, LinearLayout contentContainer, ImageView iconImage,
      ImageView closeIcon, ImageView overlayView, ImageView placeholderView, ImageView actionView,
      TextView titleText, TextView subtitleText, TextView footerText, TextView bottomView,
      MaterialToolbar toolbar, ViewPager2 dividerView) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.frameContainer = frameContainer;
    this.constraintContainer = constraintContainer;
    this.linearContainer = linearContainer;
    this.cardContainer = cardContainer;
    this.listContainer = listContainer;
    this.adBanner = adBanner;
    this.contentContainer = contentContainer;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.overlayView = overlayView;
    this.placeholderView = placeholderView;
    this.actionView = actionView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.bottomView = bottomView;
    this.toolbar = toolbar;
    // dividerView is a ViewPager2 here, a RelativeLayout in the first overload and a Button in the
    // second.
    this.dividerView = dividerView;
  }
}
