/*
 * Inflates layout fragment_dashboard2 and keeps its root LinearLayout, the back button (btnBack)
 * and the tools list (recyclerview). A fragment can inflate it from onCreateView with its
 * container and return getRoot.
 */
package com.dranoren.digitalsignaturemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

/**
 * View binding of layout fragment_dashboard2: the tools list and its back button.
 */
public final class FragmentDashboard2Binding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final RecyclerView recyclerview;

    public FragmentDashboard2Binding(LinearLayout root, ImageView btnBack, RecyclerView recyclerview) {
        this.root = root;
        this.btnBack = btnBack;
        this.recyclerview = recyclerview;
    }

    public static FragmentDashboard2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent set to true, the view is already added to parent; a fragment passes
        // false and lets the fragment manager add it.
        View view = inflater.inflate(R.layout.fragment_dashboard2, parent, attachToParent);
        // These casts throw if the layout's root or either id is of another type; a missing id
        // gives null, and the cast passes that null through.
        return new FragmentDashboard2Binding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.btnBack), (RecyclerView) view.findViewById(R.id.recyclerview));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
