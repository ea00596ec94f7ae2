/*
 * ActionDispatcher is a multi-role adapter. It implements many listener, provider and callback
 * interfaces over one untyped field, target. Each method casts target to the type it needs: an
 * EditToolbar, ProgressView, SwipeDismissBehavior, HashMap, PRTokeniser, Activity, Type or another
 * provider. So the constructor and target an instance gets decide which of its methods can run,
 * and calling a method meant for another role fails with ClassCastException. The synchronized
 * methods over a HashMap target share the instance monitor: flushEvents, getOrCreateState,
 * getStateFor, getTotalCount and getKeys. Other methods either delegate straight to the object in
 * target or, for font scanning, PDF splitting and config loading, do the work with platform and
 * library calls.
 */
package app.failure;

import com.dranoren.digitalsignaturemaker.R;

import app.binding.ShapeAppearanceBuilder;
import app.callbacks.ActionFlags;
import app.camera.state.StateTransitionTask;
import app.fensatix.FensaTix;
import app.dispatch3.ScheduleFlag;
import app.dispatch3.SchedulerConfig;
import app.dispatch3.SchedulerConfig2;
import app.documents.ui.FileBrowserFragment;
import com.itextpdf.text.pdf.PRTokeniser;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfLiteral;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfString;
import app.imagetopdf.ui.MultiPurposeTask;
import app.imagetopdf.ui.MultiTypeWrapper;
import app.pdf.toolbar.EditToolbar;
import app.pdf.toolbar.PenToolbarListener;
import app.pdf.touch.EditTextOverlay;
import app.pdf2.TtsInitListener;
import app.scan.files.ScanFileUtils;
import app.support.DataHolder;
import app.support.MultiPurposeHolder;
import app.support.ResourceHolder;
import app.support.ResultDispatcher;
import app.support.TaggedHolder;
import app.task.ConfigLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;
import com.facebook.p_2;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.e_2;
import com.facebook.appevents.k_2;
import com.facebook.appevents.t_2;
import com.facebook.appevents.u_2;
import com.facebook.internal.c_2;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqa;
import com.google.android.gms.internal.mlkit_vision_barcode.zztm;
import com.google.android.gms.internal.mlkit_vision_barcode.zztw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzua;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.JsonIOException;
import com.itextpdf.text.DocumentException;

import tasks.TaskCallback;
import app.dispatch4.ComponentDispatcher;
import click.ClickListener;
import app.work.Clock;
import splits.ConfigListener;
import splits.ConfigSource;
import device.DeviceInfo;
import com.itextpdf.text.Document;
import app.events.EventListener;
import app.imagetopdf.common.ActivityCallback;
import app.imagetopdf.common.ExtraKeys;
import fonts.FontDirectoryProvider;
import fonts.FontDirectoryScanner;
import fontscan.WindowsFontScanner;
import inject.ColorProvider;
import splitconfig.ConfigParser;
import splitinstall.ConfigResult;
import com.itextpdf.text.error_messages.MessageLocalization;
import module.ConfigHolder;
import modules.ModuleHolder;
import modules.ModuleProvider;
import app.accessibility.NavigationHook;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import rendering.RenderInfo;
import progress.ProgressListener;
import progress.ProgressView;
import app.reflect.ProviderListener;
import inject.Providers;
import providers.ProvidesModuleHost;
import provision.ClockProvider;
import recognition.MatrixResult;
import render.RenderListener;
import androidx.activity.result.ActivityResult;
import fbsettings.SettingsLoader;
import snackbar.SnackbarHelper;
import transport.api.Priority;
import video.VideoState;
import androidx.core.view.ViewCompat;
import com.google.android.material.behavior.SwipeDismissAccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionDispatcher implements
        EventListener, PenToolbarListener,
        RenderListener, ActivityCallback,
        ClickListener, ProgressListener,
        MediaViewListener, ColorProvider, NavigationHook,
        ConfigListener, ProvidesModuleHost,
        ProviderListener, zztw, zzu, Continuation, TaskCallback, com.permissionx.guolindev.callback.RequestCallback, speech.SpeechCallback {
    /**
     * Holds the object every method operates on; it is public and not final, and listFontFiles
     * replaces it on first use with the scanner it picks.
     */
    public Object target;

    /**
     * Kind 27 leaves target null, which is the state listFontFiles expects before it picks a
     * scanner. Every other kind starts with an empty HashMap, the shape flushEvents,
     * getOrCreateState and the other map methods cast to.
     */
    public ActionDispatcher(int kind) {
        switch (kind) {
            default:
                this.target = new HashMap();
                return;
            case 27:
                this.target = null;
                return;
        }
    }

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
    }

    /**
     * Keeps the group's ViewGroupOverlay as target.
     */
    public ActionDispatcher(ViewGroup group) {
        this.target = group.getOverlay();
    }

    /**
     * Each alpha distance is clamped into the range 0 to 1 before it is set, so 0.1 and 0.6 pass
     * unchanged. Swipe direction 0 is SwipeDismissBehavior's start-to-end direction; target stays
     * null here.
     */
    public ActionDispatcher(SwipeDismissBehavior behavior) {
        // Sets the alpha fade range and the swipe direction on the behavior
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        behavior.setSwipeDirection(0);
    }

    public ActionDispatcher() {
    }

    // Recursively collects font file URIs, skipping hidden directories
    public static void collectFontFiles(File dir, ArrayList result) {
        // Non-directories and unreadable directories (listFiles returns null) add nothing. Hidden
        // subdirectories such as ".cache" are not entered, but hidden files are still checked by
        // extension.
        if (!dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                if (!child.getName().startsWith(".")) {
                    collectFontFiles(child, result);
                }
                continue;
            }
            // Lowercasing with Locale.US makes the test case-insensitive without locale surprises.
            // For example, "Arial.TTF" becomes "arial.ttf" and is added, while "Fonts.TTC" becomes
            // "fonts.ttc" and is skipped by the "fonts." prefix check.
            String name = child.getName().toLowerCase(Locale.US);
            if ((name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".pfb")) || name.endsWith(".ttc")) {
                if (!name.startsWith("fonts.")) {
                    result.add(child.toURI());
                }
            }
        }
    }

    @Override
    public final void onShapeUpdated(RectF rect, int index, String text, RenderInfo info) {

    }

    @Override
    public final void onHistoryChanged() {

    }

    /**
     * Copies every event of the batch into the per-key u_2 held in the target map. When FensaTix
     * already reports the batch as shielded, or reading its c map throws, nothing is copied; in
     * the throwing case the throwable is handed to FensaTix.shield first.
     */
    public final synchronized void flushEvents(t_2 eventBatch) {
        Set entries;
        if (FensaTix.isShielded(eventBatch)) {
            entries = null;
        } else {
            try {
                entries = eventBatch.c.entrySet();
            } catch (Throwable throwable) {
                FensaTix.shield(eventBatch, throwable);
                entries = null;
            }
        }
        if (entries == null) {
            return;
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // A key whose state cannot be created (getOrCreateState returns null) has its events
            // dropped rather than queued.
            u_2 state = getOrCreateState((AccessTokenAppIdPair) entry.getKey());
            if (state != null) {
                for (e_2 appEvent : (List<e_2>) entry.getValue()) {
                    state.a(appEvent);
                }
            }
        }
    }

    /**
     * lastSelectedId is static, so the last panel selected decides what gets recoloured. The
     * label, note and pencil options recolour the field's stroke. The draw and line options recolour
     * the text overlay.
     */
    @Override
    public final void onColorChanged(int color) {
        EditToolbar editToolbar = (EditToolbar) this.target;
        // The options icon is tinted on every call, even when no listed option is the last
        // selected one.
        editToolbar.optionsIcon.setColorFilter(color);
        if (EditToolbar.lastSelectedId == editToolbar.labelOption.getId()) {
            PDFViewActivity pDFViewActivity = editToolbar.viewerActivity;
            pDFViewActivity.pdfView.signatureField.setColor(color);
            pDFViewActivity.pdfView.invalidate();
        }
        if (EditToolbar.lastSelectedId == editToolbar.noteOption.getId()) {
            PDFViewActivity pDFViewActivity2 = editToolbar.viewerActivity;
            pDFViewActivity2.pdfView.signatureField.setColor(color);
            pDFViewActivity2.pdfView.invalidate();
        }
        if (EditToolbar.lastSelectedId == editToolbar.pencilOption.getId()) {
            PDFViewActivity pDFViewActivity3 = editToolbar.viewerActivity;
            pDFViewActivity3.pdfView.signatureField.setColor(color);
            pDFViewActivity3.pdfView.invalidate();
        }
        if (EditToolbar.lastSelectedId == editToolbar.drawOption.getId()) {
            PDFViewActivity pDFViewActivity4 = editToolbar.viewerActivity;
            pDFViewActivity4.pdfView.signatureField.host.setTextColor(color);
            pDFViewActivity4.pdfView.signatureField.host.refreshLayout();
            // Same refresh sequence as in onVisibilityChanged and onFontChanged: relayout the
            // overlay, recompute the field bounds, refresh the snapshot, then redraw the PDF view.
            pDFViewActivity4.pdfView.signatureField.computeBounds();
            pDFViewActivity4.pdfView.signatureField.host.refreshSnapshot();
            pDFViewActivity4.pdfView.invalidate();
        }
        if (EditToolbar.lastSelectedId == editToolbar.lineOption.getId()) {
            PDFViewActivity pDFViewActivity5 = editToolbar.viewerActivity;
            pDFViewActivity5.pdfView.signatureField.host.setTextColor(color);
            pDFViewActivity5.pdfView.signatureField.host.refreshLayout();
            pDFViewActivity5.pdfView.signatureField.computeBounds();
            pDFViewActivity5.pdfView.signatureField.host.refreshSnapshot();
            pDFViewActivity5.pdfView.invalidate();
        }
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        // Acts only when the result code is -1, Activity.RESULT_OK, and the returned intent
        // carries isCrop set to true. Any other result leaves the filter screen untouched.
        ActivityResult activityResult = (ActivityResult) resultObject;
        if (activityResult.getResultCode() == -1 && activityResult.getData().getBooleanExtra("isCrop", false)) {
            FilterActivity filterActivity = (FilterActivity) this.target;
            filterActivity.hasChanges = true;
            // Replaces the image at the current position with the static ExtraKeys.currentImage.
            // The thumbnail strip is notified for that one item, while the page adapter is fully
            // refreshed.
            filterActivity.images.set(filterActivity.currentPosition, ExtraKeys.currentImage);
            FilterActivity filterActivity2 = (FilterActivity) this.target;
            filterActivity2.thumbnailAdapter.notifyItemChanged(filterActivity2.currentPosition);
            ((FilterActivity) this.target).pageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps progress from 0 to 1 onto three values. Example at 0.75: ringProgress is (0.75 - 0.5) /
     * 0.5 = 0.5, so ringRadius is 1.5 × baseRadius and fadeValue is (int)(255 × 0.5) = 127.
     */
    @Override
    public final void applyAnimationProgress(float progress) {
        // The ring grows and fades during the second half of the animation
        float ringProgress = progress < 0.5f ? 0.0f : (progress - 0.5f) / 0.5f;
        ((ProgressView) this.target).ringRadius = (ringProgress + 1.0f) * ((ProgressView) this.target).baseRadius;

        ((ProgressView) this.target).fadeValue = (int) (255.0f * (1.0f - ringProgress));
        float baseRadius = ((ProgressView) this.target).baseRadius;
        // The circle pulses out and back over the whole animation
        float pulse;
        // The pulse rises from 0 at progress 0 to 1 at 0.5 and falls back to 0 at 1. At 0.75 it is
        // 0.25 / 0.5 = 0.5, giving circleRadius = baseRadius + 0.5 × offset.
        if (progress < 0.5f) {
            pulse = progress / 0.5f;
        } else {
            pulse = (1.0f - progress) / 0.5f;
        }
        ((ProgressView) this.target).circleRadius = (pulse * ((ProgressView) this.target).offset) + baseRadius;
        // Snaps strokeWidth to its target in one step instead of animating it.
        if (((ProgressView) this.target).strokeWidth != ((ProgressView) this.target).targetStrokeWidth) {
            ((ProgressView) this.target).strokeWidth = ((ProgressView) this.target).targetStrokeWidth;
        }
        ((ProgressView) this.target).updateLayout();
        // Only the view's bounds rectangle is invalidated, not the whole view; the outline is
        // refreshed only when one is set.
        ProgressView progressView = (ProgressView) this.target;
        progressView.invalidate(progressView.bounds);
        if (((ProgressView) this.target).outline != null) {
            ((ProgressView) this.target).invalidateOutline();
        }
    }

    @Override
    public final void onFileSelected(File file) {
        FileBrowserFragment.exportFile((FileBrowserFragment) this.target, file);
    }

    @Override
    public final boolean dismissSwipe(View view) {
        if (((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
            // Layout direction 1 is ViewCompat's right-to-left value.
            boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = SwipeDismissAccess.swipeDirection((SwipeDismissBehavior) this.target);
            // Slide the view off-screen to the side it is being swiped towards
            ViewCompat.offsetLeftAndRight(view, (direction == 0 && rtl) || (direction == 1 && !rtl) ? -view.getWidth() : view.getWidth());
            // The view is made fully transparent after it is moved, and the dismiss listener is
            // told only when one is registered.
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener componentDispatcher = SwipeDismissAccess.listener((SwipeDismissBehavior) this.target);
            if (componentDispatcher != null) {
                componentDispatcher.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onResult(boolean granted, List grantedList, List deniedList) {
        // Starts the camera only when the permission request was granted, using request code 2;
        // denial does nothing here.
        if (granted) {
            ScanSignActivity scanSignActivity = (ScanSignActivity) this.target;
            scanSignActivity.startActivityForResult(new Intent(scanSignActivity, CameraActivity.class), 2);
        }
    }

    @Override
    public final Object get() {
        // Builds a SchedulerConfig with the clock from the ClockProvider in target and one
        // SchedulerConfig2 for each of three priorities. Each priority's SchedulerConfig2 comes
        // from a TaggedHolder whose primary, secondary and tertiary fields are filled first.
        Clock clock = (Clock) ((ClockProvider) this.target).get();
        Priority priority = Priority.DEFAULT;
        MultiPurposeHolder multiPurposeHolder = new MultiPurposeHolder(16);
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        TaggedHolder taggedHolder = new TaggedHolder(25);
        taggedHolder.tertiary = emptySet;
        // DEFAULT gets primary 30000 and secondary 86400000 with no flags. HIGHEST gets 1000 and
        // 86400000 with no flags. VERY_LOW gets 86400000 for both with the DEVICE_IDLE flag.
        taggedHolder.primary = 30000L;
        taggedHolder.secondary = 86400000L;

        SchedulerConfig2 buildDelayConfig = taggedHolder.buildDelayConfig();

        ((Map) multiPurposeHolder.second).put(priority, buildDelayConfig);
        Priority priority2 = Priority.HIGHEST;
        Set emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        TaggedHolder taggedHolder2 = new TaggedHolder(25);
        taggedHolder2.tertiary = emptySet2;
        taggedHolder2.primary = 1000L;
        taggedHolder2.secondary = 86400000L;

        SchedulerConfig2 buildDelayConfig2 = taggedHolder2.buildDelayConfig();

        ((Map) multiPurposeHolder.second).put(priority2, buildDelayConfig2);
        Priority priority3 = Priority.VERY_LOW;
        HashSet hashSet = new HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE));
        if (hashSet == null) {
            throw new NullPointerException("Null flags");
        }
        TaggedHolder taggedHolder3 = new TaggedHolder(25);

        // The flag set is wrapped read-only before it is stored.
        Set unmodifiableSet = Collections.unmodifiableSet(hashSet);

        taggedHolder3.tertiary = unmodifiableSet;
        taggedHolder3.primary = 86400000L;
        taggedHolder3.secondary = 86400000L;

        SchedulerConfig2 buildDelayConfig3 = taggedHolder3.buildDelayConfig();

        ((Map) multiPurposeHolder.second).put(priority3, buildDelayConfig3);

        multiPurposeHolder.first = clock;
        // The clock is assigned before it is checked, but a null clock still throws before
        // anything is returned.
        if (clock == null) throw new NullPointerException("missing required property: clock");
        // This check passes only when DEFAULT, HIGHEST and VERY_LOW cover every Priority constant.
        // Adding a constant to Priority without configuring it here makes this method throw.
        if (((Map) multiPurposeHolder.second).keySet().size() < Priority.values().length)
            throw new IllegalStateException("Not all priorities have been configured");
        Map map = (Map) multiPurposeHolder.second;
        // The builder's map is swapped for a fresh one, so the returned SchedulerConfig keeps the
        // only reference to the configured map.
        multiPurposeHolder.second = new HashMap();
        Clock clock2 = (Clock) multiPurposeHolder.first;
        return new SchedulerConfig(clock2, map);
    }

    /**
     * Lists URIs of font files under the platform's font directories.
     */
    public final ArrayList listFontFiles() {
        Object object = this.target;
        // The scanner is chosen once: the first call stores it in target and later calls reuse it.
        // A target that is not a FontDirectoryProvider fails the cast here.
        if (((FontDirectoryProvider) object) == null) {
            // Pick the font directory source for the current platform
            if (System.getProperty("java.vendor").equals("The Android Project")) {
                object = new FontDirectoryScanner(0);
            } else {
                String property = System.getProperty("os.name");
                if (property.startsWith("Windows")) {
                    object = new WindowsFontScanner(28);
                } else if (property.startsWith("Mac")) {
                    object = new FontDirectoryScanner(1);
                } else if (property.startsWith("OS/400")) {
                    object = new FontDirectoryScanner(2);
                } else {
                    object = new FontDirectoryScanner(3);
                }
            }
            this.target = object;
        }
        // Each directory the scanner returns is walked recursively by collectFontFiles, and all
        // matches go into one list in directory order.
        ArrayList scan = ((FontDirectoryProvider) object).scan();
        ArrayList parentHolder = new ArrayList();
        Iterator iterator = scan.iterator();

        while (iterator.hasNext()) {
            collectFontFiles((File) iterator.next(), parentHolder);
        }
        return parentHolder;
    }

    /**
     * Returns the stored u_2 for the key, or null; unlike getOrCreateState it never creates or
     * stores one.
     */
    public final synchronized u_2 getStateFor(AccessTokenAppIdPair accessTokenAppIdPair) {
        return (u_2) ((HashMap) this.target).get(accessTokenAppIdPair);
    }

    /**
     * Sums c() over every stored u_2; an empty map gives 0.
     */
    public final synchronized int getTotalCount() {
        int count = 0;
        for (u_2 state : (Collection<u_2>) ((HashMap) this.target).values()) {
            count += state.c();
        }
        return count;
    }

    @Override
    public final void addFile(ConfigSource configSource, File file, boolean ready) {
        ((Set) ((ResourceHolder) this.target).files).add(file);
        // A single not-ready file clears the holder's ready flag. This method never sets it back
        // to true.
        if (!ready) {
            ((AtomicBoolean) ((ResourceHolder) this.target).ready).set(false);
        }
    }

    /**
     * Applies only to the draw and line options. Style codes follow Typeface: 3 is BOLD_ITALIC, 1
     * BOLD, 2 ITALIC and 0 NORMAL.
     */
    @Override
    public final void onVisibilityChanged(boolean bold, boolean italic, boolean underline) {
        // Both the visible and the measuring edit text get the same style and underline flag, and
        // each is skipped when absent.
        EditToolbar editToolbar = (EditToolbar) this.target;
        if (EditToolbar.lastSelectedId == editToolbar.drawOption.getId() || EditToolbar.lastSelectedId == editToolbar.lineOption.getId()) {
            PDFViewActivity pDFViewActivity = editToolbar.viewerActivity;
            EditTextOverlay editTextOverlay = pDFViewActivity.pdfView.signatureField.host;
            TextView textView = editTextOverlay.primaryEditText;
            if (textView != null) {
                textView.setTypeface(textView.getTypeface(), (bold && italic) ? 3 : bold ? 1 : italic ? 2 : 0);
                // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing sets it and AND-ing with -9
                // (all bits but 8) clears it, leaving other flags intact.
                if (underline) {
                    TextView textView2 = editTextOverlay.primaryEditText;
                    textView2.setPaintFlags(textView2.getPaintFlags() | 8);
                } else {
                    TextView textView3 = editTextOverlay.primaryEditText;
                    textView3.setPaintFlags(textView3.getPaintFlags() & -9);
                }
            }
            TextView textView4 = editTextOverlay.measureEditText;
            if (textView4 != null) {
                textView4.setTypeface(textView4.getTypeface(), (bold && italic) ? 3 : bold ? 1 : italic ? 2 : 0);
                if (underline) {
                    TextView textView5 = editTextOverlay.measureEditText;
                    textView5.setPaintFlags(textView5.getPaintFlags() | 8);
                } else {
                    TextView textView6 = editTextOverlay.measureEditText;
                    textView6.setPaintFlags(textView6.getPaintFlags() & -9);
                }
            }
            pDFViewActivity.pdfView.signatureField.host.refreshLayout();
            pDFViewActivity.pdfView.signatureField.computeBounds();
            pDFViewActivity.pdfView.signatureField.host.refreshSnapshot();
            pDFViewActivity.pdfView.invalidate();
        }

    }

    /**
     * Prefers the display name from the content resolver for content URIs. For any other scheme,
     * or when the query gives no row, it falls back to the text after the last slash of the path.
     */
    public final String getFileName(Uri uri) {
        String string = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = ((Activity) this.target).getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    // An empty cursor leaves the name null. The finally block closes the cursor
                    // whether or not reading the column throws.
                    if (cursor.moveToFirst()) {
                        String str = "_display_name";
                        string = cursor.getString(cursor.getColumnIndex(str));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (string == null) {
            // Example: a path of "/storage/docs/report.pdf" gives "report.pdf". A path with no
            // slash is returned whole.
            string = uri.getPath();
            int lastIndexOf = string.lastIndexOf('/');
            if (lastIndexOf != -1) {
                string = string.substring(lastIndexOf + 1);
            }
        }
        return string;
    }

    private static String lastPathSegment(String name) {
        if (name == null) {
            return null;
        }
        // Cuts at whichever separator, slash or backslash, comes last. "dir\sub/a.pdf" gives
        // "a.pdf"; with no separator the index is -1, so -1 + 1 = 0 keeps the whole name.
        return name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    }

    /**
     * Returns the cached u_2 for the key or builds one. Building needs the settings that
     * SettingsLoader returns for the application context; when that is null, null is returned and
     * nothing is stored.
     */
    public final synchronized u_2 getOrCreateState(AccessTokenAppIdPair accessTokenAppIdPair) {
        u_2 state = (u_2) ((HashMap) this.target).get(accessTokenAppIdPair);
        if (state == null) {
            Context applicationContext = p_2.a();
            c_2 attribution = SettingsLoader.loadSettings(applicationContext);
            if (attribution != null) {
                state = new u_2(attribution, k_2.b.d0(applicationContext));
            }
        }
        // The put runs for both found and newly built states; for a found state it just rewrites
        // the same entry.
        if (state == null) {
            return null;
        }
        ((HashMap) this.target).put(accessTokenAppIdPair, state);
        return state;
    }

    /**
     * Returns the HashMap's live key view, not a copy, so later puts and removals show through it.
     */
    public final synchronized Set getKeys() {
        Set keys;
        keys = ((HashMap) this.target).keySet();
        return keys;
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        Object obj = this.target;
        // Completion is forwarded only when a listener is registered; the other MediaView events
        // are ignored.
        if (((VideoState) obj).listener != null) {
            ((VideoState) obj).listener.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {

    }

    @Override
    public final void onPause(MediaView mediaView) {

    }

    @Override
    public final void onPlay(MediaView mediaView) {

    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {

    }

    /**
     * Builds an EnumMap for a Gson type that has a concrete enum key. For example, a target of
     * EnumMap<Priority, String> gives new EnumMap(Priority.class). A raw EnumMap, or a key that is
     * a type variable or wildcard, throws JsonIOException.
     */
    @Override
    public final Object createInstance() {
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + this.target.toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new JsonIOException("Invalid EnumMap type: " + this.target.toString());
    }

    /**
     * Tears down read-aloud in a fixed order: hide the loading dialog, reset the page index to -1,
     * stop continuous reading, shut down the TextToSpeech engine, clear the selection and hide the
     * speech panel.
     */
    public final void onFinished() {
        ((TtsInitListener) this.target).activity.dismissLoadingDialog();
        ((TtsInitListener) this.target).activity.speechPageIndex = -1;
        ((TtsInitListener) this.target).activity.speakContinuously = false;
        ((TtsInitListener) this.target).activity.tts.shutdown();
        ((TtsInitListener) this.target).activity.pdfView.clearSelection();
        ((TtsInitListener) this.target).activity.speechPanel.setVisibility(View.GONE);
        // The retry dialog appears only when pageIndexCache holds 0.
        if (((TtsInitListener) this.target).activity.pageIndexCache.intValue() == 0) {
            ScanFileUtils.showRetryDialog(R.string.read_aloud_failed, ((TtsInitListener) this.target).activity, false);
        }
    }

    @Override
    public final void onFontChanged(Typeface typeface) {
        EditToolbar editToolbar = (EditToolbar) this.target;

        if (EditToolbar.lastSelectedId == editToolbar.drawOption.getId() || EditToolbar.lastSelectedId == editToolbar.lineOption.getId()) {
            PDFViewActivity pDFViewActivity = editToolbar.viewerActivity;
            EditTextOverlay editTextOverlay = pDFViewActivity.pdfView.signatureField.host;
            // The typeface is stored on the overlay first, so the measuring edit text receives the
            // same face as the visible one.
            editTextOverlay.defaultTypeface = typeface;
            TextView textView = editTextOverlay.primaryEditText;
            if (textView != null) {
                textView.setTypeface(typeface);
            }
            TextView textView2 = editTextOverlay.measureEditText;
            if (textView2 != null) {
                textView2.setTypeface(editTextOverlay.defaultTypeface);
            }
            pDFViewActivity.pdfView.signatureField.host.refreshLayout();
            pDFViewActivity.pdfView.signatureField.computeBounds();
            pDFViewActivity.pdfView.signatureField.host.refreshSnapshot();
            pDFViewActivity.pdfView.invalidate();
        }

    }

    /**
     * Reads one PDF object from the PRTokeniser in target, recursing for arrays and dictionaries.
     * It returns null when the tokens run out before any non-comment token.
     */
    public final PdfObject parseObject() throws IOException {
        int found;
        // Advance to the next token that is not a comment
        while (true) {
            if (!((PRTokeniser) this.target).nextToken()) {
                found = 0;
                break;
            }
            if (((PRTokeniser) this.target).getTokenType().ordinal() + 1 != 4) {
                found = 1;
                break;
            }
        }
        if (found == 0) {
            return null;
        }
        // ActionFlags.classify maps the token type to a case: 0 number, 1 string, 2 name, 4 array,
        // 6 dictionary, 9 command. Other values become a PdfLiteral typed with the negated
        // classification.
        int tokenType = ((PRTokeniser) this.target).getTokenType().ordinal() + 1;
        switch (ActionFlags.classify(tokenType)) {
            case 0:
                String numberValue = ((PRTokeniser) this.target).getStringValue();
                return new PdfNumber(numberValue);
            case 1:
                PRTokeniser stringTokeniser = (PRTokeniser) this.target;
                String stringValue = stringTokeniser.getStringValue();
                PdfString pdfString = new PdfString(stringValue, null);
                // Keeps whether the source string was hex-encoded, so it is written back in the
                // same form.
                pdfString.setHexWriting(stringTokeniser.isHexString());
                return pdfString;
            case 2:
                return new PdfName(((PRTokeniser) this.target).getStringValue(), false);
            case 4:
                PdfArray pdfArray = new PdfArray();
                while (true) {
                    PdfObject element = parseObject();
                    // Closing tokens come back as literals with negative types. Negating the type
                    // 5 ends the array; 7 inside an array is an error.
                    int elementType = -element.type();
                    if (elementType == 5) {
                        return pdfArray;
                    }
                    if (elementType == 7) {
                        String message = MessageLocalization.getComposedMessage("unexpected.gt.gt");
                        throw new IOException(message);
                    }
                    pdfArray.add(element);
                }
            case 6:
                PdfDictionary pdfDictionary = new PdfDictionary();

                while (((PRTokeniser) this.target).nextToken()) {
                    PRTokeniser dictionaryTokeniser = (PRTokeniser) this.target;
                    int keyType = dictionaryTokeniser.getTokenType().ordinal() + 1;
                    // Inside a dictionary, tokens of type 4 are skipped, a token of type 8 returns
                    // the dictionary, and a type-10 token reading "def" is ignored. Any other key
                    // token must have type 3 or parsing fails.
                    if (keyType == 4) continue;
                    if (keyType == 8) {
                        return pdfDictionary;
                    }
                    if (keyType == 10 && "def".equals(dictionaryTokeniser.getStringValue())) {
                        continue;
                    }
                    if (((PRTokeniser) this.target).getTokenType().ordinal() + 1 != 3) {
                        String message = MessageLocalization.getComposedMessage("dictionary.key.1.is.not.a.name", ((PRTokeniser) this.target).getStringValue());
                        throw new IOException(message);
                    }
                    PdfName pdfName = new PdfName(((PRTokeniser) this.target).getStringValue(), false);
                    PdfObject value = parseObject();
                    // A value that is itself a closing token of type 5 or 7 is rejected, so a
                    // dictionary never stores a closing literal.
                    int valueType = -value.type();
                    if (valueType == 5) {
                        String message = MessageLocalization.getComposedMessage("unexpected.close.bracket");
                        throw new IOException(message);
                    }
                    if (valueType == 7) {
                        String message = MessageLocalization.getComposedMessage("unexpected.gt.gt");
                        throw new IOException(message);
                    }
                    pdfDictionary.put(pdfName, value);
                }
                // Reached only when the tokeniser runs out before the dictionary closes.
                String endMessage = MessageLocalization.getComposedMessage("unexpected.end.of.file");
                throw new IOException(endMessage);
            case 9:
                String commandValue = ((PRTokeniser) this.target).getStringValue();
                // Commands become literals with the fixed type 200.
                return new PdfLiteral(200, commandValue);
            default:
                return new PdfLiteral(-ActionFlags.classify(tokenType), ((PRTokeniser) this.target).getStringValue());
        }
    }

    /**
     * Writes one PDF per comma-separated page range and returns the output paths. The source is
     * opened twice: once to count pages and validate every range, then again to copy pages.
     */
    public final ArrayList splitPdfByRanges(Uri uri, String ranges) {
        int validation;
        // Whitespace is removed first, so " 1 - 3, 5 " becomes "1-3,5" and splits into "1-3" and
        // "5".
        String stripAll = ranges.replaceAll("\\s+", "");
        ArrayList arrayList = new ArrayList();
        String[] split = stripAll.split("[,]");
        Log.v("Ranges", Arrays.toString(split));
        if (uri != null) {
            try {
                ParcelFileDescriptor descriptor = ((Activity) this.target).getContentResolver().openFileDescriptor(uri, "r");
                PdfReader checkReader = new PdfReader(new FileInputStream(descriptor.getFileDescriptor()), null);
                int pages = checkReader.getNumberOfPages();
                checkReader.close();
                descriptor.close();
                // 0 = valid, 1 = page out of range, 2 = reversed range, 3 = empty or malformed
                check:
                {
                    // Validation codes, traced with a 10-page file: "3-12" gives 1, "5-2" gives 2,
                    // "1-2-3" gives 3 (three parts), and "4-" gives 3 because parseInt("") throws.
                    // An empty input splits into one empty string and also gives 3.
                    if (split.length != 0) {
                        int length = split.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                validation = 0;
                                break check;
                            }
                            String range = split[index];

                            String[] bounds = range.split("-", -1);
                            if (bounds.length > 2) {
                                break;
                            }
                            try {
                                int start = Integer.parseInt(bounds[0]);
                                int end = bounds.length == 2 ? Integer.parseInt(bounds[1]) : start;
                                // Pages are 1-based, so 0 and anything above the page count are
                                // rejected.
                                if (start <= 0 || end <= 0 || start > pages || end > pages) {
                                    validation = 1;
                                    break check;
                                }
                                if (start > end) {
                                    validation = 2;
                                    break check;
                                }
                                index++;
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                                break;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                    // Reached by any break out of the loop, that is, malformed or empty input.
                    validation = 3;
                }
                // Each failing code shows its own snackbar and returns the still-empty list, so no
                // file is written unless every range passed.
                if (validation == 1) {
                    Activity activity = (Activity) this.target;
                    View contentView = activity.findViewById(android.R.id.content);
                    SnackbarHelper.makeText(contentView, contentView.getResources().getText(R.string.error_page_number), 0).show();
                    return arrayList;
                }
                if (validation == 2) {
                    Activity activity = (Activity) this.target;
                    View contentView = activity.findViewById(android.R.id.content);
                    SnackbarHelper.makeText(contentView, contentView.getResources().getText(R.string.error_page_range), 0).show();
                    return arrayList;
                }
                if (validation == 3) {
                    Activity activity = (Activity) this.target;
                    View contentView = activity.findViewById(android.R.id.content);
                    SnackbarHelper.makeText(contentView, contentView.getResources().getText(R.string.error_invalid_input), 0).show();
                    return arrayList;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return arrayList;
            }
            ParcelFileDescriptor splitDescriptor = null;
            PdfReader pdfReader = null;
            // The reader and descriptor live outside the try so the finally block can close them
            // even when copying fails partway.
            try {
                String outputDir = DigitalSignatureApp.getPdfToolsDirPath();
                ParcelFileDescriptor descriptor = ((Activity) this.target).getContentResolver().openFileDescriptor(uri, "r");
                splitDescriptor = descriptor;
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                pdfReader = new PdfReader(fileInputStream, null);
                HashMap hashMap = new HashMap();
                int rangeCount = split.length;
                int rangeIndex = 0;
                while (rangeIndex < rangeCount) {
                    String range = split[rangeIndex];
                    // getFileName keeps the extension, so a source named "a.pdf" and the range
                    // "1-3" give "a.pdf_1-3.pdf" in the PDF tools directory.
                    String basePath = outputDir + "/" + lastPathSegment(getFileName(uri));
                    if (pdfReader.getNumberOfPages() > 1) {
                        int start;
                        int end;
                        if (!range.contains("-")) {
                            start = Integer.parseInt(range);
                            end = start;
                        } else {
                            start = Integer.parseInt(range.substring(0, range.indexOf("-")));
                            end = Integer.parseInt(range.substring(range.indexOf("-") + 1));
                        }
                        // Numbers repeated ranges so their files do not overwrite each other
                        int intValue = hashMap.containsKey(range) ? ((Integer) hashMap.get(range)).intValue() : 0;
                        // The first "1-3" is written as "a.pdf_1-3.pdf", the second as
                        // "a.pdf_1-3(1).pdf". Ranges are compared as text, so "2" and "2-2" are
                        // counted separately.
                        hashMap.put(range, Integer.valueOf(intValue + 1));
                        StringBuilder sb = new StringBuilder();
                        sb.append(range);
                        sb.append(intValue > 0 ? "(" + intValue + ")" : "");
                        String suffix = sb.toString();
                        String outputPath = basePath + "_" + suffix + ".pdf";
                        Document document = new Document();
                        PdfCopy pdfCopy = new PdfCopy(document, new FileOutputStream(outputPath));
                        document.open();
                        for (int page = start; page <= end; page++) {
                            pdfCopy.addPage(pdfCopy.getImportedPage(pdfReader, page));
                        }
                        document.close();
                        arrayList.add(outputPath);
                        Log.e("TAG", "splitPDFByConfig_api_30: " + outputPath);
                    } else {
                        Activity activity = (Activity) this.target;
                        View contentView = activity.findViewById(android.R.id.content);
                        SnackbarHelper.makeText(contentView, contentView.getResources().getText(R.string.split_single_page), 0).show();
                    }
                    rangeIndex++;
                }
            } catch (IOException | DocumentException e) {
                e.printStackTrace();
                Activity activity = (Activity) this.target;
                View contentView = activity.findViewById(android.R.id.content);
                SnackbarHelper.makeText(contentView, contentView.getResources().getText(R.string.merge_failed), 0).show();
            } finally {
                if (pdfReader != null) {
                    pdfReader.close();
                }
                if (splitDescriptor != null) {
                    try {
                        splitDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return arrayList;
        }
        return arrayList;
    }

    /**
     * Passes the task through unchanged. Before returning, it commits the owner's state to toState
     * when the task succeeded, or even on failure when the transition is marked reversed.
     */
    @Override
    public final Object then(Task task) {
        if (task.isSuccessful() || ((StateTransitionTask) this.target).reversed) {
            StateTransitionTask stateTransitionTask = (StateTransitionTask) this.target;
            stateTransitionTask.owner.state = stateTransitionTask.toState;
        }
        return task;
    }

    /**
     * Wires the provider graph from the ConfigHolder in target; a null holder throws before
     * anything is built. Each field is set before any later provider that takes it as input, so
     * reordering these steps would hand nulls into the constructors.
     */
    public final ShapeAppearanceBuilder buildComponent() {
        ShapeAppearanceBuilder edgeBottom;
        ConfigHolder config = (ConfigHolder) this.target;

        if (config == null) {
            throw new IllegalStateException(String.valueOf(ConfigHolder.class.getCanonicalName()).concat(" must be set"));
        }
        ShapeAppearanceBuilder shapeBuilder = new ShapeAppearanceBuilder();
        shapeBuilder.cornerTopLeft = shapeBuilder;
        // The ModuleHolder stored here is the shared root that most of the other providers are
        // built from.
        shapeBuilder.cornerTopRight = new ModuleHolder(config);

        ProvidesModuleHost cornerBottomRight = Providers.wrap(new MultiTypeWrapper((ModuleHolder) shapeBuilder.cornerTopRight, 9));
        shapeBuilder.cornerBottomRight = cornerBottomRight;
        shapeBuilder.cornerBottomLeft = Providers.wrap(new MultiPurposeTask(config, 12));
        shapeBuilder.cornerSizeTopLeft = Providers.wrap(new ModuleProvider((ProvidesModuleHost) shapeBuilder.cornerTopRight, 1));
        ProvidesModuleHost configParser = (ProvidesModuleHost) shapeBuilder.cornerTopRight;
        ProvidesModuleHost configLogger = Providers.wrap(new ComponentDispatcher(configParser, 18));
        shapeBuilder.cornerSizeTopRight = configLogger;
        shapeBuilder.cornerSizeBottomRight = Providers.wrap(new ResourceHolder(15, (ProvidesModuleHost) shapeBuilder.cornerBottomRight, (ProvidesModuleHost) shapeBuilder.cornerBottomLeft, (ProvidesModuleHost) shapeBuilder.cornerSizeTopLeft, configLogger));


        ProvidesModuleHost cornerSizeBottomLeft = Providers.wrap(new ModuleProvider((ProvidesModuleHost) shapeBuilder.cornerTopRight, 0));
        shapeBuilder.cornerSizeBottomLeft = cornerSizeBottomLeft;
        // This nested ActionDispatcher keeps cornerSizeBottomLeft as its target. When its
        // provide() runs, it reads the config directory from that provider.
        shapeBuilder.edgeTop = new ActionDispatcher(cornerSizeBottomLeft, 18);
        ProvidesModuleHost configFile = Providers.wrap(new DataHolder((ProvidesModuleHost) shapeBuilder.cornerTopRight, cornerSizeBottomLeft, (ProvidesModuleHost) shapeBuilder.cornerSizeTopLeft, (ActionDispatcher) shapeBuilder.edgeTop));

        shapeBuilder.edgeRight = configFile;
        edgeBottom = shapeBuilder;
        // edgeBottom combines cornerSizeBottomRight, the config-file provider and
        // cornerSizeBottomLeft, and edgeLeft wraps it with the ConfigHolder.
        edgeBottom.edgeBottom = Providers.wrap(new TaggedHolder((ProvidesModuleHost) edgeBottom.cornerSizeBottomRight, configFile, (ProvidesModuleHost) shapeBuilder.cornerSizeBottomLeft, 28));
        shapeBuilder.edgeLeft = Providers.wrap(new ResultDispatcher(config, (ProvidesModuleHost) shapeBuilder.edgeBottom, 18));
        return shapeBuilder;
    }

    /**
     * Loads local_testing_config.xml from the directory given by the provider in target. A null
     * directory yields null; a missing file yields ConfigResult.DEFAULT.
     */
    @Override
    public final Object provide() {
        ConfigResult configResult;
        File file = (File) ((ProvidesModuleHost) this.target).provide();
        if (file == null) {
            return null;
        }
        ConfigLogger logger = ConfigParser.LOGGER;
        File configFile = new File(file, "local_testing_config.xml");
        if (!configFile.exists()) {
            configResult = ConfigResult.DEFAULT;
        } else {
            try {
                FileReader fileReader = new FileReader(configFile);
                try {
                    XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
                    newPullParser.setInput(fileReader);
                    ConfigParser configParser = new ConfigParser(newPullParser);
                    // Parsing starts at the local-testing-config element, and the result is
                    // whatever the parser's builder has collected by the end.
                    configParser.parseElement("local-testing-config", new MultiTypeWrapper(configParser, 8));
                    configResult = configParser.builder.build();
                    fileReader.close();
                } catch (Throwable th) {
                    try {
                        fileReader.close();
                    } catch (Throwable closeError) {
                        try {
                            // The close error is attached to the original through reflection, so
                            // the parse failure stays the one rethrown.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, closeError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
            } catch (IOException | XmlPullParserException | RuntimeException e) {
                // Any I/O, XML or runtime failure falls back to ConfigResult.DEFAULT, logging a
                // warning only when the PlayCore tag is loggable at level 5, Log.WARN.
                if (Log.isLoggable("PlayCore", 5)) {
                    Log.w("PlayCore", ConfigLogger.format(logger.name, "%s can not be parsed, using default. Error: %s", new Object[]{"local_testing_config.xml", e.getMessage()}));
                }
                configResult = ConfigResult.DEFAULT;
            }
        }
        return configResult;
    }

    @Override
    public final zztm zza() {
        zzpl builder = new zzpl();
        // TYPE_THICK is chosen when DeviceInfo.isHighEnd() reports true, TYPE_THIN otherwise. The
        // zzpj from target is then passed through a zzqa into the builder.
        zzpi zzpiVar = DeviceInfo.isHighEnd() ? zzpi.TYPE_THICK : zzpi.TYPE_THIN;
        builder.zze(zzpiVar);
        zzqa helper = new zzqa();
        helper.zzb((zzpj) ActionDispatcher.this.target);
        builder.zzh(helper.zzc());
        return zzua.zzf(builder);
    }

    @Override
    public final Object zza(Object obj) {
        zzsk result = (zzsk) obj;
        // Copies zzd, zzc and zze of the result, together with the Matrix in target, into a
        // MatrixResult before calling zzb and zza on the result.
        MatrixResult matrixResult = new MatrixResult(result.zzd(), result.zzc(), result.zze(), "", (Matrix) ActionDispatcher.this.target);
        result.zzb();
        result.zza();
        return matrixResult;
    }
}
