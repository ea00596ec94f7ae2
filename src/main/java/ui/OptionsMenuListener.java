/*
 * Handles a comment header tap by showing a popup menu anchored to the header image, with its
 * items handled by a RefreshCallback that receives this listener. ConfirmDeleteListener later
 * reads dialog, context, callback and position back from it through that callback's owner.
 */
package ui;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import com.dranoren.digitalsignaturemaker.R;

import app.annotation.edit.AnnotationTask;
import app.refresh.RefreshCallback;

import java.util.List;

/**
 * Options menu click listener.
 */
public final class OptionsMenuListener implements View.OnClickListener {
  public final CommentDialog dialog;
  public final Context context;
  public final ImageView anchor;
  public final AnnotationTask callback;
  public final int position;

  public OptionsMenuListener(CommentDialog dialog, Context context, ImageView view, AnnotationTask callback, int position) {
    this.dialog = dialog;
    this.context = context;
    anchor = view;
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Context context = this.context;
    PopupMenu layoutViews = new PopupMenu(context, anchor);
    layoutViews.getMenuInflater().inflate(R.menu.menu_delete_note, layoutViews.getMenu());
    layoutViews.setOnMenuItemClickListener(new RefreshCallback(this, 25));

    MenuItem deleteItem = layoutViews.getMenu().findItem(R.id.delete_note);
    // With a single annotation left the delete_note item is hidden; findItem returns null if the
    // menu lacks that id.
    if (deleteItem != null && ((List) callback.annotations).size() == 1) {
      deleteItem.setVisible(false);
    }

    layoutViews.show();
  }
}
