package ui;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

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
    o.v_2 layoutViews = new o.v_2(context, anchor, null);
    new m.k_2((Context) layoutViews.d).inflate(R.menu.menu_delete_note, (n.o_2) layoutViews.e);
    // This listener is handed to the callback; ConfirmDeleteListener expects a RefreshCallback
    // whose owner is an OptionsMenuListener.
    layoutViews.h = new RefreshCallback(this, 25);

    MenuItem deleteItem = ((n.o_2) layoutViews.e).findItem(R.id.delete_note);
    // With exactly one comment the delete entry is hidden; if the menu lacks that item, nothing
    // changes.
    if (deleteItem != null && ((List) callback.annotations).size() == 1) {
      deleteItem.setVisible(false);
    }

    app.ui.A_2 popup = (app.ui.A_2) layoutViews.g;
    // Nothing happens when popup.b() is true; otherwise popup.f must be set or this throws before
    // d is called.
    if (!popup.b()) {
      if (popup.f == null) {
        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
      }
      popup.d(0, 0, false, false);
    }
  }
}
