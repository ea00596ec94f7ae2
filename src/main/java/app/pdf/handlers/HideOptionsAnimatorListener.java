/*
 * Animator listener that finishes hiding the tapMoreOptionsLayout of one of two page-organizing
 * activities once its animation ends. The mode fixed at construction picks the activity: 0 treats
 * the holder as CropOrganizePDFActivity, any other value as OrganizePDFActivity. At the end of the
 * animation it sets the layout to GONE and writes false under prefs_organize_pages in that
 * activity's preferences.
 */
package app.pdf.handlers;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.view.View;

import app.imageutil2.ImageUtils;
import app.receiver.ActivityHolder;

import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideOptionsAnimatorListener implements Animator.AnimatorListener {

    /**
     * Must match the holder's real type: onAnimationEnd casts the holder by this value, so a
     * mismatch throws ClassCastException there.
     */
    public final int mode;

    public final ActivityHolder activity;

    public HideOptionsAnimatorListener(ActivityHolder activityHolder, int i) {
        this.mode = i;
        this.activity = activityHolder;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Cancel, repeat and start do nothing in either mode beyond Kotlin's non-null check on the
        // animator.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        int i = this.mode;
        ActivityHolder activityHolder = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                CropOrganizePDFActivity cropOrganizePDFActivity = (CropOrganizePDFActivity) activityHolder;
                View view = cropOrganizePDFActivity.tapMoreOptionsLayout;
                // A layout that was never assigned throws UninitializedPropertyAccessException
                // naming rLayInfoTapMoreOptions instead of a plain NullPointerException.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                    throw null;
                }
                // Hides the layout once its slide and fade has been seen.
                view.setVisibility(8);
                // Same guard for the preferences, so an activity without initialized preferences
                // fails here, after the layout is already hidden.
                SharedPreferences sharedPreferences = cropOrganizePDFActivity.preferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The editor is null-checked before both the write and apply, so a null editor
                // skips saving without an error.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    switch (CropOrganizePDFActivity.defaultRange.kind) {
                        case 27:
                            break;
                        default:
                            ImageUtils imageUtils = OrganizePDFActivity.requestConfig;
                            break;
                    }
                    // apply commits the false value to memory at once and writes it to disk in the
                    // background, so the callback does not block on storage.
                    editor.putBoolean("prefs_organize_pages", false);
                }
                if (editor != null) {
                    editor.apply();
                }
                return;
            }
            // Any mode other than 0 follows the same steps against OrganizePDFActivity's layout
            // and preferences, with the same exceptions when either is unset.
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                OrganizePDFActivity organizePDFActivity = (OrganizePDFActivity) activityHolder;
                View view = organizePDFActivity.tapMoreOptionsLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                    throw null;
                }
                view.setVisibility(8);
                SharedPreferences sharedPreferences = organizePDFActivity.preferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    switch (OrganizePDFActivity.requestConfig.kind) {
                        case 27:
                            ImageUtils imageUtils = CropOrganizePDFActivity.defaultRange;
                            break;
                        default:
                            break;
                    }
                    editor.putBoolean("prefs_organize_pages", false);
                }
                if (editor != null) {
                    editor.apply();
                }
                return;
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        // Null check only, as in onAnimationCancel.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Null check only; the hiding happens solely in onAnimationEnd, not at the start.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }
}
