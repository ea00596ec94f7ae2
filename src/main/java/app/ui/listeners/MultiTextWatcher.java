/*
 * Text watcher reused by many owners, where kind fixes both the owner's type and the reaction.
 * onTextChanged serves kinds 0, 1, 2, 4, 7 and 8 with live updates, while afterTextChanged handles
 * kinds 3, 5 and 6 and treats any kind above 8 as a TextInputLayout. The target is cast without
 * checks, so kind and owner type must match or a ClassCastException follows.
 */
package app.ui.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import viewcompat.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;
import viewcompat.TextInputLayout;

import ui.TextInputDialog;
import app.dialog.DialogAction;
import app.dialog.DialogBuilder;
import app.dialog.ProtectPdfDialog;
import app.mellafen.sheets.FontListSheet;
import tint.TintHelper;
import app.watermark.ui.WatermarkViewModel;
import watermark.WatermarkTextFragment;
import watermark.WatermarkType;
import watermark.WatermarkTypeListener;

/**
 * Text watcher whose behaviour depends on the kind of owner it was created for.
 */
public final class MultiTextWatcher implements TextWatcher {
   public final int kind;
   public final Object target;

   public MultiTextWatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

   public void onTextChanged(CharSequence s, int start, int before, int count) {
      switch (this.kind) {
         case 0: {
            SearchView sv = (SearchView) this.target;
            Editable text = sv.r.getText();
            sv.g1 = text;
            boolean empty = TextUtils.isEmpty(text);
            sv.x(empty ^ true);
            int voiceVisibility;
            // y is shown (0) and w hidden (8) only when e1 is set, S is clear and the text is
            // empty; otherwise y is hidden and w is left as it was.
            if (sv.e1 && !sv.S && empty) {
               sv.w.setVisibility(8);
               voiceVisibility = 0;
            } else {
               voiceVisibility = 8;
            }

            sv.y.setVisibility(voiceVisibility);
            sv.t();
            sv.w();
            // Compares against f1, the text saved on the previous call, so M hears each distinct
            // value once rather than repeats.
            if (sv.M != null && !TextUtils.equals(s, sv.f1)) {
               sv.M.onQueryTextChange(s.toString());
            }

            sv.f1 = s.toString();
            return;
         }
         case 1: {
            int passwordLen = s.toString().length();
            ProtectPdfDialog dialog = (ProtectPdfDialog) this.target;
            DialogBuilder config = dialog.builder;
            boolean hasPassword = false;
            // Unless empty input is allowed, the positive button is disabled while the password is
            // empty.
            if (!config.allowEmpty) {
               hasPassword = passwordLen == 0;
               dialog.getActionButton(DialogAction.POSITIVE).setEnabled(hasPassword ^ true);
            }

            if (dialog.limitLabel != null) {
               dialog.limitLabel.setVisibility(8);
               boolean invalid;
               // With allowEmpty false and an empty password this gives invalid, so the tint drops
               // to 0 and the button stays disabled; a non-empty password is valid and tinted with
               // inputColor.
               if ((!hasPassword || passwordLen != 0) && passwordLen >= -1) {
                  invalid = false;
               } else {
                  invalid = true;
               }

               int tintColor = 0;
               if (!invalid) {
                  tintColor = config.inputColor;
               }

               TintHelper.applyTint(dialog.inputField, tintColor);
               dialog.getActionButton(DialogAction.POSITIVE).setEnabled(invalid ^ true);
            }

            return;
         }
         case 2: {
            MellaFen_Activity activity = (MellaFen_Activity) this.target;
            // The label gets a space on each side, while the file name and shared sample text stay
            // unpadded.
            activity.signatureText.setText(" " + s + " ");
            activity.stickerView.invalidate();
            activity.signatureFileName = s.toString();
            app.signature.FontsAdapter.sampleText = s.toString();
            // Re-renders the font list only while its sheet is visible, so each entry previews the
            // new sample text.
            if (activity.shaderHelper.isVisible()) {
               FontListSheet sheet = activity.shaderHelper;
               String sample = s.toString();
               RecyclerView.Adapter adapter = sheet.fontAdapter;
               app.signature.FontsAdapter.sampleText = sample;
               adapter.notifyDataSetChanged();
            }
            return;
         }
         case 4:
            try {
               ((DocumentReadActivity) this.target).controller.doActionEvent(788529152, s.toString());
            } catch (Exception e) {
               // Controller failures are logged and swallowed so they do not escape the watcher.
               Log.d("TAG==", "Exception:" + e);
            }
            return;
         case 7: {
            WatermarkViewModel viewModel = ((WatermarkActivity) this.target).viewModel;
            if (viewModel == null) {
               // A null viewModel throws through Kotlin's uninitialized-property check, so the
               // throw null after it is never reached.
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }
            viewModel.content.setValue(String.valueOf(s));
            return;
         }
         case 8: {
            app.dispatch.OverlayController controller = (app.dispatch.OverlayController) this.target;
            app.dispatch.DocumentImageView page = controller.pageView;
            // Activates this controller on its page unless it is already the active one and an
            // editor view exists.
            if (page.activeController != controller || page.editorView == null) {
               page.activate(controller);
            }

            if (controller.target instanceof app.dispatch.LetterSpacedSuggestionTextView) {
               controller.commitText();
               controller.measureOverlay();
            }
            return;
         }
         default:
            return;
      }
   }

   public void afterTextChanged(Editable editable) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
         case 1:
         case 2:
            return;
         case 3:
            // Reports each finished edit as a Text watermark; a null listener fails through
            // Kotlin's uninitialized-property check.
            WatermarkTypeListener listener = ((WatermarkTextFragment) target).watermarkTypeListener;
            if (listener != null) {
               listener.onWatermarkTypeChanged(WatermarkType.Text, String.valueOf(editable));
               return;
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
               throw null;
            }
         case 4:
            return;
         case 5:
            // TextUtils treats null and "" alike, so submit is enabled only for non-empty text.
            if (TextUtils.isEmpty(editable)) {
               ((TextInputDialog) target).submitButton.setEnabled(false);
               return;
            }

            ((TextInputDialog) target).submitButton.setEnabled(true);
            return;
         case 6:
            ((app.pdf.touch.EditTextOverlay) target).measureEditText.setText(editable.toString());
            (new Handler()).post(new app.pdf.touch.PdfRefreshTask(this, 0));
            (new Handler()).postDelayed(new app.pdf.touch.PdfRefreshTask(this, 1), 250L);
            return;
         case 7:
            return;
         case 8:
            return;
         default:
            TextInputLayout layout = (TextInputLayout) target;
            boolean enabled;
            // u gets the negation of F1; n and v then receive the edited text only when m and u
            // are set respectively.
            if (layout.F1) {
               enabled = false;
            } else {
               enabled = true;
            }

            layout.u(enabled, false);
            if (layout.m) {
               layout.n(editable);
            }

            if (layout.u) {
               layout.v(editable);
            }

         }
   }
}
