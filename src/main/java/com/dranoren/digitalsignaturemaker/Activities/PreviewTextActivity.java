/*
 * Shows the contents of the file whose path arrives in the "selected" extra, inside an editable
 * text field, and then loads a banner ad unless a purchase is recorded or the app was not
 * installed from the store. The layout is inflated through the data-binding helper and stored in
 * binding before the file is read. The later null check on binding therefore passes in normal
 * flow.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.dranoren.digitalsignaturemaker.R;
import app.ads.AdUtils;
import app.ads.AppUtils;
import app.ads4.BillingManager;
import app.binding.TextEditBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;

import app.receiver.p_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.ResultKt;

public final class PreviewTextActivity extends p_2 {
    public TextEditBaseBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int i = TextEditBaseBinding.DEFAULT_VALUE;
        DataBinderMapperImpl dataBinderMapperImpl = databinding.LayoutBindingInflater.binderMapper;
        TextEditBaseBinding textEditBaseBinding = (TextEditBaseBinding) databinding.LayoutBindingInflater.inflate(layoutInflater, R.layout.activity_preview_text, null, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textEditBaseBinding, "inflate(...)");
        this.binding = textEditBaseBinding;
        View view = textEditBaseBinding.root;
        setContentView(view);
        String stringExtra = getIntent().getStringExtra("selected");
        if (stringExtra != null) {
            try {
                // Lets the checked-exception handlers below compile.
                if (false) {
                    throw (FileNotFoundException) null;
                }
                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                if (actionBar == null || actionBar.getTitle() == null) {
                    new File(stringExtra).getName();
                }
                // Reads the whole file into memory as UTF-8 in one call. A missing path raises
                // FileNotFoundException, which the handler below prints, and the field keeps its
                // layout content.
                String text = kotlin.io.FilesKt.readText(new File(stringExtra), kotlin.text.Charsets.UTF_8);
                TextEditBaseBinding textEditBaseBinding2 = this.binding;
                if (textEditBaseBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // append adds the text after whatever the field already holds, rather than
                // replacing it.
                textEditBaseBinding2.editText.append(text);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
        // Either condition ends onCreate early, so the banner container is left without an ad.
        if (BillingManager.getInstance().purchasesUpdated || !AppUtils.isInstalledFromStore(this)) {
            return;
        }
        AdUtils.loadBanner(this, (ViewGroup) findViewById(R.id.banner_container));
    }
}
