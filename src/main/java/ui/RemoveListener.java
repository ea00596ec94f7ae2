/*
 * Handles a row's remove button: it deletes the annotation at position and redraws the list, which
 * closes the dialog once no comments remain. Redrawing also renumbers the remaining rows, so later
 * positions stay aligned with the list.
 */
package ui;

import android.content.Context;
import android.view.View;

import app.annotation.edit.AnnotationTask;

/**
 * Remove a comment listener.
 */
 public final class RemoveListener implements View.OnClickListener {
  public final CommentDialog dialog;
  public final AnnotationTask callback;
  public final int position;
  public final Context context;

  public RemoveListener(CommentDialog dialog, AnnotationTask callback, int position, Context context) {
    this.dialog = dialog;
    this.callback = callback;
    this.position = position;
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    AnnotationTask callback = this.callback;
    callback.deleteAnnotation(position);
    dialog.renderComments(context, callback);
  }
}
