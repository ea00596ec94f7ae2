/*
 * Save handler for an edit opened by EditListener: it stores the editor's text at the host's
 * position, removes the editor view and redraws the comment list from the same task.
 */
package ui;

import android.view.View;

/**
 * Saves the edited text of a comment item.
 */
public final class DeleteListener implements View.OnClickListener {
  public final EditListener host;

  public DeleteListener(EditListener host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    EditListener host = this.host;
    host.callback.updateText(host.position, host.dialog.commentInput.getText().toString());
    CommentDialog dialog = host.dialog;
    dialog.container.removeView(dialog.editorView);
    dialog.renderComments(host.context, host.callback);
  }
}
