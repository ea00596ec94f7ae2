/*
 * Opens a cancelable InfoDialog on the host adapter's context, then dismisses the host's dialog,
 * which must be a PdfMenuDialog for the cast to succeed.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.receiver.MenuAdapter;

/**
 * Shows an {@link InfoDialog} and dismisses the menu dialog.
 */
public final class ShowDialogListener implements View.OnClickListener {
  public final MenuAdapter host;

  public ShowDialogListener(MenuAdapter host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    Dialog dialog = new InfoDialog((Context) host.context, null);
    dialog.setCancelable(true);
    dialog.show();
    ((PdfMenuDialog) host.dialog).dismiss();
  }
}
