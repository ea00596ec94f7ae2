/*
 * Lists the comments of one annotation in container and swaps that list for an inline editor when
 * a comment is added or edited. renderComments inflates one row per AnnotationItem with listeners
 * that carry its list index, and every save, edit or delete listener calls renderComments again.
 * showEditor sets editing, so back returns to the list rather than closing the dialog.
 */
package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;

import app.annotation.edit.AnnotationTask;
import app.annotation.model.AnnotationItem;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Dialog for commenting.
 */
 public final class CommentDialog extends AppOpenHolder {
  /**
   * Holds either the comment rows or the editor; renderComments looks it up on each call, so
   * showEditor needs a render to have run first.
   */
  public LinearLayout container;
  public EditText authorInput;
  public EditText commentInput;
  public View editorView;

  /**
   * commentData and context are what onBackPressed, SaveCommentListener and showEditor read;
   * renderComments uses its own parameters and does not store them here.
   */
  public AnnotationTask commentData;
  public boolean editing;
  public Context context;

  public CommentDialog(Context context, int theme) {
    super(context, theme);
  }

  /**
   * firstTime true means a new comment: the author comes from the CommentAuth preference that the
   * save listeners write, and the text starts empty. false means editing: both fields take the
   * passed values and the author is locked.
   */
  public final void showEditor(
          View.OnClickListener listener, boolean firstTime, String author, String content) {
    editing = true;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    container.removeAllViews();
    View editor = getLayoutInflater().inflate(R.layout.edit_comment, null);
    editorView = editor;
    LinearLayout saveBtn = editor.findViewById(R.id.comment_save);
    commentInput = editor.findViewById(R.id.comment_edit_text);
    authorInput = editor.findViewById(R.id.comment_author_text);
    if (!firstTime) {
      authorInput.setText(author);
      commentInput.setText(content);
    } else {
      authorInput.setText(prefs.getString("CommentAuth", ""));
    }

    authorInput.setEnabled(firstTime);
    saveBtn.setOnClickListener(listener);
    container.addView(editorView);
  }

  public final void renderComments(Context context, AnnotationTask commentData) {
    container = findViewById(R.id.comment_container);
    container.removeAllViews();
    // An empty list closes the dialog, which is how removing the last comment ends it.
    int size = ((List) commentData.annotations).size();
    if (size == 0) {
      dismiss();
      return;
    }
    ImageView cancelAnn = findViewById(R.id.btn_cancel_ann);
    cancelAnn.setVisibility(View.VISIBLE);
    CancelListener cancelListener = new CancelListener(this, commentData);
    cancelAnn.setOnClickListener(cancelListener);

    ImageView addAnn = findViewById(R.id.btn_add_ann);
    addAnn.setVisibility(View.VISIBLE);
    AddCommentListener commentListener = new AddCommentListener(this, context, commentData);
    addAnn.setOnClickListener(commentListener);
    // position counts rows in list order and is captured by each row's listeners, so it matches
    // the list until the next change redraws it.
    int position = 0;

    Iterator<AnnotationItem> iterator = ((List<AnnotationItem>) commentData.annotations).iterator();
    while(iterator.hasNext()) {
      AnnotationItem comment = (AnnotationItem) iterator.next();
      View itemView = getLayoutInflater().inflate(
              R.layout.comment_instance, null);
      itemView.setVisibility(View.VISIBLE);

      ImageView header = itemView.findViewById(R.id.comment_header);
      TextView comrt = itemView.findViewById(R.id.comment_content_text);
      TextView commentAuthor = itemView.findViewById(R.id.comment_author);
      TextView commentDate = itemView.findViewById(R.id.comment_date);

      LinearLayout updateBtnLayout = itemView.findViewById(R.id.comment_header_layout);
      updateBtnLayout.setVisibility(View.VISIBLE);

      LinearLayout tagBar = itemView.findViewById(R.id.comment_tag_list);
      tagBar.setVisibility(View.VISIBLE);
      tagBar.setBackgroundColor(comment.color);

      Button delbtn = itemView.findViewById(R.id.btn_cancel_ann);

      Button showbtn = itemView.findViewById(R.id.del_ann);
      // The header opens the options menu; the button with id del_ann opens the editor through
      // EditListener, and the one with id btn_cancel_ann removes the item through RemoveListener.
      header.setOnClickListener(new OptionsMenuListener(
              this, context, header, commentData, position));
      showbtn.setOnClickListener(new EditListener(this, commentData, position, context));
      delbtn.setOnClickListener(new RemoveListener(this, commentData, position, context));
      LinearLayout authorCard = itemView.findViewById(R.id.comment_author_card);

      String display_name = comment.creator;
      if (display_name != null && display_name.length() > 0) {
        authorCard.setVisibility(View.VISIBLE);
        commentAuthor.setText(display_name);

        if (comment.creationDate.length() > 0) {
          // a PDF date, "D:20240131142500", shows as "Jan 31, 2024"
          Date date = new SimpleDateFormat("'D:'yyyyMMddHHmmss", Locale.US).parse(comment.creationDate, new ParsePosition(0));
          // parse with a ParsePosition returns null instead of throwing when the text does not
          // match, and then the raw string is shown.
          commentDate.setText(date != null ? new SimpleDateFormat("MMM d, yyyy").format(date) : comment.creationDate);
        } else {
          commentDate.setText("");
        }
      } else {
        // INVISIBLE rather than GONE keeps the card's space, so rows without an author keep the
        // same layout.
        authorCard.setVisibility(View.INVISIBLE);
      }

      comrt.setText(comment.text);
      container.addView(itemView);
      ++position;
    }
  }

  @Override
  public final void onBackPressed() {
    // While the editor is open, back drops its input and redraws the list from the stored fields;
    // only from the list does back reach the default handling.
    if (editing) {
      container.removeView(editorView);
      renderComments(context, commentData);
      editing = false;
    } else {
      super.onBackPressed();
    }
  }
}
