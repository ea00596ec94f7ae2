/*
 * Holds direct references to twenty-seven views in public final fields, filled by one of two
 * constructors with no id lookup, flags or rebind step. The two constructors take different
 * concrete types for many of the same fields. For example, lottieView gets a LottieAnimationView
 * or a MaterialCardView, and listRecycler gets a RecyclerView or a ProgressBar. Such fields are
 * declared as a shared supertype like View or ViewGroup. Callers see only that supertype and have
 * to cast, knowing which constructor built the object, since no field records it.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.otaliastudios.cameraview.CameraView;

/**
 * Unlike the id-mapped bindings, this class has no superclass besides Object, no dirty flags and
 * no root tagging.
 */
public final class PdfToImagesBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View cardPreview;

  /**
   * A CheckBox from the first constructor, a plain View from the second.
   */
  @NonNull
  public final View checkBoxFirst;

  /**
   * A CheckBox from the first constructor, an ImageView from the second.
   */
  @NonNull
  public final View checkBoxSecond;

  /**
   * A PDFView from the first constructor, an ImageView from the second.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * A TextView from the first constructor, an ImageView from the second.
   */
  @NonNull
  public final View emptyText;

  /**
   * The first constructor stores a FloatingActionButton here, which is an ImageView subclass; the
   * second stores a plain ImageView.
   */
  @NonNull
  public final ImageView fabAction;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Both constructors fill this from the parameter named footerContainer.
   */
  @NonNull
  public final RelativeLayout layoutPageToJPG;

  @NonNull
  public final ImageView iconCopy;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconShare;

  /**
   * A RecyclerView from the first constructor, a ProgressBar from the second.
   */
  @NonNull
  public final View listRecycler;

  /**
   * A LottieAnimationView from the first constructor, a MaterialCardView from the second.
   */
  @NonNull
  public final View lottieView;

  /**
   * A RelativeLayout from the first constructor, a CameraView from the second.
   */
  @NonNull
  public final ViewGroup overlayEnd;

  /**
   * A RelativeLayout from the first constructor, an AppBarLayout from the second.
   */
  @NonNull
  public final ViewGroup overlayStart;

  @NonNull
  public final LinearLayout panelBottom;

  @NonNull
  public final LinearLayout panelFooter;

  /**
   * Filled from panelLeft, while layoutNormalQuality takes panelRight and layoutHighQuality takes
   * panelTop, in both constructors.
   */
  @NonNull
  public final LinearLayout layoutLowQuality;

  @NonNull
  public final LinearLayout layoutNormalQuality;

  @NonNull
  public final LinearLayout layoutHighQuality;

  /**
   * Both constructors fill this from the parameter named navContainer.
   */
  @NonNull
  public final RelativeLayout layoutExtractImages;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are ordered unlike the fields and unlike the other constructor, so callers must
   * match this exact signature. Neighbouring ImageView parameters such as iconCopy, iconFilter and
   * iconShare still compile if swapped.
   */
  public PdfToImagesBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backButton,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout frameContainer,
      @NonNull CardView cardPreview, @NonNull ConstraintLayout constraintRoot,
      @NonNull CheckBox checkBoxFirst, @NonNull CheckBox checkBoxSecond,
      @NonNull TextView titleText, @NonNull FloatingActionButton fabAction,
      @NonNull ImageView iconCopy, @NonNull ImageView iconFilter, @NonNull ImageView iconShare,
      @NonNull ImageView iconDelete, @NonNull ImageView iconEdit,
      @NonNull RecyclerView listRecycler, @NonNull RelativeLayout navContainer,
      @NonNull LinearLayout panelTop, @NonNull LinearLayout panelLeft,
      @NonNull LinearLayout panelRight, @NonNull LinearLayout panelBottom,
      @NonNull RelativeLayout footerContainer, @NonNull LinearLayout panelFooter,
      @NonNull RelativeLayout overlayStart, @NonNull RelativeLayout overlayEnd,
      @NonNull PDFView contentView, @NonNull TextView emptyText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.lottieView = lottieView;
    this.frameContainer = frameContainer;
    this.cardPreview = cardPreview;
    this.constraintRoot = constraintRoot;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.titleText = titleText;
    this.fabAction = fabAction;
    this.iconCopy = iconCopy;
    this.iconFilter = iconFilter;
    this.iconShare = iconShare;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.listRecycler = listRecycler;
    // Five assignments take a parameter of another name: navContainer, panelTop, panelLeft,
    // panelRight and footerContainer.
    this.layoutExtractImages = navContainer;
    this.layoutHighQuality = panelTop;
    this.layoutLowQuality = panelLeft;
    this.layoutNormalQuality = panelRight;
    this.panelBottom = panelBottom;
    this.layoutPageToJPG = footerContainer;
    this.panelFooter = panelFooter;
    this.overlayStart = overlayStart;
    this.overlayEnd = overlayEnd;
    this.contentView = contentView;
    this.emptyText = emptyText;
  }

  /**
   * Starts with constraintRoot, and takes an AppBarLayout, a CameraView, a ProgressBar and more
   * ImageViews where the first constructor takes other types.
   */
  public PdfToImagesBinding(@NonNull ConstraintLayout constraintRoot,
      @NonNull ImageView backButton, @NonNull ImageView iconCopy,
      @NonNull AppBarLayout overlayStart, @NonNull LinearLayout panelTop,
      @NonNull RelativeLayout rootLayout, @NonNull CameraView overlayEnd,
      @NonNull ImageView iconFilter, @NonNull MaterialCardView lottieView,
      @NonNull ImageView iconShare, @NonNull ImageView iconDelete, @NonNull ImageView iconEdit,
      @NonNull ImageView cardPreview, @NonNull LinearLayout panelLeft,
      @NonNull TextView titleText, @NonNull LinearLayout panelRight,
      @NonNull LinearLayout panelBottom, @NonNull View checkBoxFirst,
      @NonNull ImageView checkBoxSecond, @NonNull RelativeLayout navContainer,
      @NonNull LinearLayout panelFooter, @NonNull ImageView emptyText,
      @NonNull ImageView fabAction, @NonNull FrameLayout frameContainer,
      @NonNull ProgressBar listRecycler, @NonNull RelativeLayout footerContainer,
      @NonNull ImageView contentView) {
    // Java requires each final field to be assigned once per constructor, so a new field needs an
    // assignment in both constructors or the class will not compile.
    this.constraintRoot = constraintRoot;
    this.backButton = backButton;
    this.iconCopy = iconCopy;
    this.overlayStart = overlayStart;
    this.layoutHighQuality = panelTop;
    this.rootLayout = rootLayout;
    this.overlayEnd = overlayEnd;
    this.iconFilter = iconFilter;
    this.lottieView = lottieView;
    this.iconShare = iconShare;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.cardPreview = cardPreview;
    this.layoutLowQuality = panelLeft;
    this.titleText = titleText;
    this.layoutNormalQuality = panelRight;
    this.panelBottom = panelBottom;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.layoutExtractImages = navContainer;
    this.panelFooter = panelFooter;
    this.emptyText = emptyText;
    this.fabAction = fabAction;
    this.frameContainer = frameContainer;
    this.listRecycler = listRecycler;
    this.layoutPageToJPG = footerContainer;
    this.contentView = contentView;
  }
}
