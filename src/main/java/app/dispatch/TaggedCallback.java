/*
 * Routes many unrelated callback interfaces through one object. Each instance holds a target
 * object and an integer type. Every interface method casts target to the class it expects. Methods
 * that serve several uses switch on type to choose a branch, and each branch works only on its own
 * target. The branches write into the target's fields and, in several places, into the static
 * SignatureImageUtils.lastBitmap. The only mutable state of the instance itself is the drag helper
 * cached by the image-to-PDF branch. The PDF picker branch creates a second TaggedCallback with
 * type 7 as its load listener.
 */
package app.dispatch;

import com.dranoren.digitalsignaturemaker.R;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.GetNotifiedActivity;
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.ViewAllSignaturesActivity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader.OfficeReaderFragment;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.base.BaseActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.ZipActivity;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.filemanager.FolderPreviewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImageToPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;
import com.dranoren.digitalsignaturemaker.pdftools.pdfToImages.PdfToImagesActivity;
import com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;
import com.dranoren.digitalsignaturemaker.textscanner.TextScannerActivity;
import com.facebook.FacebookException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import me.pqpo.smartcropperlib.view.CropImageView;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.c1_2;

import app.binding.PdfToImagesBinding;
import app.binding.ToolbarContentBinding;
import app.brush.RasmBitmapCallback;
import app.brush.TaskCompleteListener;
import app.dialog.OptionsDialog;
import app.documents.ui.DocumentBrowserFragment;
import app.dragdrop.DragCallback;
import app.gallery.DialogActionListener;
import app.imagelist.ImageListAdapter;
import app.listeners2.ActivityImageTarget;
import app.listeners2.ImageSaveTask;
import app.imageutil2.ImageUtils;
import app.imaging.ResultHost;
import app.imaging.ZslControl;
import app.list.SearchListAdapter;
import app.list.SearchViewModel;
import callbacks.DocumentLoadHost;
import app.pdf2.ObservedTextUpdater;
import app.pdf2.SearchQueryListener;
import app.pdf2.ToggleFlagClickListener;
import app.pdf.handlers.ItemMoveCallback;
import app.pdf.handlers.PdfPagesAdapter;
import app.pdf.toolbar.ActionListener;
import app.pdf.toolbar.LabeledPoint;
import editing.DocumentConfigurator;
import app.pdf.touch.EditTextOverlay;
import app.pdf.touch.SignatureField;
import app.pdf.ui.DashedDividerDecoration;
import app.pdfpages.ImageReorderListener;
import app.pdfpages.PageAdapter;
import app.protect.ui.SdkInitializer;
import app.scan.SignatureImageUtils;
import app.scan2.TakePicturesTask;
import app.pdf.scroll.ScrollHandleView;
import app.watermark.ui.WatermarkUpdateCoroutineKt;
import filepicker.FileViewModel;
import signature.view.StampType;
import unnamed.AlertDismissListener;

/**
 * Single callback class whose behaviour for each callback is selected by {@code type}.
 */
public final class TaggedCallback implements OnCompleteListener, Toolbar.OnMenuItemClickListener, ActionListener, Pa.a_2, DocumentLoadHost,
        com.facebook.internal.p_2, r5.h_2, e6.a_2, w0.z_2, Deferred.DeferredHandler, Continuation,
        SuccessContinuation, U5.f_2, androidx.activity.result.ActivityResultCallback, I.a_2, F.N_2, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selector read only by the methods that contain a switch. onAction, a, accept, b, f,
     * then(Object), onDocumentLoaded and onRefresh ignore it. The same number means different
     * things in different methods: 13 is the HTTP transport branch in apply_2, the PDF picker
     * branch in onActivityResult and the default branch in onMenuItemClick.
     */
    public final int type;
    /**
     * Object that each method casts to its expected class before doing anything else. If the
     * target does not match the method and type that fire, the first cast fails with
     * ClassCastException, so nothing is partly changed.
     */
    public final Object target;
    /**
     * Created on the first non-empty image pick in onActivityResult type 12 and reused on later
     * picks through the same instance. Each pick therefore attaches the same helper rather than
     * adding another one to the list.
     */
    private ItemTouchHelper imageTouchHelper;

    /**
     * Stores the pair exactly as given, without checks. A wrong pairing shows up only when one of
     * the callbacks fires and its cast fails.
     */
    public TaggedCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Handles the edit toolbar of PDFViewActivity by view id; the target must be that activity.
     * Every branch, including an unknown id through default, falls through to the final
     * setEditState(-1), so the view always leaves the edit sub-state after a button press.
     */
    @Override
    public void onAction(int id, LabeledPoint point) {
        PDFViewActivity activity = (PDFViewActivity) this.target;
        // getClass() is called only for its side effect: it throws NullPointerException when
        // target is null, before any field is read.
        activity.getClass();
        switch (id) {
            case R.id.highlight_icon: {
                // Discard path. It clears the three option flags, hides the signature field and
                // empties its text overlay, and drops any pending placement. It then redraws,
                // hides the edit tools and turns the edit toolbar off. The setEditState(0) made
                // here is overridden by the setEditState(-1) at the end of the method.
                activity.needsRefresh = false;
                activity.needsRender = false;
                activity.needsSave = false;
                SignatureField signatureField = activity.pdfView.signatureField;
                signatureField.isVisible = false;
                signatureField.host.clearText();
                PDFView pdfView = activity.pdfView;
                pdfView.signatureField.pendingPlacement = false;
                pdfView.invalidate();
                activity.hideEditTools();
                activity.pdfView.setEditState(0);
                activity.editModeToolbar.setActive(false);
                break;
            }
            case R.id.text_button: {
                // Forwards to the pen toolbar's size button with performClick, so this control and
                // that button run the same click listener and keep the same state in step.
                activity.bottomToolbar.penToolbar.sizeButton.performClick();
                break;
            }
            // Grows the selected item by one step, chosen by signatureField.tool. Tool 6 scales
            // the text size by 4/3. Tool 7 scales width and height by 1.25 and rolls back when
            // isSizeValid rejects them. Any other tool scales boxWidth by 1.25 within page-height
            // limits and keeps the box's aspect ratio.
            case R.id.color_icon: {
                SignatureField signatureField = activity.pdfView.signatureField;
                int tool = signatureField.tool;
                if (tool == 6) {
                    EditTextOverlay editTextOverlay = signatureField.host;
                    // Example: a text size of 24 px becomes (int)(24 * 4 / 3) = 32. The false
                    // second argument is passed the same way in the shrink branch.
                    editTextOverlay.applyTextSize((int) (editTextOverlay.primaryEditText.getTextSize() * 4.0F / 3.0F), false);
                } else {
                    PDFView pdfView = signatureField.pdfView;
                    if (tool == 7) {
                        // The old Integer sizes are saved so they can be put back if the enlarged
                        // size fails isSizeValid. The getClass calls throw at once if either size
                        // is null, before any unboxing below.
                        Integer oldWidth = signatureField.width;
                        oldWidth.getClass();
                        Integer oldHeight = signatureField.height;
                        oldHeight.getClass();
                        // Example: 200 x 100 becomes 250 x 125. The cast truncates, so a 3 x 3
                        // item stays 3 x 3, because 3 * 1.25 = 3.75 truncates to 3.
                        signatureField.width = (int) ((float) signatureField.width.intValue() * 1.25);
                        signatureField.height = (int) ((float) signatureField.height.intValue() * 1.25);
                        if (!signatureField.isSizeValid(0.0F)) {
                            signatureField.width = oldWidth;
                            signatureField.height = oldHeight;
                        } else {
                            // updatePath runs before keepInPageView, so the outline already
                            // matches the new size when the item is moved back inside the page
                            // bounds. Redrawing happens only after both.
                            signatureField.updatePath();
                            signatureField.keepInPageView();
                            pdfView.invalidate();
                        }
                    } else {
                        // The page's own height in PDF units sets the limits. The zoomed new width
                        // must be below pageHeight/3. It must also be at least pageHeight/69 for
                        // tools 2 and above, or at least pageHeight/20 for tools below 2. Both
                        // limits are truncated to int before the comparison.
                        float pageHeight = pdfView.pdfFile.getPageSize(signatureField.pageIndex).height;
                        int boxWidth = signatureField.boxWidth;
                        float boxHeight = signatureField.boxHeight;
                        float oldBoxWidth = boxWidth;
                        // aspect is the current height-to-width ratio. The new boxHeight is
                        // derived from the new width, so repeated steps keep the shape apart from
                        // the truncation to int.
                        float aspect = boxHeight / oldBoxWidth;
                        int newWidth = (int) (oldBoxWidth * 1.25);
                        float newWidthF = newWidth;
                        float zoomedWidth = pdfView.getZoom() * newWidthF;
                        // Example on a page 900 high at zoom 1: the limits are 300 and 13 for
                        // tools 2 and up, or 45 for tools below 2. A 200-wide box grows to 250 and
                        // is applied. A 260-wide box would grow to 325, so it is left as it was
                        // and only redrawn.
                        if (signatureField.tool >= 2
                                ? !(zoomedWidth >= (int) (pageHeight / 3.0F)) && !(zoomedWidth < (int) (pageHeight / 69.0F))
                                : !(zoomedWidth >= (int) (pageHeight / 3.0F)) && !(zoomedWidth < (int) (pageHeight / 20.0F))) {
                            signatureField.boxWidth = newWidth;
                            signatureField.boxHeight = (int) (aspect * newWidthF);
                            signatureField.updatePath();
                            signatureField.keepInPageView();
                            pdfView.invalidate();
                        }
                    }
                }
                // Redraws even when no size changed, for example when a limit or isSizeValid check
                // refused the step.
                activity.pdfView.invalidate();
                break;
            }
            case R.id.image_button: {
                // Opens a font search dialog. The font_families resource array is copied into an
                // unmodifiable list for SearchListAdapter. Typing in the SearchView filters
                // through SearchQueryListener. The view model's titleData and countData LiveData
                // feed the two header TextViews.
                OptionsDialog optionsDialog = new OptionsDialog(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.font_search_dialog, null);
                optionsDialog.setContentView(dialogView);
                SearchView searchView = (SearchView) dialogView.findViewById(R.id.font_search_view);
                TextView structureTitleTextView = (TextView) dialogView.findViewById(R.id.search_item_title);
                TextView titleTextView = (TextView) dialogView.findViewById(R.id.search_item_subtitle);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.font_search_list);
                // The ViewModel is scoped to the activity, so every opening of this dialog while
                // the activity lives gets the same SearchViewModel and its current LiveData
                // values.
                SearchViewModel searchViewModel = (SearchViewModel) new androidx.lifecycle.ViewModelProvider(activity).get(SearchViewModel.class);
                Collection items = Arrays.asList(activity.getResources().getStringArray(R.array.font_families));
                int size = items.size();
                ArrayList itemList = new ArrayList<>(size);
                for (Object item : items) {
                    // requireNonNull makes a null entry fail here, while the list is copied,
                    // rather than later inside the adapter.
                    Objects.requireNonNull(item);
                    itemList.add(item);
                }
                List unmodifiableItems = Collections.unmodifiableList(itemList);
                SearchListAdapter searchListAdapter = new SearchListAdapter(unmodifiableItems, searchViewModel);
                recyclerView.setAdapter(searchListAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.addItemDecoration(new DashedDividerDecoration());
                searchView.setOnQueryTextListener(new SearchQueryListener(searchListAdapter));
                searchViewModel.titleData.observe(activity, new ObservedTextUpdater(activity, structureTitleTextView, 1));
                searchViewModel.countData.observe(activity, new ObservedTextUpdater(activity, titleTextView, 0));
                optionsDialog.show();
                break;
            }
            // Commit path. It clears the same three flags as the discard path, then calls
            // commitEdit instead of hiding and clearing the field here.
            case R.id.bookmark_icon:
                activity.needsRefresh = false;
                activity.needsRender = false;
                activity.needsSave = false;
                activity.commitEdit();
                break;
            case R.id.note_button: {
                // Forwards to the pen toolbar's zoom-out button with performClick, so that
                // button's own listener does the work.
                activity.bottomToolbar.penToolbar.zoomOutButton.performClick();
                break;
            }
            case R.id.drawing_button: {
                // Forwards to the pen toolbar's zoom-in button in the same way.
                activity.bottomToolbar.penToolbar.zoomInButton.performClick();
                break;
            }
            // Shrink step, the counterpart of the enlarge branch. Text scales by 3/4, tool 7 by
            // 0.75, and other tools divide boxWidth by 1.25 under the same page-height limits.
            // Example for tool 7: 200 becomes 250 after one enlarge, then (int)(250 * 0.75) = 187
            // after one shrink, so the two steps are not exact inverses.
            case R.id.shape_icon: {
                SignatureField signatureField = activity.pdfView.signatureField;
                int tool = signatureField.tool;
                if (tool == 6) {
                    EditTextOverlay editTextOverlay = signatureField.host;
                    // Example: a text size of 32 px becomes (int)(32 * 3 / 4) = 24, which undoes
                    // one enlarge step exactly here. Sizes that do not divide evenly drift down by
                    // truncation.
                    editTextOverlay.applyTextSize((int) (editTextOverlay.primaryEditText.getTextSize() * 3.0F / 4.0F), false);
                } else {
                    PDFView pdfView = signatureField.pdfView;
                    if (tool == 7) {
                        Integer oldWidth = signatureField.width;
                        oldWidth.getClass();
                        Integer oldHeight = signatureField.height;
                        oldHeight.getClass();
                        signatureField.width = (int) ((float) signatureField.width.intValue() * 0.75);
                        signatureField.height = (int) ((float) signatureField.height.intValue() * 0.75);
                        if (!signatureField.isSizeValid(0.0F)) {
                            signatureField.width = oldWidth;
                            signatureField.height = oldHeight;
                        } else {
                            signatureField.updatePath();
                            signatureField.keepInPageView();
                            pdfView.invalidate();
                        }
                    } else {
                        float pageHeight = pdfView.pdfFile.getPageSize(signatureField.pageIndex).height;
                        int boxWidth = signatureField.boxWidth;
                        float boxHeight = signatureField.boxHeight;
                        float oldBoxWidth = boxWidth;
                        float aspect = boxHeight / oldBoxWidth;
                        // Example on a page 900 high at zoom 1: a 200-wide box becomes 160 and is
                        // applied. With a tool below 2, a 50-wide box would become 40, which is
                        // under the limit of 45, so the box keeps its size.
                        int newWidth = (int) (oldBoxWidth / 1.25);
                        float newWidthF = newWidth;
                        float zoomedWidth = pdfView.getZoom() * newWidthF;
                        if (signatureField.tool >= 2
                                ? !(zoomedWidth >= (int) (pageHeight / 3.0F)) && !(zoomedWidth < (int) (pageHeight / 69.0F))
                                : !(zoomedWidth >= (int) (pageHeight / 3.0F)) && !(zoomedWidth < (int) (pageHeight / 20.0F))) {
                            signatureField.boxWidth = newWidth;
                            signatureField.boxHeight = (int) (aspect * newWidthF);
                            signatureField.updatePath();
                            signatureField.keepInPageView();
                            pdfView.invalidate();
                        }
                    }
                }
                activity.pdfView.invalidate();
                break;
            }
            case R.id.eraser_button: {
                // Forwards to the pen toolbar's color button with performClick.
                activity.bottomToolbar.penToolbar.colorButton.performClick();
                break;
            }
            case R.id.signature_button: {
                // Opens the edit options dialog. Each toggle starts selected according to the
                // matching flag: needsRender, needsSave or needsRefresh. Each
                // ToggleFlagClickListener gets the activity, its view and an index: 0 for refresh,
                // 1 for save and 2 for render.
                OptionsDialog optionsDialog = new OptionsDialog(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.edit_options_dialog, null);
                optionsDialog.setContentView(dialogView);
                ImageView refreshView = (ImageView) dialogView.findViewById(R.id.option_refresh);
                ImageView saveView = (ImageView) dialogView.findViewById(R.id.option_save);
                ImageView renderView = (ImageView) dialogView.findViewById(R.id.option_render);
                renderView.setSelected(activity.needsRender);
                saveView.setSelected(activity.needsSave);
                refreshView.setSelected(activity.needsRefresh);
                refreshView.setOnClickListener(new ToggleFlagClickListener(activity, refreshView, 0));
                saveView.setOnClickListener(new ToggleFlagClickListener(activity, saveView, 1));
                renderView.setOnClickListener(new ToggleFlagClickListener(activity, renderView, 2));
                optionsDialog.show();
                break;
            }
            default:
                break;
        }
        // Runs after every branch, including default. It ends the sub-state chosen by this click,
        // whatever that branch set.
        activity.pdfView.setEditState(-1);
    }

    /**
     * Loads a tensor file and hands the result to every slave. The target is the list of slaves.
     * The file is parsed into name-to-tensor entries, the names are passed through the s5.b_2.m
     * mapping, an s5.b_2 is built from the renamed map, and each slave is then registered through
     * W1.e_2.r with its own c6.g_2 callback. Any failing stage leaves registry null, and then no
     * slave is touched.
     */
    @Override
    public void a(File file) {
        List slaves = (List) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slaves, "$slaves");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        HashMap keyMapping = s5.b_2.m;
        // Model file layout: 4-byte little-endian header length, a JSON header mapping tensor
        // names to shapes, then the float data of each tensor in sorted name order.
        HashMap tensors = null;
        // When app.fensatix.FensaTix.isShielded(s5.g_2.class) is true, the file is not read at all and the method ends
        // without changing any slave.
        if (!app.fensatix.FensaTix.isShielded(s5.g_2.class)) {
            try {
                // available() on a fresh FileInputStream is used as the byte count, and the whole
                // file is read into one array. If fewer bytes arrive, readFully throws
                // EOFException. That lands in the empty Exception catch and leaves tensors null.
                InputStream stream = new FileInputStream(file);
                int available = stream.available();
                DataInputStream dataStream = new DataInputStream(stream);
                byte[] bytes = new byte[available];
                dataStream.readFully(bytes);
                dataStream.close();
                // A file under 4 bytes, or a header length that reaches past the end of the data,
                // skips parsing. tensors then stays null and the slaves are not changed.
                if (available >= 4) {
                    ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Example: the first four bytes 0x10 0x00 0x00 0x00 read as 16 in
                    // little-endian order. The JSON header then spans bytes 4 to 19, and tensor
                    // data starts at offset 20.
                    int headerLength = headerBuffer.getInt();
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        String headerText = new String(bytes, 4, headerLength, kotlin.text.Charsets.UTF_8);
                        JSONObject header = new JSONObject(headerText);
                        JSONArray names = header.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int index = 0; index < count; index++) {
                            keys[index] = names.getString(index);
                        }
                        // The sort, not the key order inside the JSON, decides which data block
                        // each name receives. The data blocks must therefore be stored in
                        // ascending name order.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap parsed = new HashMap<>();
                        boolean complete = true;
                        for (String key : keys) {
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = header.getJSONArray(key);
                            int dimensions = shapeArray.length();
                            int[] shape = new int[dimensions];
                            // The element count is the product of the shape, and an empty shape
                            // gives 1. Each element takes 4 bytes. Example: shape [2, 3] gives 6
                            // elements and 24 bytes, so offset moves forward by 24 for the next
                            // name.
                            int elementCount = 1;
                            for (int index = 0; index < dimensions; index++) {
                                elementCount *= shape[index] = shapeArray.getInt(index);
                            }
                            int byteLength = elementCount * 4;
                            int end = offset + byteLength;
                            // If one tensor would run past the end of the file, the loop stops and
                            // complete stays false. The tensors already read are then thrown away,
                            // not kept in part.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteLength);
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            s5.a_2 tensor = new s5.a_2(shape);
                            // Reads elementCount little-endian floats into the tensor's c array,
                            // starting at its index 0. The s5.a_2 built from the same shape
                            // receives them.
                            dataBuffer.asFloatBuffer().get(tensor.c, 0, elementCount);
                            parsed.put(key, tensor);
                            offset = end;
                        }
                        if (complete) {
                            tensors = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                // Only throwables that are not Exceptions reach this catch. Ordinary exceptions
                // from I/O, JSON or bounds checks are swallowed by the empty catch above, with
                // tensors left null. The class passed to shield is the one the isShielded check
                // above tests.
                app.fensatix.FensaTix.shield(s5.g_2.class, e);
            }
        }
        // Renames tensor keys through s5.b_2.m. A key absent from the map keeps its name. A key
        // that maps to null drops the whole renamed map, so no registry is built. When reading the
        // map is shielded or throws, nameMapping is null and every key is kept as it is.
        HashMap renamedTensors = null;
        if (tensors != null) {
            renamedTensors = new HashMap<>();
            Map nameMapping;
            if (!app.fensatix.FensaTix.isShielded(s5.b_2.class)) {
                try {
                    nameMapping = s5.b_2.m;
                } catch (Throwable e) {
                    app.fensatix.FensaTix.shield(s5.b_2.class, e);
                    nameMapping = null;
                }
            } else {
                nameMapping = null;
            }
            // Iteration follows HashMap order. If two source names map to the same new name, put
            // keeps only the entry visited last.
            for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                String key = (String) entry.getKey();
                if (nameMapping != null && nameMapping.containsKey(entry.getKey())) {
                    key = (String) nameMapping.get(entry.getKey());
                    if (key == null) {
                        renamedTensors = null;
                        break;
                    }
                }
                renamedTensors.put(key, entry.getValue());
            }
        }
        s5.b_2 registry;
        if (renamedTensors != null) {
            // A constructor failure also ends in a null registry. Slaves are updated only when
            // reading, renaming and construction all succeeded.
            try {
                registry = new s5.b_2(renamedTensors);
            } catch (Exception e) {
                registry = null;
            }
        } else {
            registry = null;
        }
        if (registry != null) {
            // Every slave gets its own callback, and all of those callbacks share the one registry
            // instance. The rule key is built by w.y_2.g from slave.a, an underscore, slave.d and
            // "_rule".
            for (s5.d_2 slave : (List<s5.d_2>) slaves) {
                String ruleKey = w.y_2.g(new StringBuilder().append(slave.a).append('_'), slave.d, "_rule");
                c6.g_2 callback = new c6.g_2(28, slave, registry);
                W1.e_2.r(slave.c, ruleKey, callback);
            }
        }
    }

    /**
     * Replaces the progress bar with the content container and builds a reorderable three-column
     * grid over activity.selectedImages for the last chosen folder. The incoming value is not
     * read. The target must be a DisplaySelectedImageActivity.
     */
    @Override
    public void accept(Object value) {
        DisplaySelectedImageActivity activity = (DisplaySelectedImageActivity) this.target;
        activity.binding.container.setVisibility(View.VISIBLE);
        activity.binding.progressBar.setVisibility(View.GONE);
        // Three-column grid. The adapter is stored in activity.imagesAdapter before the drag callback
        // and helper refer to it.
        activity.binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        activity.binding.recyclerView.setHasFixedSize(true);
        ArrayList images = activity.selectedImages;
        String selectedFolder = activity.lastPath;
        ImageListAdapter imageListAdapter = activity.imagesAdapter = new ImageListAdapter(activity, images, activity, selectedFolder);
        DragCallback dragCallback = new DragCallback();
        // Both drag positions start at -1, which is not an adapter position, before any drag has
        // been reported.
        dragCallback.fromPosition = -1;
        dragCallback.toPosition = -1;
        dragCallback.adapter = imageListAdapter;
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        ImageListAdapter currentAdapter = activity.imagesAdapter;
        // The adapter receives the touch helper in its source field before it is attached to the
        // RecyclerView. The helper is attached to the same list last.
        currentAdapter.source = itemTouchHelper;
        activity.binding.recyclerView.setAdapter(currentAdapter);
        itemTouchHelper.attachToRecyclerView(activity.binding.recyclerView);
    }

    /**
     * Type 13 sends one gzip-compressed JSON POST for the V5.d_2 target and returns a V5.c_2 built
     * from the status code, a redirect URL or null, and a wait value. Any other type defers to
     * EventGDTLogger.a. Every throwable, checked ones included, leaves unchanged through
     * sneakyThrow, so the method needs no throws clause.
     */
    @Override
    public Object apply_2(Object value) {
        try {
            switch (this.type) {
                case 13: {
                    V5.d_2 transportBackend = (V5.d_2) this.target;
                    V5.b_2 transportRequest = (V5.b_2) value;
                    transportBackend.getClass();
                    URL url = transportRequest.a;
                    String requestTag = R7.d_2.r("CctTransportBackend");
                    // Level 4 is Log.INFO, so the target URL is logged only when INFO logging is
                    // enabled for this tag.
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) transportRequest.a.openConnection();
                    // The connect timeout is a fixed 30 s, and the read timeout comes from
                    // transportBackend.g. Automatic redirects are off, so the 3xx branch below can
                    // hand the Location back to the caller instead of following it.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(transportBackend.g);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is added only when the request carries one. A null key
                    // sends the request without it.
                    String apiKey = transportRequest.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is compressed on the fly, to match the Content-Encoding header set
                    // above. ConnectException and UnknownHostException are subclasses of
                    // IOException, so they must be caught first: they map to 500, and other
                    // encoding or I/O failures map to 400. In both cases no response is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        transportBackend.a.encode(transportRequest.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        R7.d_2.o("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new V5.c_2(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        R7.d_2.o("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new V5.c_2(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Integer code = responseCode;
                    String statusTag = R7.d_2.r("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", code));
                    }
                    R7.d_2.j("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    R7.d_2.j("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // Example: 301, 302 or 307 return the Location header as a URL with wait 0.
                    // 200 parses the body for a wait value. Any other code, such as 404, returns
                    // only the code. A 3xx answer without a Location header makes new URL(null)
                    // throw MalformedURLException, and that is rethrown.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new V5.c_2(responseCode, null, 0L);
                        }
                        // The response stream is unzipped only when the server reports
                        // Content-Encoding gzip. W5.n_2.a reads the text, and the a field of its
                        // result becomes the wait value of the returned V5.c_2.
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream)
                                        : inputStream) {
                            long nextRequestWait = W5.n_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                            return new V5.c_2(responseCode, null, nextRequestWait);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    return new V5.c_2(responseCode, new URL(location), 0L);
                }
                default:
                    return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) value);
            }
        } catch (Throwable thrown) {
            // Turns any throwable, checked ones included, into an unchecked exit without wrapping
            // it, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Acts only when z is true. It builds a C5.a_2 from the target string and passes its a field
     * and toString() to com.facebook.appevents.o_2.o, but only when both b and c are non-null. Any
     * Exception on the way is dropped, so a malformed string has no visible effect.
     */
    @Override
    public void b(boolean z) {
        String str = (String) this.target;
        if (z) {
            try {
                C5.a_2 appEvent = new C5.a_2(str);
                if (appEvent.b != null && appEvent.c != null) {
                    com.facebook.appevents.o_2.o(appEvent.a, appEvent.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Handles the results of activity-result launchers. The type selects the screen and also fixes
     * what value holds: an ActivityResult, a Uri, a List of Uris, a Boolean or a Map. Types above
     * 17 fall to the default branch, which passes the ActivityResult to a Kotlin Function1 target.
     */
    @Override
    public void onActivityResult(Object value) {
        switch (this.type) {
            case 0: {
                ZslControl zslControl = (ZslControl) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zslControl, "this$0");
                int resultCode = activityResult.getResultCode();
                ResultHost host = zslControl.host;
                // -1 is Activity.RESULT_OK. An OK result passes a Uri to the host activity. Any
                // other code ends the host with result 0 and finishes it.
                if (resultCode == -1) {
                    Intent data = activityResult.getData();
                    Uri uri;
                    // When the result has no data intent, or the intent has no Uri,
                    // zslControl.defaultUri is used instead. onImagePicked therefore receives a
                    // non-null Uri only when that field holds one.
                    if (data == null || (uri = data.getData()) == null) {
                        uri = zslControl.defaultUri;
                    }
                    host.activity.onImagePicked(uri);
                } else {
                    Activity hostActivity = host.activity;
                    hostActivity.setResult(0);
                    hostActivity.finish();
                }
                return;
            }
            case 1: {
                MellaFen_Activity mellaFenActivity = (MellaFen_Activity) this.target;
                Uri uri = (Uri) value;
                mellaFenActivity.getClass();
                // A null Uri means nothing was picked, and the branch returns without any change.
                if (uri != null) {
                    // The Bitmap is fully decoded from the stream before Glide sees it, and
                    // try-with-resources closes the stream. Glide then loads that in-memory Bitmap
                    // into an ActivityImageTarget. Any failure, including a stream that cannot be
                    // opened, only prints a stack trace.
                    try (InputStream imageStream = mellaFenActivity.getContentResolver().openInputStream(uri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        RequestBuilder requestBuilder = Glide.with(mellaFenActivity).load(bitmap);
                        requestBuilder.into(new ActivityImageTarget(mellaFenActivity, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                GetNotifiedActivity getNotifiedActivity = (GetNotifiedActivity) this.target;
                boolean booleanValue = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getNotifiedActivity, "this$0");
                // true copies the launching intent's extras into a DashboardActivity intent,
                // starts it and finishes this screen. false keeps the screen open and shows the
                // notifications-off dialog built from the two string resources.
                if (booleanValue) {
                    Intent dashboardIntent = new Intent(getNotifiedActivity, DashboardActivity.class);
                    dashboardIntent.putExtras(getNotifiedActivity.getIntent());
                    getNotifiedActivity.startActivity(dashboardIntent);
                    getNotifiedActivity.finish();
                } else {
                    String string = getNotifiedActivity.getString(R.string.notifications_off_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = getNotifiedActivity.getString(R.string.notifications_off_message);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    getNotifiedActivity.showDialog(string, string2);
                }
                return;
            }
            case 3: {
                ImageWatermarkActivity imageWatermarkActivity = (ImageWatermarkActivity) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageWatermarkActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                // Only an OK result is handled; other result codes are ignored. The
                // recent_image_path extra is decoded, and a missing intent or an undecodable file
                // shows error_loading_image. A missing extra gives new File(null), which throws
                // NullPointerException.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("recent_image_path");
                        Bitmap decodeFile = BitmapFactory.decodeFile(new File(stringExtra).getPath());
                        if (decodeFile != null) {
                            imageWatermarkActivity.showBitmap(decodeFile, StampType.BitmapSignature);
                        } else {
                            Toast.makeText(imageWatermarkActivity, imageWatermarkActivity.getString(R.string.error_loading_image), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(imageWatermarkActivity, imageWatermarkActivity.getString(R.string.error_loading_image), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 4: {
                PdfWatermarkActivity pdfWatermarkActivity = (PdfWatermarkActivity) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfWatermarkActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                // Same flow as the image watermark branch, but for PdfWatermarkActivity, and
                // failures show error_reading_image instead.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("recent_image_path");
                        Bitmap decodeFile = BitmapFactory.decodeFile(new File(stringExtra).getPath());
                        if (decodeFile != null) {
                            pdfWatermarkActivity.showBitmap(decodeFile, StampType.BitmapSignature);
                        } else {
                            Toast.makeText(pdfWatermarkActivity, pdfWatermarkActivity.getString(R.string.error_reading_image), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(pdfWatermarkActivity, pdfWatermarkActivity.getString(R.string.error_reading_image), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 5: {
                ViewAllSignaturesActivity viewAllSignaturesActivity = (ViewAllSignaturesActivity) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewAllSignaturesActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("recent_image_path");
                        Bitmap decodeFile = BitmapFactory.decodeFile(new File(stringExtra).getPath());
                        // Unlike the two watermark branches, this one also rejects a decoded
                        // bitmap with zero width or height. A valid bitmap is left in the static
                        // SignatureImageUtils.lastBitmap, and the activity finishes with -1. A
                        // null data intent returns silently, without a toast.
                        if (decodeFile != null && decodeFile.getWidth() > 0 && decodeFile.getHeight() > 0) {
                            SignatureImageUtils.lastBitmap = decodeFile;
                            Intent intent = viewAllSignaturesActivity.getIntent();
                            viewAllSignaturesActivity.setResult(-1);
                            viewAllSignaturesActivity.setIntent(intent);
                            viewAllSignaturesActivity.finish();
                        } else {
                            Toast.makeText(viewAllSignaturesActivity, viewAllSignaturesActivity.getString(R.string.draw_signature_first), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            case 6: {
                OfficeReaderFragment officeReaderFragment = (OfficeReaderFragment) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(officeReaderFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "activityResult");
                // The ActivityResult itself is not inspected; only whether all-files access is now
                // granted decides what happens. Without that access nothing changes, so the
                // permission layout stays visible.
                if (Environment.isExternalStorageManager()) {
                    View permissionLayout = officeReaderFragment.permissionLayout;
                    if (permissionLayout == null) {
                        // kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw null after it is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("permissionLayout");
                        throw null;
                    }
                    permissionLayout.setVisibility(View.GONE);
                    officeReaderFragment.getRecyclerView().setVisibility(View.VISIBLE);
                    FileViewModel fileViewModel = officeReaderFragment.fileViewModel;
                    if (fileViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileViewModel");
                        throw null;
                    }
                    Context requireContext = officeReaderFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    fileViewModel.loadFiles(requireContext);
                }
                return;
            }
            case 7: {
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity) this.target;
                List list = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(takePicturesActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                // A non-empty pick clears openGalleryOnStart and runs TakePicturesTask on a fresh
                // ArrayList copy of the Uris. An empty pick closes the screen with closeActivity
                // set to true, but only while openGalleryOnStart is still set. Otherwise the
                // screen stays as it is.
                if (!((Collection) list).isEmpty()) {
                    takePicturesActivity.openGalleryOnStart = false;
                    ArrayList uris = new ArrayList<>();
                    for (Uri uri : (List<Uri>) list) {
                        uris.add(uri);
                    }
                    new TakePicturesTask(takePicturesActivity, uris).execute(new Void[0]);
                } else if (takePicturesActivity.openGalleryOnStart) {
                    Intent intent = new Intent();
                    intent.putExtra("closeActivity", true);
                    takePicturesActivity.setResult(-1, intent);
                    takePicturesActivity.finish();
                }
                return;
            }
            case 8: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "activityResult");
                // A successful return opens this screen again, so it reads the access just given.
                if (activityResult.getResultCode() == -1) {
                    baseActivity.startActivity(baseActivity.getIntent());
                    baseActivity.finish();
                }
                return;
            }
            case 9: {
                DrawSignActivity drawSignActivity = (DrawSignActivity) this.target;
                Uri uri = (Uri) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawSignActivity, "this$0");
                // A null Uri is ignored. Otherwise the picked image is loaded through an
                // imageloader.Brush request, and the request's target, a RasmBitmapCallback built
                // with 1, receives the result later rather than here.
                if (uri != null) {
                    imagerequest.ImageBuilder requestBuilder = new imagerequest.ImageBuilder(drawSignActivity);
                    requestBuilder.data = uri;
                    requestBuilder.target(new RasmBitmapCallback(drawSignActivity, 1));
                    imagerequest.ImageRequest request = requestBuilder.build();
                    imageloader.Brush.with(drawSignActivity).enqueue(request);
                }
                return;
            }
            case 10: {
                DocumentBrowserFragment documentBrowserFragment = (DocumentBrowserFragment) this.target;
                Map map = (Map) value;
                documentBrowserFragment.getClass();
                // The panel is hidden only when a permission in the result map was granted (one
                // is enough, as on the first check). Otherwise the permission panel shows and the
                // content area hides.
                if (map.containsValue(Boolean.TRUE)) {
                    documentBrowserFragment.permissionPanel.setVisibility(View.GONE);
                    documentBrowserFragment.emptyStateLayout.setVisibility(View.VISIBLE);
                    new ImageSaveTask(documentBrowserFragment, 4).execute(new String[]{documentBrowserFragment.currentPath});
                } else {
                    documentBrowserFragment.permissionPanel.setVisibility(View.VISIBLE);
                    documentBrowserFragment.emptyStateLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 11: {
                // Like the signature branches of the other viewers, but decoding goes through
                // ImageUtils.decodeScaledBitmap. The ImageUtils singleton is created with
                // ImageUtils(7) if it is still missing. Decode exceptions are swallowed and lead
                // to the same toast as a missing image or a zero-sized bitmap.
                PDFViewActivity pdfViewActivity = (PDFViewActivity) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                pdfViewActivity.getClass();
                if (activityResult.getResultCode() == -1) {
                    new BitmapFactory.Options();
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("recent_image_path");
                        Bitmap bitmap = null;
                        try {
                            if (ImageUtils.Companion.getInstance() == null) {
                                ImageUtils.Companion.setInstance(new ImageUtils(7));
                            }
                            ImageUtils.Companion.getInstance().getClass();
                            bitmap = ImageUtils.Companion.decodeScaledBitmap(stringExtra);
                        } catch (Exception e) {
                        }
                        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                            pdfViewActivity.showBitmap(bitmap, StampType.BitmapSignature);
                        } else {
                            Toast.makeText(pdfViewActivity, "Empty signature. Try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(pdfViewActivity, "Empty signature. Try again", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 12: {
                ImageToPdfActivity imageToPdfActivity = (ImageToPdfActivity) this.target;
                List list = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageToPdfActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                Collection collection = (Collection) list;
                if (!collection.isEmpty()) {
                    // Picked images are appended to activity.images, so repeated picks accumulate
                    // rather than replace. The adapter is pointed at that same list and fully
                    // refreshed. Then the create and add menu items and the list container are
                    // shown in place of the empty card.
                    ArrayList images = imageToPdfActivity.images;
                    images.addAll(collection);
                    imageToPdfActivity.getBinding().overlayView.getMenu().findItem(R.id.action_create_pdf).setVisible(true);
                    imageToPdfActivity.getBinding().overlayView.getMenu().findItem(R.id.action_add_images).setVisible(true);
                    imageToPdfActivity.getBinding().cardContainer.setVisibility(View.GONE);
                    imageToPdfActivity.getBinding().constraintContainer.setVisibility(View.VISIBLE);
                    PageAdapter pageAdapter = imageToPdfActivity.imageAdapter;
                    // Reading imageAdapter before it is assigned throws
                    // UninitializedPropertyAccessException, which ends the branch before the touch
                    // helper is created.
                    if (pageAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                        throw null;
                    }
                    pageAdapter.items = images;
                    pageAdapter.notifyDataSetChanged();
                    if (imageTouchHelper == null) {
                        // Moves reported by ItemMoveCallback go to an ImageReorderListener for
                        // this activity. The helper is created once per TaggedCallback instance.
                        ItemMoveCallback itemMoveCallback = new ItemMoveCallback(new ImageReorderListener(imageToPdfActivity));
                        imageTouchHelper = new ItemTouchHelper(itemMoveCallback);
                    }
                    // One ItemTouchHelper is kept; attaching it again to the same list does nothing.
                    imageTouchHelper.attachToRecyclerView(imageToPdfActivity.getBinding().footerText);
                }
                return;
            }
            case 13: {
                PdfToImagesActivity pdfToImagesActivity = (PdfToImagesActivity) this.target;
                Uri uri = (Uri) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfToImagesActivity, "this$0");
                // A null Uri does nothing. Otherwise the branch shows the viewer and its controls
                // and stores the Uri in pdfUri. It then loads the document from page 0 with
                // vertical scrolling, no error listener, no scroll handle and no page spacing, and
                // shows the file's display name.
                if (uri != null) {
                    View pdfViewAsView = pdfToImagesActivity.pdfView;
                    if (pdfViewAsView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                        throw null;
                    }
                    pdfViewAsView.setVisibility(View.VISIBLE);
                    ((FloatingActionButton) pdfToImagesActivity.getBinding().fabAction).setVisibility(View.VISIBLE);
                    pdfToImagesActivity.getBinding().panelFooter.setVisibility(View.VISIBLE);
                    ((RelativeLayout) pdfToImagesActivity.getBinding().overlayEnd).setVisibility(View.GONE);
                    pdfToImagesActivity.pdfUri = uri;
                    PDFView pdfView = pdfToImagesActivity.pdfView;
                    if (pdfView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                        throw null;
                    }
                    DocumentConfigurator documentLoader = pdfView.fromUri(uri);
                    documentLoader.defaultPage = 0;
                    documentLoader.swipeHorizontal = false;
                    documentLoader.errorListener = null;
                    documentLoader.scrollHandle = null;
                    documentLoader.enableSwipe = true;
                    // The load listener is this class with type 7, which ends up in
                    // onDocumentLoaded.
                    documentLoader.loadCompleteListener = new TaggedCallback(pdfToImagesActivity, 7);
                    documentLoader.spacing = 0;
                    documentLoader.load();
                    // The name is read from the _display_name column for the Uri, and the same
                    // stored value is then set as the header text.
                    pdfToImagesActivity.imageLabel = app.storage.AppDatabaseProvider.queryColumn(pdfToImagesActivity, uri, "_display_name");
                    ((TextView) pdfToImagesActivity.getBinding().emptyText).setText(pdfToImagesActivity.imageLabel);
                }
                return;
            }
            case 14: {
                ProtectPdfActivity protectPdfActivity = (ProtectPdfActivity) this.target;
                Uri uri = (Uri) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protectPdfActivity, "this$0");
                // inputUri is stored first because both the display-name lookup and the loader
                // read that field rather than the local Uri. The document loads horizontally from
                // page 0 with a ScrollHandleView, spacing 12 and SdkInitializer(0) as load
                // listener.
                if (uri != null) {
                    protectPdfActivity.inputUri = uri;
                    ((RelativeLayout) protectPdfActivity.getBinding().cardContainer).setVisibility(View.GONE);
                    ((RelativeLayout) protectPdfActivity.getBinding().adBanner).setVisibility(View.VISIBLE);
                    ToolbarContentBinding toolbarContentBinding = protectPdfActivity.getBinding();
                    String realPath = app.helpers.AppUtils.getDisplayName(protectPdfActivity, protectPdfActivity.inputUri);
                    toolbarContentBinding.subtitleText.setText(realPath);
                    DocumentConfigurator documentLoader = ((PDFView) protectPdfActivity.getBinding().placeholderView)
                            .fromUri(protectPdfActivity.inputUri);
                    documentLoader.defaultPage = 0;
                    documentLoader.swipeHorizontal = true;
                    documentLoader.scrollHandle = new ScrollHandleView(protectPdfActivity);
                    documentLoader.spacing = 12;
                    documentLoader.loadCompleteListener = new SdkInitializer(0);
                    documentLoader.load();
                }
                return;
            }
            case 15: {
                CameraActivity cameraActivity = (CameraActivity) this.target;
                Uri uri = (Uri) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // A null Uri does nothing. Otherwise the bitmap is decoded from the Uri and stored
                // in SignatureImageUtils.lastBitmap. When decoding yields null, lastBitmap is left
                // null and nothing else happens. On success CropSignatureActivity starts with the
                // Uri as data and a shared-element transition from previewView named "scan", and
                // this screen returns -1 and finishes after the transition.
                if (uri != null) {
                    Intent intent = new Intent(cameraActivity, CropSignatureActivity.class);
                    if ((SignatureImageUtils.lastBitmap = app.imageutil.MediaUtils.loadBitmap(cameraActivity, uri)) != null) {
                        intent.setFlags(33554432);
                        intent.setData(uri);
                        cameraActivity.startActivity(intent,
                                ActivityOptions.makeSceneTransitionAnimation(cameraActivity,
                                        cameraActivity.getBinding().previewView, "scan").toBundle());
                        cameraActivity.setResult(-1);
                        cameraActivity.finishAfterTransition();
                    }
                }
                return;
            }
            case 16: {
                FASDocumentViewer fasDocumentViewer = (FASDocumentViewer) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                fasDocumentViewer.getClass();
                // Same flow as the PDFViewActivity signature branch, but the image is decoded with
                // BitmapFactory directly, and toasts use the viewer's appContext rather than the
                // activity.
                if (activityResult.getResultCode() == -1) {
                    new BitmapFactory.Options();
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("recent_image_path");
                        Bitmap bitmap = null;
                        try {
                            bitmap = BitmapFactory.decodeFile(new File(stringExtra).getPath());
                        } catch (Exception e) {
                        }
                        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                            fasDocumentViewer.showBitmap(bitmap, StampType.BitmapSignature);
                        } else {
                            Toast.makeText(fasDocumentViewer.appContext, "Empty signature. Try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(fasDocumentViewer.appContext, "Empty signature. Try again", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 17: {
                TextScannerActivity textScannerActivity = (TextScannerActivity) this.target;
                Uri uri = (Uri) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textScannerActivity, "this$0");
                // The decoded bitmap is stored in lastBitmap even when it is null.
                // RotateAndCropActivity is then started with no extras, and this screen finishes.
                // A null Uri leaves everything as it is.
                if (uri != null) {
                    SignatureImageUtils.lastBitmap = app.imageutil.MediaUtils.loadBitmap(textScannerActivity, uri);
                    textScannerActivity.startActivity(new Intent(textScannerActivity, RotateAndCropActivity.class));
                    textScannerActivity.finish();
                }
                return;
            }
            default: {
                // Any type without its own case ends here, so the target must be a Function1 that
                // accepts the ActivityResult.
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(activityResult);
                return;
            }
        }
    }

    /**
     * Called with an F.O_2 whose a() yields a D.I_2 or null. Type 0 passes a non-null image to
     * zslControlImpl.d and only logs failures. Type 1 raises a counter under a lock and then
     * delegates to g. Other types call m with the image, or call p with an ImageCaptureException
     * when there is no image.
     */
    @Override
    public void d(F.O_2 imageReader) {
        switch (this.type) {
            case 0: {
                c1_2 zslControlImpl = (c1_2) this.target;
                zslControlImpl.getClass();
                // a() may throw IllegalStateException. Type 0 logs it as a warning, and a null
                // image is skipped without notice.
                try {
                    D.I_2 image = imageReader.a();
                    if (image != null) {
                        zslControlImpl.d.d(image);
                    }
                } catch (IllegalStateException e) {
                    Log.w("ZslControlImpl",
                            "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                return;
            }
            case 1: {
                D.L_2 frameCallback = (D.L_2) this.target;
                // The counter e is raised while holding the lock object c. g then runs after the
                // lock is released, with the same reader.
                synchronized (frameCallback.c) {
                    frameCallback.e++;
                }
                frameCallback.g(imageReader);
                return;
            }
            default: {
                b4.j_2 captureCallback = (b4.j_2) this.target;
                captureCallback.getClass();
                try {
                    // Unlike type 0, a null image and an IllegalStateException are both reported
                    // to p as failures. The exception is passed as the cause only in the second
                    // case.
                    D.I_2 image = imageReader.a();
                    if (image != null) {
                        captureCallback.m(image);
                    } else {
                        captureCallback.p(new ImageCaptureException("Failed to acquire latest image", null));
                    }
                } catch (IllegalStateException e) {
                    captureCallback.p(new ImageCaptureException("Failed to acquire latest image", e));
                }
                return;
            }
        }
    }

    /**
     * Runs event-store jobs chosen by type. Type 14 passes a d6.g_2 job to l and returns null.
     * Type 15 reads the dropped-event table inside one transaction and returns the mapped result.
     * Type 16 runs a w.n_2 job with a time cutoff and returns its Integer result. Other types call
     * the uploader's c.a(context, 1, false) for each context that l returns.
     */
    @Override
    public Object e() {
        switch (this.type) {
            case 14: {
                // The event store here is the i field of the c6.i_2 target, not the target itself.
                d6.j_2 eventStore = (d6.j_2) ((c6.i_2) this.target).i;
                eventStore.getClass();
                eventStore.l(new d6.g_2(eventStore, 0));
                return null;
            }
            case 15: {
                d6.j_2 eventStore = (d6.j_2) (d6.c_2) this.target;
                eventStore.getClass();
                int unusedValue = a6.a_2.e;
                J1.i_2 metricsBuilder = new J1.i_2(12);
                HashMap droppedEvents = new HashMap<>();
                SQLiteDatabase database = eventStore.a();
                // The transaction always ends in finally. It is marked successful only when the
                // query and its mapping both finish. If either throws, the transaction ends
                // without being marked, and the exception propagates to the caller.
                database.beginTransaction();
                a6.a_2 clientMetrics;
                try {
                    clientMetrics = (a6.a_2) d6.j_2.x(database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                            new M.f_2(12, eventStore, droppedEvents, metricsBuilder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return clientMetrics;
            }
            case 16: {
                d6.j_2 eventStore = (d6.j_2) (d6.d_2) this.target;
                // The cutoff is the value read from d minus the f.d setting. Example: a reading of
                // 10000 and an f.d of 3000 give a cutoff of 7000.
                long cutoff = ((f6.c_2) eventStore.d).a() - eventStore.f.d;
                Integer deletedCount = (Integer) eventStore.l(new w.n_2(eventStore, cutoff, 3));
                // getClass() throws NullPointerException if the job returned null, so callers
                // never receive a null Integer.
                deletedCount.getClass();
                return deletedCount;
            }
            default: {
                c6.j_2 uploader = (c6.j_2) this.target;
                d6.j_2 eventStore = (d6.j_2) uploader.b;
                eventStore.getClass();
                // Every context returned by l is passed to the uploader in turn. An empty result
                // means no calls and a null return.
                for (X5.k_2 transportContext : (Iterable<X5.k_2>) eventStore.l(new com.applovin.exoplayer2.e.h.j_2(2))) {
                    ((c6.c_2) uploader.c).a(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public boolean f(View view) {
        // Delegates to the drag handle's own performClick and returns whether it handled the
        // click. The view argument is not used.
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
        return bottomSheetDragHandleView.performClick();
    }

    @Override
    public void handle(Provider provider) {
        switch (this.type) {
            // Type 22 hands the provider to CrashlyticsNativeComponentDeferredProxy.b. Every other
            // type passes it to RemoteConfigDeferredProxy.a with a CrashlyticsRemoteConfigListener
            // target.
            case 22:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            // The review info is kept only when the task succeeds. A failed task leaves
            // pendingAction as it was.
            case 0: {
                FASDocumentViewer fasDocumentViewer = (FASDocumentViewer) this.target;
                fasDocumentViewer.getClass();
                if (task.isSuccessful()) {
                    fasDocumentViewer.pendingAction = (com.google.android.play.core.review.ReviewInfo) task.getResult();
                }
                return;
            }
            default:
                ((ScheduledTask) this.target).future.T();
                return;
        }
    }

    /**
     * Toolbar menu handler, with the screen chosen by type. Only type 1 can return false, and only
     * for items other than save_drawn_sign. Every other branch reports the click as handled, even
     * for ids it does not recognise, or throws.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 1: {
                int handled = 0;
                DrawSignActivity drawSignActivity = (DrawSignActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawSignActivity, "this$0");
                if (menuItem.getItemId() == R.id.save_drawn_sign) {
                    // In edit mode the signature is saved at once with an empty string argument.
                    // Otherwise a cached review flow is launched first, and a TaskCompleteListener
                    // built with 1 receives its completion. Without cached review info, the save
                    // options are shown directly.
                    if (drawSignActivity.editMode) {
                        drawSignActivity.saveSignature("");
                    } else {
                        com.google.android.play.core.review.ReviewInfo reviewInfo = drawSignActivity.reviewInfo;
                        if (reviewInfo != null) {
                            com.google.android.play.core.review.ReviewManager manager = drawSignActivity.reviewManager;
                            // A reviewManager that was never assigned throws
                            // UninitializedPropertyAccessException, so the review flow needs the
                            // manager set up first.
                            if (manager == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("manager");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNull(reviewInfo);
                            Task launchReviewFlow = manager.launchReviewFlow(drawSignActivity, reviewInfo);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "launchReviewFlow(...)");
                            launchReviewFlow.addOnCompleteListener(new TaskCompleteListener(drawSignActivity, 1));
                        } else {
                            drawSignActivity.showSaveOptions();
                        }
                    }
                    handled = 1;
                }
                return handled != 0;
            }
            case 3: {
                CropOrganizePDFActivity cropOrganizePDFActivity = (CropOrganizePDFActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropOrganizePDFActivity, "this$0");
                // A null menu item is ignored. Any item id other than delete and undo falls
                // through and is still reported as handled.
                if (menuItem != null) {
                    int itemId = menuItem.getItemId();
                    if (itemId != R.id.photo_menu_delete) {
                        if (itemId == R.id.undo) {
                            // The undo item writes every bitmap in the adapter as one page of a
                            // new PdfDocument. Each page is sized to its bitmap's pixels and gets
                            // page number 1 as passed. A missing adapter gives a document with no
                            // pages.
                            Iterable pages = null;
                            PdfPagesAdapter pagesAdapter = cropOrganizePDFActivity.pagesAdapter;
                            if (pagesAdapter != null) {
                                pages = (ArrayList) pagesAdapter.items;
                            }
                            PdfDocument pdfDocument = new PdfDocument();
                            if (pages != null) {
                                for (Bitmap bitmap : (Iterable<Bitmap>) pages) {
                                    PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(
                                            bitmap.getWidth(), bitmap.getHeight(), 1).create());
                                    page.getCanvas().drawBitmap(bitmap, 0.0F, 0.0F, new Paint());
                                    pdfDocument.finishPage(page);
                                }
                            }
                            try {
                                String directoryPath = DigitalSignatureApp.getOutputDirectory() + "/";
                                File directory = new File(directoryPath);
                                // mkdir creates only the last level of the path. A missing parent
                                // makes createNewFile below throw IOException, which leads to the
                                // toast.
                                if (!directory.exists()) {
                                    directory.mkdir();
                                }
                                String fileName = app.helpers.AppUtils.getDisplayName(cropOrganizePDFActivity, cropOrganizePDFActivity.pdfUri);
                                // The output is named "<name>_crop.pdf" and overwrites a file of
                                // that name. An IOException below shows a toast, and the viewer is
                                // then not opened.
                                File outputFile = new File(directory, fileName + "_crop.pdf");
                                if (!outputFile.exists()) {
                                    outputFile.createNewFile();
                                }
                                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                                pdfDocument.writeTo(fileOutputStream);
                                pdfDocument.close();
                                fileOutputStream.close();
                                Intent intent = new Intent(cropOrganizePDFActivity, PDFViewActivity.class);
                                intent.putExtra("external_document_request_uri", Uri.fromFile(outputFile));
                                cropOrganizePDFActivity.startActivity(intent);
                            } catch (IOException e) {
                                Toast.makeText(cropOrganizePDFActivity, "Could not save the PDF", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Deletes the selected positions and then refreshes the toolbar with the
                        // selection count the adapter reports afterwards.
                        PdfPagesAdapter pagesAdapter = cropOrganizePDFActivity.pagesAdapter;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(pagesAdapter);
                        PdfPagesAdapter selectionAdapter = cropOrganizePDFActivity.pagesAdapter;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(selectionAdapter);
                        pagesAdapter.removeItemsAt(selectionAdapter.getSelectedPositions());
                        PdfPagesAdapter countAdapter = cropOrganizePDFActivity.pagesAdapter;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(countAdapter);
                        cropOrganizePDFActivity.configureToolbar(countAdapter.getSelectedCount());
                    }
                }
                return true;
            }
            case 4: {
                OrganizePDFActivity organizePDFActivity = (OrganizePDFActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(organizePDFActivity, "this$0");
                if (menuItem != null) {
                    int itemId = menuItem.getItemId();
                    if (itemId != R.id.photo_menu_delete) {
                        if (itemId == R.id.undo) {
                            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(organizePDFActivity);
                            // The name dialog is inflated and each required view is looked up in
                            // turn. missingId always holds the id being checked, so the first
                            // absent view ends in a NullPointerException that names its resource.
                            View dialogView = LayoutInflater.from(organizePDFActivity).inflate(R.layout.dialog_organize_name, null, false);
                            int missingId = R.id.organize_name_protect;
                            if ((CheckBox) views.ViewFinder.findChildViewById(R.id.organize_name_protect, dialogView) != null) {
                                missingId = R.id.organize_name_title;
                                TextView titleView = (TextView) views.ViewFinder.findChildViewById(R.id.organize_name_title, dialogView);
                                if (titleView != null) {
                                    missingId = R.id.organize_name_input;
                                    TextView fileNameInput = (TextInputEditText) views.ViewFinder.findChildViewById(R.id.organize_name_input, dialogView);
                                    if (fileNameInput != null) {
                                        missingId = R.id.organize_name_password;
                                        if ((TextInputEditText) views.ViewFinder.findChildViewById(R.id.organize_name_password, dialogView) != null) {
                                            missingId = R.id.organize_name_password_layout;
                                            View passwordLayout = (LinearLayout) views.ViewFinder.findChildViewById(R.id.organize_name_password_layout, dialogView);
                                            if (passwordLayout != null) {
                                                missingId = R.id.organize_name_password_input_layout;
                                                if ((TextInputLayout) views.ViewFinder.findChildViewById(R.id.organize_name_password_input_layout, dialogView) != null) {
                                                    missingId = R.id.organize_name_save;
                                                    View positiveButton = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.organize_name_save, dialogView);
                                                    if (positiveButton != null) {
                                                        missingId = R.id.organize_name_cancel;
                                                        View negativeButton = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.organize_name_cancel, dialogView);
                                                        if (negativeButton != null) {
                                                            missingId = R.id.organize_name_cancel_text;
                                                            if ((TextView) views.ViewFinder.findChildViewById(R.id.organize_name_cancel_text, dialogView) != null) {
                                                                missingId = R.id.organize_name_save_text;
                                                                if ((TextView) views.ViewFinder.findChildViewById(R.id.organize_name_save_text, dialogView) != null) {
                                                                    dialogBuilder.setView((ScrollView) dialogView);
                                                                    // The password row is hidden, so only the title,
                                                                    // name field and two buttons are in use. The protect
                                                                    // and password views are only required to exist.
                                                                    passwordLayout.setVisibility(View.GONE);
                                                                    titleView.setText("Organize pdf");
                                                                    String timestamp = "";
                                                                    try {
                                                                        // The timestamp is the date as ddMMyyyy, an
                                                                        // underscore, then the time as HHmmss. It comes from
                                                                        // two separate Date objects, so the two parts can
                                                                        // fall in different seconds. If formatting throws,
                                                                        // the name ends with "Organised_PDF_" and nothing
                                                                        // after it.
                                                                        timestamp = new SimpleDateFormat("ddMMyyyy",
                                                                                Locale.getDefault()).format(new Date())
                                                                                + "_" + new SimpleDateFormat("HHmmss",
                                                                                Locale.getDefault()).format(new Date());
                                                                    } catch (Exception e) {
                                                                    }
                                                                    fileNameInput.setText("Organised_PDF_" + timestamp);
                                                                    androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                                                                    Window window = dialog.getWindow();
                                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(window);
                                                                    // A transparent ColorDrawable lets only the inflated
                                                                    // layout's own background show around the dialog.
                                                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                                                    dialog.setCancelable(true);
                                                                    dialog.setCanceledOnTouchOutside(true);
                                                                    dialog.show();
                                                                    negativeButton.setOnClickListener(new AlertDismissListener(dialog, 2));
                                                                    // The save button's DialogActionListener receives
                                                                    // the name field, the activity and the dialog, so it
                                                                    // reads the typed name when clicked. The cancel
                                                                    // button's AlertDismissListener receives only the
                                                                    // dialog.
                                                                    positiveButton.setOnClickListener(new DialogActionListener(2,
                                                                            fileNameInput, organizePDFActivity, dialog));
                                                                    return true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            String resourceName = dialogView.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    } else {
                        PdfPagesAdapter pagesAdapter = organizePDFActivity.pagesAdapter;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(pagesAdapter);
                        PdfPagesAdapter selectionAdapter = organizePDFActivity.pagesAdapter;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(selectionAdapter);
                        pagesAdapter.removeItemsAt(selectionAdapter.getSelectedPositions());
                        PdfPagesAdapter countAdapter = organizePDFActivity.pagesAdapter;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(countAdapter);
                        organizePDFActivity.setToolbarMode(countAdapter.getSelectedCount());
                    }
                }
                return true;
            }
            case 5: {
                ImageToPdfActivity imageToPdfActivity = (ImageToPdfActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageToPdfActivity, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId != R.id.action_add_images) {
                    if (itemId == R.id.action_create_pdf) {
                        ArrayList images = imageToPdfActivity.images;
                        if (images.isEmpty()) {
                            Toast.makeText(imageToPdfActivity, R.string.select_images_first, Toast.LENGTH_SHORT).show();
                        } else {
                            String outputDirectory = DigitalSignatureApp.getOutputDirectory();
                            // The output name comes from imageType. placeholderView's checked
                            // state selects between one merged PDF and a folder with one PDF per
                            // image. Example: if scan.pdf and scan(1).pdf exist, the merged output
                            // becomes scan(2).pdf. Per-image mode numbers scan, scan(1) and so on
                            // without an extension.
                            String baseName = imageToPdfActivity.imageType;
                            File file = new File(outputDirectory, baseName + ".pdf");
                            if (imageToPdfActivity.getBinding().placeholderView.isChecked()) {
                                int suffix = 1;
                                while (file.exists()) {
                                    file = new File(outputDirectory, baseName + "(" + suffix + ").pdf");
                                    suffix++;
                                }
                            } else {
                                file = new File(outputDirectory, baseName);
                                int suffix = 1;
                                while (file.exists()) {
                                    file = new File(outputDirectory, baseName + "(" + suffix + ")");
                                    suffix++;
                                }
                            }
                            if (imageToPdfActivity.getBinding().placeholderView.isChecked()) {
                                com.tom_roush.pdfbox.pdmodel.PDDocument document = new com.tom_roush.pdfbox.pdmodel.PDDocument();
                                // All images go into one PDDocument with the current page size,
                                // margin type and orientation. On a save failure the document is
                                // closed, a toast shows and the viewer is not opened. On success
                                // the saved file opens in PDFViewActivity through showAdThenStart.
                                imageToPdfActivity.addImagesToPdf(images, document, imageToPdfActivity.pageSize,
                                        imageToPdfActivity.marginType, imageToPdfActivity.orientation);
                                String absolutePath = file.getAbsolutePath();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    document.save(new File(absolutePath));
                                    document.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    try {
                                        document.close();
                                    } catch (IOException closeException) {
                                        closeException.printStackTrace();
                                    }
                                    Toast.makeText(imageToPdfActivity, "Could not save the PDF", Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                                Intent intent = new Intent(imageToPdfActivity, PDFViewActivity.class);
                                intent.putExtra("external_document_request_uri", Uri.fromFile(file));
                                imageToPdfActivity.showAdThenStart(intent);
                            } else {
                                // The per-image folder is named after the file without its
                                // extension. Each image becomes merged_<index>.pdf with indexes
                                // from 0. A failing save is only printed, and the loop goes on, so
                                // the preview can open on a folder with fewer files than images.
                                File folder = new File(outputDirectory, kotlin.io.FilesKt.getNameWithoutExtension(file));
                                int index = 0;
                                for (Object image : images) {
                                    int nextIndex = index + 1;
                                    // The index < 0 check fires only if the counter overflows int,
                                    // which a list index cannot reach in practice.
                                    if (index < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    Uri uri = (Uri) image;
                                    com.tom_roush.pdfbox.pdmodel.PDDocument document = new com.tom_roush.pdfbox.pdmodel.PDDocument();
                                    imageToPdfActivity.addImagesToPdf(kotlin.collections.CollectionsKt.listOf(uri), document, imageToPdfActivity.pageSize,
                                            imageToPdfActivity.marginType, imageToPdfActivity.orientation);
                                    if (!folder.exists()) {
                                        folder.mkdir();
                                    }
                                    String path = folder + "/merged_" + index + ".pdf";
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        document.save(new File(path));
                                        document.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    index = nextIndex;
                                }
                                Intent intent = new Intent(imageToPdfActivity, FolderPreviewActivity.class);
                                intent.putExtra("path", folder.getAbsolutePath().toString());
                                imageToPdfActivity.showAdThenStart(intent);
                            }
                        }
                    }
                } else {
                    String pickRequest = "image/*";
                    imageToPdfActivity.pickImagesLauncher.launch(pickRequest);
                }
                return true;
            }
            case 8: {
                WatermarkActivity watermarkActivity = (WatermarkActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watermarkActivity, "this$0");
                // The print item starts updateWatermark on a new scope using the IO dispatcher.
                // The click returns true at once and does not wait for that work.
                if (menuItem.getItemId() == R.id.print_option) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, WatermarkUpdateCoroutineKt.updateWatermark(watermarkActivity));
                }
                return true;
            }
            default: {
                CropSignatureActivity cropSignatureActivity = (CropSignatureActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropSignatureActivity, "this$0");
                // Crops only when canRightCrop allows it. A non-null crop is stored in lastBitmap
                // and returned with imageUri as intent data and result -1. A null crop returns
                // result 0. An invalid selection shows error_cropping_image and resets the
                // selection to the full image, keeping the screen open.
                if (menuItem.getItemId() == R.id.menu_save) {
                    CropImageView cropImageView = cropSignatureActivity.getBinding().cropImageView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView);
                    if (cropImageView.canRightCrop()) {
                        CropImageView cropImageView2 = cropSignatureActivity.getBinding().cropImageView;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView2);
                        if ((SignatureImageUtils.lastBitmap = cropImageView2.crop()) != null) {
                            Intent intent = cropSignatureActivity.getIntent();
                            intent.setData(cropSignatureActivity.imageUri);
                            cropSignatureActivity.setIntent(intent);
                            cropSignatureActivity.setResult(-1);
                            cropSignatureActivity.finish();
                        } else {
                            cropSignatureActivity.setResult(0);
                            cropSignatureActivity.finish();
                        }
                    } else {
                        Toast.makeText(cropSignatureActivity, R.string.error_cropping_image, Toast.LENGTH_SHORT).show();
                        CropImageView cropImageView3 = cropSignatureActivity.getBinding().cropImageView;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView3);
                        cropImageView3.setFullImgCrop();
                    }
                }
                return true;
            }
        }
    }

    @Override
    public Task then(Object value) {
        // Continuation step: passes the fetched ConfigContainer and the FetchResponse target to
        // ConfigFetchHandler.b and returns the Task it produces.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) value);
    }

    @Override
    public void onDocumentLoaded(int pageCount) {
        // Load listener set up by the PDF picker branch of onActivityResult. The count shown is
        // read again from pdfView.getPageCount() rather than taken from the pageCount argument. It
        // is formatted into pdf_page_count using the default locale.
        PdfToImagesActivity pdfToImagesActivity = (PdfToImagesActivity) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfToImagesActivity, "this$0");
        PdfToImagesBinding binding = pdfToImagesActivity.getBinding();
        Locale locale = Locale.getDefault();
        String string = pdfToImagesActivity.getString(R.string.pdf_page_count);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        PDFView pdfView = pdfToImagesActivity.pdfView;
        if (pdfView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        // copyOf wraps the single count into a one-element varargs array for String.format.
        String text = String.format(locale, string, Arrays.copyOf(new Object[]{Integer.valueOf(pdfView.getPageCount())}, 1));
        binding.titleText.setText(text);
    }

    @Override
    public Object then(Task task) {
        switch (this.type) {
            // Type 24 goes to SessionReportingCoordinator.b, type 25 to Utils.b with a
            // CountDownLatch target, and every other type to FirebaseRemoteConfig.d with a Task
            // target. Each returns what that helper returns.
            case 24:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            case 25:
                return Utils.b((CountDownLatch) this.target, task);
            default:
                return FirebaseRemoteConfig.d((Task) this.target, task);
        }
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object value) {
        switch (this.type) {
            // Type 0 schedules a check only when value is Boolean.TRUE and returns the future of
            // the scheduled U_2. A null or false value takes I.f_2.d(null) instead, so both count
            // as disabled.
            case 0: {
                app.callbacks.Q_2 trigger = (app.callbacks.Q_2) this.target;
                Boolean enabled = (Boolean) value;
                trigger.getClass();
                com.google.common.util.concurrent.ListenableFuture future;
                if (Boolean.TRUE.equals(enabled)) {
                    long timeout = trigger.f;
                    app.callbacks.K_2 check = new app.callbacks.K_2(1);
                    Set unusedSet = app.callbacks.W_2.h;
                    app.callbacks.U_2 scheduledCheck = new app.callbacks.U_2(timeout, check);
                    trigger.c.a(scheduledCheck);
                    future = scheduledCheck.b;
                } else {
                    future = I.f_2.d(null);
                }
                return future;
            }
            case 1: {
                // Type 1 always schedules a check with the static timeout V_2.e, whatever value is
                // passed, and returns the future of the scheduled U_2.
                app.callbacks.V_2 trigger = (app.callbacks.V_2) this.target;
                Void unusedValue = (Void) value;
                int unusedFlag = app.callbacks.V_2.f;
                trigger.getClass();
                app.callbacks.K_2 check = new app.callbacks.K_2(3);
                long timeout = app.callbacks.V_2.e;
                Set unusedSet = app.callbacks.W_2.h;
                app.callbacks.U_2 scheduledCheck = new app.callbacks.U_2(timeout, check);
                trigger.a.a(scheduledCheck);
                return scheduledCheck.b;
            }
            default: {
                // Other types ignore the value and return the target's j field as it is.
                D.s_2 source = (D.s_2) this.target;
                Void unusedValue = (Void) value;
                Q.d_2 unusedResult = Q.d_2.f;
                return source.j;
            }
        }
    }

    /**
     * Pull-to-refresh of the archive listing (ZipActivity, type 0): the archive is listed again, and
     * the listing task ends the refresh indicator when it is done.
     */
    @Override
    public void onRefresh() {
        ZipActivity zipActivity = (ZipActivity) this.target;
        // TakePicturesTask receives the archive's filePath here, not a list of Uris as in
        // onActivityResult type 7.
        new TakePicturesTask(zipActivity, zipActivity.filePath).execute(new Void[0]);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable propagates unchanged.
        // The throw written at the call site is never reached; it is there only so the statement
        // ends in a throw for Java's flow rules.
        throw (T) thrown;
    }
}
