/*
 * Adapts one untyped target object to many callback interfaces. Most methods cast target to the
 * single type they need, such as a file browser fragment, a PDF viewer activity, a pen toolbar, an
 * ad activity, a byte array, a Uri or a reflective Type, and then forward the call to it. The
 * constructors decide what target holds, so a dispatcher works only through the methods whose cast
 * matches that object, and any other method throws ClassCastException. Besides target, the only
 * state is the last window insets seen, which onApplyWindowInsets compares and replaces.
 * createBrush builds on loadBitmapResource, addAssetPaths loops over addAssetPath, and the other
 * methods stand alone.
 */
package app.dispatch4;

import com.dranoren.digitalsignaturemaker.R;

import A8.h_2;

import C8.u_2;

import Z6.k_2;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;

import brush.BitmapBrush;
import brushsettings.BrushConfig;
import brushes.BrushType;


import bytes.ByteArrayInput;

import colors.ColorUtils;

import com.dranoren.digitalsignaturemaker.Activities.PreviewTextActivity;
import com.dranoren.digitalsignaturemaker.Activities.View_Image_Activity;
import com.dranoren.digitalsignaturemaker.Activities.View_Signature_Activity;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;
import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonIOException;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.otaliastudios.cameraview.CameraView;

import app.imagetopdf.common.ActivityCallback;

import app.documents.ui.FileBrowserFragment;
import app.documents.ui.FileItemCallback;

import history.EditAction;
import render.RenderListener;

import editor.PdfEditorHost;

import app.files.FileItem;

import app.imagetopdf.common.ExtraKeys;
import filters.FilterListener;

import history.PageState;

import holders.ContextHolder;

import images.ImageListener;

import app.scan.SignatureImageUtils;

import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import modules.ProvidesModuleHost;

import app.handlers.PdfLexer;
import pdfparser.PdfTokenReader;

import permission.RationaleCallbacks;

import app.util.FileNameFactory;

import profile.ProfileListener;

import progress.ProgressListener;

import providers.ContextProvider;
import providers.ModuleHolder;

import app.support.DependencyDao;

import rendering.RenderInfo;

import scanning.ConsentManager;
import scanning.ScanResult;
import scanning.ScanSource;

import app.selection.ItemSelection;

import app.listeners2.ImageSaveTask;

import textscan.ScanTransform;

import app.pdf.toolbar.ActionListener;
import app.pdf.toolbar.PenToolbar;
import app.pdf.toolbar.PenToolbarListener;
import app.pdf.toolbar.LabeledPoint;

import app.helpers.AppUtils;

import v0.g0_2;

/**
 * Each interface is served by casting the shared target field, so one instance serves only the
 * interfaces whose methods agree on what target is; the two RenderListener methods ignore target
 * and do nothing.
 */
public final class ComponentDispatcher implements FileItemCallback, ActionListener, ProfileListener, RenderListener, ImageListener, FilterListener, RationaleCallbacks, AudienceNetworkActivityApi, OnApplyWindowInsetsListener, ProvidesModuleHost, y7.p_2, zzu, ProgressListener, OnSuccessListener, ActivityCallback, ConsentManager, ForwardToSettingsCallback {
    /**
     * Set once by a constructor and read by nearly every method. Its runtime type must match the
     * cast in whichever method is called: for example, the AudienceNetworkActivity forwards need
     * an AudienceNetworkActivity, and parseDocument needs a byte array.
     */
    public Object target;

    // The kind selects which backing object, if any, is created up front.
    public ComponentDispatcher(int kind) {
        // Kind 11 sets target to null, 17 gives an empty HashSet, and 28 returns without
        // assigning, so target also stays null; every other kind gets a new MutableLiveData.
        if (kind != 11) {
            if (kind != 17) {
                if (kind != 28) {
                    this.target = new MutableLiveData();
                    return;
                }
                return;
            }
            this.target = new HashSet<>();
            return;
        }
        this.target = null;
    }

    /**
     * Calls AssetManager's addAssetPath by reflection with the file's path string, logs the
     * returned int under the tag SplitCompat, and hands the same int back unchanged.
     */
    public static final int addAssetPath(AssetManager assetManager, File file) {
        int intValue = ((Integer) AppUtils.invokeMethod(assetManager, "addAssetPath", Integer.class, String.class, file.getPath())).intValue();
        ColorUtils.logWithTag("addAssetPath completed with ", intValue, "SplitCompat");
        return intValue;
    }

    @Override
    public final void onSelectionCleared() {
        // Starts an ImageSaveTask in mode 3 on the fragment's current basePath, the same mode
        // onItemOpened uses after entering a folder, but with no breadcrumb selection passed.
        new ImageSaveTask((FileBrowserFragment) this.target, 3).execute(new String[]{((FileBrowserFragment) this.target).basePath});
    }

    @Override // editing.RenderListener
    public final void onShapeUpdated(RectF rectF, int page, String str, RenderInfo renderInfo) {
    }

    @Override // editing.RenderListener
    public final void onHistoryChanged() {
    }

    @Override
    public final void onAction(int id, LabeledPoint item) {
        // The static lastResultBitmap is cleared before the activity's own clear, so no later
        // reader of that static field sees the old bitmap.
        if (R.id.print_option == id) {
            SignatureImageUtils.lastResultBitmap = null;
            ((PDFViewActivity) this.target).clear();
        }
        if (R.id.info_ok == id) {
            // With no pending changes, the viewer goes straight back to view mode: page container
            // visible (0), FAB shown, state mode 0, edit state -1, outline links re-enabled, panel
            // icons reset. Otherwise the user must confirm in a dialog first.
            if (((PDFViewActivity) this.target).editHistory.hasNoChanges()) {
                ((PDFViewActivity) this.target).setPageContainerVisibility(0);
                ((PDFViewActivity) this.target).fab.show();
                ((PDFViewActivity) this.target).pdfView.setStateMode(0);
                ((PDFViewActivity) this.target).pdfView.setEditState(-1);
                ((PDFViewActivity) this.target).pdfView.setOutLinkEnability(true);
                ((PDFViewActivity) this.target).editPanel.resetIcons();
                ((PDFViewActivity) this.target).reset();
            } else {
                ((PDFViewActivity) this.target).showConfirmDialog();
            }
        }
        // Undo: move the last action from the undo stack to the redo stack
        if (R.id.share_option == id) {
            PageState pageState = ((PDFViewActivity) this.target).editHistory;
            Stack stack = (Stack) pageState.undoStack;
            // An empty undo stack makes this a no-op, so repeated undo presses past the first edit
            // are harmless.
            if (!stack.isEmpty()) {
                EditAction editAction = (EditAction) stack.pop();
                // The popped action's renderer is restored from the brush it stored and then
                // committed, before the action becomes redoable.
                editAction.renderer.restoreBounds(editAction.brush);
                editAction.renderer.commit();
                pageState.redoStack.push(editAction);
                // The change count is decremented; only when it reaches 0 is the edit panel told
                // there is nothing left to undo. For example, with two edits, the first undo
                // leaves 1 and the second leaves 0.
                int remaining = --pageState.count;
                Object host = pageState.host;
                if (remaining == 0) {
                    PdfEditorHost ralvaLorHost = (PdfEditorHost) host;
                    if (ralvaLorHost != null) {
                        ((PDFViewActivity) ralvaLorHost).updateEditPanelOptions(true);
                    }
                }
                // Whatever the remaining count, each successful undo disables the
                // edit_drawing_icon option, and a redo that empties the redo stack is what
                // re-enables it.
                PdfEditorHost ralvaLorHost = (PdfEditorHost) host;
                if (ralvaLorHost != null) {
                    ((PDFViewActivity) ralvaLorHost).editPanel.setOptionEnabled(R.id.edit_drawing_icon, false);
                }
            }
        }
        // Redo: replay the last undone action
        if (R.id.edit_drawing_option == id) {
            PageState pageState2 = ((PDFViewActivity) this.target).editHistory;
            Stack stack2 = pageState2.redoStack;
            if (!stack2.isEmpty()) {
                EditAction editAction2 = (EditAction) stack2.pop();
                String str = editAction2.text;
                RenderInfo renderInfo = editAction2.info;
                RenderListener renderListener = editAction2.listener;
                // Replay calls the stored listener with the action's brush, page, text and render
                // info, then signals a history change. If that listener is a ComponentDispatcher,
                // both calls are empty and the replay draws nothing.
                renderListener.onShapeUpdated(editAction2.brush, editAction2.page, str, renderInfo);
                renderListener.onHistoryChanged();
                // Going through pushUndo rather than a bare push leaves the undo-side bookkeeping
                // to PageState.
                pageState2.pushUndo(editAction2);
                PdfEditorHost ralvaLorHost2 = (PdfEditorHost) pageState2.host;
                if (ralvaLorHost2 != null) {
                    PDFViewActivity pdfViewActivity = (PDFViewActivity) ralvaLorHost2;
                    pdfViewActivity.updateEditPanelOptions(false);
                    // The redo stack is checked after the pop, so re-enabling happens exactly when
                    // the last undone action has been replayed.
                    if (stack2.isEmpty()) {
                        pdfViewActivity.editPanel.setOptionEnabled(R.id.edit_drawing_icon, true);
                    }
                }
            }
        }
    }

    @Override
    public final void onItemOpened(FileItem fileItem) {
        boolean isDirectory = fileItem.file.isDirectory();
        File file = fileItem.file;
        if (isDirectory) {
            // The breadcrumb trail is copied before the folder name is appended, so the fragment's
            // own list is not modified here.
            ItemSelection itemSelection = new ItemSelection(((FileBrowserFragment) this.target).breadcrumbs.getItems());
            itemSelection.append(file.getName());
            ((FileBrowserFragment) this.target).basePath = ((FileBrowserFragment) this.target).buildPath(-1) + "/" + fileItem;
            new ImageSaveTask(3, (FileBrowserFragment) this.target, itemSelection).execute(new String[]{((FileBrowserFragment) this.target).basePath});
        } else if (file.isFile()) {
            // Ordinal 0 dispatches by extension; 1 opens any file in View_Signature_Activity, 2 (the
            // photos) in View_Image_Activity; any other ordinal ignores the file.
            int ordinal = ((FileBrowserFragment) this.target).galleryType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    return;
                }
                ((FileBrowserFragment) this.target).startActivity(new Intent(((FileBrowserFragment) this.target).getContext(), ordinal == 2 ? View_Image_Activity.class : View_Signature_Activity.class).putExtra("path", file.getAbsolutePath()));
                return;
            }
            // Extension checks are case-sensitive and tried in order pdf, txt, image, office
            // document. A name such as scan.PDF or notes.rtf matches none of them and nothing
            // opens.
            if (file.getAbsolutePath().endsWith(".pdf")) {
                ((FileBrowserFragment) this.target).startActivity(new Intent(((FileBrowserFragment) this.target).getContext(), (Class<?>) PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file)));
                return;
            }
            if (file.getAbsolutePath().endsWith(".txt")) {
                ((FileBrowserFragment) this.target).startActivity(new Intent(((FileBrowserFragment) this.target).getContext(), (Class<?>) PreviewTextActivity.class).putExtra("selected", file.getAbsolutePath()));
                return;
            }
            if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".jpeg") || file.getAbsolutePath().endsWith(".png")) {
                ((FileBrowserFragment) this.target).startActivity(new Intent(((FileBrowserFragment) this.target).getContext(), (Class<?>) View_Signature_Activity.class).putExtra("path", file.getAbsolutePath()));
                return;
            }
            if (file.getAbsolutePath().endsWith(".pptx") || file.getAbsolutePath().endsWith(".xlsx") || file.getAbsolutePath().endsWith(".docx")) {
                // Office documents are the only case that also passes the bare file name as
                // file_name.
                Intent intent = new Intent(((FileBrowserFragment) this.target).getContext(), (Class<?>) DocumentReadActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("file_name", file.getName());
                ((FileBrowserFragment) this.target).startActivity(intent);
            }
        }
    }

    public final BitmapBrush loadBitmapResource(int id) {
        // target must be Resources. A resource that cannot be decoded gives null, which the next
        // check turns into an exception naming decodeResource(...) instead of producing a brush
        // with no bitmap.
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource((Resources) this.target, id);
        Intrinsics.checkNotNullExpressionValue(bitmapDecodeResource, "decodeResource(...)");
        return new BitmapBrush(bitmapDecodeResource);
    }

    @Override
    public final void persistSelection(int color) {
        ((PenToolbar) this.target).prefs.edit().putInt(String.valueOf(((PenToolbar) this.target).toolId), color).apply();
        ((PenToolbar) this.target).prefs.edit().putInt(FileNameFactory.nameOf(((PenToolbar) this.target).toolType), color).apply();
        PenToolbarListener penToolbarListener = ((PenToolbar) this.target).listener;
        if (penToolbarListener != null) {
            penToolbarListener.onColorChanged(color);
        }
        ((PenToolbar) this.target).selectTool(color);
        ((PenToolbar) this.target).refreshPdf();
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        // Only RESULT_OK (-1) is handled; cancelled or other results leave the filter screen
        // untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            // A missing isChange extra counts as false, so returns without it change nothing.
            if (data.getBooleanExtra("isChange", false)) {
                FilterActivity filterActivity = (FilterActivity) this.target;
                filterActivity.hasChanges = true;
                filterActivity.currentPosition = data.getIntExtra("pos", 0);
                ((FilterActivity) this.target).images.clear();
                ((FilterActivity) this.target).images.addAll(ExtraKeys.images);
                ((FilterActivity) this.target).pageAdapter.notifyDataSetChanged();
                ((FilterActivity) this.target).thumbnailAdapter.notifyDataSetChanged();
                FilterActivity activity = (FilterActivity) this.target;
                activity.binding.viewPager.setCurrentItem(activity.currentPosition);
                ((FilterActivity) this.target).binding.pageCounter.setText("(" + (((FilterActivity) this.target).currentPosition + 1));
            }
        }
    }

    /** The insets last seen by onApplyWindowInsets (AppBarLayout keeps its own copy private). */
    private WindowInsetsCompat lastInsets;

    /** PermissionX's forward-to-settings step: the same three strings as showOptionsDialog. */
    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, ((ScanSignActivity) this.target).getString(R.string.camera_permission_in_settings), ((ScanSignActivity) this.target).getString(R.string.proceed), ((ScanSignActivity) this.target).getString(R.string.cancel));
    }

    @Override
    public final void showOptionsDialog(DependencyDao dependencyDao, ArrayList arrayList) {
        // Same three strings as onForwardToSettings, plus the list of permissions still to
        // explain.
        dependencyDao.showPermissionRationale(((ScanSignActivity) this.target).getString(R.string.camera_permission_in_settings), ((ScanSignActivity) this.target).getString(R.string.proceed), ((ScanSignActivity) this.target).getString(R.string.cancel), arrayList);
    }

    // The AudienceNetworkActivity callbacks below run the activity's own super implementations.
    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, str, fileDescriptor, printWriter, args);
    }

    @Override // scanning.ConsentManager
    public final ScanResult openEntry(String str) throws EOFException {
        // Pure delegation: an EOFException from the source passes straight through to the caller.
        return ((ScanSource) this.target).openEntry(str);
    }

    @Override
    public final PdfLexer parseDocument(String str) {
        // The name argument is unused. Each call wraps the same byte array in a new input, token
        // reader and lexer, so callers never share reader state.
        byte[] bytes = (byte[]) this.target;
        ByteArrayInput dataInput = new ByteArrayInput(bytes);
        PdfTokenReader assetReader = new PdfTokenReader(dataInput);
        return new PdfLexer(assetReader);
    }

    @Override
    public final void finish(int reason) {
        // The finish reason is ignored; only the activity's own finish path runs.
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    public final BrushConfig createBrush(BrushType brushKind) {
        Intrinsics.checkNotNullParameter(brushKind, "brush");
        // The enum's ordinal picks a preset, so reordering BrushType constants silently changes
        // which preset each type gets; ordinals above 6 throw NoWhenBranchMatchedException.
        switch (brushKind.ordinal()) {
            case 0: {
                BrushConfig brushConfig = new BrushConfig();
                brushConfig.brush = loadBitmapResource(R.drawable.brush_stamp_pencil);
                brushConfig.setSpacing(0.1f);
                brushConfig.setSizeRandomness(0.15f);
                double rotationRandomness = 1.0f;
                // The rotation randomness must lie in [0, 1]. The value 1.0 used here sits on the
                // upper bound, so the check passes and the full randomness is stored.
                if (!(0.0 <= rotationRandomness) || !(rotationRandomness <= 1.0)) {
                    throw new IllegalArgumentException("rotationRandomness must be between 0 and 1");
                }
                brushConfig.rotationRandomness = 1.0f;
                return brushConfig;
            }
            case 1:
                // Ordinal 1 returns BrushConfig's defaults untouched.
                return new BrushConfig();
            case 2: {
                BrushConfig brushConfig2 = new BrushConfig();
                // Ordinal 2 uses the SHAPE marker instead of a bitmap stamp, with no size jitter
                // and a fixed 45 degree angle.
                brushConfig2.brush = BrushType.SHAPE;
                brushConfig2.setSpacing(0.2f);
                brushConfig2.setSizeRandomness(0.0f);
                brushConfig2.angle = 45;
                return brushConfig2;
            }
            case 3: {
                BrushConfig brushConfig3 = new BrushConfig();
                brushConfig3.brush = loadBitmapResource(R.drawable.brush_stamp_marker);
                brushConfig3.setSpacing(0.2f);
                brushConfig3.setSizeRandomness(0.1f);
                return brushConfig3;
            }
            case 4: {
                BrushConfig brushConfig4 = new BrushConfig();
                brushConfig4.brush = loadBitmapResource(R.drawable.brush_stamp_spray);
                brushConfig4.setSpacing(0.4f);
                brushConfig4.setSizeRandomness(0.15f);
                brushConfig4.setOpacity(0.2f);
                return brushConfig4;
            }
            case 5: {
                // Ordinal 5 erases using the default stamp. Ordinal 6 erases through the marker
                // stamp at 25% opacity, giving a soft partial eraser.
                BrushConfig brushConfig5 = new BrushConfig();
                brushConfig5.setSpacing(0.1f);
                brushConfig5.erase = true;
                return brushConfig5;
            }
            case 6: {
                BrushConfig brushConfig6 = new BrushConfig();
                brushConfig6.brush = loadBitmapResource(R.drawable.brush_stamp_marker);
                brushConfig6.setSpacing(0.2f);
                brushConfig6.setSizeRandomness(0.15f);
                brushConfig6.setOpacity(0.25f);
                brushConfig6.erase = true;
                return brushConfig6;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final PdfDocument createDocument(Context context, PdfiumCore pdfiumCore, String password) throws FileNotFoundException {
        // target must be a content Uri. It is opened read-only ("r") through the content resolver,
        // and a FileNotFoundException from opening it propagates before Pdfium sees anything.
        return pdfiumCore.newDocument(context.getContentResolver().openFileDescriptor((Uri) this.target, "r"), password);
    }

    public final void hideView(View view) {
        // Only a view attached to a parent is set to GONE, but the target's a(0) runs either way.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((k_2) this.target).a(0);
    }

    /**
     * Synchronized on this dispatcher, so two callers cannot add paths to the same AssetManager
     * through it at once; each set element must be a File, and the returned ints are discarded.
     */
    public final synchronized void addAssetPaths(Context context, HashSet hashSet) {
        AssetManager assets = context.getAssets();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            addAssetPath(assets, (File) it.next());
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = g0_2.a;
        WindowInsetsCompat windowInsetsCompat2;
        // When the bar does not fit system windows, the remembered insets become null, so later
        // inset changes cannot affect drawing.
        if (androidx.core.view.ViewCompat.getFitsSystemWindows(appBarLayout)) {
            windowInsetsCompat2 = windowInsetsCompat;
        } else {
            windowInsetsCompat2 = null;
        }
        // Work happens only on a change, so identical inset dispatches do not trigger repeated
        // layouts.
        if (!ObjectsCompat.equals(lastInsets, windowInsetsCompat2)) {
            lastInsets = windowInsetsCompat2;
            // Drawing stays disabled unless a status bar foreground is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && windowInsetsCompat2 != null && windowInsetsCompat2.getSystemWindowInsetTop() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unconsumed, leaving them for other views to use.
        return windowInsetsCompat;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Void ignored = (Void) obj;
        // The task result is a Void and is ignored; only the camera-closed dispatch matters here.
        y7.e_2 callbacks = (y7.e_2) ((u_2) this.target).c;
        ((A8.c_2) callbacks.d).b(1, "dispatchOnCameraClosed");
        ((CameraView) callbacks.e).post(new h_2(callbacks, 2));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returns whatever the activity's own touch handling reports, so consumption is decided
        // there.
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }

    @Override
    public final Object construct() {
        Object obj = this.target;
        // target must be a parameterized EnumSet type. For example, EnumSet<Color> yields
        // Color.class and an empty EnumSet.noneOf(Color.class), while a raw EnumSet fails here.
        if (!(((Type) obj) instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
        }
        Type type = ((ParameterizedType) ((Type) obj)).getActualTypeArguments()[0];
        // A type argument that is not a plain Class, such as a wildcard or type variable, cannot
        // name the enum and is rejected the same way.
        if (type instanceof Class) {
            return EnumSet.noneOf((Class) type);
        }
        throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
    }

    @Override
    public final Object provideAppContext() {
        // A module without a context fails here with a NullPointerException instead of a provider
        // wrapping null.
        Context context = ((ModuleHolder) ((ProvidesModuleHost) this.target)).module.context;
        if (context != null) {
            return new ContextProvider(context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object zza(Object obj) {
        Matrix matrix = (Matrix) this.target;
        zzsa element = (zzsa) obj;
        // Every element is paired with the same Matrix held in target, so changing that matrix
        // later affects all transforms built from it.
        return new ScanTransform(element, matrix);
    }

    public ComponentDispatcher(ScanSource scanSource) {
        // Kind 26 is passed on but dropped by the two-argument constructor; only the source is
        // kept.
        this(scanSource, 26);
    }

    public ComponentDispatcher(ContextHolder contextHolder) {
        this(contextHolder, 27);
    }

    public ComponentDispatcher(Object target, int kind) {
        // The kind argument is not stored, so it has no effect on later behaviour.
        this.target = target;
    }

    public ComponentDispatcher(Resources resources) {
        // Used by loadBitmapResource and so by createBrush, both of which need Resources here.
        this.target = resources;
    }
}
