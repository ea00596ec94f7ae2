/*
 * Shows documents under a root folder passed in the arguments, with a breadcrumb trail above a
 * RecyclerView list. Small click listeners share its public fields. open and onSelectionChanged
 * record the tapped file or the selected set and show the bars. The listeners then delete, move or
 * clear those files and rerun ImageSaveTask on currentPath. The fragment also copies files into
 * the current folder through file channels and exports one file through the system create-document
 * picker. Between onStart and onStop it listens on EventBus for checked-filter events.
 */
package app.documents.ui;

import com.dranoren.digitalsignaturemaker.R;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import moe.feng.common.view.breadcrumbs.BreadcrumbsView;
import moe.feng.common.view.breadcrumbs.model.BreadcrumbItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dispatch.TaggedCallback;
import app.listeners2.CheckedEvent;
import app.listeners2.ImageSaveTask;
import app.listeners2.SwitchClickListener;
import app.network.MultiDispatcher;
import app.ralvalor.dispatch.EventDispatcher;
import app.scan.SignatureImageUtils;
import model.document.DocumentKind;
import app.documents.ui.callbacks.ActivityResultHandler;
import app.util.StreamUtils;
import app.selection.FileSelectionListener;
import app.documents.ui.handlers.ItemLongClickHandler;

public class DocumentBrowserFragment extends Fragment implements FileSelectionListener {
    public static final int defaultValue = 0;
    /**
     * Request code of the export picker; launchSaveDialog and onActivityResult use the literal
     * 4145, so all three must stay equal.
     */
    public static final int REQUEST_CODE = 4145;


    public BreadcrumbsView breadcrumbs;
    public RecyclerView recyclerView;
    /**
     * rootPath comes from the path argument; currentPath is rootPath plus the breadcrumb names,
     * built by buildBreadcrumbPath, and is the folder that moves copy into.
     */
    public String rootPath, currentPath;
    public DocumentListAdapter adapter;
    public Activity activity;
    /**
     * The file last passed to open; delete and move act on it instead of the selected set whenever
     * it is non-null.
     */
    public File currentFile;
    public RelativeLayout selectionBar, actionBar;
    public TextView selectionCount;
    /**
     * Raw set of File objects filled by onSelectionChanged, which replaces it only when a
     * non-empty set arrives.
     */
    public Set selectedFiles = new HashSet();
    /**
     * Set by SelectModeClickListener and passed by MoveClickListener as deleteSource; this is
     * separate from the adapter's own selectionMode flag.
     */
    public boolean selectionMode = false;
    public RelativeLayout permissionPanel;
    public CardView moveCard, closeCard, deleteCard, cancelCard;
    public LinearLayout emptyStateLayout;
    /**
     * Fixed to DOCUMENT, so only the first branch of each ordinal switch runs, and the SIGNATURE
     * permission branch in onCreateView is never taken.
     */
    public final DocumentKind type = DocumentKind.DOCUMENT;
    /**
     * Remembered by launchSaveDialog so that onActivityResult can copy it once the picker returns.
     */
    public File pendingExport;

    public final ActivityResultLauncher permissionLauncher;

    {
        // Registered in an instance initializer because registerForActivityResult must be called
        // before the fragment is created; results go to a TaggedCallback built with this fragment
        // and 10.
        this.permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new TaggedCallback(this, 10));
    }

    /**
     * Stores the file in pendingExport and opens the create-document picker for it. The suggested
     * title turns every character other than letters, digits, underscore, hyphen and dot into an
     * underscore, so "my file(1).pdf" becomes "my_file_1_.pdf". The MIME type comes from
     * MimeTypeMap for the lowercased text after the last dot of the absolute path, and is null
     * when the path has no dot.
     */
    public static void launchSaveDialog(
            DocumentBrowserFragment fragment, File file
    ) {
        fragment.pendingExport = file;
        String name = file.getName();
        String safeName = name.replaceAll("[^a-zA-Z0-9_\\-\\.]", "_");
        Intent save = new Intent("android.intent.action.CREATE_DOCUMENT");
        save.addCategory("android.intent.category.OPENABLE");
        String absolutePath = file.getAbsolutePath();
        int lastDot = absolutePath.lastIndexOf('.');
        String extension = lastDot >= 0 ? absolutePath.substring(lastDot + 1) : null;
        save.setType(extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()) : null);
        save.putExtra("android.intent.extra.TITLE", safeName);
        // The result comes back through request code 4145 in onActivityResult.
        fragment.startActivityForResult(save, 4145);
    }

    /**
     * Callback for a tapped item: shows the action bar and makes this file the target of the next
     * delete or move.
     */
    @Override
    public void open(File file) {
        actionBar.setVisibility(View.VISIBLE);
        currentFile = file;
    }


    /**
     * Receives the adapter's current selection and its item count. A non-empty set replaces
     * selectedFiles and shows the bar with the selected label followed by a count, such as 2/5 for
     * two of five items. An empty set hides the bar and the count, turns off the adapter's
     * selection mode and rebinds the list, while selectedFiles keeps its previous contents.
     */
    @Override
    public void onSelectionChanged(HashSet selectedFiles, int totalFiles) {
        if (selectedFiles.size() > 0) {
            this.selectedFiles = selectedFiles;
        }
        if (selectedFiles.size() > 0) {
            selectionBar.setVisibility(View.VISIBLE);
            selectionCount.setVisibility(View.VISIBLE);
            selectionCount.setText(String.format("%s %d/%d", getString(R.string.selected), selectedFiles.size(), totalFiles));
        } else {
            selectionBar.setVisibility(View.GONE);
            selectionCount.setVisibility(View.GONE);
            adapter.selectionMode = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins rootPath with the selected name of each breadcrumb from index 1 up to index, separated
     * by slashes; item 0 is the root entry and is skipped, and -1 means the last item. With root
     * /r and crumbs Documents, a, b, index 2 gives /r/a/b.
     */
    public String buildBreadcrumbPath(int index) {
        if (index == -1) {
            index = breadcrumbs.getItems().size() - 1;
        }
        StringBuilder path = new StringBuilder(rootPath);
        for (int i = 1; i <= index; i++) {
            path.append("/").append(((BreadcrumbItem) breadcrumbs.getItems().get(i)).getSelectedItem());
        }
        return path.toString();
    }

    /**
     * Copies sourceFile into currentPath under the same name through
     * FileBrowserFragment.transferAll. The source is deleted only when deleteSource is set and
     * transferAll reports a full copy. Errors, including the same-file case, are logged and not
     * rethrown, and the SignatureImageUtils lists are cleared and ImageSaveTask rerun whatever the
     * outcome.
     */
    public void moveFile(File sourceFile, boolean deleteSource) {
        Log.d("TAG", "moveFile: " + currentPath);
        File destinationFile = new File(currentPath, sourceFile.getName());
        // Pre-creates an empty destination; a failure here is ignored and surfaces, if at all,
        // when FileOutputStream opens the file below.
        if (!destinationFile.exists()) {
            try {
                destinationFile.createNewFile();
            } catch (Exception e) {
            }
        }
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            // Compares canonical paths so that a copy into the file's own folder is refused before
            // FileOutputStream truncates the destination, which would empty the source.
            if (destinationFile.getCanonicalFile().equals(sourceFile.getCanonicalFile())) {
                throw new IOException("Source and destination are the same file");
            }
            outStream = new FileOutputStream(destinationFile);
            outChannel = outStream.getChannel();
            inStream = new FileInputStream(sourceFile);
            inChannel = inStream.getChannel();
            // Transfers from offset 0 until the source's full size has been copied.
            boolean copied = FileBrowserFragment.transferAll(inChannel, outChannel);
            inChannel.close();
            if (deleteSource && copied) {
                sourceFile.delete();
            }
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
            Log.d("TAG", "onMenuItemClick: 1 " + fnfe.getMessage());
        } catch (IOException ioe) {
            ioe.printStackTrace();
            Log.d("TAG", "onMenuItemClick: 2" + ioe.getMessage());
        } finally {
            try {
                if (inChannel != null)     inChannel.close();
                if (inStream != null)     inStream.close();
                if (outStream != null)    outChannel.close();
            } catch (Exception e) {
                Log.d("TAG", "onMenuItemClick: 3" + e.getMessage());
            }
        }
        SignatureImageUtils.pendingFiles.clear();
        SignatureImageUtils.processedFiles.clear();
        new ImageSaveTask(this, 4).execute(new String[]{this.currentPath});
    }

    /**
     * Runs the same copy as moveFile for each file of the set in turn, printing a failure and
     * going on to the next file. It does not clear the SignatureImageUtils lists;
     * MoveClickListener clears them after this returns.
     */
    public void moveFiles(Set<File> selectedFiles, boolean deleteSource) {
        Iterator<File> iterator = selectedFiles.iterator();
        while (iterator.hasNext()) {
            File sourceFile = iterator.next();
            Log.d("TAG", "moveFile: " + currentPath);
            File destinationFile = new File(currentPath, sourceFile.getName());
            if (!destinationFile.exists()) {
                try {
                    destinationFile.createNewFile();
                } catch (Exception e) {
                }
            }
            FileInputStream inStream = null;
            FileOutputStream outStream = null;
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            try {
                if (destinationFile.getCanonicalFile().equals(sourceFile.getCanonicalFile())) {
                    throw new IOException("Source and destination are the same file");
                }
                outStream = new FileOutputStream(destinationFile);
                outChannel = outStream.getChannel();
                inStream = new FileInputStream(sourceFile);
                inChannel = inStream.getChannel();
                boolean copied = FileBrowserFragment.transferAll(inChannel, outChannel);
                inChannel.close();
                if (deleteSource && copied) {
                    sourceFile.delete();
                }
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                try {
                    if (inChannel != null)     inChannel.close();
                    if (inStream != null)     inStream.close();
                    if (outStream != null)    outChannel.close();
                } catch (Exception e) {
                }
            }
        }
        new ImageSaveTask(this, 4).execute(new String[]{this.currentPath});
    }


    /**
     * Handles only the export picker's result: opens the chosen document for writing through the
     * ContentResolver, copies pendingExport into it with StreamUtils.copy, and toasts success or a
     * generic error. A cancelled picker, missing data or a null URI does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4145 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                ParcelFileDescriptor pfd = null;
                FileOutputStream fos = null;
                FileInputStream fis = null;
                try {
                    pfd = getContext().getContentResolver().openFileDescriptor(uri, "w");
                    fis = new FileInputStream(pendingExport);
                    fos = new FileOutputStream(pfd.getFileDescriptor());
                    StreamUtils.copy(fis, fos);
                    Toast.makeText(getContext(), R.string.file_saved, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                } finally {
                    try {
                        if (fis != null) fis.close();
                        if (fos != null) fos.close();
                        if (pfd != null) pfd.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, which then serves as the context for the adapter, the
        // layout manager, the permission checks and the menus.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rootPath = getArguments().getString("path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_document_browser, container, false);
        recyclerView = view.findViewById(R.id.rv_documents);
        breadcrumbs = view.findViewById(R.id.breadcrumbs);
        if (getArguments() != null) {
            rootPath = getArguments().getString("path");
        }
        // Back presses go to an ActivityResultHandler built with 7 and this fragment; tying it to
        // the view lifecycle removes it when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ActivityResultHandler(7, this, true));
        // This first adapter is replaced further down. The click listeners read fragment.adapter
        // at click time, so they always reach the later adapter.
        adapter = new DocumentListAdapter(activity, type, this, new ItemLongClickHandler(this, 24), false);
        recyclerView.setAdapter(adapter);

        moveCard = view.findViewById(R.id.move_card);
        closeCard = view.findViewById(R.id.close_card);
        emptyStateLayout = view.findViewById(R.id.empty_state_layout);
        deleteCard = view.findViewById(R.id.delete_card);
        cancelCard = view.findViewById(R.id.cancel_card);
        selectionBar = view.findViewById(R.id.selection_bar);
        actionBar = view.findViewById(R.id.selection_actions);
        selectionCount = view.findViewById(R.id.textView);
        Button configBtn = view.findViewById(R.id.config_btn);

        cancelCard.setOnClickListener(new CancelSelectionClickListener(this));
        deleteCard.setOnClickListener(new DeleteClickListener(this));
        moveCard.setOnClickListener(new MoveClickListener(this));
        closeCard.setOnClickListener(new HidePanelsClickListener(this));


        CardView selectionBtn, clearSelectionBtn;
        selectionBtn = view.findViewById(R.id.select_card);

        clearSelectionBtn = view.findViewById(R.id.clear_card);
        clearSelectionBtn.setOnClickListener(new ClearSelectionClickListener(this));
        selectionBtn.setOnClickListener(new SelectModeClickListener(this));

        TextView titleText = view.findViewById(R.id.title_text);
        // Ordinals of the file type: 0 documents, 1 signatures, 2 photos
        switch (type.ordinal()) {
            case 0:
                breadcrumbs.addItem(BreadcrumbItem.createSimpleItem("Documents"));
                titleText.setText(R.string.docs);
                break;
            case 1:
                breadcrumbs.addItem(BreadcrumbItem.createSimpleItem("Signatures"));
                titleText.setText(R.string.signatures);
                break;
            case 2:
                breadcrumbs.addItem(BreadcrumbItem.createSimpleItem("Photos"));
                titleText.setText(R.string.photos);
                break;
        }
        configBtn.setOnClickListener(new ShowMenuClickListener(this));
        // With only the root crumb present, this yields rootPath itself.
        currentPath = buildBreadcrumbPath(-1);

        permissionPanel = view.findViewById(R.id.permission_panel);

        adapter = new DocumentListAdapter(activity, type, this, new ItemLongClickHandler(this, 24), false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.callback =  new EventDispatcher(this, 26);
        breadcrumbs.setCallback(new PageLoaderListener(this, 1));

        // Media access is checked only for the signature kind. Any one of three grants is enough:
        // READ_MEDIA_IMAGES on API 33+, READ_MEDIA_VISUAL_USER_SELECTED on 34+, or
        // READ_EXTERNAL_STORAGE at any level. With a grant the folder loads, otherwise the
        // permission panel shows in place of the empty state.
        if (type == DocumentKind.SIGNATURE) {
            if (((Build.VERSION.SDK_INT >= 33) && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) ==
                    PackageManager.PERMISSION_GRANTED)) ||
                    ((Build.VERSION.SDK_INT >= 34 && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                            PackageManager.PERMISSION_GRANTED)) || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED)) {
                permissionPanel.setVisibility(View.GONE);
                emptyStateLayout.setVisibility(View.GONE);
                new ImageSaveTask(this, 4).execute(new String[]{this.currentPath});
            } else {
                permissionPanel.setVisibility(View.VISIBLE);
                emptyStateLayout.setVisibility(View.GONE);
            }
        } else {
            new ImageSaveTask(this, 4).execute(new String[]{this.currentPath});
        }
        Button grantPermissionBtn = view.findViewById(R.id.btn_grant_permission);
        grantPermissionBtn.setOnClickListener(new SwitchClickListener(this, 17));
        return view;
    }

    /**
     * EventBus delivers CheckedEvent on the main thread, and the event's checked value goes to the
     * adapter's applySelectionFilter; the event is skipped while no adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckedEvent event) {
        if (adapter != null) {
            adapter.applySelectionFilter(event.checked);
        }
    }

    /**
     * Registration pairs with unregister in onStop, so events arrive only while the fragment is
     * started, and EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
