/*
 * Collects file paths under the signatures folder, descending into subfolders, and shows them in a
 * vertical RecyclerView through SignatureListAdapter. The list is reversed from the order the
 * directory listing returned and ends with the string "Empty" whenever the folder exists. A button
 * opens a bottom sheet with three signing options. A result launcher is registered when the
 * activity is constructed. A banner ad loads unless a purchase is recorded.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.dranoren.digitalsignaturemaker.R;
import kotlin.jvm.internal.Intrinsics;

import app.ads.AdUtils;
import app.ads4.BillingManager;
import app.dialog.OptionsDialog;
import app.dispatch.TaggedCallback;
import app.listeners2.DismissSheetClickListener;
import app.listeners2.SignOptionClickListener;
import app.listeners2.SignatureListAdapter;
import app.listeners2.ViewAllSignaturesClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.databinding.ActivityViewAllSignaturesBinding;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.receiver.p_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

import kotlin.collections.CollectionsKt;

public final class ViewAllSignaturesActivity extends p_2 {
    public static final int DEFAULT_FLAG = 0;
    public ActivityViewAllSignaturesBinding binding;
    /**
     * Created in a field initializer so the launcher is registered before the activity starts,
     * which registerForActivityResult requires. TaggedCallback with tag 5 receives the result.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedCallback(this, 5));

    /**
     * Recursively gathers the absolute paths of regular files below str, depth-first in listing
     * order. Subfolders add only their files, never their own paths. A missing path, a
     * non-directory or a failed listing (listFiles returning null) gives an empty list. Example:
     * if a lists x.png and then sub, and sub holds y.png, the result is [a/x.png, a/sub/y.png].
     */
    public static ArrayList collectFilePaths(String str) {
        File file = new File(str);
        ArrayList arrayList = new ArrayList();
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    String absolutePath = file2.getAbsolutePath();
                    if (file2.isFile()) {
                        arrayList.add(absolutePath);
                    } else {
                        Intrinsics.checkNotNull(absolutePath);
                        ArrayList collectFilePaths = collectFilePaths(absolutePath);
                        if (collectFilePaths.size() > 0) {
                            arrayList.addAll(collectFilePaths);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_view_all_signatures, null, false);
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(R.id.toolbar, inflate);
        // Fails at once with the resource name if the layout lacks the toolbar id, before the
        // binding is built.
        if (toolbar == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new ActivityViewAllSignaturesBinding((CoordinatorLayout) inflate, toolbar);
        setContentView(inflate);
        setSupportActionBar(this.binding.toolbar);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Walks the top level the same way as collectFilePaths, then rebuilds the list in place
        // from CollectionsKt.reversed's result.
        String signaturesDirPath = DigitalSignatureApp.getSignaturesDirPath();
        Intrinsics.checkNotNull(signaturesDirPath);
        File file = new File(signaturesDirPath);
        ArrayList arrayList = new ArrayList();
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    String absolutePath = file2.getAbsolutePath();
                    if (file2.isFile()) {
                        arrayList.add(absolutePath);
                    } else {
                        Intrinsics.checkNotNull(absolutePath);
                        ArrayList collectFilePaths = collectFilePaths(absolutePath);
                        if (collectFilePaths.size() > 0) {
                            arrayList.addAll(collectFilePaths);
                        }
                    }
                }
                // Reversal happens only when the listing succeeded. For example, files [p1, p2,
                // p3] become [p3, p2, p1].
                List ordered = CollectionsKt.reversed(arrayList);
                arrayList.clear();
                arrayList.addAll(ordered);
            }
            // Added after the reversal, so "Empty" is always the last entry when the folder
            // exists, even with no files. A missing folder gives an empty list with no marker.
            arrayList.add("Empty");
        }
        recyclerView.setAdapter(new SignatureListAdapter(this, arrayList));
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the items are not laid
        // out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        if (!BillingManager.getInstance().purchasesUpdated) {
            AdUtils.loadBanner(this, (ViewGroup) findViewById(R.id.banner_container));
        }
        ((Button) findViewById(R.id.btn_add_signature)).setOnClickListener(new ViewAllSignaturesClickListener(this, 0));
    }

    /**
     * Inflates bottom_sheet_sign_options into an OptionsDialog, and each checkNotNull throws if
     * one of the four ids is missing from that layout. The close view gets
     * DismissSheetClickListener with 1. The draw, scan and auto options get
     * SignOptionClickListener indices 0, 1 and 2 in that order.
     */
    public final void showOptionsDialog() {
        OptionsDialog optionsDialog = new OptionsDialog(this);
        optionsDialog.setContentView(R.layout.bottom_sheet_sign_options);
        View closeView = optionsDialog.findViewById(R.id.close_button);
        View secondOption = optionsDialog.findViewById(R.id.scan_sign);
        View firstOption = optionsDialog.findViewById(R.id.draw_sign);
        View thirdOption = optionsDialog.findViewById(R.id.tv_auto_sign);
        Intrinsics.checkNotNull(closeView);
        closeView.setOnClickListener(new DismissSheetClickListener(optionsDialog, 1));
        Intrinsics.checkNotNull(firstOption);
        firstOption.setOnClickListener(new SignOptionClickListener(optionsDialog, this, 0));
        Intrinsics.checkNotNull(secondOption);
        secondOption.setOnClickListener(new SignOptionClickListener(optionsDialog, this, 1));
        Intrinsics.checkNotNull(thirdOption);
        thirdOption.setOnClickListener(new SignOptionClickListener(optionsDialog, this, 2));
        optionsDialog.show();
    }
}
