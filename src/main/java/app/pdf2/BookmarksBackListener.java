/*
 * Makes a view act as a back button: each click calls onBackPressed on the bookmarks activity
 * passed to the constructor.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.BookmarksActivity;

public final class BookmarksBackListener implements View.OnClickListener {

    public final BookmarksActivity activity;

    public BookmarksBackListener(BookmarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
