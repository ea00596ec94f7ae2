/*
 * Handles a row's edit button: it opens the editor with the creator and text of the item at
 * position, with the author locked, and hands the save button to a DeleteListener that writes back
 * to the same position.
 */
package ui;

import android.content.Context;
import android.view.View;

import app.annotation.edit.AnnotationTask;
import app.annotation.model.AnnotationItem;

import java.util.List;

/**
 * Listener to edit a comment.
 */
 public final class EditListener implements View.OnClickListener {
  public final CommentDialog dialog;
  public final AnnotationTask callback;
  public final int position;
  public final Context context;

  public EditListener(CommentDialog dialog, AnnotationTask callback, int position, Context context) {
    this.dialog = dialog;
    this.callback = callback;
    this.position = position;
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    DeleteListener listener = new DeleteListener(this);
    // position is the row's index from the last renderComments, which rebuilds the rows after
    // every change.
    dialog.showEditor(listener, false,
            ((AnnotationItem) ((List) callback.annotations).get(position)).creator,
            ((AnnotationItem) ((List) callback.annotations).get(position)).text);
  }
}
