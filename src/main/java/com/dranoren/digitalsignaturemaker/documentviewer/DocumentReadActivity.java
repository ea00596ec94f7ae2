/*
 * Displays an office document inside an AppFrame that is driven by an OfficeViewerHost controller.
 * onCreate inflates the layout, checks that each required child view exists and builds the binding
 * from them. It then colors the system bars and the toolbar, reads the "file_name" and "path"
 * extras, and posts the opening of the file onto the frame. Page navigation goes through the
 * controller's control: the go-to dialog hands its EditText to a MultiActionDialogListener, and
 * onRestart jumps to pageNumber on word or slide controls. onActivityResult writes a copy of
 * filePath to a chosen Uri, and onDestroy disposes the controller.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import colors.ColorUtils;

import databinding.DocumentReadBinding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.R;
import com.documentreader.docxreader.xs.extensions.ObjectUtil;
import com.documentreader.docxreader.xs.fc.util.IOUtils;
import com.documentreader.docxreader.xs.officereader.AppFrame;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.documentviewer.BackPressListener;
import app.documentviewer.OfficeViewerHost;
import app.documentviewer.ActivityClickListener;
import app.documentviewer.MultiActionDialogListener;

import androidx.appcompat.app.ActionBar;

import app.receiver.ActivityHolder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

import app.callbacks.CallbackAdapter;

import views.ViewFinder;

public class DocumentReadActivity extends ActivityHolder {
    public TextView pageInput;
    public AppFrame appFrame;
    public OfficeViewerHost controller;
    public boolean pageLoaded = false;
    public DocumentReadBinding binding;
    public FrameLayout frameContainer;
    public String filePath;
    public Menu optionsMenu;
    public String fileName;
    public TextView pageCountView;
    public RelativeLayout footerLayout;

    /**
     * One-based page that onRestart jumps to. It starts at DEFAULT_PAGE (0), which onRestart's
     * result > 0 check skips, so nothing moves until it is set to a positive value.
     */
    public int pageNumber = DEFAULT_PAGE;
    public String extraText;
    private static final int DEFAULT_PAGE = 0;
    public static final int STATE_FLAG = 0;
    /**
     * The "#.##" pattern keeps at most two fraction digits and drops trailing zeros, so 3.14159
     * gives "3.14" and 2.0 gives "2".
     */
    public static String formatDecimal(double d) {
        return new DecimalFormat("#.##").format(d);
    }

    public void showPageNumberDialog() {

        // Returns without a dialog when no control exists yet, so page numbers are only asked for
        // once a document has been opened.
        if (ObjectUtil.isNull(this.controller.getControl())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle((CharSequence) "Enter Page Number to Go");
        View inflateLayout = getLayoutInflater().inflate(R.layout.layout_page_number_dialog, null);
        builder.setView(inflateLayout);
        EditText editText = (EditText) inflateLayout.findViewById(R.id.edtPageNumber);
        // The GO button passes the page EditText to MultiActionDialogListener with action code 0,
        // which reads the entered number when the button is pressed.
        builder.setPositiveButton((CharSequence) "GO", new MultiActionDialogListener(this, editText, 0));
        builder.create();
        builder.show();
    }

    /**
     * Clears fitsSystemWindows on the view and on its direct children only; deeper descendants
     * keep their setting, and a null view is ignored.
     */
    public void adaptFitsSystemWindows(View view) {
        if (view != null) {
            view.setFitsSystemWindows(false);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    viewGroup.getChildAt(i).setFitsSystemWindows(false);
                }
            }
        }
    }

    /**
     * Only request 21342 with RESULT_OK and a non-null intent is handled. It copies the file
     * at filePath into the returned Uri.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 21342 && resultCode == RESULT_OK && intent != null) {
            Uri data = intent.getData();
            // Opening the Uri in "w" mode gives a writable descriptor; try-with-resources closes
            // it and the source stream even when the copy fails.
            try (ParcelFileDescriptor openFileDescriptor = getContentResolver().openFileDescriptor(data, "w");
                 FileInputStream fileInputStream = new FileInputStream(filePath)) {
                // When the resolver returns no descriptor, nothing is written and no toast
                // appears.
                if (openFileDescriptor != null) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(openFileDescriptor.getFileDescriptor())) {
                        IOUtils.copy(fileInputStream, fileOutputStream);
                    }
                    openFileDescriptor.close();
                    Toast.makeText(DocumentReadActivity.this, "Document Saved", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }



    @Override
    public void onBackPressed() {
        // The first back press only hides a visible bottom bar, and a later press leaves the
        // activity.
        if (binding.bottomBar.getVisibility() == View.VISIBLE) {
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

    }

    // Looks up a child view of the inflated layout and fails when it is missing.
    private static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            // getResourceName gives the full "package:type/entry" name, so the exception message
            // names the missing view.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The view is inflated without a parent and without attaching, so the unattached root
        // returned here is what setContentView installs below.
        View root = getLayoutInflater().inflate(R.layout.activity_document_read, null, false);
        RelativeLayout footer = (RelativeLayout) requireView(root, R.id.layout_footer);
        FrameLayout rootLayout = (FrameLayout) root;
        // Views looked up without keeping the result are only checked for presence and are not
        // stored in the binding.
        requireView(root, R.id.appBarLayout);
        FrameLayout firstFrame = (FrameLayout) requireView(root, R.id.banner_container);
        requireView(root, R.id.my_template);
        ImageView firstImage = (ImageView) requireView(root, R.id.btn_clear);
        ImageView secondImage = (ImageView) requireView(root, R.id.btn_close);
        ImageView thirdImage = (ImageView) requireView(root, R.id.btn_next);
        ImageView fourthImage = (ImageView) requireView(root, R.id.btn_prev);
        FrameLayout secondFrame = (FrameLayout) requireView(root, R.id.doc_search_layout);
        EditText inputField = (EditText) requireView(root, R.id.edit_search);
        requireView(root, R.id.doc_content);
        requireView(root, R.id.bottom_actions);
        FrameLayout containerFrame = (FrameLayout) requireView(root, R.id.frame_document);
        requireView(root, R.id.layout_find);
        TextView countText = (TextView) requireView(root, R.id.page_count);
        requireView(root, R.id.progress_bar);
        RelativeLayout bottomLayout = (RelativeLayout) requireView(root, R.id.reader_bottom_bar);
        MaterialToolbar toolbarView = (MaterialToolbar) requireView(root, R.id.toolbar);
        binding = new DocumentReadBinding(rootLayout, footer, rootLayout, firstFrame,
                firstImage, secondImage, thirdImage, fourthImage, secondFrame,
                inputField, containerFrame, countText, bottomLayout, toolbarView);
        setContentView(rootLayout);
        // This first pageInput comes from the content view; onCreateOptionsMenu replaces it with
        // the menu action view's pageInput when that view exists.
        pageInput = (EditText) findViewById(R.id.gotopage);
        Window window = getWindow();
        View decorView = findViewById(android.R.id.content);

        if (Build.VERSION.SDK_INT >= 27) {
            // Dark status bar and navigation bar icons
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            );
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Dark status bar icons
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // One resolved color value is applied to the status bar, navigation bar, toolbar and
        // bottom bar so they match.
        int colorResId = ColorUtils.resolveColor(2, this);
        window.setStatusBarColor(colorResId);
        window.setNavigationBarColor(colorResId);
        binding.toolbar.setBackgroundColor(colorResId);
        binding.bottomBar.setBackgroundColor(colorResId);
        // After the toolbar becomes the action bar, the subtitle shows the app name and the title
        // is blanked; a "file_name" extra then replaces the subtitle.
        setupToolbar(binding.toolbar);
        binding.toolbar.setSubtitle(getResources().getString(R.string.app_name));
        getToolbarHelper().setTitle("");
        binding.toolbar.setNavigationOnClickListener(new BackPressListener(this));

        // Toolbar menu clicks go to CallbackAdapter with code 29.
        binding.toolbar.setOnMenuItemClickListener(new CallbackAdapter(this, 29));

        if (getIntent().getStringExtra("file_name") != null) {
            this.fileName = getIntent().getStringExtra("file_name");
            ActionBar toolbarHelper = getToolbarHelper();
            if (toolbarHelper != null) {
                toolbarHelper.setSubtitle(fileName);
            }
       }



        AperoBannerAdView mAdView =  findViewById(R.id.my_template);
        mAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");

        pageCountView = binding.pageCountView;
        footerLayout=binding.footerLayout;
        // The footer starts hidden.
        footerLayout.setVisibility(View.GONE);
        Intent intent = getIntent();
        this.frameContainer = binding.frameContainer;
        // Office viewer frame shown inside the container
        controller= new OfficeViewerHost(this);
        // The frame is added to frameContainer before the open is posted onto it, so the posted
        // task runs on a frame that is already in the hierarchy.
        appFrame = new AppFrame(getApplicationContext());
        this.frameContainer.addView( appFrame);

        // The document is opened only when the extras hold "path"; otherwise the frame stays
        // empty.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("path")) {
                this.filePath = getIntent().getExtras().getString("path");
                try {
                    // Posting defers opening the file until after onCreate, once the frame is
                    // attached. Exceptions thrown inside the posted task are not caught by the
                    // catch below.
                    appFrame.post(() -> controller.openFile(filePath));
                    if (!(this.filePath.endsWith("doc") || filePath.endsWith("docx") || filePath.endsWith("pdf") || filePath.endsWith("txt") || filePath.endsWith("rtf") || filePath.endsWith("xls"))) {
                        filePath.endsWith("xlsx");
                     }

                } catch (Exception e) {
                    // A "path" extra stored as null makes the extension check throw, which lands
                    // here and shows this toast.
                    Toast.makeText(this, "Unable To read!!!", Toast.LENGTH_SHORT).show();
                }
            }
            if (intent.hasExtra("_from")) {
                intent.getStringExtra("_from");
            }
        }
    }



    @Override
    public Dialog onCreateDialog(int i) {

        // Dialog ids are resolved by the controller's control, which must already exist when a
        // dialog is requested.
        return controller.getControl().getDialog(this, i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only on the first call; later calls keep optionsMenu as it is and
        // still return true so the menu stays visible.
        if (optionsMenu == null) {
            optionsMenu = menu;
            MenuInflater menuInflater = getMenuInflater();
            menu.clear();
            menuInflater.inflate(R.menu.word_menu, menu);

            // The gotopage item's action view holds the page input, and taps on its frame go to
            // ActivityClickListener.
            MenuItem item = menu.findItem(R.id.gotopage);
            if (item != null) {
                FrameLayout frameLayout = (FrameLayout) item.getActionView().findViewById(R.id.gotopageView);
                if (frameLayout != null) {
                    this.pageInput = (TextView) frameLayout.findViewById(R.id.pageInput);
                    frameLayout.setOnClickListener(new ActivityClickListener(this));
                }
            }


        }
        return true;
    }

    @Override
    public void onDestroy() {
        // The controller is disposed before the superclass teardown runs.
        controller.dispose();
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // pageCount stays 0 unless the app control is a WPControl or a PGControl, so for any other
        // control a positive pageNumber returns early.
        int pageCount = 0;

        if (controller.getControl().getAppControl() instanceof WPControl) {
            pageCount = ((WPControl) controller.getControl().getAppControl()).getPageCount();
        }

        if (controller.getControl().getAppControl() instanceof PGControl) {
            pageCount = ((PGControl) controller.getControl().getAppControl()).getPageCount();
        }

        // A pageNumber above the document's page count is ignored. For example, pageNumber 3 on a
        // 10-page WPControl passes this check and leads to showPageView(2), because the views
        // count from zero.
        if (pageCount < pageNumber || ObjectUtil.isEmpty("" + pageNumber)) {
            return;
        }
        int result = 0;
        try {
            result = pageNumber;
        } catch (Exception e) {
        }
        // Only a positive page number on a loaded document is shown
        if (result > 0 && !ObjectUtil.isNull(controller.getControl())) {
            if (controller.getControl().getAppControl() instanceof WPControl) {
                ((WPControl) controller.getControl().getAppControl()).showPageView(result - 1);
            }

            if (controller.getControl().getAppControl() instanceof PGControl) {
                ((PGControl) controller.getControl().getAppControl()).showSlidePage(result - 1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
