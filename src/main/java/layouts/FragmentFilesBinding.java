package layouts;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The views of the files tab (fragment_files): the tabs and the pager of file browsers. */
public final class FragmentFilesBinding {
    /** Which layout the views come from; the files tab passes 10. */
    public final int kind;
    public final RelativeLayout root;
    public final RelativeLayout container;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentFilesBinding(int kind, RelativeLayout root, RelativeLayout container, TabLayout tabLayout, ViewPager viewPager) {
        this.kind = kind;
        this.root = root;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
