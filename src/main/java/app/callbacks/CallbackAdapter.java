/*
 * Adapts one object to many callback interfaces: each instance pairs a target with a kind code
 * fixed at construction, and every callback method casts the target to the type that callback
 * needs before acting on it. Methods shared by several features switch on kind to choose the
 * target type and behaviour, and the default branch catches every kind not listed, so an instance
 * only works for the callback it was made for; a mismatched target fails with a
 * ClassCastException. The callbacks cover input-method content, file export, camera futures,
 * progress, text recognition results, menus, ad events and PDF layout. No state is shared between
 * calls beyond the two final fields.
 */
package app.callbacks;

import com.dranoren.digitalsignaturemaker.R;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.CameraControl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader.preview.DocsListActivity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.recents.RecentsFragment;
import com.dranoren.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.dranoren.digitalsignaturemaker.cardscanner.SaveCardActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfConverterActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.TextProcessorActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.RotateWordAndSlideActivity;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.ads.AppOpenAdManager;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.state.ByteArrays;
import app.capture.CaptureConfigBuilder;
import app.checks.Checks;
import callbacks.DocumentLoadHost;
import app.core.ValueListener;
import app.dialog.OptionsDialog;
import app.documentviewer.ActionEventListener;
import app.documentviewer.ClearTextListener;
import app.documentviewer.DialogShowListener;
import app.documentviewer.FileMenuListener;
import app.documentviewer.HideKeyboardClickListener;
import app.documentviewer.ReadActivityActionListener;
import app.events.EventListener;
import app.storage.AppDatabaseProvider;
import app.futures.FutureWrapper;
import app.futures.FutureUtils;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import com.google.mlkit.vision.text.Text;
import app.options.OptionsBuilder;
import androidx.appcompat.app.AlertDialog;
import app.receiver.CompleterRunnable;
import app.render.ProgressListener;
import app.render.ProgressUpdateRunnable;
import app.requests.RepeatingRequestWaiter;
import app.scan4.CreatePdfCoroutine;
import app.util.FileNameFactory;
import app.surface.CompleterFuture;
import app.surface.SurfaceOutput;
import pipeline.Transformer;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import app.ui.listeners.MultiTextWatcher;
import app.ui.listeners.ViewHolderCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Because one instance implements all these interfaces, nothing stops it being registered where
 * its target does not fit; the cast in the invoked method is the only check.
 */
public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, ValueListener, Transformer, AppLovinSdk.SdkInitializationListener, MaxAdRevenueListener, com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, Toolbar.OnMenuItemClickListener, DocumentLoadHost, EventListener, OnFailureListener, OnSuccessListener, ProgressListener, SearchView.OnCloseListener, bottomnav.ItemSelectedListener {
    /**
     * Picks the branch in methods that switch on it: 25 makes onProgress update
     * Doc2PdfConverterActivity, while any other value updates Pdf2DocActivity. Methods without a
     * switch ignore it.
     */
    public final int kind;
    /**
     * Receives every callback; its runtime type must match what the invoked method casts to, such
     * as a View for commitContent or a GalleryView_Activity for onClose.
     */
    public final Object target;

    /**
     * Stores the pair without checks, so a wrong combination only shows up when a callback runs.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Hands content committed by an input method to the view, requesting read permission first when asked to.
    public final boolean commitContent(InputContentInfoCompat inputContentInfo, int i, Bundle bundle) {
        // The target is the view that receives the content, so this adapter must have been built
        // with a View.
        View view = (View) this.target;
        int i2 = Build.VERSION.SDK_INT;
        // Read permission is requested only from API 25 and only when flag bit 1
        // (InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) is set; if the request
        // throws, false tells the input method the content was not taken and nothing is delivered.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The unwrapped platform object travels in the extras so a receiver can reach it; the
            // caller's bundle is copied rather than changed, and a null bundle is replaced by an
            // empty one.
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The clip holds one item, the content URI, under the description the input method
        // supplied; the link URI and extras travel on the ContentInfoCompat instead.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, telling receivers where the content
        // came from.
        ContentInfoCompat.Builder contentInfoBuilderApi31 = new ContentInfoCompat.Builder(clipData, 2);
        contentInfoBuilderApi31.setLinkUri(inputContentInfo.getLinkUri());
        contentInfoBuilderApi31.setExtras(bundle);
        // performReceiveContent returns the part nobody consumed; null means the view took
        // everything, so the method reports true, while any leftover, even partial, reports false.
        return ViewCompat.performReceiveContent(view, contentInfoBuilderApi31.build()) == null;
    }

    @Override
    public final Object apply(Object obj) {
        com.documentreader.docxreader.xs.fc.hssf.formula.a_2.w(this.target);
        Void value = (Void) obj;
        throw null;
    }

    /**
     * The gallery's search field closed (GalleryView_Activity, kind 19): the toolbar actions that
     * focusing it hid come back. false lets the SearchView clear and collapse itself.
     */
    @Override
    public final boolean onClose() {
        GalleryView_Activity galleryActivity = (GalleryView_Activity) this.target;
        galleryActivity.findViewById(com.dranoren.digitalsignaturemaker.R.id.toggle_layout).setVisibility(View.VISIBLE);
        galleryActivity.shareIcon.setVisibility(View.VISIBLE);
        galleryActivity.selectIcon.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final void onProgress(long j, long j2) {
        // Both values are forwarded unchanged, and runOnUiThread moves the view update onto the
        // main thread whatever thread reports progress. Kind 25 updates the Doc-to-PDF screen and
        // every other kind the PDF-to-Doc screen, with 0 or 1 as the runnable's last argument.
        switch (this.kind) {
            case 25: {
                Doc2PdfConverterActivity doc2PdfConverterActivity = (Doc2PdfConverterActivity) this.target;
                Checks.checkParameterNotNull(doc2PdfConverterActivity, "this$0");
                doc2PdfConverterActivity.runOnUiThread(new ProgressUpdateRunnable(doc2PdfConverterActivity, j, j2, 0));
                break;
            }
            default: {
                Pdf2DocActivity pdf2DocActivity = (Pdf2DocActivity) this.target;
                Checks.checkParameterNotNull(pdf2DocActivity, "this$0");
                pdf2DocActivity.runOnUiThread(new ProgressUpdateRunnable(pdf2DocActivity, j, j2, 1));
                break;
            }
        }
    }

    @Override
    public final void onCancelled() {
        androidx.fragment.app.t0_2 owner = (androidx.fragment.app.t0_2) this.target;
        Checks.checkParameterNotNull(owner, "this$0");
        owner.a();
    }

    // Opens the system "save as" picker with a sanitized file name and the file's MIME type.
    @Override
    public final void onFileSelected(File file) {
        switch (this.kind) {
            case 21: {
                DocsListActivity docsListActivity = (DocsListActivity) this.target;
                Checks.checkParameterNotNull(docsListActivity, "this$0");
                // The file is kept on the activity before the picker opens, since the picker
                // answers later through the activity-result callback under requestCode.
                docsListActivity.saveFile = file;
                String name = file.getName();
                Checks.checkExpressionNotNull(name, "getName(...)");
                // Every character other than ASCII letters, digits, underscore, hyphen and dot
                // becomes one underscore: "My scan (1).pdf" gives "My_scan__1_.pdf". This is only
                // the suggested title, which the user can still edit in the picker.
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9_\\-\\.]");
                Checks.checkExpressionNotNull(pattern, "compile(...)");
                String str = pattern.matcher(name).replaceAll("_");
                Checks.checkExpressionNotNull(str, "replaceAll(...)");
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                String absolutePath = file.getAbsolutePath();
                Checks.checkExpressionNotNull(absolutePath, "getAbsolutePath(...)");
                // The extension is cut from the bare file name after its last '.' (char code 46):
                // "report.PDF" gives "PDF", while a name with no dot or a trailing dot gives "".
                String fileName = new File(absolutePath).getName();
                int lastIndexOf = fileName.lastIndexOf(46);
                String extension;
                if (lastIndexOf == -1) {
                    extension = "";
                } else {
                    extension = fileName.substring(lastIndexOf + 1);
                }
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                Checks.checkNotNull(extension);
                Locale locale = Locale.getDefault();
                Checks.checkExpressionNotNull(locale, "getDefault(...)");
                // Lowercasing with the default locale lets "PDF" map like "pdf" to
                // application/pdf; an empty or unknown extension yields a null type, which setType
                // accepts.
                String lowerCase = extension.toLowerCase(locale);
                Checks.checkExpressionNotNull(lowerCase, "toLowerCase(...)");
                intent.setType(singleton.getMimeTypeFromExtension(lowerCase));
                intent.putExtra("android.intent.extra.TITLE", str);
                docsListActivity.startActivityForResult(intent, docsListActivity.requestCode);
                break;
            }
            default: {
                // Same flow as kind 21, but for RecentsFragment, whose own requestCode tags the
                // picker's reply.
                RecentsFragment recentsFragment = (RecentsFragment) this.target;
                Checks.checkParameterNotNull(recentsFragment, "this$0");
                recentsFragment.saveFile = file;
                String name2 = file.getName();
                Checks.checkExpressionNotNull(name2, "getName(...)");
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9_\\-\\.]");
                Checks.checkExpressionNotNull(pattern, "compile(...)");
                String str2 = pattern.matcher(name2).replaceAll("_");
                Checks.checkExpressionNotNull(str2, "replaceAll(...)");
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                String absolutePath = file.getAbsolutePath();
                Checks.checkExpressionNotNull(absolutePath, "getAbsolutePath(...)");
                // Here the last dot is searched for in the whole absolute path, and when there is
                // none the MIME lookup is skipped, so the type stays null.
                int dotIndex = absolutePath.lastIndexOf('.');
                String mimeTypeFromExtension = null;
                String strSubstring;
                if (dotIndex >= 0) {
                    strSubstring = absolutePath.substring(dotIndex + 1);
                    Checks.checkExpressionNotNull(strSubstring, "substring(...)");
                } else {
                    strSubstring = null;
                }
                if (strSubstring != null) {
                    MimeTypeMap singleton = MimeTypeMap.getSingleton();
                    Locale locale = Locale.getDefault();
                    Checks.checkExpressionNotNull(locale, "getDefault(...)");
                    String lowerCase = strSubstring.toLowerCase(locale);
                    Checks.checkExpressionNotNull(lowerCase, "toLowerCase(...)");
                    mimeTypeFromExtension = singleton.getMimeTypeFromExtension(lowerCase);
                }
                intent.setType(mimeTypeFromExtension);
                intent.putExtra("android.intent.extra.TITLE", str2);
                recentsFragment.startActivityForResult(intent, recentsFragment.requestCode);
                break;
            }
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned string only labels the future for debugging; the future settles when its
        // completer is called, which each case does directly, passes on, or stores on its target.
        switch (this.kind) {
            case 0: {
                FileListAdapter fileListAdapter = (FileListAdapter) this.target;
                fileListAdapter.getClass();
                // The completer goes to a runnable queued on the adapter's executor instead of
                // being handled inline.
                CompleterRunnable completerRunnable = new CompleterRunnable(2, fileListAdapter, completer);
                fileListAdapter.executor.execute(completerRunnable);
                return "updateSessionConfigAsync";
            }
            case 1: {
                AePrecaptureTask aePrecaptureTask = (AePrecaptureTask) this.target;
                CameraState cameraState = aePrecaptureTask.camera.state;
                // An inactive camera fails the future at once with OperationCanceledException and
                // submits nothing.
                if (!cameraState.isActive) {
                    completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    // Otherwise one capture, built on the session's current template and flagged
                    // repeating, carries CONTROL_AE_PRECAPTURE_TRIGGER set to 1
                    // (CONTROL_AE_PRECAPTURE_TRIGGER_START); ConsentCallback is given the
                    // completer, so settling the future is left to it.
                    CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
                    captureConfigBuilder.template = cameraState.template;
                    captureConfigBuilder.repeating = true;
                    OptionsBuilder optionsBuilder = new OptionsBuilder(0);
                    optionsBuilder.addOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    captureConfigBuilder.setCameraOptions(optionsBuilder.build());
                    captureConfigBuilder.addCallback(new ConsentCallback(completer, 1));
                    cameraState.session.submitCaptures(Collections.singletonList(captureConfigBuilder.build()));
                }
                // The triggered flag is set in both branches, including after the future was
                // failed.
                aePrecaptureTask.precaptureState.triggered = true;
                return "AePreCapture";
            }
            // Kinds 2, 5 and 7 and the default only store the completer on the target; nothing
            // here completes it, so the future stays pending until the target does.
            case 2:
                ((AfResultWaiter) this.target).completer = completer;
                return "waitFor3AResult";
            case 3:
                ((TorchController) this.target).camera.torch.setEnabled(completer, true);
                return "TorchOn";
            case 5: {
                RepeatingRequestWaiter repeatingRequestWaiter = (RepeatingRequestWaiter) this.target;
                repeatingRequestWaiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + repeatingRequestWaiter + "]";
            }
            case 6: {
                FutureWrapper futureWrapper = (FutureWrapper) this.target;
                FutureUtils.propagate(false, futureWrapper, completer, AppDatabaseProvider.directExecutor());
                return "nonCancellationPropagating[" + futureWrapper + "]";
            }
            case 7: {
                CompleterFuture completerFuture = (CompleterFuture) this.target;
                completerFuture.completer = completer;
                // The tag includes the future's hashCode so separate futures can be told apart in
                // logs.
                return "SettableFuture hashCode: " + completerFuture.hashCode();
            }
            // Any kind not listed above, 4 included, lands here and needs a SurfaceOutput target.
            default:
                ((SurfaceOutput) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        com.bumptech.glide.c_2.s(((AppOpenAdManager) this.target).application, maxAd, 5);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    /**
     * Kind 23 only shows a short toast (0 is LENGTH_SHORT). Any other kind shows the result text
     * (0 is VISIBLE), hides the progress view (8 is GONE) and puts a message into the result
     * text.
     */
    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 23: {
                CardScannerActivity cardScannerActivity = (CardScannerActivity) this.target;
                Checks.checkParameterNotNull(cardScannerActivity, "this$0");
                // Kind 23 ignores the exception; the user only sees a short prompt to rescan.
                Toast.makeText(cardScannerActivity, "No text found please rescan", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                TextProcessorActivity textProcessorActivity = (TextProcessorActivity) this.target;
                Checks.checkParameterNotNull(textProcessorActivity, "this$0");
                // The exception is checked for null but its details are never shown; the user sees
                // only the fixed failure string.
                Checks.checkParameterNotNull(exc, "it");
                textProcessorActivity.getBinding().resultText.setVisibility(View.VISIBLE);
                textProcessorActivity.getBinding().loadingAnimation.setVisibility(View.GONE);
                textProcessorActivity.getBinding().resultText.setText(textProcessorActivity.getString(R.string.text_recognition_failed));
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Always returns true, so the toolbar treats every item as handled, even ids neither
        // branch knows.
        switch (this.kind) {
            case 27: {
                BatchDocActivity batchDocActivity = (BatchDocActivity) this.target;
                Checks.checkParameterNotNull(batchDocActivity, "this$0");
                // Only the save item acts; a null item or any other id does nothing yet still
                // counts as handled.
                if (menuItem != null && menuItem.getItemId() == R.id.menu_save) {
                    // Mode 0 is Context.MODE_PRIVATE. The stored counter is fileCounter + 1, so 5
                    // when fileCounter is 4; apply writes to disk asynchronously, but the new
                    // value is visible in memory at once.
                    SharedPreferences.Editor editorEdit = batchDocActivity.getSharedPreferences("Prefs", 0).edit();
                    editorEdit.putInt("fileSavedCounter", batchDocActivity.fileCounter + 1);
                    editorEdit.apply();
                    editorEdit.clear();
                    // The view is inflated without a parent and the same instance goes to both the
                    // progress dialog and the coroutine, so both work on one view.
                    View viewInflate = LayoutInflater.from(batchDocActivity).inflate(R.layout.batch_processing_dialog, (ViewGroup) null);
                    Checks.checkExpressionNotNull(viewInflate, "inflate(...)");
                    AlertDialog alertDialogHandleShowProgressDialog = batchDocActivity.showProgressDialog(batchDocActivity, viewInflate);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // CreatePdfCoroutine runs in a scope on the Main dispatcher and is given the
                    // activity, the shown dialog and its view.
                    Checks.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, new CreatePdfCoroutine(batchDocActivity, alertDialogHandleShowProgressDialog, viewInflate, null), 3);
                }
                break;
            }
            default: {
                DocumentReadActivity documentReadActivity = (DocumentReadActivity) this.target;
                documentReadActivity.getClass();
                // For search, the bar is shown and focused and the keyboard opened with flag 1
                // (InputMethodManager.SHOW_IMPLICIT); listeners for next, previous, close, clear
                // and typing are attached each time this item is picked.
                if (menuItem.getItemId() == R.id.reader_menu_search) {
                    documentReadActivity.binding.searchLayout.setVisibility(View.VISIBLE);
                    documentReadActivity.binding.searchEdit.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) documentReadActivity.getSystemService("input_method");
                    inputMethodManager.showSoftInput(documentReadActivity.binding.searchEdit, 1);
                    documentReadActivity.binding.nextButton.setOnClickListener(new ActionEventListener(documentReadActivity));
                    documentReadActivity.binding.prevButton.setOnClickListener(new ReadActivityActionListener(documentReadActivity));
                    documentReadActivity.binding.closeButton.setOnClickListener(new HideKeyboardClickListener(documentReadActivity, inputMethodManager));
                    documentReadActivity.binding.searchEdit.addTextChangedListener(new MultiTextWatcher(documentReadActivity, 4));
                    documentReadActivity.binding.clearButton.setOnClickListener(new ClearTextListener(documentReadActivity));
                } else if (menuItem.getItemId() == R.id.reader_menu_rotate) {
                    // The rotate screen receives the document's path under the "path" extra.
                    documentReadActivity.startActivity(new Intent(documentReadActivity, (Class<?>) RotateWordAndSlideActivity.class).putExtra("path", documentReadActivity.filePath));
                } else if (menuItem.getItemId() == R.id.page_number_input) {
                    documentReadActivity.showPageNumberDialog();
                } else if (menuItem.getItemId() == R.id.reader_menu_more) {
                    // The more item builds a bottom sheet whose badge follows the checks in order
                    // .pptx, .xlsx, .docx; any other name keeps the layout's default image.
                    final OptionsDialog bottomSheetDialog = new OptionsDialog(documentReadActivity);
                    bottomSheetDialog.setContentView(R.layout.reader_file_menu_sheet);
                    bottomSheetDialog.setOnShowListener(new DialogShowListener(0));
                    ImageView imageView = (ImageView) bottomSheetDialog.findViewById(R.id.doc_type_badge);
                    if (documentReadActivity.fileName.endsWith(".pptx")) {
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_preview_ppt);
                        }
                    } else if (documentReadActivity.fileName.endsWith(".xlsx")) {
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_preview_excel);
                        }
                    } else if (documentReadActivity.fileName.endsWith(".docx") && imageView != null) {
                        imageView.setImageResource(R.drawable.ic_preview_word);
                    }
                    // Each lookup can return null, so every use below is guarded and a missing
                    // view just loses its action.
                    LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(R.id.reader_sheet_share);
                    LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(R.id.reader_sheet_save_copy);
                    LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog.findViewById(R.id.reader_sheet_delete);
                    TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.reader_sheet_file_name);
                    LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog.findViewById(R.id.reader_sheet_details);
                    LinearLayout linearLayout5 = (LinearLayout) bottomSheetDialog.findViewById(R.id.reader_sheet_rename);
                    if (textView != null) {
                        textView.setText(documentReadActivity.fileName);
                    }
                    if (linearLayout3 != null) {
                        // The listener codes follow the views they are set on: 0 delete, 1 rename,
                        // 2 details, 3 share, 4 save copy.
                        linearLayout3.setOnClickListener(new FileMenuListener(documentReadActivity, bottomSheetDialog, 0));
                    }
                    if (linearLayout5 != null) {
                        linearLayout5.setOnClickListener(new FileMenuListener(documentReadActivity, bottomSheetDialog, 1));
                    }
                    if (linearLayout4 != null) {
                        linearLayout4.setOnClickListener(new FileMenuListener(documentReadActivity, bottomSheetDialog, 2));
                    }
                    if (linearLayout != null) {
                        linearLayout.setOnClickListener(new FileMenuListener(documentReadActivity, bottomSheetDialog, 3));
                    }
                    if (linearLayout2 != null) {
                        linearLayout2.setOnClickListener(new FileMenuListener(documentReadActivity, bottomSheetDialog, 4));
                    }
                    bottomSheetDialog.show();
                }
                break;
            }
        }
        return true;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        ByteArrays byteArrays = (ByteArrays) this.target;
        // The configuration argument is not used; the target learns the SDK is ready only after
        // the log line.
        Log.d("AppLovin", "init: applovin success");
        byteArrays.onSdkReady();
    }

    // The first three text blocks fill name, company and job title; every element is then sorted into phone, e-mail, website or address.
    @Override
    public final void onSuccess(Object obj) {
        SaveCardActivity saveCardActivity = (SaveCardActivity) this.target;
        Text ocrResult = (Text) obj;
        saveCardActivity.getClass();
        ocrResult.getClass();
        List blocks = ocrResult.getTextBlocks();
        // An empty result shows a toast and finishes the activity, so nothing below runs.
        if (Collections.unmodifiableList(blocks).size() <= 0) {
            Toast.makeText(saveCardActivity, "No data found ", Toast.LENGTH_SHORT).show();
            saveCardActivity.finish();
            return;
        }
        // Only the first line of each of the first three blocks feeds name, company and job title;
        // further lines in those blocks are not used for them.
        Text.TextBlock firstBlock = (Text.TextBlock) Collections.unmodifiableList(blocks).get(0);
        List lines;
        synchronized (firstBlock) {
            lines = firstBlock.getLines();
        }
        // Each element is added through FileNameFactory.concat with a two-space separator onto
        // whatever the field already held, so the field is extended, not reset.
        Iterator it = ((Text.Line) lines.get(0)).getElements().iterator();
        while (it.hasNext()) {
            Text.Element element = (Text.Element) it.next();
            saveCardActivity.name = FileNameFactory.concat(new StringBuilder(), saveCardActivity.name, "  ");
            saveCardActivity.name = saveCardActivity.name + element.getText();
        }
        // Company needs a second block and job title a third; with fewer blocks they keep their
        // earlier values.
        if (Collections.unmodifiableList(blocks).size() > 1) {
            Iterator it2 = ((Text.Line) ((Text.TextBlock) Collections.unmodifiableList(blocks).get(1)).getLines().get(0)).getElements().iterator();
            while (it2.hasNext()) {
                Text.Element element2 = (Text.Element) it2.next();
                saveCardActivity.company = FileNameFactory.concat(new StringBuilder(), saveCardActivity.company, "  ");
                saveCardActivity.company = saveCardActivity.company + element2.getText();
            }
        }
        if (Collections.unmodifiableList(blocks).size() > 2) {
            Iterator it3 = ((Text.Line) ((Text.TextBlock) Collections.unmodifiableList(blocks).get(2)).getLines().get(0)).getElements().iterator();
            while (it3.hasNext()) {
                Text.Element element3 = (Text.Element) it3.next();
                saveCardActivity.jobTitle = FileNameFactory.concat(new StringBuilder(), saveCardActivity.jobTitle, "  ");
                saveCardActivity.jobTitle = saveCardActivity.jobTitle + element3.getText();
            }
        }
        saveCardActivity.nameEdit.setText(saveCardActivity.name);
        saveCardActivity.companyEdit.setText(saveCardActivity.company);
        saveCardActivity.jobTitleEdit.setText(saveCardActivity.jobTitle);
        // The sorting pass walks every element of every line in every block, including those
        // already used for name, company and job title.
        Iterator it4 = Collections.unmodifiableList(blocks).iterator();
        while (it4.hasNext()) {
            for (Text.Line line : (List<Text.Line>) ((Text.TextBlock) it4.next()).getLines()) {
                line.getClass();
                // i only numbers elements in the log and restarts at 0 for each line.
                int i = 0;
                for (Text.Element element : (List<Text.Element>) line.getElements()) {
                    String text = element.getText();
                    Log.d("TAG", i + "   All Text is here " + text + "  \n");
                    i++;
                    // Tests run in order phone, e-mail, web URL, so an element matching several
                    // goes to the first; each match overwrites its field, so the last one found
                    // wins. Elements matching none are added to address through
                    // FileNameFactory.concat with no separator argument.
                    if (Patterns.PHONE.matcher(text).matches()) {
                        Log.d("TAG", "processTextBlock: Phone Number  ".concat(text));
                        saveCardActivity.phone = text;
                        continue;
                    }
                    if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                        saveCardActivity.email = text;
                        Log.d("TAG", "processTextBlock: Email  ".concat(text));
                        continue;
                    }
                    if (Patterns.WEB_URL.matcher(text).matches()) {
                        Log.d("TAG", "processTextBlock: Website  ".concat(text));
                        saveCardActivity.website = text;
                        continue;
                    }
                    saveCardActivity.address = FileNameFactory.concat(new StringBuilder(), saveCardActivity.address, text);
                }
                // After each line the four edit fields are refreshed from the current values, so
                // once the loop ends they show the final ones.
                saveCardActivity.websiteEdit.setText(saveCardActivity.website);
                saveCardActivity.phoneEdit.setText(saveCardActivity.phone);
                saveCardActivity.emailEdit.setText(saveCardActivity.email);
                saveCardActivity.addressEdit.setText(saveCardActivity.address);
            }
        }
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
        // Kind 16 passes the target and buffer to a static helper; every other kind calls a method
        // on the target; both treat the buffer as the same type.
        switch (this.kind) {
            case 16:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k_2) outputBuffer);
                break;
            default:
                ((com.applovin.exoplayer2.i.d_2) this.target).a((com.applovin.exoplayer2.i.k_2) outputBuffer);
                break;
        }
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // The target's own conversion produces the value; this adapter adds nothing.
        return ((com.applovin.exoplayer2.e.p_2) this.target).a(j);
    }

    // Sizes the PDF and signature views to the first page and redraws the watermark on a fresh bitmap.
    @Override
    public final void onDocumentLoaded(int i) {
        PdfWatermarkActivity pdfWatermarkActivity = (PdfWatermarkActivity) this.target;
        Checks.checkParameterNotNull(pdfWatermarkActivity, "this$0");
        SizeF pageSize;
        // Only page 0 is measured; if reading its size throws, the method returns and the views
        // keep their earlier size.
        try {
            pageSize = pdfWatermarkActivity.getBinding().pdfView.getPageSizeAt(0);
            Checks.checkExpressionNotNull(pageSize, "getPageSize(...)");
        } catch (Exception unused) {
            return;
        }
        float f = pageSize.height;
        // Sizes are cut to whole pixels: a 595.3 by 841.9 page gives 595 by 841.
        int i2 = (int) pageSize.width;
        int i3 = (int) f;
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, i3);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE. One params
            // object is set on both the PDF view and the preview, so they share size and centring.
            layoutParams.addRule(13, -1);
            pdfWatermarkActivity.getBinding().pdfView.setLayoutParams(layoutParams);
            pdfWatermarkActivity.getBinding().pdfPreview.setLayoutParams(layoutParams);
            pdfWatermarkActivity.getBinding().pdfView.redraw();
            // A new ARGB_8888 bitmap replaces baseBitmap on each load at 4 bytes per pixel, so 595
            // by 841 takes 2,001,580 bytes; applyWatermark then redraws the mark with the current
            // rotation, size, alpha and colour.
            pdfWatermarkActivity.baseBitmap = Bitmap.createBitmap(i2, i3, Bitmap.Config.ARGB_8888);
            pdfWatermarkActivity.applyWatermark(pdfWatermarkActivity.rotationAngle, pdfWatermarkActivity.watermarkSize, pdfWatermarkActivity.alpha, pdfWatermarkActivity.watermarkColor);
        } catch (Exception unused2) {
        }
    }
}
