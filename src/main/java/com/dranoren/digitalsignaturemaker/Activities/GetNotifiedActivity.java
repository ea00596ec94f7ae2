/*
 * Shows a notification prompt with two buttons. onCreate inflates the layout through the
 * data-binding inflater, colours the status bar, and gives both buttons a
 * NotifyPermissionClickListener, indexed 0 and 1. permissionLauncher is registered as a field, so
 * it exists before the activity starts, and its result goes to PermissionResultCallback.
 * showDialog builds an alert whose settings and cancel buttons share
 * NotifyPermissionDialogListener, told apart by index.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import app.binding.ButtonPairBinding;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;

import com.dranoren.digitalsignaturemaker.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.receiver.p_2;

import permission.PermissionResultCallback;

import app.scan.SignatureImageUtils;

import app.listeners2.NotifyPermissionClickListener;
import app.listeners2.NotifyPermissionDialogListener;

public final class GetNotifiedActivity extends p_2 {
    public static final int DEFAULT_VALUE = 0;
    public ButtonPairBinding binding;
    /**
     * registerForActivityResult must run before the activity reaches STARTED. Registering in a
     * field initializer meets that rule.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 2));

    /**
     * Both buttons use the same listener class with indices 0 (settings) and 1 (cancel). The
     * dialog is built and shown on every call.
     */
    public final void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.settings), new NotifyPermissionDialogListener(this, 0));
        builder.setNegativeButton(getString(R.string.cancel), new NotifyPermissionDialogListener(this, 1));
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingValue = ButtonPairBinding.NO_ID;
        DataBinderMapperImpl mapper = databinding.LayoutBindingInflater.binderMapper;
        // Inflated with no parent and no binding component; the root of the result becomes the
        // content view.
        ButtonPairBinding inflated = (ButtonPairBinding) databinding.LayoutBindingInflater.inflate(layoutInflater, R.layout.activity_get_notified, null, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        View view = inflated.root;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        setContentView(view);
        SignatureImageUtils.setStatusBarColor(this, R.color.onbord_bg);
        SignatureImageUtils.setLightStatusBar(this);
        ButtonPairBinding binding2 = this.binding;
        // binding was assigned just above, so neither throw branch runs during onCreate.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.buttonPositive.setOnClickListener(new NotifyPermissionClickListener(this, 0));
        ButtonPairBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.buttonNegative.setOnClickListener(new NotifyPermissionClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
