/*
 * Turns touches outside the dialog content, such as in the transparent inset margin, into outside
 * touches for Dialog.onTouchEvent, which can cancel the dialog; touches inside the content return
 * false and are handled normally.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

   public final Dialog dialog;

   public final int left;

   public final int top;

   public final int touchSlop;

   public OutsideTouchListener(Dialog dialog, Rect dialogInsets) {
      this.dialog = dialog;
      this.left = dialogInsets.left;
      this.top = dialogInsets.top;
      this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      View dialogView = view.findViewById(android.R.id.content);
      // Content bounds are shifted by the left and top insets only; width and height come from the
      // content view itself.
      int dialogViewX = left + dialogView.getLeft();
      int dialogViewY = top + dialogView.getTop();
      RectF dialogViewBounds = new RectF(dialogViewX, dialogViewY, dialogViewX + dialogView.getWidth(),
         dialogViewY + dialogView.getHeight());

      if (dialogViewBounds.contains(event.getX(), event.getY()))
         return false;

      MotionEvent newEvent = MotionEvent.obtain(event);
      if (event.getAction() == MotionEvent.ACTION_UP)
         newEvent.setAction(MotionEvent.ACTION_OUTSIDE);

      // Before API 28 the copy becomes ACTION_DOWN placed just past the touch slop above and left
      // of the window, so slop 16 gives (-17, -17); this overrides ACTION_OUTSIDE.
      if (Build.VERSION.SDK_INT < 28) {
         newEvent.setAction(MotionEvent.ACTION_DOWN);
         newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
      }

      view.performClick();
      return dialog.onTouchEvent(newEvent);
   }
}
