/*
 * An Android activity that opens a PDF or an image, shows its pages in a pager and places
 * signature, image, stamp, date and text elements on the page that has focus. onCreate wires the
 * toolbar listeners and loads an interstitial ad when the user has not bought ad removal, then
 * hands the launch intent to onNewIntent. If a document id is known, it is fetched from
 * DocumentStore and loadDocument builds the pager; if not, a system picker opens and
 * onActivityResult imports the chosen file. Picked and cropped bitmaps come back through
 * onActivityResult or showBitmap and end in addElementAtFocus. State shared between steps includes
 * documentData, documentId, savedDocument and the static SignatureImageUtils.lastBitmap, which
 * carries bitmaps between screens.
 */
package com.dranoren.digitalsignaturemaker.sign.fill.document;

import app.dialog.OptionsDialog;

import databinding.ActivityBinding;

import store.DocumentStore;
import app.pages.BitmapPageSource;
import store.PageObservable;
import store.PageRenderer;
import store.SavedDocument;

import pdf.PdfDocumentInfo;

import app.dispatch.AutoSignClickListener;
import app.dispatch.BackClickListener;
import app.dispatch.DocumentImageView;
import editor.DocumentPagerAdapter;
import app.dispatch.DocumentRenderTask;
import app.dispatch.EnableModeClickListener;
import app.dispatch.OverlayController;
import app.dispatch.DialogButtonListener;
import app.dispatch.SaveDocumentClickListener;
import app.dispatch.FileNameConfirmListener;
import app.dispatch.FullScreenAdCallback;
import app.dispatch.DrawSignClickListener;
import app.dispatch.ScanSignClickListener;
import app.dispatch.DisableModeClickListener;
import app.dispatch.ImagePickClickListener;
import app.dispatch.CheckMarkClickListener;
import app.dispatch.CheckMarkTwoClickListener;
import app.dispatch.SetModeClickListener;
import app.dispatch.ShowPopupClickListener;
import app.dispatch.StampAdapter;
import app.dispatch.SuggestionTextView;
import app.dispatch.ToolbarActionListener;
import app.dispatch.TaggedCallback;
import app.dispatch.ViewerUiRunnable;

import signature.view.BitmapCallback;
import signature.view.SignatureDialogFragment;
import signature.view.StampType;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import databinding.LayoutBindingInflater;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import preferences.PreferenceNames;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.dranoren.digitalsignaturemaker.sign.fill.utils.FinishOnCancelListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.activity.result.ActivityResultLauncher;

import handlers.ViewerHandler;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import app.consent.DataProcessingPolicy;

import dialogs.PasswordClickListener;

import editorhost.SignatureSheetHost;

import app.imageutil2.DialogClickListener;
import app.imageutil2.ImageUtils;

import app.listeners2.DismissSheetClickListener;
import app.listeners2.AdLoadCallback;
import app.listeners2.ActionRunnable;

import app.scan.SignatureImageUtils;

import popup.PopupState;

import app.ads.AdUtils;
import app.ads.AppUtils;

import permissions.ThemeUtils;

import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.review.ReviewInfo;

import app.ads4.BillingManager;

import androidx.activity.result.contract.ActivityResultContracts;

import unnamed.DialogDismissListener;

public class FASDocumentViewer extends AppCompatActivity implements Observer, BitmapCallback, SignatureSheetHost {

    /**
     * Request code for the PDF picker that onNewIntent starts; onActivityResult imports the PDF on
     * RESULT_OK and finishes the activity on any other result.
     */
    private static final int REQUEST_IMPORT_PDF = 24123;
    /**
     * A bitmap returned under this code is loaded and sent to CropDocument_Activity, and the
     * cropped result comes back as REQUEST_PICK_SIGNATURE.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Request code checked in onRequestPermissionsResult before the grant result is read.
     */
    private static final int PERMISSION_STORAGE = 54512;
    /**
     * onActivityResult compares this value with the result code, not the request code, and then
     * reads the "MESSAGE" extra as the text for a type 1 element.
     */
    public static final int REQUEST_PICK_SHAPE = 1900;
    /**
     * Used only on tablets: an annotation pick adds an element of type 3, and an initial pick (the
     * next constant) adds type 2.
     */
    public static final int REQUEST_PICK_ANNOTATION = 1004;
    public static final int REQUEST_PICK_INITIAL = 1003;
    /**
     * The cropped bitmap arrives through SignatureImageUtils.lastBitmap rather than through the
     * result intent.
     */
    public static final int REQUEST_PICK_SIGNATURE = 2;
    /**
     * Image picker started by onNewIntent for document_type "image"; a non-OK result finishes the
     * activity.
     */
    public static final int REQUEST_PICK_IMAGE_ANNOTATION = 351271;
    /**
     * The handler's message code. Each sender removes pending copies first, so only one delayed
     * message of this code waits at a time.
     */
    private static final int MESSAGE_HIDE_OVERLAY = 1;
    /**
     * Delays in milliseconds: 3000 after a document loads, 1000 after each page indicator update.
     */
    private static final int INITIAL_HIDE_DELAY = 3000;
    private static final int SHOW_HIDE_DELAY = 1000;
    /**
     * Registered in the constructor because the AndroidX result API needs registration before the
     * activity reaches the started state. Results are handled by TaggedCallback with tag 16.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Set in onCreate and used for toasts and for the DocumentStore lookup in onResume.
     */
    public Context appContext = null;
    /**
     * Looked up by id in DocumentStore.documents inside loadDocument. It stays null when the id is
     * missing from that map, and its title and uuid are read in onCreate, onResume and
     * showRenameDialog.
     */
    public SavedDocument savedDocument = null;
    /**
     * Source of the pager's pages. A null value makes loadDocument show the error dialog.
     * updatePageIndicator casts it to PdfDocumentInfo, so it must be one when that method runs.
     */
    public PageRenderer documentData = null;
    /**
     * Built on the first load failure and reused; onDestroy dismisses it if it is showing.
     */
    public androidx.appcompat.app.AlertDialog errorDialog = null;
    public boolean isLoading = false;
    /**
     * openPdfViewer does anything only while this dialog is showing.
     */
    public ProgressDialog progressDialog = null;
    public DocumentRenderTask pageAdapter = null;
    public final ViewerHandler handler = new ViewerHandler(this);
    /**
     * Both defaults come from R.dimen.element_default_width, truncated to whole pixels in
     * onCreate.
     */
    public float defaultHeight;
    public float defaultWidth;
    /** Height of a new text line and the text size (pixels) new text elements start with. */
    public float defaultLineSpace;
    public float fontSize;
    public static int initialPage = 1;
    /**
     * Static, so it can outlive an activity instance. onDestroy clears it only when the view
     * belongs to the instance being destroyed.
     */
    public static TextView pageInfoText;
    /**
     * Comes from saved state, from the "document_uuid" extra, or from a fresh UUID when a PDF is
     * imported.
     */
    public String documentId = null;

    /**
     * Null until loadDocument succeeds; addElementAtFocus and openPdfViewer find the current page
     * through its focused child.
     */
    public FASViewPager viewPager = null;

    public ReviewManager initTask;

    /**
     * Read from the "document_sign" extra when no document id is known yet.
     */
    public boolean signRequested;

    public String documentName = "";
    public TextView titleView;
    /**
     * openPdfViewer renders page 0 of this file and passes its absolute path to the next screen.
     */
    public File pdfFile;
    public Uri documentUri = null;
    public ActivityBinding binding;
    /**
     * Set to true on Android 11 and later without a runtime request, or when the storage
     * permission is granted.
     */
    public boolean storageGranted = false;
    public ReviewInfo pendingAction;

    /**
     * The result launcher has to be created here; see the field. The ArrayList built on the next
     * line is never stored.
     */
    public FASDocumentViewer() {
        new ArrayList<>();
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedCallback(this, 16));
    }

    /**
     * Each block below is a separate if rather than an else-if, so every block tests the request
     * and result codes on its own and a later block can still run after an earlier one has handled
     * the result.
     */
    @Override
    public final void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // The cropped signature is sized by the "imageSize" preference, and the dimension read on
        // the next line is then overwritten. For example, "180" gives width 180, and height comes
        // from DataProcessingPolicy.scaledHeight(180, bitmap). A blank value falls back to 200; a
        // non-numeric value makes parseInt throw NumberFormatException.
        if (request == REQUEST_PICK_SIGNATURE && result == Activity.RESULT_OK) {
            float width = getResources().getDimension(R.dimen.element_default_width);
            SharedPreferences sharedPreferences = getSharedPreferences(PreferenceNames.getName(this), Context.MODE_PRIVATE);
            String sizeStr = sharedPreferences.getString("imageSize", "200");
            width = Integer.parseInt(Strings.isEmptyOrWhitespace(sizeStr) ? "200" : sizeStr);
            Bitmap lastBitmap = SignatureImageUtils.lastBitmap;
            if (lastBitmap != null) {
                int height = DataProcessingPolicy.scaledHeight((int) width, lastBitmap);
                addElementAtFocus(2, height, width, new BitmapPageSource(lastBitmap));
            } else {
                Toast.makeText(appContext, "Can't add signature try again", Toast.LENGTH_SHORT).show();
            }
        } else if (request == REQUEST_PICK_IMAGE && result == Activity.RESULT_OK) {
            Uri data2 = data.getData();
            if (data2 != null) {
                Bitmap bm = null;
                try {
                    // Decodes the full image. An IOException leaves bm null, and nothing further
                    // happens for this pick.
                    bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bm != null) {
                    Intent intent = new Intent(this, CropDocument_Activity.class);
                    // The bitmap reaches the crop screen through the static field, and the cropped
                    // result returns under REQUEST_PICK_SIGNATURE.
                    SignatureImageUtils.lastBitmap = bm;
                    startActivityForResult(intent, REQUEST_PICK_SIGNATURE);
                }
            }
        }
        // documentUri is assigned inside the condition, so it keeps the picked URI for the rest of
        // the import.
        if (request == REQUEST_IMPORT_PDF && result == Activity.RESULT_OK && data != null
                && (documentUri = data.getData()) != null) {
            // The new id is set before the import so that both the import and the password dialog
            // use the same id.
            String newId = UUID.randomUUID().toString();
            this.documentId = newId;
            DocumentStore documentStore = DocumentStore.getInstance(this);
            ParcelFileDescriptor descriptor = null;
            try {
                // Opening the descriptor tests read access. Any exception here shows the error
                // toast.
                descriptor = getContentResolver().openFileDescriptor(documentUri, "r");
                FileInputStream is = new FileInputStream(descriptor.getFileDescriptor());
                BufferedReader r = new BufferedReader(new InputStreamReader(new DataInputStream(is)));
            } catch (SecurityException error) {
                // No read access: the document is not opened at all
                descriptor = null;
                Toast.makeText(this, getResources().getString(R.string.sign_file_error), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.sign_file_error), Toast.LENGTH_LONG).show();
            }
            // The import continues only when the descriptor has been opened.
            if (descriptor != null) {
                try {
                    boolean hasPages;
                    try {
                        // PdfRenderer throws SecurityException for a password-protected file,
                        // which is caught below. The renderer only checks that the file has at
                        // least one page and is closed straight away; zero pages is handled as a
                        // read error.
                        PdfRenderer renderer = new PdfRenderer(descriptor);
                        hasPages = renderer.getPageCount() > 0;
                        renderer.close();
                    } catch (SecurityException passwordError) {
                        // Password protected document
                        showPasswordDialog(newId, "Enter your File password", documentStore);
                        // hasPages is false here, so the file is not imported now. The password
                        // dialog and its listener take over.
                        hasPages = false;
                    }
                    if (hasPages) {
                        String displayName = resolveFileName(documentUri);
                        Uri uri = documentUri;
                        PdfDocumentInfo imported = null;
                        try {
                            // A second descriptor is opened through the store's context for the
                            // import. Try-with-resources closes it and the stream even when
                            // importStream throws.
                            try (ParcelFileDescriptor importDescriptor = documentStore.context.getContentResolver()
                                    .openFileDescriptor(uri, "r");
                                 FileInputStream stream = new FileInputStream(importDescriptor.getFileDescriptor())) {
                                imported = documentStore.importStream(stream, newId, displayName);
                            }
                        } catch (IOException e) {
                            // A failed import leaves documentData empty, loadDocument then shows the error dialog
                        }
                        documentData = imported;
                        loadDocument(newId);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.sign_file_error), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.sign_file_error), Toast.LENGTH_LONG).show();
                } finally {
                    try {
                        // The first descriptor is closed in every case, including after a
                        // successful import.
                        descriptor.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // With no PDF chosen there is nothing to show, so the activity ends.
        if (request == REQUEST_IMPORT_PDF && result != Activity.RESULT_OK) {
            finish();
        }
        if (request == REQUEST_PICK_IMAGE_ANNOTATION && result != Activity.RESULT_OK) {
            finish();
        }
        // ActionRunnable with tag 7 runs on AsyncTask's shared background executor. A non-image
        // URI only shows a toast, and exceptions are swallowed.
        if (result == Activity.RESULT_OK && request == REQUEST_PICK_IMAGE_ANNOTATION && data != null) {
            Uri uri = data.getData();
            try {
                if (ImageUtils.isImageFile(this, uri)) {
                    AsyncTask.execute(new ActionRunnable(7, this, uri));
                } else {
                    Toast.makeText(FASDocumentViewer.this, "Invalid image try again", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
        if (result == REQUEST_PICK_SHAPE) {
            String returnMessage = data.getStringExtra("MESSAGE");
            getSharedPreferences(PreferenceNames.getName(this), Context.MODE_PRIVATE);
            int width = (int) getResources().getDimension(R.dimen.element_default_width);
            int height = (int) getResources().getDimension(R.dimen.element_default_width);
            BitmapPageSource stampHolder = new BitmapPageSource(returnMessage);
            // Element type 1 is given text. If the focused element is an empty text field,
            // addElementAtFocus puts the text into it instead of adding a new element.
            addElementAtFocus(1, width, height, stampHolder);
        }
        // The tablet path works on the activity stored in PopupState.currentActivity, not on this
        // instance, and it dismisses the shared popup whether or not the pick succeeded.
        if (DataProcessingPolicy.isTablet(this)) {
            if ((request == REQUEST_PICK_INITIAL || request == REQUEST_PICK_ANNOTATION)) {
                if (result == Activity.RESULT_OK) {
                    if (PopupState.currentActivity instanceof FASDocumentViewer) {
                        FASDocumentViewer activity = (FASDocumentViewer) PopupState.currentActivity;
                        // The width is truncated to an int before it is stored as a float; the
                        // height is not truncated.
                        float defaultWidth2 = (int) PopupState.appContext.getResources().getDimension(R.dimen.element_default_width);
                        float defaultHeight2 = PopupState.appContext.getResources().getDimension(R.dimen.element_default_width);
                        boolean isRequestInitial = request == REQUEST_PICK_INITIAL;
                        int elementType = isRequestInitial ? 2 : 3;
                        Context context = PopupState.appContext;
                        try {
                            // A failure in loadSignature is only logged, and an element is still
                            // added with a null holder.
                            DataProcessingPolicy.loadSignature(context, isRequestInitial);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.addElementAtFocus(elementType, defaultWidth2, defaultHeight2, null);
                        if (PopupState.popupWindow != null && PopupState.popupWindow.isShowing()) {
                            PopupState.popupWindow.dismiss();
                            PopupState.pendingPopup = null;
                        }
                    }
                } else {
                    if (PopupState.popupWindow != null && PopupState.popupWindow.isShowing()) {
                        PopupState.popupWindow.dismiss();
                        PopupState.pendingPopup = null;
                    }
                }
            }
        }
    }

    /**
     * Adds an element centred in the visible part of the focused page, or reuses an empty text
     * element there. Nothing happens when no page has focus or the page has no first child. The
     * focused child's first child must be a DocumentImageView.
     */
    public final void addElementAtFocus(int whichElement, float elementHeight, float elementWidth, BitmapPageSource holder) {
        View section = viewPager.getFocusedChild();
        if (section != null) {
            ViewGroup layout = (ViewGroup) section;
            DocumentImageView view = (DocumentImageView) layout.getChildAt(0);
            if (view != null) {
                RectF bounds = view.getVisibleRect();
                // Example: with a visible rect of left 0, top 100, width 1000 and height 800, and
                // elementHeight 200 and elementWidth 100, x = 0 + 500 - 100 = 400 and y = 100 +
                // 400 - 50 = 450.
                float x = bounds.left + (bounds.width() / 2.0f) - (elementHeight / 2.0f);
                float y = bounds.top + (bounds.height() / 2.0f) - (elementWidth / 2.0f);
                OverlayController editing = view.getLastFocusedElementViewer();
                // An empty text element that has focus is reused. Type 1 writes holder.value into
                // it and returns, so holder must be non-null for type 1. Other types take that
                // element's position and delete it before the new element is added.
                if (editing != null && editing.target instanceof SuggestionTextView && ((SuggestionTextView) editing.target).getText().length() == 0) {
                    if (whichElement == 1) {
                        ((SuggestionTextView) editing.target).setText(holder.value.toString());
                        return;
                    } else {
                        x = editing.target.getX();
                        y = editing.target.getY();
                        editing.delete();
                    }
                }
                // defaultWidth and true are passed to addElement as they stand.
                view.addElement(whichElement, x, y, elementHeight, elementWidth, defaultWidth, holder, true);
            }
        }
    }

    /**
     * On a grant the signature dialog opens. On a denial on API 23 or later where both ThemeUtils
     * checks return false, a dialog that cannot be cancelled offers SETTINGS (DialogButtonListener
     * tag 0) or Dismiss (tag 3). Every other denial only shows a toast.
     */
    @Override
    public final void onRequestPermissionsResult(int request, String[] permissions, int result[]) {
        super.onRequestPermissionsResult(request, permissions, result);
        if (request == PERMISSION_STORAGE) {
            if (result.length > 0 && result[0] == PackageManager.PERMISSION_GRANTED) {
                SignatureDialogFragment signatureDialog = new SignatureDialogFragment();
                signatureDialog.show(getSupportFragmentManager(), "signature");
                storageGranted = true;
            } else {
                if (Build.VERSION.SDK_INT >= 23 && !ThemeUtils.isRationaleShown(this) && !ThemeUtils.isStoragePermissionAsked(this)) {
                    androidx.appcompat.app.AlertDialog.Builder adb = new androidx.appcompat.app.AlertDialog.Builder(this);
                    adb.setTitle("Change Permissions in Settings");
                    adb.setMessage("" +
                            "You selected never ask me again. \n\n" +
                            "Click SETTINGS to Manually Set\n" +
                            "Storage Permission to load or save Images");
                    adb.setCancelable(false);
                    adb.setPositiveButton("SETTINGS", new DialogButtonListener(this, 0));

                    adb.setNegativeButton("Dismiss", new DialogButtonListener(this, 3));
                    androidx.appcompat.app.AlertDialog dialog = adb.create();
                    dialog.show();
                } else {
                    Toast.makeText(this, "Permissions Denied to read images", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    /**
     * Runs only while progressDialog is showing. It settles the focused page's editing state,
     * renders page 0 of pdfFile into SignatureImageUtils.lastBitmap and then opens
     * ViewPdf_Signature_Activity with the file path.
     */
    public final void openPdfViewer() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            View section = viewPager.getFocusedChild();
            if (section != null) {
                ViewGroup layout = (ViewGroup) section;
                DocumentImageView view = (DocumentImageView) layout.getChildAt(0);
                if (view != null) {
                    OverlayController editing = view.getLastFocusedElementViewer();

                    // With no focused element the page's focus is reset. An empty text element is
                    // deleted so that no blank box remains.
                    if (editing == null) {
                        view.resetFocus();
                    } else if (editing.target instanceof SuggestionTextView && ((SuggestionTextView) editing.target).getText().length() == 0) {
                        editing.delete();
                    }

                    if (pdfFile != null) {
                        PdfRenderer mPdfRenderer = null;
                        PdfRenderer.Page mCurrentPage = null;
                        ParcelFileDescriptor mFileDescriptor = null;
                        try {
                            mFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                            mPdfRenderer = new PdfRenderer(mFileDescriptor);
                            mCurrentPage = mPdfRenderer.openPage(0);
                            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // The page is filled with white first because PDF pages can have
                            // transparent areas, and the render then draws on top of it.
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(bitmap, 0, 0, null);
                            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            // PdfRenderer allows one open page at a time, so the page is closed as
                            // soon as it has been rendered.
                            mCurrentPage.close();
                            SignatureImageUtils.lastBitmap = bitmap;

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (mPdfRenderer != null) {
                                try {
                                    mPdfRenderer.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (mFileDescriptor != null) {
                                try {
                                    mFileDescriptor.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    Intent intent = new Intent(this, ViewPdf_Signature_Activity.class).putExtra("selected", pdfFile.getAbsolutePath());
                    // When an interstitial ad has loaded, FullScreenAdCallback receives the viewer
                    // intent and the ad is shown. Without an ad the viewer starts at once and this
                    // activity finishes.
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, intent));
                        interstitialAd.show(this);
                    } else {
                        startActivity(intent);
                        finish();
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            }
        }
    }

    /**
     * Stays null unless an ad load, started in onCreate, sets it.
     */
    public InterstitialAd interstitialAd;

    /**
     * The order matters. documentId is restored from saved state and pageInfoText is looked up
     * before onNewIntent runs. A recreated activity therefore reloads the same document instead of
     * opening the picker, and setControlsVisible finds its view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        SignatureImageUtils.setStatusBarColor(this, R.color.color_pdf_bg);

        // The review flow is requested at start; the result goes to TaggedCallback with tag 0.
        initTask = (ReviewManagerFactory.create(FASDocumentViewer.this));
        initTask.requestReviewFlow().addOnCompleteListener(new TaggedCallback(this, 0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageGranted = true;
        }

        binding.backButton.setOnClickListener(new BackClickListener(this));

        binding.toolbarAction1.setOnClickListener(new ToolbarActionListener(this, 1));
        binding.toolbarAction2.setOnClickListener(new ToolbarActionListener(this, 2));
        binding.toolbarAction3.setOnClickListener(new ToolbarActionListener(this, 3));
        binding.toolbarAction4.setOnClickListener(new ToolbarActionListener(this, 4));
        binding.toolbarAction5.setOnClickListener(new ToolbarActionListener(this, 5));

        binding.disableModeButton.setOnClickListener(new DisableModeClickListener(this));
        binding.enableModeButton.setOnClickListener(new EnableModeClickListener(this));
        binding.imagePickButton.setOnClickListener(new ImagePickClickListener(this));

        binding.toolbarAction6.setOnClickListener(new ToolbarActionListener(this, 6));
        binding.checkMarkButton.setOnClickListener(new CheckMarkClickListener(this));
        binding.checkMarkTwoButton.setOnClickListener(new CheckMarkTwoClickListener(this));
        binding.setModeButton.setOnClickListener(new SetModeClickListener(this));

        Boolean hasRated = AppUtils.hasRated;
        boolean isAdFree = BillingManager.getInstance().purchasesUpdated;
        // An ad is loaded only when the user has not bought ad removal and the app was installed
        // from the store.
        if (!isAdFree && AppUtils.isInstalledFromStore(FASDocumentViewer.this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AdLoadCallback(FASDocumentViewer.this, 2));
        }
        titleView = findViewById(R.id.title_document);
        // "OLD_DOC" is written by onSaveInstanceState.
        if (savedInstanceState != null) {
            documentId = savedInstanceState.getString("OLD_DOC");
        }
        this.appContext = getApplicationContext();
        // The casts truncate the dimension to whole pixels before it is stored as a float.
        defaultWidth = (int) getResources().getDimension(R.dimen.element_default_width);
        defaultHeight = (int) getResources().getDimension(R.dimen.element_default_width);
        defaultLineSpace = getResources().getDimension(R.dimen.default_line_space);
        fontSize = getResources().getDimension(R.dimen.default_font_size);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            boolean clearActivity = extras.getBoolean("CLEAR_ACTIVITY", false);
            String documentId = extras.getString("document_uuid");
        }
        pageInfoText = (TextView) findViewById(R.id.permission_request_title);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.left_container);
        RelativeLayout layoutLayout = (RelativeLayout) findViewById(R.id.title_layout);
        ImageView downloadImg = (ImageView) findViewById(R.id.download_icon);
        RelativeLayout shareClick = (RelativeLayout) findViewById(R.id.share_layout);
        shareClick.setVisibility(View.GONE);
        Intent newIntent = getIntent();
        Bundle extras2 = newIntent.getExtras();
        // This call loads the document, or starts the picker, through the same path a later intent
        // would use.
        onNewIntent(getIntent());
        // savedDocument is set only if loadDocument found the id in the store.
        if (savedDocument != null) {
            titleView.setText(savedDocument.title);
        }
        ImageView menuBtn = (ImageView) findViewById(R.id.view_pager_config_menu);
        menuBtn.setOnClickListener(new ShowPopupClickListener(this));
        ImageView backBtn = findViewById(R.id.view_pager_exit);
        // ToolbarActionListener with tag 0 handles the exit button.
        backBtn.setOnClickListener(new ToolbarActionListener(this, 0));
        ImageView saveBtn = findViewById(R.id.view_pager_action_save);
        saveBtn.setOnClickListener(new SaveDocumentClickListener(this));
    }

    /**
     * A non-null documentData builds the pager, shows the controls and schedules the overlay hide
     * and a ViewerUiRunnable, both after 3000 ms. A null documentData hides the controls and shows
     * the error dialog, where cancelling finishes the activity and OK goes to DialogClickListener
     * with tag 1.
     */
    public final void loadDocument(String documentId) {
        if (documentData != null) {
            this.documentId = documentId;
            DocumentStore documentStore = DocumentStore.getInstance(this.getApplicationContext());
            this.savedDocument = (SavedDocument) documentStore.documents.get(this.documentId);

            viewPager = (FASViewPager) findViewById(R.id.view_pager);
            viewPager.setAdapter(new DocumentPagerAdapter(getSupportFragmentManager(), documentData));
            // Starts the indicator at page 1, for example "1 / 12" for a 12-page document.
            updatePageIndicator(1);

            (documentData).observable.addObserver(this);
            // The earlier hide message is removed so that its timer restarts from now.
            handler.removeMessages(MESSAGE_HIDE_OVERLAY);
            Message message = new Message();
            message.what = MESSAGE_HIDE_OVERLAY;
            handler.sendMessageDelayed(message, INITIAL_HIDE_DELAY);

            setControlsVisible(true);

            new Handler().postDelayed(new ViewerUiRunnable(FASDocumentViewer.this, 0), 3000L);
        } else {
            setControlsVisible(false);
            // The dialog is built only once, and later failures show the same instance again.
            if (errorDialog == null) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle("Error");
                builder.setMessage("File Open Error");
                builder.setCancelable(true);
                builder.setOnCancelListener(new FinishOnCancelListener(this));
                builder.setPositiveButton(getApplicationContext().getString(R.string.positive_button_title_ok), new app.scan.files.DialogClickListener(1, this, true));
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                errorDialog = dialog;
            }
            errorDialog.show();
        }
    }

    /**
     * For content URIs the provider's DISPLAY_NAME is used. Otherwise, or when the query returns
     * no row, the last path segment is used: "/storage/docs/contract.pdf" gives "contract.pdf". A
     * path with no slash is returned whole.
     */
    public final String resolveFileName(Uri aUri) {
        boolean scheme = aUri.getScheme().equals(ContentResolver.SCHEME_CONTENT);
        String result = null;
        if (scheme) {
            Cursor cursor = getContentResolver().query(aUri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = aUri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    @Override
    public final void onWindowFocusChanged(boolean focused) {
        ImageView view = this.findViewById(R.id.sign_tool);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Point point = new Point();
        point.x = location[0];
        point.y = location[1] + 20;
    }

    /**
     * The entered text, the file id and the store go to PasswordClickListener. Cancel only
     * dismisses the dialog.
     */
    public final void showPasswordDialog(String fileId, String message, DocumentStore documentStore) {
        EditText editText = new EditText(this);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("File Password")
                .setMessage(message)
                .setView(editText)
                .setPositiveButton("OK", new PasswordClickListener(this, editText, fileId, documentStore))
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
    }

    /**
     * A document whose data has no observable is fetched again by uuid. documentData must be
     * non-null whenever savedDocument is set, because its field is read here. An IOException is
     * logged and the old data is kept.
     */
    @Override
    public final void onResume() {
        try {
            if (savedDocument != null && (documentData).observable == null) {
                DocumentStore documentStore = DocumentStore.getInstance(appContext);
                documentData = documentStore.getDocument(savedDocument.uuid);
            }
        } catch (IOException error) {
            error.printStackTrace();
        }
        if (viewPager != null) {
            // Focus goes back to the pager because addElementAtFocus and openPdfViewer find the
            // current page through its focused child.
            viewPager.requestFocus();
        }
        super.onResume();
    }

    /**
     * Back does not close the screen directly; it hides the annotation frame if visible and asks
     * for confirmation. OK goes to DialogClickListener with tag 10. Users without ad removal also
     * get a native ad inside the dialog.
     */
    @Override
    public final void onBackPressed() {
        if (findViewById(R.id.annotation_frame).getVisibility() == View.VISIBLE) {
            findViewById(R.id.annotation_frame).setVisibility(View.GONE);
        }
        Boolean hasRated = AppUtils.hasRated;
        boolean isAdFree = BillingManager.getInstance().purchasesUpdated;
        View layout = getLayoutInflater().inflate(R.layout.layout_loading, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        {
            builder.setIcon(R.drawable.quit);
            builder.setMessage(R.string.string_off);
            builder.setTitle(R.string.title_str_exit);
        }
        builder.setPositiveButton(getString(R.string.positive_button_title_ok), new DialogClickListener(this, 10));
        builder.setNegativeButton(getString(R.string.negativae_button_title_str_no), new DialogDismissListener(16));
        if (!isAdFree) {
            LinearLayout admobLL = (LinearLayout) layout.findViewById(R.id.admobLL);
            AdUtils.loadNativeAd(this, admobLL);
            builder.setView(layout);
        }
        builder.show();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Dialogs still showing are dismissed so that their windows do not outlive the activity.
     */
    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        // Cleared only when the static view belongs to this instance, so a newer instance's view
        // is kept.
        if (pageInfoText != null && pageInfoText.getContext() == this) {
            pageInfoText = null;
        }
        super.onDestroy();
        System.gc();
    }

    /**
     * documentId is saved so that onCreate can reload the same document after the activity is
     * recreated.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("OLD_DOC", documentId);
        super.onSaveInstanceState(outState);
    }

    /**
     * An id that is already known wins over the "document_uuid" extra. If fetching fails,
     * documentData keeps its old value, which is null on first launch, and loadDocument then shows
     * the error dialog. Without an id the controls are hidden and a picker is chosen by
     * "document_type"; any other type launches nothing.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (documentId == null) {
            documentId = intent.getStringExtra("document_uuid");
        }
        if (documentId != null) {
            try {
                documentData = DocumentStore.getInstance(this.getApplicationContext()).getDocument(documentId);
            } catch (IOException error) {
                error.printStackTrace();
            }
            loadDocument(documentId);
        } else {
            setControlsVisible(false);
            String type = intent.getStringExtra("document_type");
            signRequested = intent.getBooleanExtra("document_sign", false);
            if ("pdf".equals(type)) {
                Intent open = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                open.addCategory(Intent.CATEGORY_OPENABLE);
                open.setType("application/pdf");
                startActivityForResult(open, REQUEST_IMPORT_PDF);
            } else if ("image".equals(type)) {
                Intent intent2 = new Intent();
                // ACTION_GET_CONTENT gets the wildcard type, and EXTRA_MIME_TYPES narrows the
                // choice to PNG and JPEG.
                intent2.setType("*/*");
                String[] mimetypes = {"image/png", "image/jpeg", "image/jpg"};
                intent2.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                intent2.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent2, REQUEST_PICK_IMAGE_ANNOTATION);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * pageInfoText must already be set; onCreate looks it up before the first call through
     * onNewIntent.
     */
    public final void setControlsVisible(boolean isVisible) {
        View saveLayout = findViewById(R.id.save_layout);
        View saveAction = findViewById(R.id.view_pager_action_save);
        if (isVisible) {
            pageInfoText.setVisibility(View.VISIBLE);
            saveLayout.setVisibility(View.VISIBLE);
            saveAction.setVisibility(View.VISIBLE);
        } else {
            pageInfoText.setVisibility(View.GONE);
            saveLayout.setVisibility(View.GONE);
            saveAction.setVisibility(View.GONE);
        }
    }

    /**
     * The focused page's pending edit is committed first, and failures such as having no pager are
     * ignored. The suggested name strips ".pdf" and "_edit_" suffixes: "report_edit_01-02.pdf"
     * gives "report_edit_01-02" and then "report". The ".pdf" argument is a regex, so its dot
     * matches any character.
     */
    public final void showRenameDialog() {
        try {
            ViewGroup section = (ViewGroup) viewPager.getFocusedChild();
            DocumentImageView view = (DocumentImageView) section.getChildAt(0);
            view.commitPending();
            view.resetFocus();
        } catch (Exception ignored) {
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_rename_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(layout);
        EditText editText = layout.findViewById(R.id.et_reName);
        CardView cardView = layout.findViewById(R.id.cardView);
        View tagContainer = layout.findViewById(R.id.layTagContainer);
        tagContainer.setVisibility(View.GONE);
        RelativeLayout btnSubmit = layout.findViewById(R.id.submit);
        TextView txtHeader = layout.findViewById(R.id.txtHeader);
        txtHeader.setText(R.string.string_rename_header);
        TextView txtTitle = layout.findViewById(R.id.txtTitle);
        txtTitle.setText(R.string.string_rename_text);
        // A null savedDocument throws here and leaves the name empty.
        try {
            String title = savedDocument.title;
            documentName = title == null ? "" : title;
        } catch (Exception e) {
            documentName = "";
        }
        try {
            SimpleDateFormat year = new SimpleDateFormat("dd-MM-yyyy_HH.mm.ss");
            Date date = new Date();
            // A title of exactly ".pdf" splits into an empty array; indexing it throws, and the
            // catch sets the name to "".
            String removePDF = (this.documentName.split(".pdf")[0]);
            String removeEdit = (removePDF.split("_edit_")[0]);
            documentName = removeEdit;
        } catch (Exception e) {
            documentName = "";
        }

        editText.setText(documentName);
        cardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // FileNameConfirmListener receives the field and the dialog to act on the submitted name.
        btnSubmit.setOnClickListener(new FileNameConfirmListener(FASDocumentViewer.this, editText, alertDialog));
        alertDialog.show();
    }

    @Override
    public final void update(Observable observable, Object object) {
        boolean isPageUpdate = observable instanceof PageObservable;
    }

    /**
     * Through addElementAtFocus, an empty focused text element gets the date instead of a new
     * element being added.
     */
    @Override
    public final void insertStamp() {
        // The date in the format just picked goes on the focused page as a text element.
        addElementAtFocus(1, defaultWidth, defaultHeight, new BitmapPageSource(AppUtils.DATE_FORMAT.format(new Date())));
    }

    /**
     * For example, pageNumber 3 in a 10-page document shows "3 / 10". Each call restarts the 1000
     * ms timer before the overlay is hidden.
     */
    public final void updatePageIndicator(int pageNumber) {
        findViewById(R.id.page_indicator).setVisibility(View.VISIBLE);
        TextView indicator = (TextView) findViewById(R.id.page_indicator_text);
        indicator.setText(String.valueOf(pageNumber) + " / " + String.valueOf(((PdfDocumentInfo) documentData).pageCount));
        handler.removeMessages(MESSAGE_HIDE_OVERLAY);
        Message message = new Message();
        message.what = MESSAGE_HIDE_OVERLAY;
        handler.sendMessageDelayed(message, SHOW_HIDE_DELAY);
    }

    /**
     * Stored in the default preferences, not in the named preferences used for sizes. commit
     * writes synchronously before it returns.
     */
    public final void saveTickPreference(boolean isTicked) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putBoolean("mLastActionTick", isTicked);
        editor.commit();
    }

    /**
     * All twelve toolbar icons are cleared and given the tools tint, and then the target is
     * toggled. A target among the twelve has just been cleared, so it always ends up selected with
     * the primary tint; any other view has its previous state flipped.
     */
    public final void selectToolIcon(int id) {
        ImageView view = findViewById(id);
        ImageView toolIV1 = binding.toolbarAction1;
        ImageView toolIV2 = findViewById(R.id.toolbar_action_2);
        ImageView toolIV3 = findViewById(R.id.toolbar_action_3);
        ImageView toolIV4 = findViewById(R.id.toolbar_action_4);
        ImageView toolIV5 = findViewById(R.id.toolbar_action_5);
        ImageView toolIV6 = findViewById(R.id.toolbar_action_6);
        ImageView toolIV7 = findViewById(R.id.toolbar_action_7);
        ImageView toolIV8 = findViewById(R.id.toolbar_action_8);
        ImageView toolIV9 = findViewById(R.id.toolbar_action_9);
        ImageView toolIV10 = findViewById(R.id.toolbar_action_10);
        ImageView toolIV11 = findViewById(R.id.toolbar_action_11);
        ImageView toolIV12 = findViewById(R.id.toolbar_action_12);
        toolIV1.setSelected(false);
        toolIV1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV2.setSelected(false);
        toolIV2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV3.setSelected(false);
        toolIV3.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV4.setSelected(false);
        toolIV4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV5.setSelected(false);
        toolIV5.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV6.setSelected(false);
        toolIV6.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV7.setSelected(false);
        toolIV7.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV8.setSelected(false);
        toolIV8.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV9.setSelected(false);
        toolIV9.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV10.setSelected(false);
        toolIV10.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV11.setSelected(false);
        toolIV11.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        toolIV12.setSelected(false);
        toolIV12.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
        } else {
            view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.fill_sign_tools_color)));
        }
    }

    /**
     * Star mode shows a 3-column grid of the rating icons titled "Select Stamp". Otherwise a
     * 5-column grid of icon resources appears under the layout's own title. StampAdapter receives
     * the dialog.
     */
    public static void showStampPicker(FASDocumentViewer viewer, boolean isStar) {
        OptionsDialog dialog = new OptionsDialog(viewer);
        dialog.setContentView(R.layout.bottom_sheet_fill_sign_editor);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_items_list);
        TextView txtTitle = dialog.findViewById(R.id.tvTitle);
        if (isStar) {
            recyclerView.setLayoutManager(new GridLayoutManager(viewer, 3));
            recyclerView.setAdapter(new StampAdapter(isStar, viewer, AppUtils.getRatingIcons(), dialog));
            txtTitle.setText("Select Stamp");
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(viewer, 5));
            recyclerView.setAdapter(new StampAdapter(isStar, viewer, AppUtils.getIconResources(viewer), dialog));
        }
        dialog.show();
    }

    /**
     * The width comes from the preference for the stamp type: signatureSize (default 250),
     * iconSize (50), imageSize (200) or stampSize (300); other types keep the dimension value. For
     * example, a BitmapIcon with no stored size gets width 50, and its height comes from
     * scaledHeight(50, bitmap).
     */
    @Override
    public final void showBitmap(Bitmap bitmap, StampType type) {
        float width = getResources().getDimension(R.dimen.element_default_width);
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceNames.getName(this), Context.MODE_PRIVATE);
        if (type.equals(StampType.BitmapSignature)) {
            String widthStr = sharedPreferences.getString("signatureSize", "250");
            width = Integer.parseInt(Strings.isEmptyOrWhitespace(widthStr) ? "250" : widthStr);
        } else if (type.equals(StampType.BitmapIcon)) {
            String widthStr = sharedPreferences.getString("iconSize", "50");
            width = Integer.parseInt(Strings.isEmptyOrWhitespace(widthStr) ? "50" : widthStr);
        } else if (type.equals(StampType.BitmapImage)) {
            String widthStr = sharedPreferences.getString("imageSize", "200");
            width = Integer.parseInt(Strings.isEmptyOrWhitespace(widthStr) ? "200" : widthStr);
        } else if (type.equals(StampType.BitmapStamp)) {
            String widthStr = sharedPreferences.getString("stampSize", "300");
            width = Integer.parseInt(Strings.isEmptyOrWhitespace(widthStr) ? "300" : widthStr);
        }
        int height = DataProcessingPolicy.scaledHeight((int) width, bitmap);
        BitmapPageSource stampHolder = new BitmapPageSource(bitmap);
        addElementAtFocus(2, height, width, stampHolder);
        // The shared bitmap is cleared after use so a later result cannot place the same bitmap
        // again.
        SignatureImageUtils.lastBitmap = null;
    }

    /**
     * Shows a bottom sheet with scan, auto, draw and cancel options. Each listener receives the
     * sheet, and cancel uses DismissSheetClickListener with tag 7.
     */
    @Override
    public final void clear() {
        OptionsDialog bottomSheetDialog = new OptionsDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_fill_sign);
        View scan = bottomSheetDialog.findViewById(R.id.scan);
        View auto = bottomSheetDialog.findViewById(R.id.auto);
        View draw_sign = bottomSheetDialog.findViewById(R.id.draw_sign);
        View cancel = bottomSheetDialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new DismissSheetClickListener(bottomSheetDialog, 7));
        draw_sign.setOnClickListener(new DrawSignClickListener(this, bottomSheetDialog));
        scan.setOnClickListener(new ScanSignClickListener(this, bottomSheetDialog));
        auto.setOnClickListener(new AutoSignClickListener(this, bottomSheetDialog));
        bottomSheetDialog.show();
    }

}
