/*
 * Save handler that works from the dialog alone: it stores the author under CommentAuth, adds a
 * note with the editor's text and author to the dialog's commentData, removes the editor and
 * redraws the list with the dialog's own context.
 */
package ui;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import app.annotation.edit.AnnotationTask;

/**
 * Saves a comment.
 */
 public final class SaveCommentListener implements View.OnClickListener {
  public final CommentDialog dialog;

  public SaveCommentListener(CommentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    CommentDialog dialog = this.dialog;
    Context context = dialog.context;
    PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putString("CommentAuth", dialog.authorInput.getText().toString()).apply();

    AnnotationTask callback = dialog.commentData;
    callback.addNote(dialog.commentInput.getText().toString(),
            dialog.authorInput.getText().toString());
    dialog.container.removeView(dialog.editorView);
    dialog.renderComments(dialog.context, callback);
  }
}
