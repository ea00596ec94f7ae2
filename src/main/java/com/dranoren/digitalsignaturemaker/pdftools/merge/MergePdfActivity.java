/*
 * Lets the user collect PDF URIs and start a merge of them. selectedUris is the shared list.
 * onCreate may seed it from a "path_image" extra, and onActivityResult appends whatever the system
 * picker returns. Both then point fileAdapter at that same list and call refreshFileList to
 * rebuild the horizontal strip and the count. The merge button goes ahead only with two or more
 * URIs; mergeFiles_api_30 then shows a confirmation dialog whose positive action receives a
 * snapshot array of the URIs. The content layout stays hidden and the placeholder stays visible
 * until at least one URI has been added.
 */
package com.dranoren.digitalsignaturemaker.pdftools.merge;

import app.crop.MergeHost;

import filepicker.FileAdapter;

import app.pdf.MergeToolbarClickListener;
import toolbar.PdfToolbarHost;
import toolbar.ScrollController;

import snackbar.SnackbarHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtils;
import app.ads4.BillingManager;
import actions.MergeConfirmCallback;
import appinfo.AppEntry;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dd.morphingbutton.MorphingButton;

import app.receiver.ActivityHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import dialogs.DialogBuilder;
import dialogs.ProtectPdfDialog;

import app.pdf.handlers.PdfPagesAdapter;
import app.pdf.handlers.ScanHost;

/**
 * Acts as the click listener for the add and merge buttons. It also passes itself as ScanHost,
 * MergeHost or PdfToolbarHost to the adapters and toolbar listeners it creates, so those objects
 * call back into this activity.
 */
public class MergePdfActivity extends ActivityHolder implements View.OnClickListener, ScanHost, MergeHost, PdfToolbarHost {

    public ProtectPdfDialog dialog;
    /**
     * Ordered list of chosen PDF URIs. It is final, so adapters given it as owner see later
     * additions, and this class only ever appends to it.
     */
    public final ArrayList<Uri> selectedUris = new ArrayList<>();
    public static final int NORMAL = 0;

    public RecyclerView gridView, fileListView, selectedFilesView;
    public MorphingButton addButton, mergeButton;
    public FileAdapter gridAdapter;
    /**
     * Set in onCreate to the app's PDF tools directory plus a trailing slash, so a file name can
     * be appended directly.
     */
    public String outputDir;
    /**
     * Set to this in onCreate and used as the Context for building dialogs and layout managers.
     */
    public MergePdfActivity activity;
    public TextView countText;
    public RelativeLayout contentLayout, placeholderLayout;

    /**
     * Vertical list adapter over selectedUris; its owner field is pointed at selectedUris again
     * each time files are added.
     */
    public PdfPagesAdapter fileAdapter ;

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's ID; only the merge button and the add button have any
        // effect.
        int viewId = view.getId();

        if (viewId != R.id.merge_button) {
            if (viewId == R.id.addButton) {
                try {
                    openFilePicker();
                } catch (ActivityNotFoundException e) {
                    // No app can handle the picker intent, so the failure is reported in a
                    // snackbar on the root content view and the activity keeps running.
                    SnackbarHelper.make(findViewById(android.R.id.content), findViewById(android.R.id.content).getResources().getText(R.string.no_file_manager), 0).show();
                }
            }
        } else if (this.selectedUris.size() > 1) {
            mergeFiles_api_30(this.mergeButton);
        } else {
            Toast.makeText(this.mergeButton.getContext(), getString(R.string.please_select_at_least_two_pdf), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_pdf);
        contentLayout = findViewById(R.id.content_layout);
        placeholderLayout = findViewById(R.id.placeholder_layout);
        // Stays hidden until a file is selected; the placeholder layout remains visible meanwhile.
        contentLayout.setVisibility(View.GONE);
        activity = this;
        AperoBannerAdView adBanner = findViewById(R.id.adLayout);
        fileListView = findViewById(R.id.fileListRecyclerView);
        Boolean hasRated = AppUtils.hasRated;
        // When no purchase is recorded, a banner is loaded only for store installs. When
        // purchasesUpdated is true, the banner view is hidden instead.
        if (!BillingManager.getInstance().purchasesUpdated) {
            if (AppUtils.isInstalledFromStore(this)) {
                AperoBannerAdView.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            }
        } else {
            adBanner.setVisibility(View.GONE);
        }
        PreferenceManager.getDefaultSharedPreferences(activity);

        ImageView backIcon = findViewById(R.id.iconImage);
        findViewById(R.id.constraintContainer).setOnClickListener(new ScrollController(this));
        // Tags 0 and 1 let one MergeToolbarClickListener class tell the card container from the
        // back icon.
        findViewById(R.id.cardContainer).setOnClickListener(new MergeToolbarClickListener(this, 0));
        backIcon.setOnClickListener(new MergeToolbarClickListener(this, 1));
        countText = findViewById(R.id.textView);

        addButton = findViewById(R.id.addButton);
        mergeButton = findViewById(R.id.merge_button);
        selectedFilesView = findViewById(R.id.selectedFilesRecyclerView);
        this.outputDir = DigitalSignatureApp.getPdfToolsDirPath() + "/";

        addButton.setOnClickListener(this);
        selectedFilesView.setLayoutManager(new LinearLayoutManager(this));
        selectedFilesView.smoothScrollBy(12, 12);
        // Created before any URI can be added, because refreshFileList and onActivityResult call
        // notifyDataSetChanged on it.
        fileAdapter = new PdfPagesAdapter(this, this);
        selectedFilesView.setAdapter(fileAdapter);
        this.gridView = findViewById(R.id.recyclerView);
        setupGridAdapter();
        mergeButton.setOnClickListener(this);

        // When the activity is launched with a file path, that single file is preselected and the
        // UI switches straight to the content state. An absent or empty extra leaves the
        // placeholder showing.
        String imagePath = getIntent().getStringExtra("path_image");
        if (imagePath != null && !imagePath.isEmpty()) {
            Uri fileUri = Uri.fromFile(new File(imagePath));
            if (fileUri != null) {
                selectedUris.add(fileUri);

                refreshFileList();
                addButton.setText(getString(R.string.add_more));
                selectedFilesView.setVisibility(View.VISIBLE);
                fileAdapter.owner = selectedUris;
                fileAdapter.notifyDataSetChanged();
                mergeButton.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(selectedUris.size()));
                placeholderLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Builds and shows a confirmation dialog; confirming hands the selected URIs and the clicked
     * view to MergeConfirmCallback.
     */
    public void mergeFiles_api_30(View view) {
        // Snapshot, so the callback works on exactly the files selected when the dialog opened,
        // even if the list grows afterwards.
        Uri[] uris = selectedUris.toArray(new Uri[0]);
        DialogBuilder dialogBuilder = new DialogBuilder(this.activity);
        dialogBuilder.title = this.activity.getText(R.string.merge_pdf);
        CharSequence content = this.activity.getText(R.string.files_being_merge);
        // DialogBuilder does not allow content text together with a custom view, so the builder is
        // checked before content is set.
        if (dialogBuilder.customView != null) {
            throw new IllegalStateException("You cannot set content() when you're using a custom view.");
        }
        dialogBuilder.content = content;
        String positiveText = getString(R.string.ok);
        // Tag 6, this activity, the URI snapshot and the clicked view go to MergeConfirmCallback,
        // which is run by the positive button.
        MergeConfirmCallback callback = new MergeConfirmCallback(6, this, uris, view);
        if (dialogBuilder.customView != null) {
            throw new IllegalStateException("You cannot set content() when you're using a custom view.");
        }
        dialogBuilder.onPositiveCallback = callback;
        dialogBuilder.positiveText = positiveText;
        // Only an OK button is shown; because the dialog is cancelable, the user can dismiss it
        // without merging.
        dialogBuilder.negativeText = null;
        dialogBuilder.cancelable = true;
        new ProtectPdfDialog(dialogBuilder).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only request code 121, the code openFilePicker uses, together with RESULT_OK
        // (-1).
        if (requestCode == 121 & (resultCode == -1)) {
            // Multi-select returns ClipData. For example, picking 3 files appends 3 URIs after any
            // already selected, and countText shows the new total.
            if(intent.getClipData()!= null) {
                int itemCount = intent.getClipData().getItemCount();
                for (int index = 0; index < itemCount; index++) {
                    this.selectedUris.add(intent.getClipData().getItemAt(index).getUri());
                    // The UI refresh runs once per added item; the last pass leaves the state
                    // matching the full list.
                    refreshFileList();
                    addButton.setText(R.string.add_more);
                    selectedFilesView.setVisibility(View.VISIBLE);
                    fileAdapter.owner = this.selectedUris;
                    fileAdapter.notifyDataSetChanged();
                    mergeButton.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(selectedUris.size()));
                    placeholderLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }else {
                // A single selection arrives through getData; a result with neither ClipData nor
                // data adds nothing.
                if (intent.getData() != null) {
                    this.selectedUris.add(intent.getData());
                    refreshFileList();
                    addButton.setText(getString(R.string.add_more));
                    selectedFilesView.setVisibility(View.VISIBLE);
                    fileAdapter.owner = this.selectedUris;
                    fileAdapter.notifyDataSetChanged();
                    mergeButton.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(selectedUris.size()));
                    placeholderLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Fills the two-column grid with one PDF entry carrying the literal permissions pair below. It
     * then binds that entry through a FileAdapter, with this activity as ScanHost.
     */
    public final void setupGridAdapter() {
        // Set up the GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        gridView.setLayoutManager(layoutManager);

        MergePdfActivity mainActivity = activity;
        ArrayList<AppEntry> fileItems = new ArrayList<>();

        // Add the PDF option
        String[] permissions1 = {"#121121", "121112"};

        AppEntry pdf1 = new AppEntry();
        pdf1.permissions = new String[permissions1.length];
        new HashMap<>();
        pdf1.icon = mainActivity.getResources().getDrawable(R.drawable.image_unknown_file);
        pdf1.label = mainActivity.getString(R.string.pdf);
        pdf1.permissions = permissions1;
        fileItems.add(pdf1);


        // Create and set adapter
        gridAdapter = new FileAdapter((ScanHost) this, fileItems);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Opens a chooser for a GET_CONTENT intent that allows multiple selection; the result returns
     * to onActivityResult under request code 121. Any ActivityNotFoundException propagates to
     * onClick, which shows the snackbar.
     */
    public final void openFilePicker() {
        String rootPath = Environment.getExternalStorageDirectory() + "/";
        Uri uri = Uri.parse(rootPath);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.setDataAndType(uri, getString(R.string.select_one_or_more_pdf_file));
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_a_file)), 121);
    }

    /**
     * On every call, builds a new horizontal PdfPagesAdapter over selectedUris for fileListView,
     * then refreshes the vertical list and the count text.
     */
    public final void refreshFileList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        fileListView.setLayoutManager(layoutManager);
        PdfPagesAdapter adapter = new PdfPagesAdapter(this.selectedUris, this, this);
        fileListView.setAdapter(adapter);
        fileAdapter.notifyDataSetChanged();
        countText.setText(String.valueOf(selectedUris.size()));
    }
}
