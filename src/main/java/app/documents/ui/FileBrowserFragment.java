/*
 * Lists the files of one gallery kind (documents, signatures or photos) in a list or a grid, moves
 * between folders with breadcrumbs, and copies, moves or exports files. newInstance stores an
 * integer code in the arguments. onCreateView turns that code into galleryType, adds the root
 * crumb, computes basePath and calls loadFiles, which builds the adapter and starts an
 * ImageSaveTask on basePath. basePath is shared by copying, moving and reloading.
 * pendingExportFile links exportFile to onActivityResult, and the selection callbacks update
 * selectedFiles and pickedFile. CheckedEvent messages arrive only between onStart and onStop,
 * while the fragment is registered on the EventBus.
 */
package app.documents.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.Set;

import moe.feng.common.view.breadcrumbs.model.BreadcrumbItem;
import app.documents.ui.callbacks.ActivityResultHandler;
import listeners.ButtonActionListener;
import app.documents.ui.handlers.ItemLongClickHandler;
import app.listeners2.CheckedEvent;
import app.listeners2.ImageSaveTask;
import model.document.DocumentKind;
import app.documentviewer.MultiActionDialogListener;
import app.prefs.GalleryPrefs;
import app.receiver.AlertDialogBuilder;
import app.scan.SignatureImageUtils;
import app.selection.FileSelectionListener;
import app.dispatch4.ComponentDispatcher;
import app.util.StreamUtils;

import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileBrowserFragment extends Fragment implements FileSelectionListener {
    public BreadcrumbsView breadcrumbs;
    public RecyclerView fileList;
    public DocumentListAdapter fileAdapter;
    /**
     * Replaced in onCreateView from the GalleryType argument. It stays DOCUMENT when there are no
     * arguments, and becomes null when the code matches no kind.
     */
    public DocumentKind galleryType = DocumentKind.DOCUMENT;
    /**
     * Replaced only by non-empty selections, so once the selection is cleared it still holds the
     * last non-empty set.
     */
    public Set selectedFiles = new HashSet<>();
    /**
     * Written by exportFile and read when the picker result comes back. A second export started
     * before that result replaces it.
     */
    public File pendingExportFile;
    public CardView thirdActionCard, fourthActionCard, firstActionCard, secondActionCard;
    public Activity hostActivity;
    /**
     * Chooses a two-column grid or a linear list in loadFiles, and is also passed to the adapter.
     */
    public boolean gridMode;
    public boolean loading = false;
    public File pickedFile;
    public LinearLayout toolbarContainer;
    public RelativeLayout bottomBar, selectionBar, pasteBar;
    public TextView selectionCount;
    /**
     * Index of the root crumb; buildPath appends only the crumbs after it.
     */
    public static final int ROOT_LEVEL = 0;
    /**
     * The folder currently shown. Copy, move and reload all target it, and it is first set from
     * the deepest crumb in onCreateView.
     */
    public String basePath;

    // Asks the user where to save a copy of the file; the result arrives in onActivityResult
    public static void exportFile(FileBrowserFragment fragment, File file) {
        // Kept on the fragment because the picker result arrives later in onActivityResult without
        // any reference to the file.
        fragment.pendingExportFile = file;
        // Every character outside letters, digits, underscore, hyphen and dot becomes an
        // underscore, so my file (1).pdf is offered as my_file__1_.pdf.
        String fileName = file.getName().replaceAll("[^a-zA-Z0-9_\\-\\.]", "_");
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String path = file.getAbsolutePath();
        // The extension is taken after the last dot of the whole path, so /docs/scan.PDF gives
        // PDF, which is lowercased to pdf for the MIME lookup. With no dot the type stays null.
        int dotIndex = path.lastIndexOf('.');
        String extension = dotIndex >= 0 ? path.substring(dotIndex + 1) : null;
        intent.setType(extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()) : null);
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        // The request code 4145 must match the check in onActivityResult, or the result is
        // ignored.
        fragment.startActivityForResult(intent, 4145);
    }

    /**
     * The integer is matched against DocumentKind.code when the view is created, not when the
     * fragment is constructed.
     */
    public static FileBrowserFragment newInstance(int galleryType) {
        FileBrowserFragment fragment = new FileBrowserFragment();
        Bundle args = new Bundle();
        args.putInt("GalleryType", galleryType);
        fragment.setArguments(args);
        Boolean hasRated = GalleryPrefs.hasRated;
        return fragment;
    }

    @Override
    public void open(File file) {
        pasteBar.setVisibility(View.VISIBLE);
        this.pickedFile = file;
    }

    @Override
    public void onSelectionChanged(HashSet files, int totalFiles) {
        if (files.size() > 0) {
            this.selectedFiles = files;
        }

        // For example, 3 of 10 files selected shows the selected label followed by 3/10.
        if (files.size() > 0) {
            selectionBar.setVisibility(View.VISIBLE);
            selectionCount.setVisibility(View.VISIBLE);
            selectionCount.setText(String.format("%s %d/%d", getString(R.string.selected), files.size(), totalFiles));
        } else {
            selectionBar.setVisibility(View.GONE);
            selectionCount.setVisibility(View.GONE);
            // An empty selection turns off selection mode and redraws every row so their check
            // state is cleared.
            fileAdapter.selectionMode = false;
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckedEvent event) {
        // The adapter exists only after onCreateView, so an event received before then is dropped.
        if (fileAdapter != null) {
            fileAdapter.applySelectionFilter(event.checked);
        }

    }

    public String buildPath(int level) {
        // A level of -1 means the deepest crumb. With crumbs Documents, Invoices, Paid it becomes
        // 2, giving the base directory plus /Invoices/Paid, while level 0 gives only the base
        // directory.
        if (level == -1) {
            level = breadcrumbs.getItems()
                    .size() - 1;
        }

        StringBuilder path;
        // getExternalFilesDir returns null when external storage is unavailable, so each branch
        // falls back to internal storage.
        File baseDir = requireContext().getExternalFilesDir("");
        if (galleryType == DocumentKind.DOCUMENT) {
            if (baseDir != null) path = new StringBuilder(baseDir.toString());
            else path = new StringBuilder(requireContext().getFilesDir().toString());
        } else if (galleryType == DocumentKind.SIGNATURE)
            path = new StringBuilder(DigitalSignatureApp.getSignaturesDirPath());
        else {
            // Every kind other than DOCUMENT and SIGNATURE uses the Photos subfolder.
            File screenshotsDir = requireContext().getExternalFilesDir("Photos");
            if (screenshotsDir != null) path = new StringBuilder(screenshotsDir.toString());
            else path = new StringBuilder(requireContext().getFilesDir().toString());
        }

        for (int i = ROOT_LEVEL + 1; i <= level; i++) {
            path.append("/")
                    .append(((BreadcrumbItem) breadcrumbs.getItems()
                            .get(i))
                            .getSelectedItem());
        }
        return path.toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws. The adapter receives this
        // activity.
        this.hostActivity = (Activity) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the export request is handled, and only when the user confirmed a target.
        if (requestCode == 4145 && resultCode == Activity.RESULT_OK && data != null) {
            Uri targetUri = data.getData();
            if (targetUri != null) {
                FileOutputStream fos = null;
                ParcelFileDescriptor pfd = null;
                try {
                    // Opens the chosen document for writing and copies pendingExportFile into it
                    // through the descriptor.
                    pfd = getContext().getContentResolver().openFileDescriptor(targetUri, "w");
                    try (FileInputStream source = new FileInputStream(pendingExportFile)) {
                        fos = new FileOutputStream(pfd.getFileDescriptor());
                        StreamUtils.copy(source, fos);
                    }
                    Toast.makeText(getContext(), R.string.file_saved, Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                    // Any failure is only printed, so no toast is shown and the user gets no
                    // message.
                    e.printStackTrace();
                } finally {
                    // The stream wraps the descriptor's file descriptor, so the stream is closed
                    // before the descriptor.
                    try {
                        if (fos != null) fos.close();
                        if (pfd != null) pfd.close();
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate((R.layout.fragment_file_browser), container, false);
        fileList = view.findViewById(R.id.file_list);
        breadcrumbs = view.findViewById(R.id.breadcrumbs);
        bottomBar = view.findViewById(R.id.bottom_bar);
        // Without arguments, galleryType keeps its default of DOCUMENT.
        if (getArguments() != null) {
            int galleryTypeCode = getArguments().getInt("GalleryType", 0);
            DocumentKind[] types = DocumentKind.values();
            int count = types.length;

            for (int index = 0; index < count; ++index) {
                DocumentKind type = types[index];
                // Each non-matching type sets null until a match breaks out, so a code that
                // matches no DocumentKind leaves galleryType null.
                if (type.code == galleryTypeCode) {
                    this.galleryType = type;
                    break;
                } else {
                    this.galleryType = null;
                }
            }
        }

        // The back-press callback is tied to the view lifecycle, so it is removed when this view
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ActivityResultHandler(6, this, true));
        // loadFiles later replaces this adapter with one that has a different long-click handler.
        fileAdapter = new DocumentListAdapter(hostActivity, galleryType, this, new ItemLongClickHandler(this, 1), gridMode);
        fileList.setAdapter(fileAdapter);

        firstActionCard = view.findViewById(R.id.firstActionCard);
        secondActionCard = view.findViewById(R.id.secondActionCard);
        thirdActionCard = view.findViewById(R.id.thirdActionCard);
        fourthActionCard = view.findViewById(R.id.fourthActionCard);
        CardView fifthActionCard = view.findViewById(R.id.fifthActionCard);
        CardView sixthActionCard = view.findViewById(R.id.sixthActionCard);
        selectionBar = view.findViewById(R.id.selection_bar);
        pasteBar = view.findViewById(R.id.paste_action_bar);
        selectionCount = view.findViewById(R.id.selection_count);
        Button seventhActionButton = view.findViewById(R.id.seventhActionButton);
        toolbarContainer = view.findViewById(R.id.toolbar_container);
        firstActionCard.setOnClickListener(new FirstActionClickListener(this));
        secondActionCard.setOnClickListener(new SecondActionClickListener(this));
        thirdActionCard.setOnClickListener(new ThirdActionClickListener(this));
        fourthActionCard.setOnClickListener(new FourthActionClickListener(this));
        fifthActionCard.setOnClickListener(new FifthActionClickListener(this));
        sixthActionCard.setOnClickListener(new SixthActionClickListener(this));
        TextView toolbarTitle = view.findViewById(R.id.toolbarTitle);
        // This relies on DocumentKind declaration order: ordinals 0, 1 and 2 pick the root crumb and
        // title. Reordering the enum changes both.
        switch (this.galleryType.ordinal()) {
            case 0:
                this.breadcrumbs.addItem(BreadcrumbItem.createSimpleItem("Documents"));
                toolbarTitle.setText(R.string.docs);
                break;
            case 1:
                this.breadcrumbs.addItem(BreadcrumbItem.createSimpleItem("Signatures"));
                toolbarTitle.setText(R.string.signatures);
                break;
            case 2:
                this.breadcrumbs.addItem(BreadcrumbItem.createSimpleItem("Photos"));
                toolbarTitle.setText(R.string.photos);
                break;
        }
        seventhActionButton.setOnClickListener(new SeventhActionClickListener(this));
        // Computed after the root crumb is added, so at first it is the root directory for the
        // kind. It must be set before loadFiles, which scans it.
        basePath = buildPath(-1);
        loadFiles();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so CheckedEvent is delivered only while the fragment
        // is started, and on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void showCreateFolderDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        // Confirming passes the entered text to MultiActionDialogListener, and cancel goes to
        // ButtonActionListener.
        builder.setTitle("Enter Folder Name");
        View viewInflated = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_create_folder, (ViewGroup) this.getView(), false);
        TextInputEditText input = viewInflated.findViewById(R.id.input);
        builder.setView(viewInflated);
        builder.setPositiveButton(android.R.string.ok, new MultiActionDialogListener(this, input, 2));
        builder.setNegativeButton(android.R.string.cancel, new ButtonActionListener(this, 7));
        builder.show();
    }

    /**
     * Copies one file into basePath and deletes the source for a cut, then clears the shared
     * SignatureImageUtils lists and reloads the folder.
     */
    public void copyFile(File sourceFile, boolean isCut) {
        // The destination always has the same name inside basePath. An existing file there, other
        // than the source itself, is truncated by FileOutputStream and overwritten.
        File destFile = new File(this.basePath, sourceFile.getName());
        // A failure here is ignored; the FileOutputStream below also creates the file when its
        // folder exists.
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (Exception ignored) {
            }
        }
        FileChannel source = null;
        FileChannel destination = null;
        try {
            // Checked before the output stream opens, because opening it truncates the file and
            // would empty a source that is also the destination.
            if (isSameFile(destFile, sourceFile)) throw new IOException("Source and destination are the same file");
            destination = new FileOutputStream(destFile).getChannel();
            source = new FileInputStream(sourceFile).getChannel();
            boolean copied = transferAll(source, destination);
            // The source is closed here and again in finally; closing a channel a second time has
            // no effect.
            source.close();
            // For a cut, the source is deleted only after the whole file was transferred.
            if (isCut && copied) sourceFile.delete();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("TAG", "onMenuItemClick: 1 " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("TAG", "onMenuItemClick: 2" + e.getMessage());
        } finally {
            try {
                if (source != null) source.close();
                if (destination != null) destination.close();
            } catch (Exception e) {
                Log.d("TAG", "onMenuItemClick: 3" + e.getMessage());
            }
        }
        SignatureImageUtils.pendingFiles.clear();
        SignatureImageUtils.processedFiles.clear();
        // The reload runs even after a failed copy, so the list shows the folder as it really is.
        new ImageSaveTask(this, 3).execute(new String[]{this.basePath});
    }

    /**
     * Copies each file into basePath and deletes each source for a cut. A file whose destination
     * is itself is skipped, and a failure on one file is printed before the loop goes on.
     */
    public void moveFiles(Set<File> fileSet, boolean isCut) {
        for (File file : fileSet) {
            Log.d("TAG", "moveFile: " + basePath);
            File destFile = new File(this.basePath, file.getName());
            if (isSameFile(destFile, file)) continue;

            if (!destFile.exists()) {
                try {
                    destFile.createNewFile();
                } catch (Exception ignored) {
                }
            }
            FileChannel source = null;
            FileChannel destination = null;
            try {
                destination = new FileOutputStream(destFile).getChannel();
                source = new FileInputStream(file).getChannel();
                boolean copied = transferAll(source, destination);
                source.close();
                if (isCut && copied) file.delete();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (source != null) source.close();
                    if (destination != null) destination.close();
                } catch (Exception ignored) {
                }
            }
        }

        // A single reload of basePath runs after all files are processed.
        new ImageSaveTask(this, 3).execute(new String[]{this.basePath});
    }

    /** Transfers until the source's full size is copied; false if a call copies nothing first. */
    static boolean transferAll(FileChannel source, FileChannel destination) throws IOException {
        // For a 10-byte source, transfers of 6 and then 4 bytes reach 10 and return true. If a
        // call moves 0 bytes at 6, it returns false and a cut keeps the source. An empty source
        // skips the loop and returns true.
        long size = source.size(), copied = 0L, n;
        while (copied < size && (n = source.transferTo(copied, size - copied, destination)) > 0) copied += n;
        return copied == size;
    }

    private static boolean isSameFile(File a, File b) {
        // Canonical paths resolve symlinks and dot segments. If they cannot be resolved, absolute
        // paths are compared instead.
        try {
            return a.getCanonicalFile().equals(b.getCanonicalFile());
        } catch (IOException e) {
            return a.getAbsoluteFile().equals(b.getAbsoluteFile());
        }
    }

    public void loadFiles() {
        // A new adapter is built on every call, so a change to gridMode or galleryType takes
        // effect on reload.
        fileAdapter = new DocumentListAdapter(hostActivity, galleryType, this, new ItemLongClickHandler(this, 23), gridMode);
        if (gridMode) {
            GridLayoutManager manager = new GridLayoutManager((Context) null, 2);
            fileList.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager((Context) null);
            fileList.setLayoutManager(manager);
        }

        fileList.setAdapter(fileAdapter);
        // Both callbacks are set again each time because the adapter is recreated.
        fileAdapter.callback = new ComponentDispatcher(this, 1);
        breadcrumbs.setCallback(new PageLoaderListener(this, 0));
        // Signatures hide the bottom bar and the toolbar. Both branches then start the same reload
        // of basePath.
        if (galleryType == DocumentKind.SIGNATURE) {
            this.bottomBar.setVisibility(View.GONE);
            this.toolbarContainer.setVisibility(View.GONE);
            new ImageSaveTask(this, 3).execute(new String[]{this.basePath});
        } else {
            new ImageSaveTask(this, 3).execute(new String[]{this.basePath});
        }
    }
}
