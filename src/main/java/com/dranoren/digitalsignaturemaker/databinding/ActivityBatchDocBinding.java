/*
 * Inflates layout activity_batch_doc and keeps its root LinearLayout together with the toolbar
 * (batch_toolbar) and the page list (batch_recycler_view). The screen shows getRoot and works on
 * the two public fields.
 */
package com.dranoren.digitalsignaturemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the batch screen (layout activity_batch_doc): its toolbar and page list.
 */
public final class ActivityBatchDocBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;

    private ActivityBatchDocBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBatchDocBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent means the root's own layout_ attributes are not applied
        // until the view is given a parent, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_batch_doc, null, false);
        // The cast throws if the layout's root is not a LinearLayout, and findViewById returns
        // null for an id the layout lacks.
        return new ActivityBatchDocBinding((LinearLayout) root, root.findViewById(R.id.batch_toolbar), root.findViewById(R.id.batch_recycler_view));
    }
}
