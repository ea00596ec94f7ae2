/*
 * Save handler for an edit started from the options menu: it reaches the OptionsMenuListener
 * through the RefreshCallback's owner, writes the editor's text into the item at that position,
 * removes the editor and redraws the list.
 */
package ui;

import android.view.View;

import app.annotation.edit.AnnotationTask;
import app.refresh.RefreshCallback;

/**
 * Saves the edited text of the comment that an {@link OptionsMenuListener} belongs to.
 */
 public final class ConfirmDeleteListener implements View.OnClickListener {
  public final RefreshCallback holder;

  public ConfirmDeleteListener(RefreshCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    OptionsMenuListener listener = (OptionsMenuListener) holder.owner;
    AnnotationTask task = listener.callback;

    CommentDialog dialog = listener.dialog;
    task.updateText(listener.position, dialog.commentInput.getText().toString());
    dialog.container.removeView(dialog.editorView);
    dialog.renderComments(listener.context, listener.callback);
  }
}
