/*
 * Routes clicks from the tab buttons of the signature editing screen to the panels and sheets they
 * open, keeping the tabs like a radio group. Each branch first unchecks every tab field except
 * one, then reads that remaining field's checked state. Checked shows a fragment in the shared
 * colorPanel with panelAnimation; unchecked hides the panel with fadeInAnimation. The listener
 * never sets the remaining field itself, so its state must already be current when onClick runs.
 * Some branches open bottom sheets or color dialogs instead of, or before, the panel.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.View;

import app.mellafen.sheets.SignatureGridFragment;
import app.dialogs.DialogHelper;
import app.sticker.Sticker;
import app.sticker.ShapeStickerDrawable;
import app.sticker.TextSticker;
import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.R;

public final class MellaFenClickListener implements View.OnClickListener{
    public final MellaFen_Activity activity;

    public MellaFenClickListener(MellaFen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The button id and the field it keeps differ: this branch leaves linearTabButton alone,
        // and when it is checked shows the color fragment under COLOR_TAG.
        if (viewId == R.id.signatureTabButton) {
            activity.solidTabButton.setChecked(false);
            activity.textureTabButton.setChecked(false);
            activity.radialTabButton.setChecked(false);
            activity.sweepTabButton.setChecked(false);
            activity.patternTabButton.setChecked(false);

            // backgroundMode is cleared whichever way the toggle goes, and no other branch here
            // touches it.
            activity.backgroundMode = false;
            if (activity.linearTabButton.isChecked()) {
                activity.showFragment(activity.colorFragment, "COLOR_TAG");
                activity.colorPanel.startAnimation(activity.panelAnimation);
                activity.colorPanel.setVisibility(View.VISIBLE);
            } else {
                activity.colorPanel.startAnimation(activity.fadeInAnimation);
                activity.colorPanel.setVisibility(View.GONE);
                // Only this branch also resets the tab selection when the panel closes.
                activity.clearTabSelection();
            }
        } else if (viewId == R.id.linearidTabButton) {
            activity.solidTabButton.setChecked(false);
            activity.textureTabButton.setChecked(false);
            activity.linearTabButton.setChecked(false);
            activity.sweepTabButton.setChecked(false);
            activity.patternTabButton.setChecked(false);

            if (activity.radialTabButton.isChecked()) {
                activity.showFragment(activity.strokeHelper, "EFFECT_TAG");
                activity.colorPanel.setVisibility(View.VISIBLE);
                activity.colorPanel.startAnimation(activity.panelAnimation);
            } else {
                activity.colorPanel.setVisibility(View.GONE);
                activity.colorPanel.startAnimation(activity.fadeInAnimation);
            }

        } else if (viewId == R.id.backgroundTabButton) {
            activity.solidTabButton.setChecked(false);
            activity.textureTabButton.setChecked(false);
            activity.radialTabButton.setChecked(false);
            activity.linearTabButton.setChecked(false);
            activity.patternTabButton.setChecked(false);

            // Both outcomes open the same options sheet, so the sweepTabButton state has no effect
            // beyond the unchecking above.
            if (activity.sweepTabButton.isChecked()) {
                MellaFen_Activity.showOptionsSheet(activity);
            } else {
                MellaFen_Activity.showOptionsSheet(activity);
            }
        } else if (viewId == R.id.shapeTabButton) {
            activity.textureTabButton.setChecked(false);
            activity.linearTabButton.setChecked(false);
            activity.radialTabButton.setChecked(false);
            activity.sweepTabButton.setChecked(false);
            activity.patternTabButton.setChecked(false);

            if (activity.solidTabButton.isChecked()) {
                activity.showFragment(activity.shaderHelper, "SIGN_TAG");
                activity.colorPanel.startAnimation(activity.panelAnimation);
                activity.colorPanel.setVisibility(View.VISIBLE);
            } else {
                activity.colorPanel.startAnimation(activity.fadeInAnimation);
                activity.colorPanel.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.maskTabButton) {
            activity.solidTabButton.setChecked(false);
            activity.textureTabButton.setChecked(false);
            activity.linearTabButton.setChecked(false);
            activity.radialTabButton.setChecked(false);
            activity.sweepTabButton.setChecked(false);

            // The count check keeps getCurrentSticker from being asked on an empty canvas; a null
            // or non-text current sticker fails instanceof and skips the dialogs. For a
            // TextSticker, two color dialogs open for its background shape, stroke color first and
            // fill color second.
            if (activity.stickerView.getStickerCount() > 0) {
                Sticker currentSticker = activity.stickerView.getCurrentSticker();
                if (currentSticker instanceof TextSticker) {
                    ShapeStickerDrawable shapeStickerDrawable = ((TextSticker) currentSticker).backgroundShape;
                    String strokeLabel = activity.getString(2132018167);
                    DialogHelper.showColorDialog(activity, shapeStickerDrawable.strokeColor, strokeLabel);
                    String fillLabel = activity.getString(2132018163);
                    DialogHelper.showColorDialog(activity, shapeStickerDrawable.fillColor, fillLabel);
                }
            }

            if (activity.patternTabButton.isChecked()) {
                activity.showFragment(activity.sizeHelper, "SIZE_TAG");
                activity.colorPanel.setVisibility(View.VISIBLE);
                activity.colorPanel.startAnimation(activity.panelAnimation);
            } else {
                activity.colorPanel.setVisibility(View.GONE);
                activity.colorPanel.startAnimation(activity.fadeInAnimation);
            }

        } else if (viewId == R.id.graphicImageTabButton) {
            activity.solidTabButton.setChecked(false);
            activity.linearTabButton.setChecked(false);
            activity.radialTabButton.setChecked(false);
            activity.sweepTabButton.setChecked(false);
            activity.patternTabButton.setChecked(false);

            if (activity.textureTabButton.isChecked()) {
                SignatureGridFragment signatureGridFragment = new SignatureGridFragment();
                Bundle bundle = new Bundle();
                // A fixed count of 52 goes in the arguments, which are attached before show so
                // they are in place when the sheet is added.
                bundle.putInt("item_count", 52);
                signatureGridFragment.setArguments(bundle);
                signatureGridFragment.show(activity.getSupportFragmentManager(), "SWASH_TAG");
            }
        }
    }
}
