/*
 * Lists PDF bookmarks passed in the launching intent and hands a page number back to its caller.
 * onCreate copies the "pdf_bookmarks" list into a new adapter with the "pdf_bookmarks_root" flag
 * and binds it to the list view. onActivityResult relays a page received from a started activity
 * back under result code 5051.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ListView;

import app.receiver.ActivityHolder;

import app.pdf2.BookmarksBackListener;

import app.pdf.bookmarks.adapter.BookmarkItemAdapter;

import java.util.ArrayList;

public class BookmarksActivity extends ActivityHolder {
    public static final int DEFAULT_PAGE = 0;
    /**
     * Keeps the list from the intent. The adapter gets its own copy of it, so later changes here
     * don't reach the displayed items.
     */
    public ArrayList bookmarks;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Any result code other than 5051 closes this screen. For 5051 with page 3, a new intent
        // carries 3 back under the same code. A page of -1, a missing extra or a null intent
        // leaves the screen open, and any other negative page closes it without a result.
        if (i2 != 5051) {
            finish();
        } else if (intent != null && intent.hasExtra("extra_bookmarks_page")) {
            long longExtra = intent.getLongExtra("extra_bookmarks_page", -1);
            if (longExtra > -1) {
                Intent intent2 = new Intent();
                intent2.putExtra("extra_bookmarks_page", longExtra);
                setResult(5051, intent2);
                finish();
            } else if (longExtra != -1) {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bookmarks);
        // Without extras there is nothing to list, so the activity closes at once.
        if (getIntent().getExtras() == null) {
            finish();
        } else {
            findViewById(R.id.lottie_view).setOnClickListener(new BookmarksBackListener(this));
            boolean z = getIntent().getExtras().getBoolean("pdf_bookmarks_root");
            this.bookmarks = (ArrayList) getIntent().getExtras().get("pdf_bookmarks");
            ArrayList arrayList = this.bookmarks;
            BookmarkItemAdapter bookmarkItemAdapter = new BookmarkItemAdapter();
            bookmarkItemAdapter.showRoot = z;
            bookmarkItemAdapter.activity = this;
            ArrayList arrayList2 = new ArrayList();
            bookmarkItemAdapter.items = arrayList2;
            if (arrayList != null) {
                arrayList2.addAll(arrayList);
            }
            // The inflater is stored in a static field that all adapter instances share.
            BookmarkItemAdapter.inflater = (LayoutInflater) getSystemService("layout_inflater");
            ((ListView) findViewById(R.id.bookmarks_list)).setAdapter(bookmarkItemAdapter);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return true;
        }
        finish();
        return true;
    }
}
