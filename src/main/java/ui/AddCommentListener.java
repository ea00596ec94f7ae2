/*
 * Handles the add button that renderComments shows: each click builds a SaveAuthListener bound to
 * this listener and opens the editor for a new comment.
 */
package ui;

import android.content.Context;
import android.view.View;

import app.annotation.edit.AnnotationTask;

/**
 * Listener to add a comment.
 */
 public final class AddCommentListener implements View.OnClickListener {
  public final CommentDialog dialog;
  public final Context context;
  public final AnnotationTask callback;

  public AddCommentListener(CommentDialog dialog, Context context, AnnotationTask callback) {
    this.dialog = dialog;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    SaveAuthListener listener = new SaveAuthListener(this);
    // With firstTime true the empty strings are ignored; the author is prefilled from preferences
    // and stays editable.
    dialog.showEditor(listener, true, "", "");
  }
}
