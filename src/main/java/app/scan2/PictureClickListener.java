package app.scan2;

import android.view.View;

/** A picked picture's tile: takes the click so that it does not reach the grid; nothing opens. */
public final class PictureClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
