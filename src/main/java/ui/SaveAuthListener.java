/*
 * Save handler for a new comment opened by AddCommentListener. It stores the author under
 * CommentAuth, which showEditor reads to prefill the next new comment, then adds a note with the
 * text and author, removes the editor and redraws the list.
 */
package ui;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import app.annotation.edit.AnnotationTask;

/**
 * Saves a new comment and remembers its author name.
 */
 public final class SaveAuthListener implements View.OnClickListener {
  public final AddCommentListener host;

  public SaveAuthListener(AddCommentListener host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    AddCommentListener host = this.host;
    Context context = host.context;
    PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putString("CommentAuth", host.dialog.authorInput.getText().toString()).apply();

    CommentDialog dialog = host.dialog;
    AnnotationTask callback = host.callback;
    callback.addNote(dialog.commentInput.getText().toString(), dialog.authorInput.getText().toString());
    dialog.container.removeView(dialog.editorView);
    dialog.renderComments(host.context, callback);
  }
}
