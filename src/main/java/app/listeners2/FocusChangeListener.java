/*
 * Focus-change handler shared by three unrelated owners; the int passed at construction tells
 * onFocusChange how to cast the stored object and what to do with it. Type 0 expects a
 * GalleryView_Activity, type 1 a ClearTextIconDelegate, and any other value a
 * DropdownIconDelegate. A mismatched object and type fail with ClassCastException on the first
 * focus change.
 */
package app.listeners2;

import android.view.View;

import app.endicon.ClearTextIconDelegate;
import app.endicon.DropdownIconDelegate;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.R;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object object;

    public FocusChangeListener(Object obj, int i) {
        this.type = i;
        this.object = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        final Object obj = this.object;
        switch (type) {


            case 0: {
                GalleryView_Activity galleryActivity = (GalleryView_Activity) obj;

                // Hide the toolbar actions while the search field has focus
                if (hasFocus) {

                    // 8 is View.GONE, so these views also give up their layout space. Nothing in
                    // this listener shows them again when focus is lost.
                    galleryActivity.findViewById(R.id.toggle_layout).setVisibility(8);
                    galleryActivity.shareIcon.setVisibility(8);
                    galleryActivity.selectIcon.setVisibility(8);
                    galleryActivity.deleteIcon.setVisibility(8);
                    galleryActivity.selectAllCheckBox.setVisibility(8);
                }

                break;
            }

            case 1: {
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) obj;
                // Recomputes whether the clear icon should show and animates to that state, on
                // gaining and on losing focus alike.
                clearTextDelegate.animateIcon(clearTextDelegate.shouldShowIcon());
                return;
            }

            default: {
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) obj;
                // The focus flag is stored before refreshIconState runs, so the refresh sees the
                // new value.
                dropdownDelegate.hasFocus = hasFocus;
                dropdownDelegate.refreshIconState();
                if (hasFocus) {
                    return;
                }
                // Runs only on focus loss: the icon is unchecked and popupDirty is cleared. On
                // focus gain the method returns before reaching this.
                dropdownDelegate.setIconChecked(false);
                dropdownDelegate.popupDirty = false;
            }

        }
    }
}
