/*
 * Collects a password twice in order to protect a PDF. onCreate inflates the layout and resolves
 * each required child view by ID into a ToolbarContentBinding, then styles the bars and attaches
 * listeners. The methods shown here reach the views through getBinding, which throws while binding
 * is unset. validatePasswords enables the action button only for a non-empty, matching pair. A
 * file path in the "path_image" extra becomes inputUri and switches which of two panels is
 * visible; pickFileLauncher sends picked content to TaggedCallback tag 14.
 */
package com.dranoren.digitalsignaturemaker.pdftools.protect;

import listeners.PasswordEditorActionListener;
import app.protect.ui.ProtectPdfClickListener;
import app.protect.ui.ProtectPdfTextWatcher;

import colors.ColorUtils;

import app.binding.ToolbarContentBinding;

import app.dispatch.TaggedCallback;

import app.checks.Checks;

import views.ViewFinder;

import androidx.activity.result.contract.ActivityResultContracts;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.receiver.ActivityHolder;

import java.io.File;

public final class ProtectPdfActivity extends ActivityHolder {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate only when the path_image extra is non-empty; onCreate leaves it null
     * otherwise.
     */
    public Uri inputUri;
    /**
     * Holds the views onCreate resolved. It is null until the full lookup chain succeeds, which is
     * why reads go through getBinding.
     */
    public ToolbarContentBinding binding;
    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * starts, as registerForActivityResult requires. The GetContent result goes to TaggedCallback
     * with tag 14.
     */
    public final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new TaggedCallback(this, 14));

    public String outputPath;

    /**
     * Recomputes the action button's enabled state and the confirm field's error from the current
     * text of both password fields; it reads the views through getBinding.
     */
    public final void validatePasswords() {
        String masterPassword = String.valueOf(((TextInputEditText) getBinding().typePasswordInputView).getText());
        String confirmPassword = String.valueOf(((TextInputEditText) getBinding().repeatPasswordInputView).getText());
        // Enabled only if the first entry is non-empty and equal to the second by Checks.areEqual.
        // For example, "abc"/"abc" enables, while "abc"/"ab" and ""/"" both disable.
        boolean passwordsMatch = masterPassword.length() > 0 && Checks.areEqual(masterPassword, confirmPassword);
        ((Button) getBinding().dividerView).setEnabled(passwordsMatch);
        // No error is shown while either field is empty, so a half-filled form is not flagged.
        // With both filled and different, for example "abc" and "ab", the confirm_password message
        // appears.
        if (masterPassword.length() <= 0 || confirmPassword.length() <= 0) {
            ((TextInputLayout) getBinding().actionView).setError(null);
        } else if (Checks.areEqual(masterPassword, confirmPassword)) {
            ((TextInputLayout) getBinding().actionView).setError(null);
        } else {
            ((TextInputLayout) getBinding().actionView).setError(getString(R.string.confirm_password));
        }
    }

    /**
     * Returns the binding once onCreate has built it. Before that it throws instead of returning
     * null, so callers never need a null check.
     */
    public final ToolbarContentBinding getBinding() {
        ToolbarContentBinding toolbarContentBinding = this.binding;
        if (toolbarContentBinding != null) {
            return toolbarContentBinding;
        }
        // The helper reports the uninitialized "binding" property. The throw null after it means
        // the method cannot fall through, and it raises a NullPointerException if the helper
        // returns.
        Checks.throwUninitializedPropertyAccess("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent (null, false), so the whole tree can later be passed to
        // setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.pdf_viewer_defaults, null, false);
        // i always holds the ID currently being looked up, so when a lookup returns null, the
        // throw at the end names that exact view.
        int i = R.id.actionButton;
        ImageView imageView = (ImageView) ViewFinder.findChild(R.id.actionButton, rootView);
        if (imageView != null) {
            // Each nested step below follows the same pattern: set i, find the child, and go
            // deeper only if it was found. The first missing view ends the chain.
            i = R.id.adLayoutView;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChild(R.id.adLayoutView, rootView);
            if (appBarLayout != null) {
                i = R.id.adView;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(R.id.adView, rootView);
                if (frameLayout != null) {
                    i = R.id.bottomContainer;
                    CardView cardView = (CardView) ViewFinder.findChild(R.id.bottomContainer, rootView);
                    if (cardView != null) {
                        i = R.id.bottomView;
                        CardView cardView2 = (CardView) ViewFinder.findChild(R.id.bottomView, rootView);
                        if (cardView2 != null) {
                            i = R.id.constraintContainer;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChild(R.id.constraintContainer, rootView);
                            if (constraintLayout != null) {
                                i = R.id.confirmPasswordLabelTextView;
                                // This label is only checked for presence; it is not passed to the
                                // binding.
                                if ((TextView) ViewFinder.findChild(R.id.confirmPasswordLabelTextView, rootView) != null) {
                                    i = R.id.containerLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(R.id.containerLayout, rootView);
                                    if (linearLayout != null) {
                                        i = R.id.contentLayout;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChild(R.id.contentLayout, rootView);
                                        if (relativeLayout != null) {
                                            i = R.id.placeholder_layout;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChild(R.id.placeholder_layout, rootView);
                                            if (relativeLayout2 != null) {
                                                i = R.id.frameLayout3;
                                                PDFView pdfView = (PDFView) ViewFinder.findChild(R.id.frameLayout3, rootView);
                                                if (pdfView != null) {
                                                    i = R.id.goToSettings;
                                                    Button button = (Button) ViewFinder.findChild(R.id.goToSettings, rootView);
                                                    if (button != null) {
                                                        i = R.id.icon1;
                                                        ImageView imageView2 = (ImageView) ViewFinder.findChild(R.id.icon1, rootView);
                                                        if (imageView2 != null) {
                                                            i = R.id.inputTextLayout;
                                                            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChild(R.id.inputTextLayout, rootView);
                                                            if (textInputLayout != null) {
                                                                i = R.id.inputTextLayout2;
                                                                TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChild(R.id.inputTextLayout2, rootView);
                                                                if (textInputEditText != null) {
                                                                    i = R.id.locationTextView;
                                                                    TextView textView2 = (TextView) ViewFinder.findChild(R.id.locationTextView, rootView);
                                                                    if (textView2 != null) {
                                                                        i = R.id.mToolBar;
                                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChild(R.id.mToolBar, rootView);
                                                                        if (materialToolbar != null) {
                                                                            i = R.id.newNameHintTextView;
                                                                            TextView textView3 = (TextView) ViewFinder.findChild(R.id.newNameHintTextView, rootView);
                                                                            if (textView3 != null) {
                                                                                i = R.id.newNameInputTextLayout;
                                                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findChild(R.id.newNameInputTextLayout, rootView);
                                                                                if (textInputLayout2 != null) {
                                                                                    i = R.id.newNameInputTextLayout2;
                                                                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChild(R.id.newNameInputTextLayout2, rootView);
                                                                                    if (textInputEditText2 != null) {
                                                                                        // Reached only when all twenty lookups succeeded.
                                                                                        // The binding takes the root plus nineteen of the
                                                                                        // found views, in a fixed parameter order.
                                                                                        ToolbarContentBinding toolbarContentBinding = new ToolbarContentBinding((RelativeLayout) rootView, imageView, appBarLayout, frameLayout, cardView, cardView2, constraintLayout, linearLayout, relativeLayout, relativeLayout2, pdfView, button, imageView2, textInputLayout, textInputEditText, textView2, materialToolbar, textView3, textInputLayout2, textInputEditText2);
                                                                                        this.binding = toolbarContentBinding;
                                                                                        View view = toolbarContentBinding.rootLayout;
                                                                                        // binding is assigned before this line, so
                                                                                        // getBinding returns normally from here on.
                                                                                        setContentView(getBinding().rootLayout);
                                                                                        // Light status-bar icons are requested from API 23,
                                                                                        // and light navigation-bar icons as well from API
                                                                                        // 27; below 23 no flag is set.
                                                                                        int sdkInt = Build.VERSION.SDK_INT;
                                                                                        if (sdkInt >= 27) {
                                                                                            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                                                                                        } else if (sdkInt >= 23) {
                                                                                            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                                        }
                                                                                        // One color from ColorUtils.resolveColor paints the
                                                                                        // toolbar, the status bar and the navigation bar, so
                                                                                        // all three match.
                                                                                        int color = ColorUtils.resolveColor(2, this);
                                                                                        getBinding().toolbar.setBackgroundColor(color);
                                                                                        getWindow().setStatusBarColor(color);
                                                                                        getWindow().setNavigationBarColor(color);
                                                                                        ((TextInputLayout) getBinding().actionView).setHint(getString(R.string.pdf_password));
                                                                                        ((TextInputLayout) getBinding().actionView).setHint(getString(R.string.type_password));
                                                                                        // Tags 0 to 3 let one ProtectPdfClickListener class
                                                                                        // tell apart constraintContainer, iconImage,
                                                                                        // closeIcon and the action button. The text watchers
                                                                                        // and editor listeners use 0 for the first password
                                                                                        // field and 1 for the repeat field.
                                                                                        getBinding().constraintContainer.setOnClickListener(new ProtectPdfClickListener(this, 0));
                                                                                        ((TextInputEditText) getBinding().typePasswordInputView).addTextChangedListener(new ProtectPdfTextWatcher(this, 0));
                                                                                        ((TextInputEditText) getBinding().repeatPasswordInputView).addTextChangedListener(new ProtectPdfTextWatcher(this, 1));
                                                                                        getBinding().iconImage.setOnClickListener(new ProtectPdfClickListener(this, 1));
                                                                                        getBinding().closeIcon.setOnClickListener(new ProtectPdfClickListener(this, 2));
                                                                                        ((TextInputEditText) getBinding().typePasswordInputView).setOnEditorActionListener(new PasswordEditorActionListener(this, 0));
                                                                                        ((TextInputEditText) getBinding().repeatPasswordInputView).setOnEditorActionListener(new PasswordEditorActionListener(this, 1));
                                                                                        ((Button) getBinding().dividerView).setOnClickListener(new ProtectPdfClickListener(this, 3));

                                                                                        // With a path, inputUri is built from the file,
                                                                                        // cardContainer is hidden and adBanner is shown.
                                                                                        // Without one, the visibilities are reversed and
                                                                                        // inputUri stays unset.
                                                                                        String imagePath = getIntent().getStringExtra("path_image");
                                                                                        if (imagePath != null && !imagePath.isEmpty()) {
                                                                                            inputUri = Uri.fromFile(new File(imagePath));
                                                                                            ((RelativeLayout) getBinding().cardContainer).setVisibility(View.GONE);
                                                                                            ((RelativeLayout) getBinding().adBanner).setVisibility(View.VISIBLE);
                                                                                        } else {
                                                                                            ((RelativeLayout) getBinding().cardContainer).setVisibility(View.VISIBLE);
                                                                                            ((RelativeLayout) getBinding().adBanner).setVisibility(View.GONE);
                                                                                        }
                                                                                        // Leaves onCreate normally, skipping the
                                                                                        // missing-view throw below.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and i names the view that failed. For example, a
        // layout lacking mToolBar produces an exception reporting that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
