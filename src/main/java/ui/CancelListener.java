/*
 * Handles the cancel button that renderComments shows: the annotation task first saves all
 * changes, and only then is the comment dialog dismissed.
 */
package ui;

import android.view.View;

import app.annotation.edit.AnnotationTask;

/**
 * Calls {@link AnnotationTask#saveAll()} and closes the comment dialog.
 */
 public final class CancelListener implements View.OnClickListener {
  public final CommentDialog dialog;
  public final AnnotationTask callback;

  public CancelListener(CommentDialog dialog, AnnotationTask callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    callback.saveAll();
    dialog.dismiss();
  }
}
