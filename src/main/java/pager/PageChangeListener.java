package pager;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager page listener (the renamed ViewPager.OnPageChangeListener). */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
