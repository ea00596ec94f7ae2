/*
 * Shows a three-column grid backed by FileAdapter and gates document loading behind storage
 * access. onCreateView finds the views, observes the fragment-scoped FileViewModel's
 * observableFiles, and posts a fixed list of document categories, each defined by the MIME types
 * it covers, to the view model's updates LiveData. hasStoragePermission decides the path: with
 * access, the grid is shown and FileViewModel.loadFiles runs; without it, a permission panel is
 * shown instead. Access is requested on Android 11+ through the all-files settings screen via
 * manageStorageLauncher, and below that through the runtime dialog, whose answer arrives in
 * onRequestPermissionsResult.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader;

import filepicker.FileViewModel;
import filepicker.FileAdapter;
import filepicker.DocumentModel;

import app.datastore.CallbackHandler;

import androidx.lifecycle.ViewModelProvider;

import app.dispatch.TaggedCallback;

import kotlin.jvm.internal.Intrinsics;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import app.lifecycle.ObserverAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;

import com.dranoren.digitalsignaturemaker.R;

import java.util.ArrayList;

import app.listeners2.SwitchClickListener;

public final class OfficeReaderFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public FileAdapter fileAdapter;
    public RecyclerView recyclerView;
    public Button allowPermission;
    public RelativeLayout permissionLayout;
    public FileViewModel fileViewModel;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created. The settings screen's result is handled by TaggedCallback.
     */
    public final ActivityResultLauncher<Intent> manageStorageLauncher;

    /**
     * Passed to the runtime permission request. The identical storagePermissionNames array below
     * is read in the permission check.
     */
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public final String[] storagePermissionNames = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public OfficeReaderFragment() {
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new TaggedCallback(this, 6));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.manageStorageLauncher = registerForActivityResult;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.office_reader_fragment, container, false);
        // Scoped to this fragment, so the same view model, and the files it holds, survives
        // configuration changes while the fragment lives.
        this.fileViewModel = (FileViewModel) new ViewModelProvider(this).get(FileViewModel.class);
        View findViewById = rootView.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = rootView.findViewById(R.id.relativeLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.permissionLayout = (RelativeLayout) findViewById2;
        View findViewById3 = rootView.findViewById(R.id.allowPermission);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.allowPermission = (Button) findViewById3;
        requireContext();
        getRecyclerView().setLayoutManager(new GridLayoutManager(requireContext(), 3));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The adapter starts with an empty list. Its contents come from elsewhere, not from this
        // method.
        this.fileAdapter = new FileAdapter(requireContext, new ArrayList());
        getRecyclerView().setAdapter(this.fileAdapter);

        FileViewModel viewModel = this.fileViewModel;
        if (viewModel != null) {
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so callbacks never reach views that are gone.
            viewModel.observableFiles.observe(getViewLifecycleOwner(), new ObserverAdapter(2, new CallbackHandler(this, 11)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fileViewModel");
            throw null;
        }
        FileViewModel viewModel2 = this.fileViewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileViewModel");
            throw null;
        }
        MutableLiveData mutableLiveData = viewModel2.updates;
        ArrayList<DocumentModel> fileTypes = new ArrayList<>();
        // "All Types" lists exactly the union of the MIME types of the nine other categories
        // (1+4+4+5+1+1+1+1+1 = 19). A type added to one category must also be added here, or "All
        // Types" will miss it. Each category starts with its own new empty list.
        fileTypes.add(new DocumentModel("All Types", R.drawable.ic_all_types_file, new String[]{"application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "text/plain",
                "application/rtf",
                "application/zip",
                "application/x-rar-compressed",
                "application/vnd.oasis.opendocument.text",
                "application/vnd.ms-xpsdocument",
                "text/csv",
                "application/vnd.oasis.opendocument.spreadsheet",
                "application/vnd.ms-excel.sheet.macroEnabled.12",
                "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
                "application/vnd.ms-powerpoint.slideshow.macroEnabled.12",
                "application/vnd.oasis.opendocument.presentation"}, new ArrayList()));
        fileTypes.add(new DocumentModel("PDF", R.drawable.ic_pdf_file, new String[]{"application/pdf"}, new ArrayList()));
        fileTypes.add(new DocumentModel("Word", R.drawable.ic_word_file, new String[]{"application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.oasis.opendocument.text",
                "application/vnd.ms-xpsdocument"}, new ArrayList()));
        fileTypes.add(new DocumentModel("Excel", R.drawable.ic_excel_file, new String[]{"application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.oasis.opendocument.spreadsheet",
                "application/vnd.ms-excel.sheet.macroEnabled.12"}, new ArrayList()));
        fileTypes.add(new DocumentModel("Power Point", R.drawable.ic_power_point_file, new String[]{"application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
                "application/vnd.ms-powerpoint.slideshow.macroEnabled.12",
                "application/vnd.oasis.opendocument.presentation"}, new ArrayList()));
        fileTypes.add(new DocumentModel("CSV", R.drawable.ic_csv_file, new String[]{"text/csv"}, new ArrayList()));
        fileTypes.add(new DocumentModel("Text", R.drawable.ic_text_file, new String[]{"text/plain"}, new ArrayList()));
        fileTypes.add(new DocumentModel("Rtf", R.drawable.ic_rtf_file, new String[]{"application/rtf"}, new ArrayList()));
        fileTypes.add(new DocumentModel("Zip", R.drawable.ic_zip_file, new String[]{"application/zip"}, new ArrayList()));
        fileTypes.add(new DocumentModel("Rar", R.drawable.ic_rar_file, new String[]{"application/x-rar-compressed"}, new ArrayList()));
        // setValue delivers on the calling thread and must run on the main thread, which is where
        // onCreateView runs.
        mutableLiveData.setValue(fileTypes);
        // With access already held, requestStoragePermission re-checks, takes its granted branch,
        // shows the grid and calls loadFiles. The two visibility lines after it set the same state
        // again.
        if (hasStoragePermission()) {
            requestStoragePermission();
            RelativeLayout relativeLayout = this.permissionLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
                getRecyclerView().setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionLayout");
                throw null;
            }
        } else {
            RelativeLayout relativeLayout2 = this.permissionLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.VISIBLE);
                getRecyclerView().setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionLayout");
                throw null;
            }
        }

        Button allowPermission = this.allowPermission;
        if (allowPermission != null) {
            allowPermission.setOnClickListener(new SwitchClickListener(this, 5));
            return rootView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allowPermission");
        throw null;
    }

    public final boolean hasStoragePermission() {
        // On Android 11+ (API 30) only all-files access counts. Below that, holding either READ or
        // WRITE external storage is enough, because the two checks are joined with OR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(requireContext(), storagePermissionNames[0]) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), storagePermissionNames[1]) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestStoragePermission() {
        ActivityResultLauncher<Intent> launcher = manageStorageLauncher;
        if (hasStoragePermission()) {
            RelativeLayout relativeLayout = this.permissionLayout;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionLayout");
                throw null;
            }
            relativeLayout.setVisibility(View.GONE);
            getRecyclerView().setVisibility(View.VISIBLE);
            FileViewModel fileViewModel = this.fileViewModel;
            if (fileViewModel != null) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                fileViewModel.loadFiles(requireContext);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fileViewModel");
                throw null;
            }
        } else {
            // Tries the per-app all-files access settings page first. If launching it throws, for
            // example because no activity handles it, the general all-files access list opens
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");

                    intent.setData(Uri.parse(String.format("package:%s", requireContext().getApplicationContext().getPackageName())));
                    launcher.launch(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    launcher.launch(intent);
                }
            } else {
                // Below Android 11, the runtime dialog is shown with request code 112, and its
                // answer comes back through onRequestPermissionsResult.
                requestPermissions(storagePermissions, 112);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Access is re-checked with hasStoragePermission instead of reading grantResults, so
        // granting only one of the two permissions is enough. If access is denied, nothing changes
        // and the panel stays visible.
        if ((requestCode == 100 || requestCode == 112) && hasStoragePermission()) {
            RelativeLayout relativeLayout = this.permissionLayout;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionLayout");
                throw null;
            }
            relativeLayout.setVisibility(View.GONE);
            getRecyclerView().setVisibility(View.VISIBLE);
            FileViewModel fileViewModel = this.fileViewModel;
            if (fileViewModel != null) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                fileViewModel.loadFiles(requireContext);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fileViewModel");
                throw null;
            }
        }
    }

    /**
     * Throws if called before onCreateView has assigned the view, for example from a callback that
     * arrives before the view exists.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }
}
