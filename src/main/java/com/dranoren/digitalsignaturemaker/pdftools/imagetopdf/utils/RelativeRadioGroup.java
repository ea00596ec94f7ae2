/*
 * A RelativeLayout that keeps at most one RadioButton child checked, as RadioGroup does, while
 * allowing relative positioning. addView and onFinishInflate keep checkedId on the single checked
 * button, setting isChecking around their own setChecked calls, and pass the id through
 * setCheckedId. Through a PageScaleOptions listener, setCheckedId writes a page scale into
 * DisplaySelectedImageActivity. The constructor registers hierarchyChangeListener with the
 * superclass, and the overridden setter stores a caller's listener inside it rather than replacing
 * it.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils;

import helper.CheckedChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import tracker.CheckedStateTracker;

import app.imagetopdf.ui.PageScaleOptions;

import hierarchy.HierarchyChangeForwarder;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;

public class RelativeRadioGroup extends RelativeLayout {

    /**
     * -1 means no button is checked.
     */
    public int checkedId = -1;
    /**
     * True only while this class changes a button's checked state itself.
     */
    public boolean isChecking = false;
    public CheckedChangeListener checkedChangeListener;
    public final CheckedStateTracker checkedTracker = new CheckedStateTracker(this);
    public final HierarchyChangeForwarder hierarchyChangeListener = new HierarchyChangeForwarder(this, 0);

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnHierarchyChangeListener(hierarchyChangeListener);
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        // Adding a checked button unchecks the one recorded in checkedId first, so two checked
        // buttons never coexist; unchecked buttons and other views are added unchanged.
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton)view;
            if (button.isChecked()) {
                this.isChecking = true;
                int id = this.checkedId;
                if (id != -1) {
                    View btn2 = this.findViewById(id);
                    if (btn2 != null && btn2 instanceof RadioButton) {
                        ((RadioButton)btn2).setChecked(false);
                    }
                }
                this.isChecking = false;
                // The new button's id becomes checkedId and is passed to the listener.
                this.setCheckedId(button.getId());
            }
        }
        super.addView(view, index, params);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RelativeLayout.LayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new RelativeLayout.LayoutParams(-1, -1);
    }

    @Override
    public final RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RelativeLayout.LayoutParams(this.getContext(), attrs);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see this layout as a RadioGroup.
        String name = RadioGroup.class.getName();
        return name;
    }

    public int getCheckedRadioButtonId() {
        return this.checkedId;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // An id recorded while children were inflated is checked once inflation ends, and
        // setCheckedId is run again so the listener sees the final state.
        int id = this.checkedId;
        if (id != -1) {
            this.isChecking = true;
            View btn = this.findViewById(id);
            if (btn != null && btn instanceof RadioButton) {
                ((RadioButton)btn).setChecked(true);
            }
            this.isChecking = false;
            this.setCheckedId(this.checkedId);
        }
    }

    /**
     * A listener that is not a PageScaleOptions throws ClassCastException. Buttons are tested in the order
     * low, high, medium, maximum, and the first checked one sets the scale. With none checked,
     * defaultScale is left unchanged.
     */
    public void setCheckedId(int id) {
        // checkedId is stored even when no listener is set.
        this.checkedId = id;
        CheckedChangeListener listener = this.checkedChangeListener;
        if (listener != null) {
            PageScaleOptions pd = (PageScaleOptions)listener;
            // Each radio button selects a fixed scale on the image screen
            if (((RadioButton)pd.lowButton).isChecked()) {
                ((DisplaySelectedImageActivity)pd.activity).defaultScale = 0.65f;
            } else if (((RadioButton)pd.highButton).isChecked()) {
                ((DisplaySelectedImageActivity)pd.activity).defaultScale = 0.85f;
            } else if (((RadioButton)pd.mediumButton).isChecked()) {
                ((DisplaySelectedImageActivity)pd.activity).defaultScale = 0.75f;
            } else if (((RadioButton)pd.maximumButton).isChecked()) {
                ((DisplaySelectedImageActivity)pd.activity).defaultScale = 0.9f;
            }
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // The forwarder stays registered with the superclass, and only its inner listener is
        // replaced.
        this.hierarchyChangeListener.listener = listener;
    }
}
