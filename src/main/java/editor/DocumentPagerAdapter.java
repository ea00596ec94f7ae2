/*
 * Feeds the viewer pager from the renderer: the page count is the size of its page list, and each
 * page's fragment is built fresh, carrying only its zero-based position as the "pageNum" argument.
 */
package editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.dispatch.PageFragment;
import store.PageRenderer;

/** The fill-and-sign viewer's pages: one PageFragment per page of the open document. */
public final class DocumentPagerAdapter extends FragmentStatePagerAdapter {
    public final PageRenderer document;

    public DocumentPagerAdapter(FragmentManager fragmentManager, PageRenderer document) {
        // With this behaviour only the visible page's fragment is resumed; offscreen pages stay at
        // most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.document = document;
    }

    @Override
    public int getCount() {
        return document.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment fragment = new PageFragment();
        Bundle arguments = new Bundle();
        // Position 0 is the first page.
        arguments.putInt("pageNum", position);
        fragment.setArguments(arguments);
        return fragment;
    }
}
