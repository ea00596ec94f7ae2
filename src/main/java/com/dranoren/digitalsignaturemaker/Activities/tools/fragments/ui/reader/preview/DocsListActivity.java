/*
 * Shows the entries of the document held in the static PdfFileHelper.document as a vertical list,
 * and copies a local file to a location the user picks. onCreate inflates the layout, colors the
 * system bars, and sets the action bar title and a count subtitle from that document. It then
 * hands the document's items, type and a callback to a FileListAdapter. onActivityResult later
 * streams the bytes of saveFile into the returned Uri, so saveFile must be set before a pick
 * result arrives.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader.preview;

import filepicker.DocumentModel;

import views.ViewFinder;

import colors.ColorUtils;

import databinding.ActivityDocslistBinding;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

import androidx.appcompat.app.ActionBar;

import app.receiver.ActivityHolder;

import app.callbacks.CallbackAdapter;
import app.callbacks.ActionFlags;

import app.filebrowser.FileListAdapter;

import app.support.PdfFileHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class DocsListActivity extends ActivityHolder {
    public static final int unsetValue = 0;
    public ActivityDocslistBinding binding;
    /**
     * onActivityResult compares incoming results against this code and ignores results for any
     * other code.
     */
    public final int requestCode = 4145;
    /**
     * On a successful pick, this file's bytes are copied to the chosen Uri. If it is left unset,
     * the copy throws inside the try, and only a stack trace is printed.
     */
    public File saveFile;


    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        // A cancelled pick or a result without an Intent writes nothing.
        if (code == this.requestCode && resultCode == RESULT_OK && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                try {
                    ContentResolver contentResolver = getContentResolver();
                    // Opens the picked Uri in write mode, and try-with-resources closes the
                    // descriptor after the streams that use it. With no resolver the descriptor is
                    // null, so FileOutputStream throws NullPointerException, which the outer catch
                    // absorbs.
                    try (ParcelFileDescriptor openFileDescriptor = contentResolver != null ? contentResolver.openFileDescriptor(data, "w") : null) {
                        File file = this.saveFile;
                        if (file == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveFile");
                            throw null;
                        }
                        try (FileInputStream fileInputStream = new FileInputStream(file);
                             FileOutputStream fileOutputStream = new FileOutputStream(openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null)) {
                            // Copies the whole file in 8192-byte chunks until the input ends.
                            ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                        }
                    }
                    // This toast is reached only when both the open and the full copy completed.
                    Toast.makeText(this, R.string.file_saved_success, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_docslist, null, false);
        // If the list view is not found in the inflated root, the method ends with the exception
        // at the bottom, which names the missing resource.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.docsPreviewRecyclerview, inflate);
        if (recyclerView != null) {
            this.binding = new ActivityDocslistBinding((RelativeLayout) inflate, recyclerView);
            setContentView((RelativeLayout) inflate);
            View content = findViewById(android.R.id.content);
            // Light status bar, plus light navigation bar from API 27
            if (Build.VERSION.SDK_INT >= 27) {
                content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else if (Build.VERSION.SDK_INT >= 23) {
                content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // The same theme color fills both the status bar and the navigation bar.
            int intValue = ColorUtils.getThemeColor(3, this);
            getWindow().setStatusBarColor(intValue);
            getWindow().setNavigationBarColor(intValue);
            ActivityDocslistBinding docslistBinding = this.binding;
            if (docslistBinding != null) {
                RecyclerView docsPreviewRecyclerview = docslistBinding.content;
                Intrinsics.checkNotNullExpressionValue(docsPreviewRecyclerview, "docsPreviewRecyclerview");
                docsPreviewRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                // This reads shared static state set elsewhere. checkNotNull throws if there is no
                // document or no action bar, so this screen may only be started after that
                // document is set.
                DocumentModel documentModel = PdfFileHelper.document;
                ActionBar appBar = getTitleBar();
                Intrinsics.checkNotNull(appBar);
                Intrinsics.checkNotNull(documentModel);
                appBar.setTitle(documentModel.title);
                ActionBar subtitleBar = getTitleBar();
                Intrinsics.checkNotNull(subtitleBar);
                StringBuilder sb = new StringBuilder();
                // The subtitle is the size of the item list passed to ActionFlags.wrap between "("
                // and ")", followed by " Files". For example, a document with 3 items passes 3.
                sb.append(ActionFlags.wrap("(", documentModel.items.size(), ")"));
                sb.append(" Files");
                subtitleBar.setSubtitle(sb.toString());
                // The adapter receives the document's item list and type directly, so rows follow
                // the list's stored order.
                docsPreviewRecyclerview.setAdapter(new FileListAdapter(this, documentModel.items, documentModel.type, new CallbackAdapter(this, 21)));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.docsPreviewRecyclerview)));
    }
}
