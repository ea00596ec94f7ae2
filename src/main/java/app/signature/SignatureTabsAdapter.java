/*
 * Fragment pager with three fixed tabs; each tab is a FileBrowserFragment created with its tab
 * index and titled from TAB_TITLES.
 */
package app.signature;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.documents.ui.FileBrowserFragment;

import com.dranoren.digitalsignaturemaker.R;

public final class SignatureTabsAdapter extends FragmentPagerAdapter {

    public static final int[] TAB_TITLES = new int[]{
            R.string.signatures, R.string.toolbar_title_logo, R.string.toolbar_title_saved
    };
    public final Context context;

    public SignatureTabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 and 1 pass their own index, and every other position, including out-of-range
        // ones, gets index 2.
        if (position == 0) {
            return  FileBrowserFragment.newInstance(0);

        }
        if (position == 1) {
            return FileBrowserFragment.newInstance(1);
        } else {
            return FileBrowserFragment.newInstance(2);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes TAB_TITLES directly, so a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return context.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {

        // Must stay equal to TAB_TITLES.length, or getPageTitle would index past the end of the
        // array.
        return 3;
    }
}
