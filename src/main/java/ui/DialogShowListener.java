/*
 * Runs when a dialog is shown: variant 0 treats it as a SizedDialog and any other value as an
 * AppOpenHolder, so the cast fails if variant and dialog type disagree. Each path stores the decor
 * view's width once and adds a LayoutChangeDispatcher built with this listener and 1 or 2 to match
 * the path.
 */
package ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.ui.listeners.LayoutChangeDispatcher;

/**
 * Records the dialog's initial width and watches its layout once it is shown.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener{
  public final int variant;
  public final Dialog dialog;

  public DialogShowListener(Dialog dialog, int variant) {
    this.variant = variant;
    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    switch (variant) {
      case 0:
        onShowSizedDialog();
        return;
      default:
        onShowHolder();
        return;
    }
  }

  private void onShowSizedDialog() {
    SizedDialog dialog = (SizedDialog) this.dialog;
    View view = dialog.getWindow().getDecorView();
    // Zero means not yet recorded; if the view has no width yet, getWidth returns 0 and a later
    // show records it.
    if (dialog.layoutWidth == 0) {
      dialog.layoutWidth = view.getWidth();
    }

    LayoutChangeDispatcher layoutChangeDispatcher = new LayoutChangeDispatcher(this, 1);
    view.addOnLayoutChangeListener(layoutChangeDispatcher);
  }

  private void onShowHolder() {
    AppOpenHolder holder = (AppOpenHolder) this.dialog;
    holder.setDismissible(false);

    View v = holder.getWindow().getDecorView();
    if (holder.layoutWidth == 0) {
      holder.layoutWidth = v.getWidth();
    }

    LayoutChangeDispatcher layoutChangeDispatcher = new LayoutChangeDispatcher(this, 2);

    v.addOnLayoutChangeListener(layoutChangeDispatcher);
  }
}
