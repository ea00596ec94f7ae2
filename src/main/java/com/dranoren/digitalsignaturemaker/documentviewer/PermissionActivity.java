/*
 * Shows the permission explanation screen. It inflates activity_permission, checks its four
 * required children, wraps them in a PermissionBinding and sets the root as content. On API 30 and
 * above the title and description texts are replaced with the permission_decs strings; on lower
 * versions the layout's own texts stay. Clicks on the allow button go to SwitchClickListener with
 * code 15.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import views.ViewFinder;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import databinding.PermissionBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentviewer.base.BaseActivity;

import app.listeners2.SwitchClickListener;

public final class PermissionActivity extends BaseActivity {
    public PermissionBinding binding;

    // Looks up a child view of the inflated layout and fails when it is missing.
    private static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            // getResourceName supplies the full resource name, so the exception says which view is
            // missing.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent or attachment; its root must be a LinearLayout,
        // because the binding casts it to one.
        View root = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        AppButton allowButton = (AppButton) requireView(root, R.id.btn_allow);
        LottieAnimationView animationView = (LottieAnimationView) requireView(root, R.id.lottie_permission);
        AppTextView firstText = (AppTextView) requireView(root, R.id.tv_permission_title);
        AppTextView secondText = (AppTextView) requireView(root, R.id.tv_permission_desc);
        this.binding = new PermissionBinding((LinearLayout) root, allowButton, animationView, firstText, secondText);
        LinearLayout rootLayout = this.binding.root;
        setContentView(rootLayout);
        // Below API 30 the title and description keep the texts defined in the layout.
        if (Build.VERSION.SDK_INT >= 30) {
            this.binding.primaryText.setText(getString(R.string.permission_decs));
            this.binding.secondaryText.setText(getString(R.string.permission_decs_m));
        }
        this.binding.actionButton.setOnClickListener(new SwitchClickListener(this, 15));
    }

    public void onResume() {
        super.onResume();
    }
}
