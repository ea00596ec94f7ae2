/*
 * Inflates layout activity_rotate_and_crop and keeps its root LinearLayout along with nine child
 * views found by id. These are the app bar and toolbar, the content area, the crop view, four
 * tappable rows for rotate left, rotate right, flip and reset, and a tutorial view. The screen
 * shows getRoot and attaches its handlers to the public fields.
 */
package com.dranoren.digitalsignaturemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * View binding of the crop-and-rotate screen (layout activity_rotate_and_crop).
 */
public final class ActivityRotateAndCropBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final LinearLayout contentLayout;
    public final CropImageView cropImageView;
    public final LinearLayout rotateLeftLayout;
    public final LinearLayout rotateRightLayout;
    public final LinearLayout flipLayout;
    public final LinearLayout resetLayout;
    /**
     * Typed as a plain View, so any kind of widget with id crop_tutorial fits.
     */
    public final View tutorialView;

    private ActivityRotateAndCropBinding(LinearLayout rootView, AppBarLayout appBarLayout, MaterialToolbar toolbar,
            LinearLayout contentLayout, CropImageView cropImageView, LinearLayout rotateLeftLayout,
            LinearLayout rotateRightLayout, LinearLayout flipLayout, LinearLayout resetLayout, View tutorialView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.cropImageView = cropImageView;
        this.rotateLeftLayout = rotateLeftLayout;
        this.rotateRightLayout = rotateRightLayout;
        this.flipLayout = flipLayout;
        this.resetLayout = resetLayout;
        this.tutorialView = tutorialView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRotateAndCropBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attaching, so the caller must put the root on screen itself,
        // for example with setContentView.
        View root = inflater.inflate(R.layout.activity_rotate_and_crop, null, false);
        // The arguments follow the constructor's order; the root cast throws if the layout's root
        // is not a LinearLayout, and any id missing from the layout leaves its field null.
        return new ActivityRotateAndCropBinding((LinearLayout) root, root.findViewById(R.id.crop_app_bar),
                root.findViewById(R.id.crop_toolbar), root.findViewById(R.id.crop_content_layout),
                root.findViewById(R.id.crop_image_view), root.findViewById(R.id.crop_rotate_left),
                root.findViewById(R.id.crop_rotate_right), root.findViewById(R.id.crop_flip),
                root.findViewById(R.id.crop_reset), root.findViewById(R.id.crop_tutorial));
    }
}
