package com.dranoren.digitalsignaturemaker.sign.fill.document;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Lets FASViewPager's pages slide vertically: each page is moved back over the horizontal offset the
 * pager gives it and shifted by its height instead. Pages more than one position away are hidden.
 */
public final class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1.0f || position > 1.0f) {
            page.setAlpha(0.0f);
            return;
        }
        page.setAlpha(1.0f);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
