package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of a category's file list (activity_docslist): the list itself. */
public final class ActivityDocslistBinding {
    public final RelativeLayout root;
    public final RecyclerView content;

    public ActivityDocslistBinding(RelativeLayout root, RecyclerView content) {
        this.root = root;
        this.content = content;
    }
}
