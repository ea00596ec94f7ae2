/*
 * Stand-in for the data-binding mapper that the potyvideo video player library generates (the library is not on the class
 * path): it binds none of this app's layouts.
 */
package com.potyvideo.library;

import android.view.View;

import java.util.Collections;
import java.util.List;

import databinding.BindingBase;
import databinding.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {
    @Override
    public List<BindingMapper> a() {
        return Collections.emptyList();
    }

    @Override
    public BindingBase b(View view, int layoutId) {
        return null;
    }

    @Override
    public BindingBase c(View[] views, int layoutId) {
        return null;
    }

    @Override
    public int d(String tag) {
        return 0;
    }
}
