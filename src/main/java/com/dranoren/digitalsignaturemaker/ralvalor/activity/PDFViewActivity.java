/*
 * Shows one PDF in an Android activity so it can be read, searched, read aloud and annotated.
 * onCreate builds the toolbars, then opens the document named by the intent or starts the system
 * picker, whose pick is first copied into app storage. openDocument gives each open a fresh
 * PageState history and registers this activity for the viewer's callbacks, and onDocumentLoaded
 * then fills the labels and outline. commitEdit writes the pending SignatureField into the
 * document as an undoable annotation and re-arms a tool from pendingToolMode. The enter*Mode
 * methods and reset share toolsReset so the action bar is hidden only once per editing session.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import com.dranoren.digitalsignaturemaker.R;
import androidx.work.WorkManager;


import app.support.PdfFileHelper;
import app.support.TaggedHolder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfRenderer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.database.AppDatabase.Companion;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.ralvalor.worker.InProgressFilesWorker;
import com.garvatro.android.pdfreader.pdfium.PdfPasswordException;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.activity.result.contract.ActivityResultContracts;

import app.receiver.p_2;

import androidx.core.content.ContextCompat;

import imaging.PdfRenderer2;

import app.pdf2.ClearAndRefreshClickListener;
import viewer.ConfirmDialogDismissListener;
import app.pdf2.CropPageClickListener;
import app.pdf2.DeferredActivityTask;
import app.pdf2.DeletePageClickListener;
import app.pdf2.DispatchRunnable;
import app.pdf2.ExecutorToggleClickListener;
import app.pdf2.ExtractPagesClickListener;
import app.pdf2.HidePanelClickListener;
import app.pdf2.PageSpeaker;
import app.pdf2.MergePdfClickListener;
import app.pdf2.ModeResetDismissListener;
import app.pdf2.PdfExportClickListener;
import app.pdf2.PdfFileActionClickListener;
import app.pdf2.PdfPathOpenClickListener;
import app.pdf2.PdfToImageClickListener;
import app.pdf2.PdfViewActionClickListener;
import app.pdf2.PdfViewDialogClickListener;
import app.pdf2.StartCompressClickListener;
import app.ads3.AdLoaderProvider;
import app.pdf2.PdfViewerTask;
import app.pdf2.RefreshViewClickListener;
import app.pdf2.ReorderPagesClickListener;
import app.pdf2.ResetAndHideClickListener;
import app.pdf2.SearchNavigateClickListener;
import app.pdf2.SearchTextWatcher;
import app.pdf2.SearchToggleClickListener;
import app.pdf2.ShareEmailClickListener;
import app.pdf2.ShareMessengerClickListener;
import viewer.ShareMoreClickListener;
import app.pdf2.ShareWhatsAppClickListener;
import app.pdf2.ShowDialogClickListener;
import app.pdf2.ShowPanelClickListener;
import app.pdf2.LanguageTagListener;
import app.pdf2.StartAutoSignClickListener;
import app.pdf2.StartDrawSignClickListener;
import app.pdf2.StartScanSignClickListener;
import app.pdf2.StopClickListener;
import app.pdf2.ToolbarActionClickListener;
import app.pdf2.ToolbarHideClickListener;
import app.pdf2.TtsInitListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import androidx.core.app.ShareCompat;

import app.pdf.toolbar.ColorPanel;
import app.pdf.toolbar.EditToolbar;
import toolbar.EditToolsButtonListener;
import app.pdf.toolbar.FontSizeListener;
import app.pdf.toolbar.OpacityListener;
import app.pdf.toolbar.PdfToolbar;
import app.pdf.toolbar.PenToolbar;
import app.pdf.toolbar.RotateLeftClickListener;
import app.pdf.toolbar.RotateRightClickListener;
import app.pdf.toolbar.TabBar;
import app.pdf.toolbar.TabClickListener;
import app.pdf.toolbar.TogglePanel;
import app.pdf.toolbar.ToolsButtonListener;

import app.pdf.touch.PdfDocument2;
import app.pdf.touch.PdfTouchListener;
import editing.DocumentConfigurator;
import editing.RemoveAnnotationAction;
import app.pdf.touch.SignatureField;
import app.pdf.touch.EditTextOverlay;

import callbacks.ActivityHost;
import callbacks.DocumentErrorHost;
import callbacks.DocumentLoadHost;
import callbacks.IntCallback;
import callbacks.LinkActivityHost;
import callbacks.PageChangeHost;
import callbacks.TextSelectionHost;
import callbacks.ToolbarHost;

import editorhost.RalvaLorHost;
import editorhost.SignatureSheetHost;

import signature.view.BitmapCallback;
import signature.view.StampType;

import app.dispatch.TaggedCallback;
import app.network.MultiDispatcher;
import app.ralvalor.dispatch.EventDispatcher;
import app.dispatch4.ComponentDispatcher;
import app.failure.ActionDispatcher;
import billing.BillingStateListener;
import resources.ResourceResolver;
import rendering.RenderInfo;
import history.EditAction;
import cropping.BitmapCropper;
import app.scan.files.ScanFileUtils;
import app.scan.SignatureImageUtils;
import ads.AdState;
import ads.NativeAdLoader;
import app.ads4.BillingManager;
import app.imageutil.MediaUtils;
import views.ViewFinder;
import app.helpers.AppUtils;
import app.util.StreamUtils;
import colors.ColorUtils;
import ui.PdfMenuDialog;
import app.listeners2.DismissSheetClickListener;
import app.pdf.scroll.ScrollHandleView;
import app.recent.RecentFile;
import app.recent.RecentFileStore;
import history.PageState;

public class PDFViewActivity extends p_2 implements DocumentLoadHost, IntCallback, PageChangeHost, DocumentErrorHost, TextSelectionHost, ToolbarHost, ActivityHost, LinkActivityHost, RalvaLorHost, BitmapCallback, SignatureSheetHost {
    public static final int DEFAULT_INDEX = 0;
    public AperoBannerAdView bannerAd;
    /**
     * Holds a copy made by showBitmap, so commitEdit can hand the same signature to the field
     * again after a placement when pendingToolMode is 1, 5, 7 or 8.
     */
    public Bitmap signatureBitmap;
    public PDFView pdfView;
    public TextView pageCountLabel;
    public TextView pageIndexLabel;
    /**
     * Zero-based page last reported by onPageChanged. openDocument starts the loader on it,
     * onDestroy stores it for the recent file, and continuous speech advances it past the end of
     * each page.
     */
    public Integer currentPageIndex;
    /**
     * True while text selection is on; the home button then stops speech and leaves selection
     * instead of finishing the activity.
     */
    public boolean selectionMode;
    public LinearLayout pageNumberBar;
    public EditText pageNumberInput;
    public EditToolbar bottomToolbar;
    public TogglePanel editModeToolbar;
    /**
     * The menu from the first onCreateOptionsMenu call; setSelectionMode looks its items up here,
     * so selection can only change once the menu exists.
     */
    public Menu optionsMenu;
    public FrameLayout pageContainer;
    public LinearLayout speechPanel;
    public EditText searchInput;
    public ImageView searchPreviousButton;
    public ImageView searchNextButton;
    public ImageView undoButton;
    /**
     * Undo/redo history, replaced by every openDocument; saveDocument later fills its host,
     * originalPath and changesPath once a recent-file row exists.
     */
    public PageState editHistory;
    public ImageView redoButton;
    public FloatingActionButton fab;
    public LinearLayout searchBar;
    public boolean pageBarShown;
    /**
     * Null unless a password was passed to openDocument; saveDocument marks the stored file as
     * password protected when it is non-null.
     */
    public String documentPassword;
    public String documentName;
    /**
     * The URI that loadDocumentFromIntent resolves and opens; it is also the original URI recorded
     * by saveDocument(true) and the file printed for a printOnStart intent.
     */
    public Uri externalUri;
    /**
     * Null until the first successful saveDocument inserts a row; while null, sharing falls back
     * to documentUri and the worker receives recentFileId -1.
     */
    public RecentFile recentFile;
    /**
     * Row id in RecentFileStore, taken from the intent's document_request_id or from the first
     * save; onDestroy stores the current page only when it is set.
     */
    public Integer documentRequestId;
    public RelativeLayout splashLayout;
    /**
     * The URI currently rendered; the More menu thumbnail and details, the share options and the
     * 4145 result copy all read this file.
     */
    public Uri documentUri;
    public TextToSpeech tts;
    public PdfToolbar editPanel;
    public LinearLayout optionRowSeven;
    public LinearLayout optionRowSix;
    public LinearLayout optionRowOne;
    public LinearLayout optionRowEight;
    public LinearLayout optionRowFive;
    public LinearLayout optionRowFour;
    public LinearLayout optionRowThree;
    public LinearLayout optionRowTwo;
    public SharedPreferences prefs;
    /**
     * Raw list that each load appends outline entries to; when it is empty, the outline item is
     * removed from the More menu and the outline task is not started.
     */
    public ArrayList tableOfContents;
    public Handler handler;
    /**
     * Speech resume state, together with speechSentenceIndex, speechPageIndex and
     * speakContinuously, all written by speakSentencesWithCallback. A page index of -1 means there
     * is nothing to resume, so speakFromCurrentPage starts over on the current page.
     */
    public String[] speechSentences;
    public AlertDialog loadingDialog;
    public boolean searchActive;
    /**
     * True until the first password prompt; every later prompt is preceded by the
     * incorrect-password toast.
     */
    public boolean firstPasswordAttempt;
    /**
     * Set by enterEditMode, enterAnnotateMode and enterSelectionState after they hide the action
     * bar and search panels, so later calls skip that step until reset() sets it back to false.
     */
    public boolean toolsReset;
    public boolean isBusy;
    /**
     * Read from the internal_document_request_uri extra; when it is true, onDocumentLoaded stops
     * after the page count and skips the title, the posted tasks and the outline.
     */
    public boolean internalDocument;
    public boolean ttsActive;
    public Integer pageIndexCache;
    public int speechSentenceIndex;
    public int speechPageIndex;
    public boolean speakContinuously;
    public boolean needsRefresh;
    public boolean needsSave;
    public boolean needsRender;
    /**
     * Tool to re-arm at the end of commitEdit. It starts at 2, which re-arms the text box; a value
     * with no branch there leaves no tool armed.
     */
    public int pendingToolMode;
    /**
     * Registered during construction because registerForActivityResult must be called before the
     * activity is created; results go to a TaggedCallback with tag 11.
     */
    public final androidx.activity.result.ActivityResultLauncher activityResultLauncher;

    /**
     * i is zero-based while the label is one-based, so page index 4 shows "5". The label comes
     * from the options menu's action view, so onCreateOptionsMenu must already have run.
     */
    @Override
    public final void onPageChanged(int i, int i2) {
        this.currentPageIndex = Integer.valueOf(i);
        this.pageIndexLabel.setText(String.valueOf(i + 1));
    }

    /**
     * Arms tool 8 with pendingPlacement set, so the next tap on a page places it; the edit state
     * given to the view is the text icon id.
     */
    @Override
    public final void insertStamp() {
        this.pdfView.signatureField.setTool(8);
        this.pdfView.signatureField.pendingPlacement = true;
        this.pdfView.setEditState(R.id.text_icon);
    }

    /**
     * Defaults: page 0, no password, speech indices at -1 (nothing to resume), first password
     * attempt still pending, and pendingToolMode 2.
     */
    public PDFViewActivity() {
        Integer integer = this.currentPageIndex = 0;
        this.searchActive = false;
        this.firstPasswordAttempt = true;
        this.pageBarShown = false;
        this.toolsReset = false;
        this.isBusy = false;
        this.selectionMode = false;
        this.internalDocument = false;
        this.ttsActive = false;
        this.documentPassword = null;
        this.pageIndexCache = integer;
        this.speechSentenceIndex = -1;
        this.speechPageIndex = -1;
        this.speakContinuously = false;
        new Handler();
        this.needsRefresh = false;
        this.needsSave = false;
        this.needsRender = false;
        this.pendingToolMode = 2;
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedCallback(this, 11));
    }

    /**
     * Stores the name, password and URI before load(), so callbacks fired by the load see the new
     * document. It replaces the edit history, so undo never reaches edits made to an earlier file.
     * Every loader option, the history included, must be set before load(), which therefore comes
     * last. The loader starts on currentPageIndex, which is 0 on a first open.
     */
    public final void openDocument(Uri documentUri, String password) {
        this.documentName = resolveDisplayName(documentUri);
        this.documentPassword = password;
        this.documentUri = documentUri;
        PDFView pdfView = this.pdfView;
        // The history starts at position 0 with empty undo and redo stacks, unmodified and without
        // a host; saveDocument supplies the host later.
        PageState pageState = new PageState(0);
        pageState.host = null;
        pageState.pdfView = pdfView;
        pageState.activity = this;
        pageState.position = 0;
        pageState.modified = false;
        pageState.undoStack = new Stack<>();
        pageState.redoStack = new Stack<>();
        this.editHistory = pageState;
        DocumentConfigurator documentLoader = this.pdfView.fromUri(documentUri);
        documentLoader.defaultPage = this.currentPageIndex;
        documentLoader.loadCompleteListener = this;
        documentLoader.enableSwipe = true;
        documentLoader.pageChangeListener = this;
        documentLoader.errorListener = this;
        // Each load gets its own ScrollHandleView and a spacing of 10 between pages.
        documentLoader.scrollHandle = new ScrollHandleView(this);
        documentLoader.editHistory = this.editHistory;
        documentLoader.spacing = 10;
        documentLoader.selectionListener = this;
        documentLoader.linkListener = this;
        documentLoader.password = password;
        documentLoader.signatureListener = this;
        documentLoader.toolbarListener = this;
        documentLoader.hostListener = this;
        documentLoader.load();
    }

    /** The menu's "add to favourites": marks the open file in the file lists' table, once per path. */
    public final void addToFav() {
        // getPath returns only the URI's path component, so for a content URI the stored path is
        // the provider's path rather than a file location. The same string serves as the duplicate
        // check key and as the stored path.
        String path = documentUri.getPath();
        com.dranoren.digitalsignaturemaker.database.DocumentDao dao =
                Companion.getInstance(this).documentDao();
        // A row is inserted only when isFileExit returns 0 for this path, so repeated taps add no
        // duplicates; File.getName supplies the last path segment as the name.
        if (dao.isFileExit(path) == 0) {
            dao.insert(new app.document.DocumentItem(0, new File(path).getName(), path, true, 1));
        }
    }

    /**
     * For a content URI the _display_name column is queried. Any other URI, or a content URI with
     * no row, falls back to the last path segment. Any exception, for example getScheme()
     * returning null for a URI without a scheme, yields a timestamp name of the form
     * dd-MM-yyyy-HH-mm-ss.pdf.
     */
    public final String resolveDisplayName(Uri uri) {
        try {
            String name = null;
            if (uri.getScheme().equals("content")) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                // The cursor is closed whether or not it had a first row; a null cursor leaves
                // name null and leads to the fallback below.
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex("_display_name"));
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return name == null ? uri.getLastPathSegment() : name;
        } catch (Exception e) {
            return new DateFormat().format("dd-MM-yyyy-HH-mm-ss", new Date()).toString() + ".pdf";
        }
    }

    /**
     * Only a PdfPasswordException opens the prompt; a null or any other error just shows the
     * unable-to-open toast. The dialog cannot be cancelled by back or an outside touch. It ends
     * through OK, which PdfViewActionClickListener handles with the entered field, or through
     * Cancel, which goes to PdfViewDialogClickListener with tag 9.
     */
    public final void showPasswordDialog(Throwable throwable) {
        if (throwable != null && throwable instanceof PdfPasswordException) {
            if (!this.firstPasswordAttempt)
            {
                Toast.makeText(this.getApplicationContext(),
                        this.getString(R.string.password_incorrect),0).show();
            }

            this.firstPasswordAttempt = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.password_protected));
            builder.setMessage(this.getString(R.string.content_protected_message));

            EditText passwordInput = new EditText(this);
            passwordInput.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

            // Converts 25 dp to pixels with rounding: density 2.0 gives 50.5, truncated to 50, and
            // density 2.625 gives 66.125, so 66. Only the left and right padding use it; top and
            // bottom stay at 25 raw pixels.
            int dp25 = (int) ((getResources().getDisplayMetrics().density * 25) + 0.5f);
            passwordInput.setPadding(dp25, 25, dp25, 25);

            passwordInput.setHint(this.getString(R.string.content_protected_hint));
            passwordInput.requestFocus();
            passwordInput.setCursorVisible(true);

            try {
                // Sets TextView's private cursor drawable field by reflection. If the platform
                // blocks the field or lacks it, the exception is swallowed and the default cursor
                // stays.
                Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorField.setAccessible(true);
                cursorField.set(passwordInput, R.drawable.edit_text_cursor);
            } catch (Exception ignored) {
            }

            builder.setView(passwordInput);
            builder.setPositiveButton(
                    this.getString(R.string.btn_ok),
                    new PdfViewActionClickListener(this, passwordInput));

            builder.setCancelable(false);
            builder.setNegativeButton(
                    this.getString(R.string.btn_cancel),
                    new PdfViewDialogClickListener(this,9));

            AlertDialog dialog = builder.create();
            // The visible soft-input mode lets the keyboard open together with the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();

            // Button colours are applied after show() because AlertDialog creates its buttons only
            // when shown; before that, getButton returns null.
            int color = this.getResources().getColor(R.color.tutorial_outer);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);

            MediaUtils.showKeyboard(this, passwordInput);
        } else {
            Toast.makeText(
                    this,
                    this.getString(R.string.unable_to_open_document),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Resolves the document in this order: intent data first. Next comes the
     * external_document_request_uri extra, whose recent-file record gets its last-view time and
     * password flag updated. Last comes the document_request_id extra, looked up in
     * RecentFileStore, which also supplies a title. Any failure while reading extras, such as an
     * intent with no extras at all, is printed and leaves externalUri null, so
     * showPasswordDialog(null) shows the unable-to-open toast.
     */
    public final void loadDocumentFromIntent() {
        Uri uri = externalUri = getIntent().getData();

        String fileName = "";

        if (uri == null) {
            try {
                if (getIntent().getExtras().containsKey("internal_document_request_uri")) {
                    internalDocument = getIntent().getBooleanExtra("internal_document_request_uri", false);
                }

                if (getIntent().getExtras().containsKey("external_document_request_uri")) {
                    externalUri = (Uri) getIntent().getExtras().get("external_document_request_uri");

                    RecentFile externalFile = TaggedHolder.getInstance(this).findByUri(externalUri.toString());

                    if (externalFile != null)
                    {
                        TaggedHolder.getInstance(this).updateLastView(externalFile.id, new Date());
                        // documentPassword is read before openDocument below resets it to null, so
                        // the flag reflects the previously opened document and is false on a first
                        // open.
                        TaggedHolder.getInstance(this).updatePasswordProtected(externalFile.id, documentPassword != null);
                    }
                } else {
                    // Bundle.getInt yields 0 when the key is missing; a lookup that then fails
                    // throws into the catch below.
                    documentRequestId = getIntent().getExtras().getInt("document_request_id");
                    RecentFile internalFile = RecentFileStore.getInstance(this).findById(documentRequestId);
                    internalFile.uri.getPath();
                    externalUri = internalFile.uri;
                    fileName = internalFile.name;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        pdfView.setBackgroundColor(Color.LTGRAY);

        if (null != externalUri) {
            openDocument(externalUri, null);

        } else {
            showPasswordDialog(null);
        }

        // A stored recent-file name wins. Otherwise the title is documentName, which openDocument
        // derived from the URI, or null when nothing was opened.
        if (!TextUtils.isEmpty(fileName)) {
            this.getSupportActionBar().setTitle(fileName);
        } else {
            this.getSupportActionBar().setTitle(documentName);
        }
    }

    /**
     * All views and toolbars are wired before the intent check opens a document, because
     * openDocument and the load callbacks use pdfView, the labels and editPanel. Only intent data
     * or the external_document_request_uri extra lead straight to loadDocumentFromIntent; any
     * other intent, including one carrying only document_request_id, opens the picker. Start-up
     * print or share runs right after the open call, with print taking precedence, and colours are
     * applied last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        // setPageContainerVisibility only ever makes this banner visible; nothing in this activity
        // hides it again.
        bannerAd = (AperoBannerAdView) findViewById(2131362136);

        // Ad settings are created once per app process: only for users without a recorded
        // purchase, and only if no earlier screen already created them. showAdThenDocument reads
        // them later.
        if (!BillingManager.getInstance().purchasesUpdated) {
            DigitalSignatureApp app = DigitalSignatureApp.instance;
            if (app.adSettings == null) {
                /* Load ad. */
                app.adSettings = AdLoaderProvider.getInstance().createAdSettings(
                        this,
                        "ca-app-pub-0000000000000000/1111111111");
            }
        }

        // set the ad unit ID of banner
        AperoBannerAdView.a(this, "ca-app-pub-0000000000000000/2222222222");

        // A non-cancellable loading dialog, built once and reused; speakSentences shows it and
        // dismissLoadingDialog hides it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);
        builder.setView(R.layout.dialog_loading);

        loadingDialog = builder.create();

        this.prefs = getSharedPreferences(preferences.PreferenceNames.getName(this), Context.MODE_PRIVATE);

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Subscribes to a Firebase Cloud Messaging topic each time the viewer is created.
        FirebaseMessaging.getInstance().subscribeToTopic("com.garvatro.android.pdfreader.clean");

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before any load because onDocumentLoaded appends the outline to this list.
        tableOfContents = new ArrayList();

        new ArrayList();

        // These lookups must come before the document load further down, which reads pdfView and
        // whose callbacks update these labels and bars.
        this.pdfView = findViewById(R.id.pdf_view);

        this.pageNumberBar = findViewById(R.id.page_number_bar);

        this.pageNumberInput = findViewById(R.id.page_number_input);

        this.pageCountLabel = findViewById(R.id.page_count_label);

        this.searchBar = findViewById(R.id.search_bar);

        this.searchInput = findViewById(R.id.search_input);

        this.searchPreviousButton = findViewById(R.id.search_previous_button);

        this.searchNextButton = findViewById(R.id.search_next_button);

        this.redoButton = findViewById(R.id.redo_button);

        this.undoButton = findViewById(R.id.undo_button);

        this.fab = findViewById(R.id.fab);

        // commitEdit reaches the activity through pdfView.activity to hide the keyboard, so
        // this must be set before editing.
        this.pdfView.activity = this;

        this.pageContainer = findViewById(R.id.page_container);

        this.speechPanel = findViewById(R.id.speech_panel);

        View penToolbar = findViewById(R.id.pen_toolbar);

        View contentLayout = findViewById(R.id.content_layout_3d8);

        // Pen toolbar. The ColorPanel is the click listener of each of its option rows and passes
        // actions to a MultiDispatcher on this activity (tag 25). Its PenToolbar controller
        // reports through a second MultiDispatcher bound to the panel itself (tag 26).
        MultiDispatcher colorPanel = new MultiDispatcher(this, 25);

        ColorPanel bottomToolbar_ = new ColorPanel();
            bottomToolbar_.activeToolId = -1;
            bottomToolbar_.panelView = penToolbar;
            bottomToolbar_.actionDispatcher = colorPanel;
            bottomToolbar_.toolbarController = new PenToolbar(contentLayout);
            MultiDispatcher colorListener = new MultiDispatcher(bottomToolbar_, 26);
            bottomToolbar_.toolbarController.listener = colorListener;
            bottomToolbar_.highlightIcon = (ImageView) penToolbar.findViewById(2131363387);
            bottomToolbar_.highlightPanel = (LinearLayout) penToolbar.findViewById(2131363388);
            bottomToolbar_.highlightPanel.setOnClickListener(bottomToolbar_);
            bottomToolbar_.pencilIcon = (ImageView) penToolbar.findViewById(2131361969);
            bottomToolbar_.pencilPanel = (LinearLayout) penToolbar.findViewById(2131361970);
            bottomToolbar_.pencilPanel.setOnClickListener(bottomToolbar_);
            bottomToolbar_.rectIcon = (ImageView) penToolbar.findViewById(2131362865);
            bottomToolbar_.rectPanel = (LinearLayout) penToolbar.findViewById(2131362866);
            bottomToolbar_.rectPanel.setOnClickListener(bottomToolbar_);
            bottomToolbar_.ellipseIcon = (ImageView) penToolbar.findViewById(2131362669);
            bottomToolbar_.ellipsePanel = (LinearLayout) penToolbar.findViewById(
                                                R.id.eraser_panel);
            bottomToolbar_.ellipsePanel.setOnClickListener(bottomToolbar_);
            bottomToolbar_.underlineIcon = (ImageView) penToolbar.findViewById(
                                            R.id.underline_icon);
            bottomToolbar_.underlinePanel = (LinearLayout) penToolbar.findViewById(2131364396);
            bottomToolbar_.underlinePanel.setOnClickListener(bottomToolbar_);
            bottomToolbar_.lineIcon = (ImageView) penToolbar.findViewById(2131363069);
            bottomToolbar_.linePanel = (LinearLayout) penToolbar.findViewById(2131363070);
            bottomToolbar_.linePanel.setOnClickListener(bottomToolbar_);
            bottomToolbar_.textIcon = (ImageView) penToolbar.findViewById(2131362388);
            bottomToolbar_.optionsPanel = (LinearLayout) penToolbar.findViewById(2131362370);
            bottomToolbar_.optionsPanel.setOnClickListener(new ToolsButtonListener(bottomToolbar_));
            bottomToolbar_.selectedColor = ContextCompat.getColor(bottomToolbar_.highlightIcon.getContext(), R.color.pdf_tool_active);
            bottomToolbar_.normalColor = ContextCompat.getColor(bottomToolbar_.highlightIcon.getContext(), R.color.pdf_tool_idle);

            View toolsContainer = this.findViewById(2131362778);
            View secondaryToolbar = this.findViewById(2131362779);
            View tertiaryToolbar = this.findViewById(2131362780);
            EventDispatcher toolDispatcher = new EventDispatcher(this, 27);
            // Main edit toolbar. As with the pen panel, each option row gets the EditToolbar
            // itself as click listener, and actions flow to an EventDispatcher on this activity.
            // commitEdit later calls performClick on several of these rows, so they must keep this
            // listener.
            EditToolbar bottomToolbar = new EditToolbar();

        bottomToolbar.activeToolId = -1;
        bottomToolbar.overlayView = toolsContainer;
        bottomToolbar.actionDispatcher = toolDispatcher;
        bottomToolbar.viewerActivity = this;
        bottomToolbar.penToolbar = new PenToolbar(secondaryToolbar);
        // TabBar holds five fixed colours; selectTab(3) below picks index 3, "#000000", so black
        // is the starting colour.
        TabBar tabBar = new TabBar();

        tabBar.selectedIndex = -1;
        tabBar.colors = new int[]{
                Color.parseColor("#FFBF00"),
                Color.parseColor("#87CEFA"),
                Color.parseColor("#00FF00"),
                Color.parseColor("#000000"),
                Color.parseColor("#FF0000")
        };
        tabBar.handler = new Handler();
        tabBar.containerView = tertiaryToolbar;
        // The tab bar keeps its settings in the default shared preferences, not in the activity's
        // own prefs file.
        tabBar.prefs = PreferenceManager.getDefaultSharedPreferences(tertiaryToolbar.getContext());

        Slider slider1 = (Slider) tertiaryToolbar.findViewById(2131363687);
        Slider slider2 = (Slider) tertiaryToolbar.findViewById(2131363686);

        LinearLayout colorLayout = (LinearLayout) tertiaryToolbar.findViewById(2131363085);

        TextView txtFontSize = (TextView) tertiaryToolbar.findViewById(2131363086);
        TextView txtOpacity = (TextView) tertiaryToolbar.findViewById(2131363087);

        // The first slider reports to the font-size label, the second to the opacity label; the
        // opacity listener also receives the colour row.
        slider1.addOnChangeListener(new FontSizeListener(tabBar , txtFontSize));
        slider2.addOnChangeListener(new OpacityListener(tabBar, txtOpacity, colorLayout));

        // Adds one 100 by 100 pixel swatch with 16 pixel margins per colour, five in all. Each
        // swatch gets its own TabClickListener bound to tabBar and the colour row.
        for (int i = 0; i < tabBar.colors.length; i++) {

            Context context = tertiaryToolbar.getContext();
            ImageView swatch = new ImageView(context);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(100, 100);
            params.setMargins(16, 16,16 ,16);

            swatch.setLayoutParams(params);
            swatch.setBackgroundColor(tabBar.colors[i]);
            swatch.setOnClickListener(
                    new TabClickListener(
                            tabBar,
                            colorLayout));

            colorLayout.addView(swatch);

        }

        tabBar.selectTab(3);
        Handler handler = tabBar.handler;
        // Pending callbacks on the tab bar's handler are cleared first, so only this
        // DispatchRunnable (tag 2) is queued. It runs 5000 ms later on the main thread, because
        // the no-argument Handler was created there during onCreate.
        handler.removeCallbacksAndMessages(null);
        DispatchRunnable timeout = new DispatchRunnable(tabBar,2);
        handler.postDelayed(timeout, 5000);

        bottomToolbar.tabBar = tabBar;
        ActionDispatcher listener = new ActionDispatcher(bottomToolbar, 3);
        bottomToolbar.penToolbar.listener = listener;
        bottomToolbar.highlightIcon = (ImageView)toolsContainer.findViewById(2131363387);
        bottomToolbar.highlightOption = (LinearLayout)toolsContainer.findViewById(2131363388);
        bottomToolbar.highlightOption.setOnClickListener(bottomToolbar);

        bottomToolbar.rectIcon = (ImageView)toolsContainer.findViewById(2131362865);
        bottomToolbar.rectOption = (LinearLayout)toolsContainer.findViewById(2131362866);
        bottomToolbar.rectOption.setOnClickListener(bottomToolbar);

        bottomToolbar.ellipseIcon = (ImageView)toolsContainer.findViewById(2131362669);
        bottomToolbar.ellipseOption = (LinearLayout)toolsContainer.findViewById(2131362670);
        bottomToolbar.ellipseOption.setOnClickListener(bottomToolbar);

        bottomToolbar.underlineIcon = (ImageView)toolsContainer.findViewById(2131364395);
        bottomToolbar.underlineOption = (LinearLayout)toolsContainer.findViewById(2131364396);
        bottomToolbar.underlineOption.setOnClickListener(bottomToolbar);

        bottomToolbar.lineIcon = (ImageView)toolsContainer.findViewById(2131363069);
        bottomToolbar.lineOption = (LinearLayout)toolsContainer.findViewById(2131363070);
        bottomToolbar.lineOption.setOnClickListener(bottomToolbar);

        bottomToolbar.pencilIcon = (ImageView)toolsContainer.findViewById(2131361969);
        bottomToolbar.pencilOption = (LinearLayout)toolsContainer.findViewById(2131361970);
        bottomToolbar.pencilOption.setOnClickListener(bottomToolbar);

        bottomToolbar.drawnSignIcon = (ImageView)toolsContainer.findViewById(2131361983);
        bottomToolbar.drawnSignOption = (LinearLayout)toolsContainer.findViewById(2131361984);
        bottomToolbar.drawnSignOption.setOnClickListener(bottomToolbar);

        bottomToolbar.scannedSignIcon = (ImageView)toolsContainer.findViewById(2131361981);
        bottomToolbar.scannedSignOption = (LinearLayout)toolsContainer.findViewById(2131361982);
        bottomToolbar.scannedSignOption.setOnClickListener(bottomToolbar);

        bottomToolbar.typedSignIcon = (ImageView)toolsContainer.findViewById(2131361986);
        bottomToolbar.typedSignOption = (LinearLayout)toolsContainer.findViewById(2131361987);
        bottomToolbar.typedSignOption.setOnClickListener(bottomToolbar);

        bottomToolbar.labelIcon = (ImageView)toolsContainer.findViewById(2131361973);
        bottomToolbar.labelOption = (LinearLayout)toolsContainer.findViewById(2131361974);
        bottomToolbar.labelOption.setOnClickListener(bottomToolbar);

        bottomToolbar.highlightTextIcon = (ImageView)toolsContainer.findViewById(2131361971);
        bottomToolbar.highlightTextOption = (LinearLayout)toolsContainer.findViewById(2131361972);
        bottomToolbar.highlightTextOption.setOnClickListener(bottomToolbar);

        bottomToolbar.drawIcon = (ImageView)toolsContainer.findViewById(2131361977);
        bottomToolbar.drawOption = (LinearLayout)toolsContainer.findViewById(2131361978);
        bottomToolbar.drawOption.setOnClickListener(bottomToolbar);

        bottomToolbar.strikeTextIcon = (ImageView)toolsContainer.findViewById(2131361994);
        bottomToolbar.strikeTextOption = (LinearLayout)toolsContainer.findViewById(2131361995);
        bottomToolbar.strikeTextOption.setOnClickListener(bottomToolbar);

        bottomToolbar.underlineTextIcon = (ImageView)toolsContainer.findViewById(2131361990);
        bottomToolbar.underlineTextOption = (LinearLayout)toolsContainer.findViewById(2131361991);
        bottomToolbar.underlineTextOption.setOnClickListener(bottomToolbar);

        bottomToolbar.textIcon = (ImageView)toolsContainer.findViewById(2131361988);
        bottomToolbar.textOption = (LinearLayout)toolsContainer.findViewById(2131361989);
        bottomToolbar.textOption.setOnClickListener(bottomToolbar);

        bottomToolbar.noteIcon = (ImageView)toolsContainer.findViewById(2131361992);
        bottomToolbar.noteOption = (LinearLayout)toolsContainer.findViewById(2131361993);
        bottomToolbar.noteOption.setOnClickListener(bottomToolbar);

        bottomToolbar.imageSignIcon = (ImageView)toolsContainer.findViewById(2131361975);
        bottomToolbar.imageSignOption = (LinearLayout)toolsContainer.findViewById(2131361976);
        bottomToolbar.imageSignOption.setOnClickListener(bottomToolbar);

        bottomToolbar.optionsIcon = (ImageView)toolsContainer.findViewById(2131362368);
        bottomToolbar.optionsPanel = (LinearLayout)toolsContainer.findViewById(2131362370);
        // The options row uses a separate EditToolsButtonListener instead of the toolbar's own
        // click handling.
        bottomToolbar.optionsPanel.setOnClickListener(new EditToolsButtonListener(bottomToolbar));

        bottomToolbar.selectedColor = ContextCompat.getColor(bottomToolbar.drawnSignIcon.getContext(), R.color.pdf_tool_active);
        bottomToolbar.normalColor = ContextCompat.getColor(bottomToolbar.drawnSignIcon.getContext(), R.color.pdf_tool_idle);

        // The pen toolbar's zoomOutButton and zoomInButton are bound to the rotate-left and
        // rotate-right listeners.
        PenToolbar nestedSliderRect = bottomToolbar.penToolbar;
        nestedSliderRect.zoomOutButton.setOnClickListener(new RotateLeftClickListener(bottomToolbar));
        nestedSliderRect.zoomInButton.setOnClickListener(new RotateRightClickListener(bottomToolbar));
        this.bottomToolbar = bottomToolbar;

        View editModeToolbar = findViewById(2131362781);

        // The edit-mode TogglePanel is the click listener of all its buttons and items and reports
        // to a TaggedCallback with tag 2; it starts inactive.
        TaggedCallback editToolListener = new TaggedCallback(this, 2);
        TogglePanel toggle = new TogglePanel();
        toggle.active = false;
        toggle.view = editModeToolbar;
        toggle.callback = editToolListener;

        toggle.textButton = (ImageButton) editModeToolbar.findViewById(2131362362);
        toggle.drawingButton = (ImageButton) editModeToolbar.findViewById(2131363286);
        toggle.imageButton = (ImageButton) editModeToolbar.findViewById(2131362839);
        toggle.signatureButton = (ImageButton) editModeToolbar.findViewById(2131364134);
        toggle.noteButton = (ImageButton) editModeToolbar.findViewById(2131363247);
        toggle.eraserButton = (ImageButton) editModeToolbar.findViewById(2131363874);

        toggle.textButton.setOnClickListener(toggle);
        toggle.drawingButton.setOnClickListener(toggle);
        toggle.noteButton.setOnClickListener(toggle);
        toggle.eraserButton.setOnClickListener(toggle);
        toggle.imageButton.setOnClickListener(toggle);
        toggle.signatureButton.setOnClickListener(toggle);

        ImageView highlightIcon = (ImageView) editModeToolbar.findViewById(2131362353);
        toggle.highlightItem = (LinearLayout) editModeToolbar.findViewById(2131362354);
        toggle.highlightItem.setOnClickListener(toggle);

        toggle.bookmarkIcon = (ImageView) editModeToolbar.findViewById(2131363091);
        editModeToolbar.findViewById(R.id.bookmark_item).setOnClickListener(toggle);

        toggle.shapeIcon = (ImageView) editModeToolbar.findViewById(2131363471);
        editModeToolbar.findViewById(R.id.shape_item).setOnClickListener(toggle);

        toggle.colorIcon = (ImageView) editModeToolbar.findViewById(2131362664);
        editModeToolbar.findViewById(R.id.color_item).setOnClickListener(toggle);

        toggle.selectedColor = ContextCompat.getColor(toggle.colorIcon.getContext(), R.color.pdf_toggle_active);
        toggle.normalColor = ContextCompat.getColor(toggle.colorIcon.getContext(), R.color.pdf_tool_active);

        toggle.setActive(toggle.active);
        this.editModeToolbar = toggle;
        PDFView pdfView = this.pdfView;

        // PDFView holds the same TogglePanel, so the view and this activity change one shared
        // object.
        pdfView.editModeToolbar = toggle;

        View editPanel = this.findViewById(2131363918);
        EditToolbar editToolbar = this.bottomToolbar;
        TogglePanel togglePanel = this.editModeToolbar;
        View editModeButtons = this.findViewById(2131362779);
        ComponentDispatcher listener_ = new ComponentDispatcher(this, 2);
        // Top edit panel. It combines pdfView, the pen panel, the edit toolbar and the toggle
        // panel, and reports to a ComponentDispatcher with tag 2. It is also the click listener of
        // the print, share, edit-drawing and cancel rows.
        PdfToolbar pdfToolbar = new PdfToolbar();

        pdfToolbar.locked = false;
        pdfToolbar.pdfView = pdfView;
        pdfToolbar.topBar = editPanel;
        pdfToolbar.colorPanel = bottomToolbar_;
        pdfToolbar.editToolbar = editToolbar;
        pdfToolbar.togglePanel = togglePanel;
        pdfToolbar.toolsView = editModeButtons;
        pdfToolbar.actionListener = listener_;
        pdfToolbar.titleLabel = (TextView)editPanel.findViewById(2131363917);

        int[] colors = new int[]{R.attr.colorOutline, R.attr.colorPrimary, R.attr.colorOutlineVariant};

        TypedValue typedValue = new TypedValue();

        // Index 1 of the attribute array is colorPrimary; getColor falls back to
        // pdf_toolbar_primary when the theme does not define it.
        TypedArray attributes = pdfView.getContext().obtainStyledAttributes(typedValue.data, colors);

        int primaryColor = ContextCompat.getColor(pdfView.getContext(), R.color.pdf_toolbar_primary);
        int textColor = ContextCompat.getColor(pdfView.getContext(), R.color.pdf_toolbar_text);
        pdfToolbar.accentColor = attributes.getColor(1, primaryColor);
        pdfToolbar.textColor = textColor;
        pdfToolbar.printOption = (LinearLayout)editPanel.findViewById(2131363914);
        // Print and share start enabled; updateEditPanelOptions switches both together later.
        pdfToolbar.setOptionEnabled(R.id.print_icon, true);
        pdfToolbar.printOption.setOnClickListener(pdfToolbar);
        pdfToolbar.shareOption = (LinearLayout)editPanel.findViewById(2131364399);
        pdfToolbar.setOptionEnabled(R.id.share_icon, true);
        pdfToolbar.shareOption.setOnClickListener(pdfToolbar);

        LinearLayout editDrawingOption = (LinearLayout)editPanel.findViewById(2131363823);
        editDrawingOption.setOnClickListener(pdfToolbar);
        pdfToolbar.setOptionEnabled(R.id.edit_drawing_icon, true);

        LinearLayout cancelToEditMode = (LinearLayout)editPanel.findViewById(2131362284);
        cancelToEditMode.setOnClickListener(pdfToolbar);
        this.editPanel = pdfToolbar;
        this.fab.setOnClickListener(new ShowPanelClickListener(this));
        View editPanelToggle = this.findViewById(2131362450);
        editPanelToggle.setOnClickListener(new ResetAndHideClickListener(this));
        View hideEditPanel = this.findViewById(2131362349);
        hideEditPanel.setOnClickListener(new HidePanelClickListener(this));
        this.redoButton.setOnClickListener(new RefreshViewClickListener(this));
        this.undoButton.setOnClickListener(new ClearAndRefreshClickListener(this));
        this.handler = new Handler();
        // One watcher class serves both fields, told apart by tag: 1 for the page-number input and
        // 0 for the search input.
        SearchTextWatcher pageNumberWatcher = new SearchTextWatcher(this, 1);
        this.pageNumberInput.addTextChangedListener(pageNumberWatcher);
        SearchTextWatcher searchWatcher = new SearchTextWatcher(this, 0);
        this.searchInput.addTextChangedListener(searchWatcher);
        o.SearchActionListener searchActionListener = new o.SearchActionListener(this, 1);
        this.searchInput.setOnEditorActionListener(searchActionListener);
        this.searchPreviousButton.setOnClickListener(new SearchNavigateClickListener(this));
        this.searchNextButton.setOnClickListener(new SearchToggleClickListener(this));
        View layoutMultipages = this.findViewById(2131364117);
        layoutMultipages.setOnClickListener(new ExecutorToggleClickListener(this));
        View emailnotificationoverlay = this.findViewById(2131363533);
        emailnotificationoverlay.setOnClickListener(new ShowDialogClickListener(this));
        View signatureSavedContainer = this.findViewById(2131364129);
        signatureSavedContainer.setOnClickListener(new StopClickListener(this));

        /* Register for back press event. */
        getOnBackPressedDispatcher().addCallback(
                this,
                new d.ConfirmLeaveCallback(8,this,true));

        /* If the container provided a document URI, then use it,
         * otherwise, open a file picker.
         */
        if (getIntent().getData() != null || (getIntent().getExtras() != null && getIntent().getExtras().containsKey("external_document_request_uri")))
            loadDocumentFromIntent();
        else openFilePicker();

        // Start-up actions run right after the open call. When both flags are set, print wins and
        // share is skipped.
        Bundle pendingActions = getIntent().getExtras();

        if (pendingActions != null) {

            /* Print the file ? */
            if (pendingActions.getBoolean("printOnStart")) {

                // Uses externalUri from loadDocumentFromIntent, so print-on-start fits only
                // intents that took that branch. The password passed is null because openDocument
                // was just called without one.
                File documentFile = new File(externalUri.getPath());

                PdfFileHelper.print(
                        this,
                        documentFile,
                        documentPassword);
            } /* Share the file ? */
            else if (pendingActions.getBoolean("shareOnStart")) {
                shareDocument();
            }
            else {
                pendingActions.getBoolean("isOfficeConversion");
            }

        }
        LinearLayout row_ = findViewById(R.id.row);
        optionRowOne = findViewById(R.id.option_row_one);
        optionRowTwo = findViewById(R.id.option_row_two);
        optionRowThree = findViewById(R.id.option_row_three);
        optionRowFour = findViewById(R.id.option_row_four);
        optionRowFive = findViewById(R.id.option_row_five);
        optionRowSix = findViewById(R.id.split_morphing_button);
        optionRowSeven = findViewById(R.id.option_row_seven);
        optionRowEight = findViewById(R.id.option_row_eight);

        // Each option row starts its page tool through its own listener bound to this activity.
        this.optionRowOne.setOnClickListener(new ExtractPagesClickListener(this));
        this.optionRowTwo.setOnClickListener(new ToolbarHideClickListener(this));
        this.optionRowThree.setOnClickListener(new MergePdfClickListener(this));
        this.optionRowFour.setOnClickListener(new DeletePageClickListener(this));
        this.optionRowFive.setOnClickListener(new ReorderPagesClickListener(this));
        this.optionRowEight.setOnClickListener(new CropPageClickListener(this));

        this.optionRowSix.setOnClickListener(new PdfFileActionClickListener(this));
        this.optionRowSeven.setOnClickListener(new StartCompressClickListener(this));

        View contentView = findViewById(android.R.id.content);

        // API 27 and later get dark icons on both the status bar and the navigation bar. API 23 to
        // 26 get them only on the status bar, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR first exists.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 27) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (sdkVersion >= 23) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // One resolved theme colour tints the action bar, both system bars and each panel below,
        // so all of them match.
        int appPrimaryColor = ColorUtils.resolveThemeColor(2, this);

        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(appPrimaryColor));
        }

        getWindow().
                setStatusBarColor(appPrimaryColor);
        getWindow().
                setNavigationBarColor(appPrimaryColor);
        findViewById(R.id.edit_panel).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.search_bar).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.edit_panel_toggle).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.page_number_bar).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.pen_toolbar).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.edit_tools_background).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.secondary_toolbar).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.content_layout_3d8).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.tools_container).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.edit_mode_toolbar).
                setBackgroundColor(appPrimaryColor);
        findViewById(R.id.row).
                setBackgroundColor(appPrimaryColor);
    }

    /**
     * Runs each time a load completes, reloads included. The DisplayButtonsOnStart extra is
     * consumed: it is set to false after the first read, so a later load does not enter annotate
     * mode again.
     */
    @Override
    public final void onDocumentLoaded(int i) {
        if (getIntent().hasExtra("DisplayButtonsOnStart")) {
            if (getIntent().getBooleanExtra("DisplayButtonsOnStart", false)) {
                enterAnnotateMode();
            }
            getIntent().putExtra("DisplayButtonsOnStart", false);
        }
        // A non-empty bitmap left in SignatureImageUtils.lastResultBitmap takes the screen
        // straight into image-signature placement, with PdfViewerTask tag 2 posted two seconds
        // later. showConfirmDialog clears the bitmap, which ends this behaviour.
        Bitmap pendingSignature = SignatureImageUtils.lastResultBitmap;
        if (pendingSignature != null && pendingSignature.getWidth() > 0 && SignatureImageUtils.lastResultBitmap.getHeight() > 0) {
            enterAnnotateMode();
            enterEditMode();
            this.editModeToolbar.selectGroup(R.id.image_sign_icon);
            PenToolbar.enabled = true;
            new Handler().postDelayed(new PdfViewerTask(this, 2), 2000);
        }
        // For 12 pages the label reads "/ 12".
        this.pageCountLabel.setText("/ " + this.pdfView.getPageCount());
        // Internal documents stop here, after the page count, and skip the title, the posted tasks
        // and the outline.
        if (this.internalDocument) {
            return;
        }
        new Handler().post(new PdfViewerTask(this, 3));
        String documentName = this.documentName;
        if (documentName != null) {
            // Names longer than 14 characters are cut to 13 characters plus "...", so
            // "contract_signed_v2.pdf" becomes "Editing: contract_sign...". A name of exactly 14
            // characters is shown whole.
            if (documentName.length() > 14) {
                new String();
                String substring = this.documentName.substring(0, 13);
                PdfToolbar pdfToolbar = this.editPanel;
                StringBuilder sb = new StringBuilder();
                sb.append("Editing: ");
                sb.append(substring);
                sb.append("...");
                pdfToolbar.titleLabel.setText(sb.toString());
            } else {
                PdfToolbar pdfToolbar2 = this.editPanel;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Editing: ");
                sb2.append(this.documentName);
                pdfToolbar2.titleLabel.setText(sb2.toString());
            }
        }
        new Handler().postDelayed(new PdfViewerTask(this, 5), 1000);
        List tableOfContents2 = this.pdfView.getTableOfContents();
        this.tableOfContents.addAll(tableOfContents2);
        if (this.tableOfContents != null && this.tableOfContents.size() > 0) {
            // When an outline exists, PdfViewerTask tag 4 runs on a one-thread executor;
            // shutdown() lets that task finish but accepts no new ones. The view then jumps to the
            // first page, whatever page it opened on.
            ExecutorService outlineExecutor = Executors.newSingleThreadExecutor();
            outlineExecutor.execute(new PdfViewerTask(this, 4));
            outlineExecutor.shutdown();
            this.pdfView.jumpTo(0, false);
        }

    }

    /**
     * Runs at the end of every commitEdit, whether or not anything was placed, before the next
     * tool is armed.
     */
    public final void hideEditTools() {
        this.findViewById(R.id.row).setVisibility(View.GONE);
        this.editPanel.hide(3);
        this.editPanel.hide(4);
        this.editPanel.show(1);
        this.editPanel.refresh();
    }

    /**
     * toolsReset is true only while getSupportActionBar().show() runs. Afterwards it is false, so the next enter*Mode
     * call hides the action bar and search panels again.
     */
    public final void reset() {
        this.toolsReset = true;
        this.getSupportActionBar().show();
        this.toolsReset = false;
        this.fab.show();
    }

    @Override
    public final void onAttachedToWindow() {
    }

    /**
     * optionsMenu must already exist. Selection hides search, page jump and the document menu and
     * shows copy; read-aloud only where hasMarkedText is true as well. Leaving selection clears the
     * selected text.
     */
    public final void setSelectionMode(boolean selectionMode, boolean hasMarkedText) {
        this.selectionMode = selectionMode;
        this.setTitle(selectionMode?
                    getString(R.string.select_text) : this.documentName);
        this.optionsMenu.findItem(R.id.menu_search).setVisible(!selectionMode);
        this.optionsMenu.findItem(R.id.page_number_input).setVisible(!selectionMode);
        this.optionsMenu.findItem(R.id.menu_more).setVisible(!selectionMode);
        this.optionsMenu.findItem(R.id.menu_copy).setVisible(selectionMode);
        this.optionsMenu.findItem(R.id.menu_read_selection).setVisible(selectionMode && hasMarkedText);
        if (selectionMode) {
            return;
        }
        // Only leaving selection clears it; entering keeps the current marked text so that copy
        // and read-aloud can use it.
        this.pdfView.clearSelection();
    }

    /**
     * The clip is labelled with the app name and holds pdfView's marked text; the copy menu item
     * then leaves selection.
     */
    public final void copyMarkedText() {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), this.pdfView.getMarkedTextValue()));
        Toast.makeText(this, getString(R.string.text_copied_to_clipboard), Toast.LENGTH_LONG).show();
    }

    /**
     * Asks for one openable PDF under request code 2234. onActivityResult copies the choice into
     * app storage before opening it, and finishes the activity when nothing is picked. If no app
     * can handle the intent, only the toast is shown.
     */
    public final void openFilePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("application/pdf");

            startActivityForResult(intent, 2234);
        } catch (Exception e) {
            Toast.makeText(this, "Application not found to handle", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the signature options sheet. The close view dismisses it (DismissSheetClickListener
     * tag 6), and the draw, scan and auto starters each receive the sheet along with this
     * activity.
     */
    @Override
    public final void clear() {
        app.dialog.OptionsDialog dlg = new app.dialog.OptionsDialog(this);
        dlg.setContentView(R.layout.bottom_sheet_sign_options);
        View close = dlg.findViewById(2131362291);
        View scanSignature = dlg.findViewById(2131363934);
        View createSignature = dlg.findViewById(2131362610);
        View mellaFen = dlg.findViewById(2131364393);

        close.setOnClickListener(new DismissSheetClickListener(
                dlg,6));
        createSignature.setOnClickListener(new StartDrawSignClickListener(this, dlg));
        scanSignature.setOnClickListener(new StartScanSignClickListener(this, dlg));
        mellaFen.setOnClickListener(new StartAutoSignClickListener(this, dlg));

        dlg.show();
    }

    /**
     * A null container is skipped, but bannerAd must be set. Hiding leaves the banner as it is;
     * only VISIBLE shows it.
     */
    public final void setPageContainerVisibility(int visibility) {
        if (pageContainer != null) {
            pageContainer.setVisibility(visibility);
        }

        if (visibility == View.VISIBLE) {
            bannerAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each bar is handled only while it is visible. Clearing the search text also fires the search
     * TextWatcher, and searchActive drops to false.
     */
    public final void hideSearchPanels() {
        if (pageNumberBar != null && pageNumberBar.getVisibility() == View.VISIBLE) {
            pageNumberBar.setVisibility(View.GONE);
            MediaUtils.hideKeyboard(this, pageNumberInput);
        }

        if (searchBar != null && searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            searchInput.setText("");
            MediaUtils.hideKeyboard(this, searchInput);
            searchActive = false;
        }
    }

    /**
     * Switches the view to state mode 2, clears the selection, turns links off and hides the page
     * container and fab. The action bar and search panels are hidden only on the first call after
     * reset().
     */
    public final void enterEditMode() {
        pdfView.setStateMode(2);
        pdfView.clearSelection();
        pdfView.setOutLinkEnability(false);
        setPageContainerVisibility(View.GONE);
        fab.hide();
        if (!toolsReset) {
            getSupportActionBar().hide();
            hideSearchPanels();
            toolsReset = true;
        }
    }

    /**
     * The same steps as enterEditMode, plus editPanel.show(1). onDocumentLoaded calls both methods
     * in a row for a pending signature, and the toolsReset guard keeps the second call from hiding
     * the bars again.
     */
    public final void enterAnnotateMode() {
        pdfView.setStateMode(2);
        pdfView.clearSelection();
        pdfView.setOutLinkEnability(false);
        setPageContainerVisibility(View.GONE);

        fab.hide();

        if (!this.toolsReset) {
            getSupportActionBar().hide();
            hideSearchPanels();
            toolsReset = true;
        }

        fab.hide();

        editPanel.show(1);
    }

    /**
     * Leaves editing. The history is cleared, the view returns to state 0 with edit state -1 and
     * links on, the action bar and fab come back, and the in-progress worker is queued. The splash
     * then shows the saving message, and PdfViewerTask tag 0 is posted two seconds later. An
     * exception is printed, and the steps done before it stay applied.
     */
    public final void showDocumentView() {
        try
        {
            ((PageState) pdfView.history).clear();

            setPageContainerVisibility(View.VISIBLE);

            fab.show();

            pdfView.setStateMode(0);

            pdfView.setEditState(-1);
            pdfView.setOutLinkEnability(true);

            reset();

            enqueueInProgressWork();

            this.splashLayout = findViewById(R.id.splash_layout);

            TextView fileNameTextView = findViewById(R.id.file_name_text_view);

            fileNameTextView.setText((
                    getString(R.string.saving_signature)));

            splashLayout.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new PdfViewerTask(this, 0), 2000);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Each request code is handled on its own; 2234 is checked in a separate if after the chain,
     * so it is evaluated whatever happened earlier.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Streams the bytes of the file at documentUri into the URI the user picked, opened for
        // writing. try-with-resources closes all four handles even when copying fails, and
        // failures are only printed.
        if (i == 4145 && i2 == -1 && intent != null) {
            Uri uri = intent.getData();
            try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "w");
                 ParcelFileDescriptor sourceDescriptor = getContentResolver().openFileDescriptor(documentUri, "r");
                 FileInputStream inputStream2 = new FileInputStream(sourceDescriptor.getFileDescriptor());
                 FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor())) {
                StreamUtils.copy(inputStream2, fileOutputStream);
                fileOutputStream.close();
                descriptor.close();
                Toast.makeText(this, R.string.file_saved, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (i == 42 && i2 == -1) {

            // Request 42 opens the picked URI directly, without the copy step used for 2234.
            openDocument(this.externalUri = intent.getData(), null);

        } else if (i == 604 && i2 == -1) {
            // createSignText is compared to the signature-mode string: a match arms the signature
            // tool, anything else the initials tool. In both cases the saved size for that kind is
            // loaded first.
            String mode = intent.getStringExtra("createSignText");
            boolean isSignature = mode.equals(getString(R.string.sign_mode_signature));

            this.pdfView.signatureField.loadSavedSize(isSignature);
            ScanFileUtils.showToast(R.string.tap_to_place_signature, getApplicationContext());

            PDFView pdfView = this.pdfView;
            pdfView.signatureField.pendingPlacement = true;

            pdfView.setEditState(isSignature?
                    R.id.tool_signature : R.id.tool_initials);
            this.bottomToolbar.highlightSelected(R.id.drawn_sign_icon);

        } else if (i == 2405 && i2 == -1) {
            // sharingMode 0 shares the file itself and 1 shares a link message; any other value,
            // including -1 for a missing extra, does nothing.
            int sharingMode = intent.getIntExtra("sharingMode", -1);

            if (sharingMode == 0) {
                shareDocument();

            } else if (sharingMode == 1) {
                String recipient = intent.getStringExtra("owner");
                String link = intent.getStringExtra("linkToShare");

                if (TextUtils.isEmpty(link))
                {
                    Toast.makeText(this, getString(R.string.link_missing), Toast.LENGTH_LONG).show();
                }
                else
                    {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // The recipient fills the format string, and the link is appended after it.
                    String message = String.format(getString(R.string.shared_with_you_format), recipient) + link;
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);

                    startActivity(
                            Intent.createChooser(shareIntent, getString(R.string.share_link_title))
                    );
                }
            }

        } else if (i == 5051) {

            if (intent == null || !intent.hasExtra("extra_bookmarks_page")) {
                return;
            }

            // The page arrives as a long and defaults to -1 when absent; any page from 0 up resets
            // zoom to 1.0 before the jump.
            long pageIndex = intent.getLongExtra("extra_bookmarks_page", -1);

            if (pageIndex > -1) {

                PDFView pdfView = this.pdfView;
                pdfView.zoomFactor = 1.0F;

                pdfView.jumpTo((int) pageIndex, true);
            }

        } else if (i == 9092 && i2 == -1) {

            String[] images = intent.getExtras()
                    .getStringArray("images");

            if (images.length != 1)
            {
                return;
            }

        } else if (i == 2309547 && i2 == -1) {
            // A gallery image becomes the pending image signature. An IOException leaves image
            // null, so nothing is armed.
            Uri imageUri = intent.getData();
            Bitmap image = null;

            try {
                image = MediaStore.Images.Media.getBitmap(
                        this.getContentResolver(),
                        imageUri
                );
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (image != null) {
                ScanFileUtils.showToast(R.string.tap_to_place_signature, getApplicationContext());
                this.pdfView.signatureField.setBitmap(image);

                PDFView pdfView = this.pdfView;
                pdfView.signatureField.pendingPlacement = true;

                pdfView.setEditState(R.id.image_sign_icon);
            }
        }
        // Picker result: a non-OK result or empty data finishes the activity, since there is no
        // document to show.
        if (i == 2234 && i2 == -1) {
            if (intent != null) {

                Uri pickedUri = intent.getData();
                externalUri = pickedUri;
                if (pickedUri != null) {

                    File externalFilesDir = getExternalFilesDir("");
                    if (externalFilesDir != null) {
                        // The name comes from the picked URI and is stripped of a case-insensitive
                        // .pdf ending. "Report.PDF" gives "Report", which tries "Report.pdf", then
                        // "Report0.pdf", "Report1.pdf" and so on. A name without that ending is
                        // kept whole and gets ".pdf" appended.
                        String documentName = new File(AppUtils.getDisplayName(PDFViewActivity.this, pickedUri)).getName();
                        // Append an index to the name until no file with that name exists
                        String pattern = ".pdf";
                        String[] filename = documentName.split("(?i)\\.pdf$");
                        String file_ = filename[0] + pattern;
                        File mfile = new File(externalFilesDir, file_);
                        int editionid = 0;
                        while (mfile.exists()) {
                            file_ = filename[0] + editionid + pattern;
                            mfile = new File(externalFilesDir, file_);
                            editionid++;
                        }
                        String outputfile = externalFilesDir.getAbsolutePath() + "/" + file_;
                        try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(pickedUri, "r")) {
                            if (parcelFileDescriptor != null) {
                                FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                                File file = new File(outputfile);
                                AppUtils.copyStreamToFile(inputStream, file);
                                Uri copiedUri = Uri.fromFile(file);
                                // The copy's file URI is stored as the external URI extra, and
                                // loading goes through loadDocumentFromIntent. The copy, not the
                                // picked original, is therefore what gets opened and edited.
                                getIntent().putExtra("external_document_request_uri", copiedUri);
                                loadDocumentFromIntent();
                            }
                            if (parcelFileDescriptor != null) {
                                parcelFileDescriptor.close();
                            }
                        } catch (IOException e) {
                            // Every failure kind shows the same dialog with its own listener tags:
                            // 3 and 2 for I/O errors, 5 and 4 for security errors, and 7 and 6 for
                            // anything else.
                            com.google.android.material.dialog.MaterialAlertDialogBuilder errorDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
                            errorDialog.setTitle(R.string.conversion_failed_title);
                            errorDialog.setMessage(R.string.could_not_open_image);
                            errorDialog.setPositiveButton(R.string.proceed, new PdfViewDialogClickListener(this,3)).setNegativeButton(R.string.cancel, new PdfViewDialogClickListener(this,2)).show();
                        } catch (SecurityException e1) {
                            e1.printStackTrace();
                            com.google.android.material.dialog.MaterialAlertDialogBuilder errorDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
                            errorDialog.setTitle(R.string.conversion_failed_title);
                            errorDialog.setMessage(R.string.could_not_open_image);
                            errorDialog.setPositiveButton(R.string.proceed, new PdfViewDialogClickListener(this,5)).setNegativeButton(R.string.cancel, new PdfViewDialogClickListener(this,4)).show();

                        } catch (Exception e2) {
                            e2.printStackTrace();
                            com.google.android.material.dialog.MaterialAlertDialogBuilder errorDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
                            errorDialog.setTitle(R.string.conversion_failed_title);
                            errorDialog.setMessage(R.string.could_not_open_image);
                            errorDialog.setPositiveButton(R.string.proceed, new PdfViewDialogClickListener(this,7)).setNegativeButton(R.string.cancel, new PdfViewDialogClickListener(this,6)).show();
                        }
                    }

                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (i == 2234) {
            finish();
        }

    }

    /**
     * A first back press, not an auto-repeat, hides an open page-number bar. The event still goes
     * to super, so the usual back handling follows.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0) {

            if ((pageNumberBar != null) &&
                    pageNumberBar.getVisibility() == View.VISIBLE) {
                pageNumberBar.setVisibility(View.GONE);
            }
        }

        return super.onKeyDown(
                keyCode,
                event);
    }

    /**
     * Every selection first hides the search and page bars, so each case starts with them closed.
     * Every path returns true, and super is never consulted.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        hideSearchPanels();

        String details = "";
        switch (item.getItemId()) {
            case R.id.menu_copy :
                copyMarkedText();
                setSelectionMode(false,false);
            break;

            case R.id.menu_read_selection :
            {
                PDFView pdfView = this.pdfView;
                // Zoom is reset to 1.0 at the origin, then the view jumps back to the current page
                // before speaking.
                pdfView.zoomFactor = 1.0F;
                pdfView.moveTo(0.0F, 0.0F, true);

                /* Read the selected text out loud. */
                String markedTextValue = this.pdfView.getMarkedTextValue();

                PDFView selectedView = this.pdfView;
                selectedView.jumpTo(selectedView.currentPage,false);

                // Splits at a full stop or ideographic full stop followed by whitespace, so "Sign
                // here. Date it.\nDone" gives "Sign here", "Date it" and "Done". Speech is not
                // continuous, so it stops at the end of the selection.
                speakSentences(markedTextValue.split("[.\u3002][\\s]"),0,false);
            }
            break;

            case R.id.menu_search :
            {
                // Opening search hides the page-number bar, so only one bar shows at a time.
                this.pageNumberBar.setVisibility(View.GONE);
                this.searchBar.setVisibility(View.VISIBLE);

                /* clear and show keyboard. */
                this.searchInput.setText("");
                MediaUtils.showKeyboard(this,this.searchInput);
            }
            break;

            case R.id.page_number_input :
                // showSearchBar opens the page-number bar, not the text search.
                showSearchBar();
            break;

            case R.id.menu_more :
                {
                    // Builds the More dialog: a header with thumbnail, name and details, and a
                    // list filled from the visible items of the pdf_viewer_more menu after the
                    // hiding rules below.
                    PdfMenuDialog dlg =
                            new PdfMenuDialog(
                                    this,
                                    R.layout.dialog_pdf_menu);

                    Bitmap bitmap = null;
                    dlg.thumbnail = null;
                    dlg.nameLabel = null;
                    dlg.detailsLabel = null;
                    dlg.listener = null;


                    dlg.thumbnail = dlg.findViewById(R.id.thumbnail);

                    dlg.nameLabel = dlg.findViewById(R.id.file_name_text);

                    dlg.detailsLabel = dlg.findViewById(R.id.file_size_text);

                        dlg.findViewById(R.id.pdf_menu_header)
                                            .setBackgroundColor(
                                                    ColorUtils.resolveThemeColor(2,
                                                                    this));

                    /* Set action listener. */
                    ListView mActionsListView = dlg.findViewById(R.id.m_actions_list_view);
                    mActionsListView.setAdapter(dlg.adapter = new i.MenuItemAdapter(dlg, this, this));
                    mActionsListView.setOnItemClickListener(dlg);

                    dlg.menu =
                            new androidx.appcompat.view.menu.MenuBuilder(
                                    this);

                    new MenuInflater(
                            this).
                            inflate(R.menu.pdf_viewer_more,dlg.menu);
                    String documentName = this.documentName;
                    if (documentName != null) {
                        // Every ".pdf" occurrence is removed from the displayed name, not only the
                        // ending.
                        String name = documentName.replace(".pdf", "");
                        dlg.nameLabel.setText(name);
                    }
                    String filePath = documentUri.getPath();
                    // Thumbnail of the first page, made with the platform PdfRenderer from
                    // documentUri's path, so it works only when that path is a readable file. Any
                    // failure leaves the thumbnail empty.
                    try (ParcelFileDescriptor fileDescriptor =
                                ParcelFileDescriptor.open(
                                        new File(filePath),
                                        ParcelFileDescriptor.MODE_READ_ONLY
                                );

                         PdfRenderer renderer = new PdfRenderer(fileDescriptor);

                         PdfRenderer.Page page = renderer.openPage(0)) {

                        int width_ = 60;
                        int height_ = 90;

                        Bitmap preview = Bitmap.createBitmap(
                                width_,
                                height_,
                                Bitmap.Config.ARGB_8888
                        );

                        Canvas canvas = new Canvas(preview);
                        // Filled white first because PDF rendering leaves unpainted areas of the
                        // bitmap transparent. render() with a null clip and transform scales the
                        // page to fill the whole 60 by 90 bitmap.
                        canvas.drawColor(Color.WHITE);

                        float scaleWidth = (float) width_ / page.getWidth();
                        float scaleHeight = (float) height_ / page.getHeight();
                        canvas.scale(scaleWidth, scaleHeight);

                        page.render(
                                preview,
                                null,
                                null,
                                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        );


                        bitmap = preview;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (bitmap != null) {
                        dlg.thumbnail.setImageBitmap(bitmap);
                    }

                    TextView detailsLabel = dlg.detailsLabel;
                    File f = new File(documentUri.getPath());
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy");
                        // Details read "PDF • date • size", with the date formatted as MMM d,
                        // yyyy; on any failure they stay empty.
                        String date = sdf.format(new Date(f.lastModified()));
                        String size = unnamed.FileListAdapter.formatSize(f.length());
                        details = ("PDF" + " \u2022 " + date + " \u2022 " + size);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    detailsLabel.setText(details);

                    /* File listener. */
                    dlg.listener = new LanguageTagListener(
                                    this,
                                    dlg);

                    dlg.menu.findItem(R.id.menu_hidden_option).setVisible(false);

                    MenuItem editOption = dlg.menu.findItem(R.id.remove_file);

                    if (editOption != null) {
                        editOption.setVisible(false);
                    }

                    // The outline item is hidden when no entries were loaded, and read-out-loud is
                    // hidden when the current page yields empty text.
                    if (tableOfContents == null || tableOfContents.size() == 0) {
                        MenuItem outlineOption = dlg.menu.findItem(R.id.menu_outline);

                        if (outlineOption != null) {
                            outlineOption.setVisible(false);
                            }
                    }

                    int pageIndex = pdfView.currentPage;

                    String pageText = pdfView.selectionHighlighter.getPageText(pageIndex);

                    MenuItem readOutLoudOption = dlg.menu.findItem(R.id.menu_text_to_speech);

                    if (readOutLoudOption != null) { if (TextUtils.isEmpty(pageText)) { readOutLoudOption.setVisible(false); } }

                    MenuItem exportFromImage = dlg.menu.findItem(R.id.option_row_two_icon);
                    if (exportFromImage != null) { exportFromImage.setVisible(false); }
                    MenuItem exportToImage = dlg.menu.findItem(R.id.menu_export_to_image);
                    if (exportToImage != null) { exportToImage.setVisible(false); }

                    MenuItem readAloudOption = dlg.menu.findItem(R.id.menu_read_aloud);
                    if (readAloudOption != null) {
                        readAloudOption.setVisible(false);
                    }
                    MenuItem setPasswordOption = dlg.menu.findItem(R.id.menu_set_password);
                    if (setPasswordOption != null) { setPasswordOption.setVisible(false); }

                    /* Set dialog menu items. */
                    dlg.adapter.clear();

                    // The adapter is cleared and refilled from getVisibleItems, so hidden items
                    // never reach the list.
                    dlg
                            .adapter
                            .addAll(dlg.menu.getVisibleItems());

                    dlg.show();

                    // The page container stays hidden while the dialog is open;
                    // ModeResetDismissListener runs when it is dismissed.
                    this.setPageContainerVisibility(View.GONE);
                    
                    dlg.setOnDismissListener(new ModeResetDismissListener(this));

                }
            break;

            case R.id.menu_share:
                // Every share option is bound to documentUri as it is when the dialog opens.
                Uri chosenFile = documentUri;
                app.dialog.OptionsDialog optionsDialog = new app.dialog.OptionsDialog(this);
                optionsDialog.setContentView(R.layout.dialog_share_options);

                LinearLayout pdfExportOption = (LinearLayout) optionsDialog.findViewById(2131363365);
                if (pdfExportOption != null) {
                    pdfExportOption.setOnClickListener(new PdfExportClickListener(this));
                }

                LinearLayout pdf2JPGOption = (LinearLayout) optionsDialog.findViewById(2131363999);
                if (pdf2JPGOption != null) {
                    pdf2JPGOption.setOnClickListener(new ShareWhatsAppClickListener(this, chosenFile));
                }

                LinearLayout shareOnMessengerOption = (LinearLayout) optionsDialog.findViewById(2131363372);
                if (shareOnMessengerOption != null) {
                    shareOnMessengerOption.setOnClickListener(new ShareMessengerClickListener(this, chosenFile));
                }

                LinearLayout shareByEmailOption = (LinearLayout) optionsDialog.findViewById(2131363344);

                if (shareByEmailOption != null) {
                    shareByEmailOption.setOnClickListener(new ShareEmailClickListener(this, chosenFile));
                }

                LinearLayout exportImage = (LinearLayout) optionsDialog.findViewById(2131363338);

                if (exportImage != null) {
                    exportImage.setOnClickListener(new PdfToImageClickListener(this, chosenFile));
                }

                LinearLayout stylize = (LinearLayout) optionsDialog.findViewById(2131364000);
                if (stylize != null) {
                            stylize.setOnClickListener(new PdfPathOpenClickListener(this, chosenFile));
                }

                LinearLayout more = (LinearLayout) optionsDialog.findViewById(2131363366);
                if (more != null) {
                    more.setOnClickListener(new ShareMoreClickListener(this, chosenFile));
                }

                optionsDialog.show();
            break;

            case android.R.id.home :

                /* If text selection is active. */
                if (this.selectionMode) {

                    // With selection on, home stops speech and leaves selection but keeps the
                    // activity open; without selection, home finishes it.
                    this.stopTts();

                    this.setSelectionMode(false,false);

                    /* Return. */
                    return true;
                }

                this.finish();
                break;

            default:
                break;
        }
        
        return true;
    }

    /**
     * Inflates only on the first call and keeps that Menu in optionsMenu; later calls return true
     * without changing anything. The page item's action view supplies pageIndexLabel for
     * onPageChanged, and a tap on its frame goes to ToolbarActionClickListener.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (optionsMenu == null) {

            optionsMenu = menu;
            MenuInflater inflater = getMenuInflater();

            menu.clear();

            inflater.inflate(
                    R.menu.pdf_viewer,
                    menu);

            MenuItem pageItem = menu.findItem(R.id.page_number_input);
            if (pageItem != null) {
                FrameLayout mCampaignLayout =
                        (FrameLayout) pageItem.getActionView()
                                .findViewById(R.id.page_label_frame);

                if (mCampaignLayout != null)
                {
                    this.pageIndexLabel = (TextView) mCampaignLayout
                                            .findViewById(R.id.page_index_label);

                    mCampaignLayout.setOnClickListener(
                            new ToolbarActionClickListener(
                                    this));
                }
            }
        }

        /* Return. */
        return true;
    }

    /**
     * Stops speech first, then stores the last viewed page for a known recent file. A failure is
     * reported to Crashlytics, and super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        this.stopTts();
        try {
            if (this.currentPageIndex != null && this.documentRequestId != null) {
                RecentFileStore store = RecentFileStore.getInstance(this);
                long id = this.documentRequestId.intValue();
                store.updatePageView(this.currentPageIndex, id);
            }
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
        super.onDestroy();
    }

    /**
     * Only request 42042 with its first permission granted retries loading; a denial does nothing
     * here.
     */
    @Override
    public final void onRequestPermissionsResult(
        int requestCode,
        String[] permissions,
        int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        if (requestCode == 42042 &&
                grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            loadDocumentFromIntent();
        }
    }

    /**
     * Shares all given URIs through one ACTION_SEND_MULTIPLE chooser; when no app resolves the
     * intent, nothing happens.
     */
    public static void shareMultiplePages(PDFViewActivity activity, ArrayList<Uri> pageUris) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PDF Pages");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pageUris);

        // Verify if there's an app capable of receiving the intent
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(shareIntent, "Share PDF Pages using:"));
        }
    }

    /**
     * Writes each page into its own file beside the source, numbered from 1 (page_1.pdf,
     * page_2.pdf, ...), overwriting files with those names. It returns FileProvider URIs under the
     * package name plus ".provider". Any exception ends the loop and returns the URIs made so far,
     * so a failure on page 3 of 5 returns two.
     */
    public static ArrayList<Uri> splitPdfToPages(PDFViewActivity activity, File pdfFile) {

        ArrayList<Uri> pageUris = new ArrayList<>();
        try {
            String dir = pdfFile.getParent();
            com.itextpdf.text.pdf.PdfReader pdfReader = new com.itextpdf.text.pdf.PdfReader(pdfFile.getAbsolutePath());
            int nPages = pdfReader.getNumberOfPages();

            for (int pageNum = 1; pageNum <= nPages; pageNum++) {
                com.itextpdf.text.Document document = new com.itextpdf.text.Document();
                File pageFile = new File(dir, "page_" + pageNum + ".pdf");
                FileOutputStream pageStream = new FileOutputStream(pageFile);
                com.itextpdf.text.pdf.PdfCopy pdfCopy = new com.itextpdf.text.pdf.PdfCopy(
                        document,
                        pageStream);

                // The PdfCopy writer exists before document.open(), the page is imported and added
                // while the document is open, and close() finishes the one-page file.
                document.open();

                pdfCopy.addPage(pdfCopy.getImportedPage(pdfReader, pageNum));

                document.close();

                Uri pageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", pageFile);

                pageUris.add(pageUri);
            }

            pdfReader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return pageUris;
    }

    /**
     * Turns the pending SignatureField into part of the document. Tools other than 6 and 7 become
     * a vector path. 6, whose text comes from the overlay's EditText, and 7 become an image cut
     * from the on-screen box. Each placement gets a random UUID name for undo and redo and is
     * pushed as an EditAction onto pdfView's PageState. The tail always runs, even when nothing
     * was placed, and re-arms the tool chosen by pendingToolMode.
     */
    public final void commitEdit() {

        needsRefresh = false; needsRender = false; needsSave = false;

        SignatureField field = pdfView.signatureField;

        int fieldMode = field.tool;
        PDFView pdf = field.pdfView;
        commit:
        {
            if (fieldMode != 6 &&
                    fieldMode != 7) {
                // A locked or hidden field places nothing but still reaches the tail.
                if (!field.locked && !field.hidden) {
                    // Screen position of the field's corner: zoom times the field's origin plus
                    // the current view offset, truncated to an int. With zoom 2, originX 100 and
                    // an x offset of -50, topX is 150.
                    float scaledLeft = pdf.getZoom() * field.originX;
                    float topX = (int) (pdf.getCurrentXOffset() + scaledLeft);
                    float scaledTop = pdf.getZoom() * field.originY;
                    float topY = (int) (pdf.getCurrentYOffset() + scaledTop);
                    PdfTouchListener mapper = pdf.touchListener;
                    Point pointoftop = mapper.toPagePoint(topX, topY);
                    // The second corner lies zoom times the field's width and height away from the
                    // first, subtracted on both axes. The touch listener maps both corners to page
                    // coordinates.
                    float bottomX = topX - pdf.getZoom() * field.width;
                    Point pointoftbottom = mapper.toPagePoint(bottomX, topY - pdf.getZoom() * field.height);

                    PdfDocument2 annotations = pdf.pdfFile;
                    int page = field.pageIndex;
                    float pointX = pointoftop.x;
                    float pointY = pointoftop.y;
                    float spanX = pointX - pointoftbottom.x;
                    float widthRatio = spanX / (pdf.getZoom() * field.width);
                    float spanY = (float) pointoftbottom.y - pointoftop.y;
                    // Takes the smaller page-to-screen ratio of the two axes, times strokeScale.
                    // Width 200 at zoom 2 is 400 screen units, and a page span of 100 gives 0.25.
                    // Height 100 is 200 units, and a span of 60 gives 0.3. The minimum is 0.25, so
                    // with strokeScale 1 the size is 2 × 0.25 = 0.5.
                    float fitScale = Math.min(widthRatio, spanY / (pdf.getZoom() * field.height)) * field.strokeScale;
                    float size = pdf.getZoom() * fitScale;
                    int color = field.color;
                    int strokeWidth = (int) field.strokeWidth;
                    int penStyle = field.penStyle;
                    String pathData = field.strokesData;
                    // boxScale fits the stroke box into the page span: the smaller of span x over
                    // boxWidth and span y over boxHeight.
                    float boxScale = Math.min(((float) pointoftop.x - pointoftbottom.x) / field.boxWidth,
                            ((float) pointoftbottom.y - pointoftop.y) / field.boxHeight);
                    long annotationHandle = annotations.pdfiumCore.addPath(annotations.pdfDocument, page, pointX, pointY,
                            size, color, strokeWidth, penStyle, pathData, boxScale);

                    // RenderInfo repeats the same page, position, size, colour, stroke width, path
                    // and scale, so the history entry carries what was drawn.
                    int infoPage = field.pageIndex;
                    float infoX = pointoftop.x;
                    float infoY = pointoftop.y;
                    float infoSpanX = infoX - pointoftbottom.x;
                    float infoWidthRatio = infoSpanX / (pdf.getZoom() * field.width);
                    float infoSpanY = (float) pointoftbottom.y - pointoftop.y;
                    float infoFitScale = Math.min(infoWidthRatio, infoSpanY / (pdf.getZoom() * field.height)) * field.strokeScale;
                    float infoSize = pdf.getZoom() * infoFitScale;
                    int infoColor = field.color;
                    int infoStrokeWidth = (int) field.strokeWidth;
                    String infoPathData = field.strokesData;
                    float infoBoxScale = Math.min(((float) pointoftop.x - pointoftbottom.x) / field.boxWidth,
                            ((float) pointoftbottom.y - pointoftop.y) / field.boxHeight);
                    RenderInfo renderInfo = new RenderInfo();
                    renderInfo.page = infoPage;
                    renderInfo.x = infoX;
                    renderInfo.y = infoY;
                    renderInfo.size = infoSize;
                    renderInfo.color = infoColor;
                    renderInfo.strokeWidth = infoStrokeWidth;
                    renderInfo.pathData = infoPathData;
                    renderInfo.scale = infoBoxScale;

                    // The new path is named with a random UUID, and undo and redo look the
                    // annotation up by that name.
                    String annotationId = UUID.randomUUID().toString();
                    pdf.pdfFile.pdfiumCore.setPathName(annotationHandle, pdf.pdfFile.pdfDocument, annotationId);

                    int pageIndex = field.pageIndex;
                    // The page is reloaded so the new path is included when the area is redrawn
                    // below.
                    pdf.pdfFile.reloadPage(pageIndex);

                    RectF rect = new RectF(
                            (float) pointoftbottom.x,
                            (float) pointoftop.y,
                            (float) pointoftop.x,
                            (float) pointoftbottom.y
                    );

                    // Undo removes the annotation by its id on that page; redo is a
                    // BillingStateListener with tag 13 that holds the field and the id.
                    RemoveAnnotationAction undoAction = new RemoveAnnotationAction(field,
                            pageIndex,
                            annotationId,
                            pointoftbottom,
                            pointoftop
                    );

                    BillingStateListener redoAction = new BillingStateListener(13, field, annotationId);

                    EditAction action = new EditAction(
                            rect,
                            undoAction,
                            redoAction,
                            field.pageIndex
                    );

                    action.info = renderInfo;
                    ((PageState) pdf.history).addAction(action);
                    pdf.redrawArea(field.pageIndex, rect);
                    pdf.invalidate();
                    field.recycle();

                    // Remember the last signature box size per mode
                    String suffix = "_" + field.tool;
                    // Keys are "sign_screen_h" or "sign_screen_w" plus "_" and field.tool as read
                    // after recycle(), so tool 5 gives "sign_screen_w_5".
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(pdf.getContext());
                    defaultSharedPreferences.edit().putInt("sign_screen_h" + suffix, field.height).apply();
                    defaultSharedPreferences.edit().putInt("sign_screen_w" + suffix, field.width).apply();
                }
            } else {
                // Tools 6 and 7 both draw their box through the field's EditTextOverlay host.
                EditTextOverlay textBox = field.host;

                String text;
                if (fieldMode == 6) {

                    // The keyboard is closed first. Empty or blank text after trimming places
                    // nothing: the field is recycled and control jumps to the tail.
                    MediaUtils.hideKeyboard(pdf.activity, textBox.primaryEditText);
                    text = textBox.primaryEditText.getText().toString().trim();

                    if (text.isEmpty()) {
                        field.recycle();

                        pdf.invalidate();
                        break commit;
                    }
                }
                else {
                    // Tool 7 carries no text.
                    text = "";
                }

                float scaledLeft = pdf.getZoom() * field.originX;
                int x = (int) (pdf.getCurrentXOffset() + scaledLeft);
                float scaledTop = pdf.getZoom() * field.originY;
                int y = (int) (pdf.getCurrentYOffset() + scaledTop);
                float xF = x;
                float yF = y;

                PdfTouchListener mapper = pdf.touchListener;
                Point pointoftop = mapper.toPagePoint(xF, yF);
                int right;
                int bottom;
                // In mode 6 the box is the EditText's on-screen size. Otherwise it is the picture
                // as drawn, its size scaled by zoom. With width 120, zoom 1.5 and x 40, right is 1.5 * 120 +
                // 40 = 220.
                if (field.tool == 6) {
                    right = textBox.primaryEditText.getWidth() + x;
                    bottom = textBox.primaryEditText.getHeight() + y;
                } else {
                    float boxWidth = field.width;
                    right = (int) (pdf.getZoom() * boxWidth + xF);
                    float boxHeight = field.height;
                    bottom = (int) (pdf.getZoom() * boxHeight + yF);
                }

                Point pointofbottom = mapper.toPagePoint(right, bottom);
                Rect rectofsignature = new Rect(x, y, right, bottom);

                int currentMode = field.tool;
                BitmapCropper cropper = field.cropper;
                Bitmap bmp;
                // A text box is cut from the overlay's snapshot; any other tool is cut from the
                // field's bitmap.
                if (currentMode == 6) {
                    bmp = cropper.crop(textBox.snapshot, rectofsignature);
                } else {

                    // A bitmap more than four times the box on either side is first drawn scaled
                    // into a box-times-four bitmap and then cropped. For a 100 by 50 box the
                    // target is 400 by 200: a 1200 by 600 picture is shrunk to that size, while a
                    // 300 by 150 picture is cropped as it is. A box with zero width or height
                    // crops the original.
                    int targetWidth = rectofsignature.width() * 4;
                    int targetHeight = rectofsignature.height() * 4;
                    Bitmap signature = field.bitmap;
                    if (signature != null && (signature.getWidth() > targetWidth || field.bitmap.getHeight() > targetHeight))
                    {
                        if (targetWidth > 0 && targetHeight > 0)
                        {
                            Bitmap scaledSignatureBitmap = Bitmap.createBitmap(targetWidth,targetHeight,Bitmap.Config.ARGB_8888);

                            Paint paint = new Paint();
                            paint.setColor(Color.WHITE);
                            paint.setStyle(Paint.Style.FILL);
                            Canvas canvas = new Canvas(scaledSignatureBitmap);
                            Rect scaledRect = new Rect(
                                    0,
                                    0,
                                    targetWidth,
                                    targetHeight);
                            canvas.drawBitmap(field.bitmap,new Rect(0,0,field.bitmap.getWidth(),field.bitmap.getHeight()),scaledRect,paint);
                            bmp = cropper.crop(scaledSignatureBitmap, rectofsignature);
                            // The scaled intermediate bitmap is recycled once it has been cropped.
                            scaledSignatureBitmap.recycle();
                        }
                        else
                        {
                            bmp = cropper.crop(field.bitmap, rectofsignature);
                        }

                    }
                    else
                    {
                        bmp = cropper.crop(field.bitmap, rectofsignature);
                    }

                }

                if (bmp != null) {
                    ExecutorService executor = ScanFileUtils.executor;
                    // The crop is saved as a JPEG with a random name under "texttoadd" and then
                    // recycled; the annotation is built by reading that file back.
                    String imageName = UUID.randomUUID().toString() + ".jpg";
                    Uri uri = ScanFileUtils.saveBitmapToUri(
                            field.context,bmp, "texttoadd",
                            imageName);

                    bmp.recycle();
                    String path = uri.getPath();
                    File imageFile = new File(path);
                    if (imageFile.exists()) {
                        try {
                            // The text colour comes from default preferences under the decimal
                            // string of one of two view ids, chosen by EditToolbar.isDrawingMode,
                            // and defaults to black.
                            int _color = EditToolbar.isDrawingMode
                                    ? PreferenceManager.getDefaultSharedPreferences(pdf.getContext()).getInt(String.valueOf(2131361974), Color.BLACK)
                                    : PreferenceManager.getDefaultSharedPreferences(pdf.getContext()).getInt(String.valueOf(2131361989), Color.BLACK);
                            ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY);

                            long annotationHandle;
                            if (field.tool == 6) {
                                PdfDocument2 annotations = pdf.pdfFile;
                                int page = field.pageIndex;
                                // The image is anchored at the first corner's x and the second
                                // corner's y; width and height are the page-space differences
                                // between the two corners.
                                int left = pointoftop.x;
                                int top = pointofbottom.y;
                                float width = pointofbottom.x - left;
                                float height = pointoftop.y - top;
                                // Font size in page units is the EditText's pixel size divided by
                                // zoom, so 42 px at zoom 1.5 gives 28.
                                int fontSize = (int) (textBox.primaryEditText.getTextSize() / pdf.getZoom());
                                annotationHandle = annotations.pdfiumCore.addImage(
                                        annotations.pdfDocument, parcelFileDescriptor, page,
                                        left, top,
                                        width, height,
                                        fontSize,
                                        text,
                                        _color);
                            } else {
                                PdfDocument2 annotations = pdf.pdfFile;
                                int page = field.pageIndex;
                                int left = pointoftop.x;
                                int top = pointofbottom.y;
                                float width = pointofbottom.x - left;
                                float height = pointoftop.y - top;
                                // Images are added with font size 0, a fixed description and
                                // colour 0.
                                annotationHandle = annotations.pdfiumCore.addImage(
                                        annotations.pdfDocument, parcelFileDescriptor, page,
                                        left, top,
                                        width, height,
                                        0,
                                        "image added",
                                        0);
                            }
                            pdf.pdfFile.reloadPage(field.pageIndex);
                            String annotationId = UUID.randomUUID().toString();
                            PdfDocument2 annotations = pdf.pdfFile;
                            annotations.pdfiumCore.setPathName(annotationHandle,
                                    annotations.pdfDocument,
                                    annotationId);

                            int pageIndex = field.pageIndex;

                            pdf.pdfFile.reloadPage(pageIndex);

                            RectF rect = new RectF(
                                    pointoftop.x, pointofbottom.y, pointofbottom.x, pointoftop.y
                            );
                            // This RemoveAnnotationAction overload takes the id before the page
                            // and the corners in top, bottom order. Redo is a ResourceResolver
                            // carrying the corners, text, colour and id.
                            RemoveAnnotationAction undoAction =
                                    new RemoveAnnotationAction(field,
                                            annotationId,
                                            pageIndex,
                                            pointoftop,
                                            pointofbottom
                                    );

                            ResourceResolver redoAction = new ResourceResolver(
                                    field,
                                    pointoftop,
                                    pointofbottom,
                                    text,
                                    _color,
                                    annotationId
                            );

                            EditAction action_ = new EditAction(
                                    rect,
                                    undoAction,
                                    redoAction,
                                    field.pageIndex
                            );

                            // The history entry keeps the saved image's path as its text.
                            action_.text = uri.getPath();

                            ((PageState) pdf.history).addAction(action_);

                            pdf.redrawArea(field.pageIndex, rect);
                            pdf.invalidate();

                            field.recycle();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Tail, reached after every commit: edit tools hidden, toggle panel inactive and edit
        // state 0. pendingToolMode then picks what to arm next; values with no branch leave
        // nothing armed.
        hideEditTools();
        editModeToolbar.setActive(false);
        pdfView.setEditState(0);

        // 2 re-arms the text box: tool 6 waiting for a tap, the text icon state, and a click on
        // the text row.
        if (pendingToolMode == 2) {

            PenToolbar.enabled = true;
            pdfView.signatureField.setTool(6);

            pdfView.signatureField.pendingPlacement = true;
            pdfView.setEditState(R.id.text_icon);
            editModeToolbar.selectGroup(R.id.text_icon);

            editModeToolbar.setActive(false);
            bottomToolbar.textOption.performClick();
        }

        // 4 also arms tool 6, but under the label icon state, with the label row highlighted.
        if (pendingToolMode == 4) {
            PenToolbar.enabled = true;

            this.pdfView.signatureField.setTool(6);
            this.pdfView.signatureField.pendingPlacement = true;

            this.pdfView.setEditState(R.id.label_icon);
            this.editModeToolbar.selectGroup(R.id.label_icon);
            this.editModeToolbar.setActive(false);

            this.bottomToolbar.highlightSelected(R.id.label_option);
        }

        // 9 drops the field and the selection, then clicks the draw row.
        if (pendingToolMode == 9) {
            PenToolbar.enabled = true;
            this.pdfView.signatureField.recycle();
            this.pdfView.clearSelection();
            this.pdfView.setEditState(R.id.line_icon);

            this.bottomToolbar.drawOption.performClick();
        }

        // 10, 11 and 12 arm tools 4, 2 and 3 for highlight, underline and strike-through text,
        // each clicking its own row; all three select the highlight-text group.
        if (pendingToolMode == 10) {
            PenToolbar.enabled = true;

            this.pdfView.signatureField.setTool(4);
            this.pdfView.signatureField.pendingPlacement = true;
            this.pdfView.setEditState(R.id.highlight_text_icon);
            this.editModeToolbar.selectGroup(R.id.highlight_text_option);
            this.bottomToolbar.highlightTextOption.performClick();
        }

        if (pendingToolMode == 11) {
            PenToolbar.enabled = true;

            this.pdfView.signatureField.setTool(2);
            this.pdfView.signatureField.pendingPlacement = true;
            this.pdfView.setEditState(R.id.underline_text_icon);
            this.editModeToolbar.selectGroup(R.id.highlight_text_option);

            this.bottomToolbar.underlineTextOption.performClick();
        }

        if (pendingToolMode == 12) {
            PenToolbar.enabled = true;

            this.pdfView.signatureField.setTool(3);
            this.pdfView.signatureField.pendingPlacement = true;
            this.pdfView.setEditState(R.id.strike_text_icon);
            this.editModeToolbar.selectGroup(R.id.highlight_text_option);

            this.bottomToolbar.strikeTextOption.performClick();
        }

        // 7, 1, 5 and 8 re-arm the stored signatureBitmap for another placement and differ only in
        // which toolbar row is highlighted.
        if (pendingToolMode == 7) {
            PenToolbar.enabled = true;

            ScanFileUtils.showToast(R.string.tap_to_place_signature ,this.getApplicationContext());

            this.pdfView.signatureField.setBitmap(PdfRenderer2.copyBitmap(this.signatureBitmap));
            this.pdfView.signatureField.pendingPlacement = true;
            this.pdfView.setEditState(R.id.image_sign_icon);
            this.editModeToolbar.selectGroup(R.id.image_sign_icon);

            bottomToolbar.highlightSelected(R.id.scanned_sign_option);
        }

        if (pendingToolMode == 1) {
            PenToolbar.enabled = true;

            ScanFileUtils.showToast(R.string.tap_to_place_signature ,this.getApplicationContext());
            this.pdfView.signatureField.setBitmap(PdfRenderer2.copyBitmap(this.signatureBitmap));

            this.pdfView.signatureField.pendingPlacement = true;
            this.pdfView.setEditState(R.id.image_sign_icon);

            bottomToolbar.highlightSelected(R.id.drawn_sign_option);
            this.editModeToolbar.selectGroup(R.id.image_sign_icon);
        }

        if (pendingToolMode == 5) {
            PenToolbar.enabled = true;

            ScanFileUtils.showToast(R.string.tap_to_place_signature ,this.getApplicationContext());

            this.pdfView.signatureField.setBitmap(PdfRenderer2.copyBitmap(this.signatureBitmap));
            this.pdfView.signatureField.pendingPlacement = true;

            this.pdfView.setEditState(R.id.image_sign_icon);
            this.bottomToolbar.highlightSelected(R.id.typed_sign_option);
            this.editModeToolbar.selectGroup(R.id.image_sign_icon);
        }

        if (pendingToolMode == 8) {
            PenToolbar.enabled = true;

            ScanFileUtils.showToast(R.string.tap_to_place_signature ,this.getApplicationContext());

            this.pdfView.signatureField.setBitmap(PdfRenderer2.copyBitmap(this.signatureBitmap));
            this.pdfView.signatureField.pendingPlacement = true;
            this.pdfView.setEditState(R.id.image_sign_icon);
            this.bottomToolbar.highlightSelected(R.id.image_sign_option);
            this.editModeToolbar.selectGroup(R.id.image_sign_icon);
        }

        // 16 sets edit state 0 and then -1, and highlights the pencil panel.
        if (pendingToolMode == 16) {
            this.pdfView.setEditState(0);
            PenToolbar.enabled = true;

            this.pdfView.setEditState(-1);
            this.bottomToolbar.highlightSelected(R.id.pencil_panel);
        }

        // The toggle panel is left inactive after any performClick above.
        this.editModeToolbar.setActive(false);

    }

    /**
     * Each call starts a new engine. An index past the end returns at once. Otherwise any previous
     * engine is shut down, the loading dialog shows, and a new TextToSpeech receives a
     * TtsInitListener holding the sentences, index and continuous flag; the engine starts
     * asynchronously.
     */
    public final void speakSentences(String[] sentences, int index, boolean continuous) {
        if (index >= sentences.length) { return; }

        if (this.tts != null) {
            this.tts.shutdown();
            this.tts = null;
        }

        this.loadingDialog.show();

        /* Initialize TTS engine. */
        this.tts = new
                TextToSpeech(
                this,
                new TtsInitListener(
                    this,
                    sentences,
                    index,
                    continuous
                ));

    }

    /**
     * Zoom returns to 1.0 at the origin first. A saved page (speechPageIndex 0 or more) resumes
     * its stored sentences at the saved index. Otherwise the current page's text is split into
     * sentences and read continuously from the first one.
     */
    public final void speakFromCurrentPage() {
        PDFView pdfView = this.pdfView;
        pdfView.zoomFactor = 1.0F;
        pdfView.moveTo(0.0F, 0.0F, true);

        if (this.speechPageIndex >= 0) {
            this.pdfView.jumpTo(this.speechPageIndex,false);
            speakSentences(this.speechSentences, this.speechSentenceIndex, this.speakContinuously);
        } else {
            PDFView currentView = this.pdfView;
            currentView.jumpTo(currentView.currentPage,false);

            System.currentTimeMillis();

            int pageIndex = this.currentPageIndex;
            String pageText = this.pdfView.selectionHighlighter.getPageText(pageIndex);

            String[] sentences = pageText.split("[.\u3002][\\s]");
            speakSentences(sentences, 0, true);
        }
    }

    /**
     * Records the resume state before speaking, so the position survives until stopTts clears the
     * page index. Line breaks become spaces. Empty sentences are skipped by recursion. At the end
     * of a page currentPageIndex moves on, and in continuous mode the next page's sentences
     * follow. After the last page the callback's onFinished runs: with 3 pages and
     * currentPageIndex 2, it becomes 3, equals the count, and speech finishes. A blank page splits
     * into one empty string and is skipped the same way.
     */
    public final void speakSentencesWithCallback(String[] sentences, int index, boolean continuous, speech.SpeechCallback callback) {
        this.speechSentences = sentences;
        this.speechSentenceIndex = index;
        this.speechPageIndex = this.pdfView.currentPage;
        this.speakContinuously = continuous;

        final String text = sentences[index].replaceAll("(\r\n|\n|\r)", " ");

        if (TextUtils.isEmpty(text)) {
            index += 1;

            if (index != sentences.length) {
                speakSentencesWithCallback(sentences, index, continuous, callback);

            } else {
                this.currentPageIndex += 1;
                if (this.currentPageIndex != this.pdfView.getPageCount() && continuous) {

                    PDFView pdfDocument = this.pdfView;
                    int pageIndex = this.currentPageIndex;
                    String nextPageText = pdfDocument.selectionHighlighter.getPageText(pageIndex);

                    String[] nextPageSentences = nextPageText.split("[.\u3002][\\s]");
                    speakSentencesWithCallback(nextPageSentences, 0, continuous, callback);
                   } else {
                    callback.onFinished();
                }
            }
        } else {
            PageSpeaker localeCallback = new PageSpeaker(
                    this,
                    index,
                    sentences,
                    continuous,
                    callback,
                    text);

            // Non-empty text goes to ML Kit language identification. Success and failure both
            // reach a LanguageTagListener that wraps the same PageSpeaker.
            com.google.mlkit.nl.languageid.LanguageIdentification.getClient().identifyLanguage(text)
                    .addOnSuccessListener(new LanguageTagListener(this, localeCallback))
                    .addOnFailureListener(new LanguageTagListener(this, localeCallback));
        }
    }

    /**
     * Opens the page-number bar with an empty field and the keyboard up; PdfViewerTask tag 1
     * follows 100 ms later.
     */
    public final void showSearchBar() {
        this.pageBarShown = true;
        this.pageNumberBar.setVisibility(View.VISIBLE);
        this.pageNumberInput.setText("");
        MediaUtils.showKeyboard(this, this.pageNumberInput);
        new Handler().postDelayed(new PdfViewerTask(this, 1), 100);

    }

    /* Stop the ongoing speech. */
    public final void stopTts() {
        ((ImageView) findViewById(R.id.read_aloud_toggle)).setImageDrawable(getResources().getDrawable(R.drawable.ic_speech_pause));
        // The read-aloud toggle must exist in the layout because it is updated first. Setting
        // speechPageIndex back to -1 makes the next speakFromCurrentPage start fresh on the
        // current page. Shutdown failures are printed, and reset() brings back the action bar and
        // fab, including during onDestroy.
        this.ttsActive = false;
        this.speechPageIndex = -1;
        this.speakContinuously = false;
        PDFView pdfView = this.pdfView;
        if (pdfView != null) {
            pdfView.clearSelection();
        }
        View panel = this.speechPanel;
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
        try {
            TextToSpeech tts = this.tts;
            if (tts != null) {
                tts.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        reset();
    }

    /**
     * Queues one InProgressFilesWorker with recentFileId as input, -1 when no recent file exists
     * yet. Any failure is printed and reported to Crashlytics.
     */
    public final void enqueueInProgressWork() {try {HashMap<String, Object> data = new HashMap<>();
        RecentFile current = this.recentFile;
        data.put("recentFileId", (current == null ? -1 : current.id));
        WorkManager instance = WorkManager.getInstance(this);
        androidx.work.OneTimeWorkRequest.Builder requestBuilder = new androidx.work.OneTimeWorkRequest.Builder(InProgressFilesWorker.class);
        androidx.work.Data data_ = new androidx.work.Data.Builder().putAll(data).build();
        requestBuilder.setInputData(data_);
        instance.enqueue(requestBuilder.build()); } catch (Throwable th) {
        th.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(th);
    }
    }

    /**
     * Selection counterpart of enterEditMode: state mode 1 and the same hiding rules, but the page
     * container stays as it is.
     */
    public final void enterSelectionState() {

        this.pdfView.setStateMode(1);

        this.pdfView.clearSelection();

        this.pdfView.setOutLinkEnability(false);

        this.fab.hide();

        if (!toolsReset) {
            getSupportActionBar().hide();

            hideSearchPanels();

            toolsReset = true;
        }

    }

    /**
     * Places the new bitmap right away and keeps a copy in signatureBitmap, which commitEdit
     * reuses for modes 1, 5, 7 and 8.
     */
    @Override
    public final void showBitmap(android.graphics.Bitmap bitmap, StampType stampType)
    {
        this.signatureBitmap = PdfRenderer2.copyBitmap(bitmap);
        ScanFileUtils.showToast(R.string.tap_to_place_signature, this.getApplicationContext());
        this.pdfView.signatureField.setBitmap(bitmap);

        this.pdfView.signatureField.pendingPlacement = true;
        this.pdfView.setEditState(R.id.image_sign_icon);
    }

    /**
     * Dismisses the dialog only while it is showing; any exception, such as a window already gone,
     * is ignored.
     */
    public final void dismissLoadingDialog() {
        try {
            Dialog dialog = this.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the pending signature bitmap first, so a later load will not jump into image
     * placement. Save goes to PdfViewDialogClickListener tag 0 and discard to tag 1. The inflated
     * view with a native ad is attached only when no purchase is recorded; otherwise the dialog
     * has just the title, icon and message. ConfirmDialogDismissListener tag 0 runs on any
     * dismissal.
     */
    public final void showConfirmDialog() {
        SignatureImageUtils.lastResultBitmap = null;
        View view = getLayoutInflater().inflate(R.layout.dialog_save_changes, null);
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
        String message = getString(R.string.document_changes_message);
        builder.setMessage(message);
        builder.setIcon(R.drawable.ic_clear_drawing);
        builder.setTitle(getString(R.string.document_changes_title));
        builder.setPositiveButton(getString(R.string.document_changes_save), new PdfViewDialogClickListener(this, 0));
        builder.setNegativeButton(R.string.document_changes_discard, new PdfViewDialogClickListener(this, 1));
        builder.setCancelable(true);
        Boolean adsEnabled = AdState.enabled;
        if (!BillingManager.getInstance().purchasesUpdated) {
            NativeAdLoader.load(this, (LinearLayout) view.findViewById(R.id.banner_container));
            builder.setView(view);
        }
        builder.setOnDismissListener(new ConfirmDialogDismissListener(this, 0));
        builder.show();
    }

    /**
     * true disables both print and share; false enables both.
     */
    public final void updateEditPanelOptions(boolean z) {
        PdfToolbar panel = this.editPanel;
        boolean enabled = !z;
        panel.setOptionEnabled(R.id.print_icon, enabled);
        this.editPanel.setOptionEnabled(R.id.share_icon, enabled);
    }

    /**
     * Writes the view's document to pdfs/<millis>/<safe name> inside the app's external files dir,
     * creating the folders first. Characters other than letters, digits, underscore, hyphen and
     * dot become underscores, so "My Doc (1).pdf" is saved as "My_Doc__1_.pdf". If saveTo throws
     * or returns null, nothing is recorded. Only the first successful save inserts a Files row;
     * later saves keep the existing recentFile.
     */
    public final void saveDocument(boolean z) {
        long time = new Date().getTime();
        String safeName = this.documentName.replaceAll("[^a-zA-Z0-9_\\-\\.]", "_");
        String noPath = null;
        File externalFilesDir = getExternalFilesDir(null);
        File file = new File(externalFilesDir, "pdfs/" + time + "/" + safeName);
        if (file.exists()) {
            file.delete();
        }
        File pdfsDir = new File(getExternalFilesDir(null), "pdfs");
        if (!pdfsDir.exists()) {
            pdfsDir.mkdirs();
        }
        getCacheDir();
        File timeDir = new File(getExternalFilesDir(null), "pdfs/" + time);
        if (!timeDir.exists()) {
            timeDir.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        File savedFile = null;
        try {
            savedFile = this.pdfView.saveTo(file.getAbsolutePath());
        } catch (Exception ignored) {
        }
        if (savedFile != null) {
            Uri uri = Uri.parse(savedFile.toURI().toString());
            int notProtected = 0;
            // With z true the view returns to the first page and the row's original URI is
            // externalUri; with z false the saved file is its own original.
            if (z) {
                this.pdfView.jumpTo(0, false);
            }
            if (this.recentFile == null) {
                RecentFileStore store = RecentFileStore.getInstance(this);
                String name = this.documentName;
                Long size = savedFile.length();
                Date date = new Date();
                int passwordProtected = this.documentPassword != null ? 1 : notProtected;
                Uri originalUri = z ? this.externalUri : uri;
                ContentValues values = new ContentValues();
                values.put("_name", name);
                values.put("_size", size);
                values.put("_last_view", Long.valueOf(date.getTime()));
                values.put("_uri", uri.toString());
                values.put("_is_password_protected", Integer.valueOf(passwordProtected));
                values.put("_original_uri", originalUri.toString());
                // The insert runs in a transaction, then the row is read back by its new _id, so
                // recentFile and documentRequestId hold the stored values.
                store.database.beginTransaction();
                long insert = store.database.insert("Files", null, values);
                store.database.setTransactionSuccessful();
                store.database.endTransaction();
                SQLiteDatabase database = store.database;
                String selection = "_id = " + insert;
                Cursor cursor = database.query("Files", store.columns, selection, null, null, null, null);
                cursor.moveToFirst();
                RecentFile savedRecent = RecentFileStore.fromCursor(cursor);
                cursor.close();
                this.documentRequestId = savedRecent.id;
                this.recentFile = savedRecent;
            }
            // The history gets this activity as host and, when a recent file exists, the original
            // path plus a changes path named after that file.
            PageState pageState = this.editHistory;
            pageState.host = this;
            RecentFile current = this.recentFile;
            if (current != null) {
                pageState.originalPath = current.uri.getPath();
                this.editHistory.changesPath = ViewFinder.getChangesDir(this) + "/" + this.recentFile.name;
            }
        }
        // Both log lines run even when saving failed and show whatever the paths are at that
        // point.
        StringBuilder builder = new StringBuilder("mRecentFile = ");
        RecentFile current = this.recentFile;
        Log.e("-----1", builder.append(current != null ? current.uri.getPath() : noPath).toString());
        Log.e("-----2", "changesPath = " + this.editHistory.changesPath);
    }

    /**
     * The ad is shown only to users without a recorded purchase whose ad settings exist and pass
     * their check, with DeferredActivityTask passed along. Everyone else goes straight to
     * showDocumentView.
     */
    public final void showAdThenDocument() {
        if (!BillingManager.getInstance().purchasesUpdated && DigitalSignatureApp.instance.adSettings != null && DigitalSignatureApp.instance.adSettings.m()) {
            AdLoaderProvider.getInstance().showAd(this, DigitalSignatureApp.instance.adSettings, new DeferredActivityTask(this), true);
        } else {
            showDocumentView();
        }
    }

    /**
     * Share priority: a file in the fixed in-progress cache folder first, then the recent file's
     * URI, else documentUri. File.listFiles has no set order, so the first entry is whichever file
     * the file system lists first.
     */
    public final void shareDocument() {
        File file = new File("/data/user/0/com.example.signaturemakerpro/cache/inProg");
        if (file.exists() && file.listFiles().length != 0) {
            ViewFinder.shareFile(this, Uri.fromFile(file.listFiles()[0]));
            return;
        }
        RecentFile current = this.recentFile;
        Uri uri;
        if (current == null) {
            uri = this.documentUri;
        } else {
            uri = current.uri;
        }
        // A known row whose file lies in the app cache is shared through FileProvider with read
        // permission. If that fails, the stored URI is shared directly. Every other case goes to
        // ViewFinder.shareFile.
        if (this.documentRequestId != null && uri.getPath().startsWith(getApplicationContext().getCacheDir().getPath())) {
            Integer requestId = this.documentRequestId;
            RecentFileStore store = RecentFileStore.getInstance(this);
            TaggedHolder.getInstance(this);
            try {
                RecentFile shared = store.findById(requestId);
                ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(this);
                intentBuilder.setType("application/pdf");
                intentBuilder.setStream(FileProvider.getUriForFile(this, "com.example.signaturemakerpro.provider", new File(shared.uri.getPath())));
                String name = shared.name;
                intentBuilder.setSubject(name);
                intentBuilder.setChooserTitle(R.string.share_pdf_title);
                startActivity(intentBuilder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    RecentFile shared = store.findById(requestId);
                    ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(this);
                    intentBuilder.setType("application/pdf");
                    intentBuilder.setStream(shared.uri);
                    String name = shared.name;
                    intentBuilder.setSubject(name);
                    intentBuilder.setChooserTitle(R.string.share_pdf_title);
                    startActivity(intentBuilder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            uri.getPath().startsWith(getApplicationContext().getCacheDir().getPath());
            ViewFinder.shareFile(this, uri);
        }
    }

}
