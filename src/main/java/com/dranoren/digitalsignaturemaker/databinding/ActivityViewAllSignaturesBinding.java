package com.dranoren.digitalsignaturemaker.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * View binding of layout activity_view_all_signatures: its root and its toolbar.
 */
public final class ActivityViewAllSignaturesBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;

    public ActivityViewAllSignaturesBinding(CoordinatorLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
