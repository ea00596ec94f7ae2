/*
 * Builds alert dialogs with a shaped, inset window background. The constructor wraps the context
 * in a theme overlay, reads inset dimensions and a fill color from the dialog style, and prepares
 * a ShapedBackgroundDrawable, with the platform corner radius on API 28 and up. create wraps that
 * drawable in an InsetDrawable as the window background and installs OutsideTouchListener so
 * touches in the inset margin act as outside touches. The other setters write params or delegate
 * to the superclass.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import app.receiver.AlertDialogBuilder;

import app.receiver.AlertDialogHandle;

import app.receiver.DialogParams;

import app.ui.choice.ChoiceListener;

import app.ui.color.AttrColors;

import app.ui.enforce.ThemeChecks;

import app.ui.overlay.ThemeOverlay;

import app.ui.shape.ShapedBackgroundDrawable;

import app.ui.shapemodel.ShapeModelBuilder;

import app.ui.styleable.DialogStyleAttrs;

import app.ui.viewcompat.ViewCompatStore;
import app.ui.viewcompat.ViewElevation;

import app.ui.wrapper.ThemedContextWrapper;

import app.watermark.WatermarkType2;

import com.facebook.appevents.i_2;

import java.util.WeakHashMap;

public final class MaterialAlertDialogBuilder extends AlertDialogBuilder {
   /**
    * Default style for every styled-attribute lookup, theme check, overlay wrap and drawable built
    * in this class.
    */
   private static final int MATERIAL_ALERT_DIALOG_THEME_OVERLAY = 2132083090;
   /**
    * Pixel insets in left, top, right, bottom order after the right-to-left swap; create pads the
    * background by them and passes them to OutsideTouchListener.
    */
   public final Rect insets;
   /**
    * create sets the elevation only while this is still a ShapedBackgroundDrawable; any other
    * Drawable is inset unchanged.
    */
   public Drawable background;

   public MaterialAlertDialogBuilder(Context context) {
      // buildContext and getOverridingThemeResId read the same theme attribute, so a missing
      // attribute gives a plain overlay context and theme id 0.
      super(buildContext(context), getOverridingThemeResId(context));
      Context dialogContext = this.getContext();
      Resources.Theme theme = dialogContext.getTheme();
      int[] attrs = DialogStyleAttrs.alertDialog;
      ThemeChecks.checkTheme(dialogContext, null, 2130968673, MATERIAL_ALERT_DIALOG_THEME_OVERLAY);
      ThemeChecks.checkAttributes(dialogContext, null, attrs,
         2130968673, MATERIAL_ALERT_DIALOG_THEME_OVERLAY, new int[0]);
      TypedArray a = dialogContext.obtainStyledAttributes(null, attrs, 2130968673,
         MATERIAL_ALERT_DIALOG_THEME_OVERLAY);
      // Resource dimensions act as defaults, used only where the style leaves the matching index
      // unset.
      int defaultInsetStart = dialogContext.getResources().getDimensionPixelSize(2131167360);
      int defaultInsetTop = dialogContext.getResources().getDimensionPixelSize(2131167361);
      int defaultInsetEnd = dialogContext.getResources().getDimensionPixelSize(2131167359);
      int defaultInsetBottom = dialogContext.getResources().getDimensionPixelSize(2131167358);
      int backgroundInsetStart = a.getDimensionPixelSize(2, defaultInsetStart);
      int backgroundInsetTop = a.getDimensionPixelSize(3, defaultInsetTop);
      int backgroundInsetEnd = a.getDimensionPixelSize(1, defaultInsetEnd);
      int backgroundInsetBottom = a.getDimensionPixelSize(0, defaultInsetBottom);
      a.recycle();
      // Start and end become left and right here; in right-to-left layouts they swap, so start 24
      // and end 8 give left 8 and right 24.
      if (dialogContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
         int backgroundInsetStartTmp = backgroundInsetStart;
         backgroundInsetStart = backgroundInsetEnd;
         backgroundInsetEnd = backgroundInsetStartTmp;
      }

      this.insets = new Rect(backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);
      // Fallback fill color from the theme, used when the style has no color at index 4.
      int defaultBackgroundColor = AttrColors.resolveColor(dialogContext, 2130969055,
         MaterialAlertDialogBuilder.class.getCanonicalName());
      // The first TypedArray was already recycled, so the style is read again for the color.
      a = dialogContext.obtainStyledAttributes(null, attrs, 2130968673,
         MATERIAL_ALERT_DIALOG_THEME_OVERLAY);
      int backgroundColor = a.getColor(4, defaultBackgroundColor);
      a.recycle();
      ShapedBackgroundDrawable materialShapeDrawable = new ShapedBackgroundDrawable(dialogContext, null,
         2130968673, MATERIAL_ALERT_DIALOG_THEME_OVERLAY);
      // The elevation overlay is set up before the fill color; create later supplies the actual
      // elevation from the decor view.
      materialShapeDrawable.initElevationOverlay(dialogContext);
      materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
      float elevation;
      if (Build.VERSION.SDK_INT >= 28) {
         // Use the platform dialog corner radius when the theme sets one
         TypedValue typedValue = new TypedValue();
         theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
         // Despite its name, elevation holds the corner radius converted to pixels with the
         // display metrics.
         elevation = typedValue.getDimension(this.getContext().getResources().getDisplayMetrics());
         // Applied only when the attribute resolved to a non-negative dimension; otherwise the
         // drawable keeps the corners from its own style.
         if (typedValue.type == TypedValue.TYPE_DIMENSION && elevation >= 0) {
            ShapeModelBuilder shapeAppearanceModelBuilder = materialShapeDrawable.state.shapeModel.toBuilder();
            shapeAppearanceModelBuilder.setCornerSize(elevation);
            materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
         }
      }

      this.background = materialShapeDrawable;
   }

   private static Context buildContext(Context baseContext) {
      // A nonzero resource id from this attribute is layered on top of the overlay with
      // ThemedContextWrapper; when it is absent or 0, the overlay context is returned alone.
      TypedValue typedValue = i_2.w(2130969722, baseContext);
      int colorBackgroundRes = typedValue == null ? 0 : typedValue.data;
      Context materialContext = ThemeOverlay.wrap(baseContext, null, 2130968673, MATERIAL_ALERT_DIALOG_THEME_OVERLAY);
      return colorBackgroundRes != 0 ? new ThemedContextWrapper(materialContext, colorBackgroundRes) : materialContext;
   }

   private static int getOverridingThemeResId(Context context) {
      TypedValue value = i_2.w(2130969722, context);
      // 0 when the attribute is missing, the same rule buildContext applies.
      return value == null ? 0 : value.data;
   }

   /**
    * Like the other simple setters below, this writes params directly and returns this for
    * chaining.
    */
   @Override
   public final AlertDialogBuilder setCancelable(boolean cancelable) {
      params.cancelable = cancelable;
      return this;
   }

   @Override
   public final AlertDialogBuilder setIcon(BitmapDrawable icon) {
      params.icon = icon;
      return this;
   }

   @Override
   public final AlertDialogHandle create() {
      // The window and decor view come from the dialog the superclass built, so the background and
      // touch listener are set only after it exists.
      AlertDialogHandle dialog = super.create();
      Window window = dialog.getWindow();
      View dialogContentContainer = window.getDecorView();
      if (this.background instanceof ShapedBackgroundDrawable) {
         ShapedBackgroundDrawable materialShapeDrawable = (ShapedBackgroundDrawable)this.background;
         WeakHashMap viewMap = ViewCompatStore.viewMap;
         // Elevation is copied from the decor view as it stands at create time; later changes are
         // not tracked.
         materialShapeDrawable.setElevation(ViewElevation.getElevation(dialogContentContainer));
      }

      // The transparent inset margins still belong to the decor view; OutsideTouchListener handles
      // touches that land in them.
      window.setBackgroundDrawable(new InsetDrawable(this.background, this.insets.left, this.insets.top,
         this.insets.right, this.insets.bottom));
      dialogContentContainer.setOnTouchListener(new OutsideTouchListener(dialog, this.insets));
      return dialog;
   }

   @Override
   public final AlertDialogBuilder setMessage(CharSequence message) {
      params.message = message;
      return this;
   }

   @Override
   public final void setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, WatermarkType2 listener) {
      super.setMultiChoiceItems(items, checkedItems, listener);
   }

   @Override
   public final AlertDialogBuilder setNegativeText(CharSequence text, DialogInterface.OnClickListener listener) {
      super.setNegativeText(text, listener);
      return this;
   }

   @Override
   public final AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
      params.onCancelListener = listener;
      return this;
   }

   @Override
   public final AlertDialogBuilder setPositiveText(CharSequence text, DialogInterface.OnClickListener listener) {
      super.setPositiveText(text, listener);
      return this;
   }

   @Override
   public final void setSingleChoiceItems(CharSequence[] items, int checkedItem, ChoiceListener listener) {
      super.setSingleChoiceItems(items, checkedItem, listener);
   }

   /**
    * Calls the superclass setMessageId directly rather than the override in this class.
    */
   public final void setMessageRes(int messageId) {
      super.setMessageId(messageId);
   }

   public final MaterialAlertDialogBuilder setNegativeButtonRes(int textId, DialogInterface.OnClickListener listener) {
      // These casts rely on the superclass setters returning this builder; any other return throws
      // ClassCastException.
      return (MaterialAlertDialogBuilder)super.setNegativeButton(textId, listener);
   }

   public final void setNegativeButtonText(String text, DialogInterface.OnClickListener listener) {
      super.setNegativeText(text, listener);
   }

   public final MaterialAlertDialogBuilder setPositiveButtonListener(DialogInterface.OnClickListener listener) {
      // Uses a fixed string resource for the positive button label.
      return (MaterialAlertDialogBuilder)super.setPositiveButton(2132018063, listener);
   }

   public final void setPositiveButtonText(String text, DialogInterface.OnClickListener listener) {
      super.setPositiveText(text, listener);
   }

   public final MaterialAlertDialogBuilder setTitleText(String title) {
      return (MaterialAlertDialogBuilder)super.setTitle(title);
   }

   public final void setTitleRes(int titleId) {
      DialogParams params = this.params;
      // The text is resolved now from params.context, not when the dialog is created.
      params.title = params.context.getText(titleId);
   }

   public final MaterialAlertDialogBuilder setCustomView(View view) {
      return (MaterialAlertDialogBuilder)super.setView(view);
   }

   @Override
   public final AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      return (MaterialAlertDialogBuilder)super.setNegativeButton(textId, listener);
   }

   @Override
   public final AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      return (MaterialAlertDialogBuilder)super.setPositiveButton(textId, listener);
   }

   @Override
   public final AlertDialogBuilder setTitle(CharSequence title) {
      return (MaterialAlertDialogBuilder)super.setTitle(title);
   }

   @Override
   public final AlertDialogBuilder setView(View view) {
      return (MaterialAlertDialogBuilder)super.setView(view);
   }

   @Override
   public final AlertDialogBuilder setMessageId(int messageId) {
      throw null;
   }
}
