package app.pdf.bookmarks.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.BookmarksActivity;

import app.pdf.ui.ActionClickListener;

import pdfmodel.Bookmark;

import java.util.ArrayList;

/**
 * The rows of the bookmarks screen: one title per outline entry. Choosing a row goes to its page,
 * or lists its own entries when it has some. Without showRoot, row 0 is the heading of a nested
 * list (the parent entry's title).
 */
public class BookmarkItemAdapter extends BaseAdapter {
    public static LayoutInflater inflater;
    public BookmarksActivity activity;
    public boolean showRoot;
    public ArrayList items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        Bookmark bookmark = (Bookmark) items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(bookmark.title);
        row.setOnClickListener(new ActionClickListener(this, bookmark, position, 1));
        return row;
    }
}
