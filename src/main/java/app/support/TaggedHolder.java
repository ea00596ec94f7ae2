/*
 * Multiplexes many unrelated roles over three untyped Object slots, with the int kind choosing the
 * role. Each constructor fills the slots for one role, and each method casts the slots to the
 * types its role needs, so a method called on a holder built for another role fails with a
 * ClassCastException. Roles include a recent-files SQLite store (context constructor, shared
 * through getInstance), Glide image-header reading over a file descriptor or a ByteBuffer,
 * constraint-widget measuring, extraction of split native libraries, lifecycle event posting,
 * future callbacks, object-pool wrapping, config builders, a camera map and a Room tag query.
 */
package app.support;

import animation.FrameInfo;

import app.annotation.edit.AnnotationTask;

import app.apk.AppUpdateListenerRegistry;
import app.apk.AppUpdateModule;
import app.apk.AppUpdateService;
import app.apk.AppUpdateStore;

import app.callbacks.ActionFlags;
import app.callbacks.CameraFactory;
import app.callbacks.DispatchTask;
import app.callbacks.PendingHolder;

import app.dispatch.DocumentImageView;
import app.dispatch.LetterSpacedSuggestionTextView;
import app.dispatch.OverlayController;
import app.dispatch.SuggestionTextView;

import app.dispatch3.SchedulerConfig2;

import app.imagecache.ByteBufferInputStream;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.io.IoUtils;

import app.menu.MenuCallback;

import app.recent.RecentDatabaseHelper;
import app.recent.RecentFile;

import app.scan.files.ScanFileUtils;

import app.shapes.ShapeHelper;

import app.transform2.ColorSelectionListener;

import app.utils.Poolable;
import app.utils.Resetter;
import app.utils.SessionListener;

import ads.AdStatus;
import ads.InterstitialHolder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import capture.CaptureCallback;
import capture.CaptureDispatcher;

import core.BackendContext;
import app.checks.NullChecks;

import app.storage.AppDatabaseProvider;

import deferred.DeferredValue;

import androidx.camera.core.CameraControl;

import app.pages.BitmapPageSource;
import app.pages.ElementTag;

import errors.ErrorUtils;

import factories.ServiceFactory;

import B2.TintColorFilter;

import futures.FutureListener;

import com.bumptech.glide.load.ImageHeaderParser;

import imaging.ImageSource;

import input.ContentInfo;

import layout.Widget;
import layout.WidgetContainer;

import logging.Logger;

import measure.Measurement;
import measure.Measurer;

import modules.ProvidesModule;

import pages.PageActionListener;

import pool.ObjectPool;

import profile.ProfileListener;

import providers.LazyFactory;
import providers.LazyValue;
import providers.ProvidesModuleHost;

import readers.ParserCallback;


import results.ResultHandler;

import splits.ConfigListener;
import splits.ConfigSource;
import splits.SplitInfo;

import tasks.TaskExecutors;

import format.Formatter2;

import transport.api.Priority;

import android.content.ClipDescription;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class TaggedHolder implements 
    ContentInfo, FutureListener, ImageSource, MaxAdListener, ColorSelectionListener, ObjectPool, PageActionListener, ProfileListener, ProvidesModule, ConfigListener, ProvidesModuleHost, render.RenderCompleteListener {

    /**
     * Selects which switch branch runs in the kind-aware methods (getImageTypeIndex, decodeBitmap,
     * getImageType, onFailure, onSuccess, get, releaseResources, toString). It is public and
     * mutable, so changing it after construction changes behavior without changing what the slots
     * hold.
     */
    public int kind;
	/**
	 * What this slot holds depends on the constructor used, for example a Uri, a
	 * LifecycleRegistry, an ArrayPool, a lock object or a column-name array; each method documents
	 * the type it casts it to.
	 */
	public Object primary;    
	/**
	 * Second role-dependent slot, for example the writable SQLiteDatabase, a Handler, a parser
	 * list or a Measurement.
	 */
	public Object secondary;
    /**
     * Third role-dependent slot. postObserver replaces it on every call, and the setters and
     * builders treat null here as a missing property.
     */
    public Object tertiary;

    /**
     * Stores the slots in order primary, secondary, tertiary, with kind last; the Intent and menu
     * constructors route through this one.
     */
    public TaggedHolder(Object primary, Object secondary, Object tertiary, int kind) {
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}
    
    // The kind decides which role this holder plays and how its three slots are used.
    public TaggedHolder(int kind) {
        // Kinds 24 and 25 leave all three slots null, so any method that dereferences a slot
        // throws until the slots are assigned.
        this.kind = kind;
        switch (kind) {
            case 24:
                break;
            case 20:
                // Kind 20 stores two fixed strings in primary and secondary and leaves tertiary
                // null.
                primary = "PLACEHOLDER_KEY0";
                secondary = "PLACEHOLDER_IV00";
				break;
            case 25:
                break;
            case 29:
                // Kind 29 keeps a new executor from TaskExecutors in primary.
                primary = TaskExecutors.newExecutor();
				break;
            case 12:
                // Kind 12 starts with two immutable empty lists, so adding to either slot throws
                // UnsupportedOperationException until the slot is replaced.
                primary = Collections.emptyList();
                secondary = Collections.emptyList();
				break;
            case 15:
                // Kind 15 reuses one FrameInfo across onConfigured calls; with tertiary null,
                // getResult returns null for holders built this way.
                primary = new FrameInfo();
				tertiary = null;
				break;
            default:
                // The default layout fits addCameras and copyValues: primary is a private lock
                // object, secondary maps camera ids to cameras in insertion order, and tertiary is
                // a set.
                primary = new Object();
                secondary = new LinkedHashMap<>();
                tertiary = new HashSet<>();
                break;
        }
    }

    /**
     * The argument order differs from the first constructor: kind comes first, then tertiary,
     * primary, secondary. Swapping calls between the two constructors silently puts values in the
     * wrong slots.
     */
    public TaggedHolder(int kind, Object tertiary, Object primary, Object secondary) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TaggedHolder(Intent intent) {
        // Kind 10 holds the intent's data Uri, action and MIME type, which toString prints and
        // getDataUri returns.
        this(intent.getData(), intent.getAction(), intent.getType(), 10);
    }

	public TaggedHolder(Set drawables, MenuCallback listener) {
		// Kind 11 keeps the set in primary and the menu callback in tertiary, with secondary null.
		this(drawables, (Object) null, listener, 11);
	}
    
    public TaggedHolder(LifecycleOwner provider) {
        // Kind 9 drives postObserver: primary is the registry events are dispatched to, and
        // tertiary holds the last posted DispatchTask.
        this.kind = 9;
        NullChecks.checkParameter(provider, "provider");
        this.primary = new LifecycleRegistry(provider);
        // The no-argument Handler binds to the Looper of the constructing thread, so this
        // constructor must run on a thread that has one, and events are delivered on that thread.
        this.secondary = new Handler();
    }

    public TaggedHolder(RoomDatabase database) {
        // Kind 0 keeps the Room database in primary for getTagsForWorkSpec; the two helper objects
        // built from this holder and the database go in secondary and tertiary.
        this.kind = 0;
        this.primary = database;
        this.secondary = new ElementView(this, database, 6);
        this.tertiary = new QueryStatement(this, database, 0);
    }

	public TaggedHolder(ParcelFileDescriptor parcelFileDescriptor, List parsers, ArrayPool arrayPool) {
		// Kind 18 is the file-descriptor image source. The pool goes in primary and the parsers in
		// secondary; the rewinder in tertiary lets every parse and decode restart at the start of
		// the descriptor.
		this.kind = 18;
		AppDatabaseProvider.checkNotNull(arrayPool, "Argument must not be null");
		this.primary = arrayPool;
		AppDatabaseProvider.checkNotNull(parsers, "Argument must not be null");
		this.secondary = (List) parsers;
		this.tertiary = new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(parcelFileDescriptor);
	}

    public TaggedHolder(WidgetContainer container) {
        // Kind 7 serves measureWidget, updateMatchConstraintWidgets and measureLayout: a list of
        // match-constraint widgets, one reused Measurement, and the root container laid out by
        // measureLayout.
        this.kind = 7;
        this.primary = new ArrayList<>();
        this.secondary = new Measurement();
        this.tertiary = container;
    }

	public TaggedHolder(HashSet hashSet, SplitInfo splitInfo, ZipFile zipFile) {
		// Kind 27 serves extractNativeLibrary: the set collects every native-library file handled,
		// and the split info and zip file name the APK copied from.
		this.kind = 27;
		this.primary = hashSet;
		this.secondary = splitInfo;
		this.tertiary = zipFile;
	}

    public TaggedHolder(Context context) {
        // Kind 21 is the recent-files store. fromCursor reads by position, so the column order
        // here must match the indexes it reads (0 id, 1 name, 4 uri, 5 last page).
        this.kind = 21;
        this.primary = new String[]{
                "_id", "_name", "_size", "_last_view",
                "_uri", "_last_page_view", "_is_password_protected",
                "_original_uri", "_last_upload_date", "_upload_id"};
        this.tertiary = new RecentDatabaseHelper(context);
        // The writable database is opened at once in the constructor, so any create or upgrade by
        // the helper happens here rather than on first query.
        this.secondary = ((RecentDatabaseHelper) this.tertiary).getWritableDatabase();
    }

    public TaggedHolder(TintColorFilter tintColorFilter) {
        // Kind 15 again, but with the tint filter in tertiary, so getResult returns that filter
        // after onConfigured fills the frame.
        this.kind = 15;
        this.primary = new FrameInfo();
        this.tertiary = tintColorFilter;
    }
    
    /**
     * Lazily creates the kind 21 holder on the first call; later calls ignore their context and
     * return the same object until the public instance field is reassigned.
     */
    public static TaggedHolder getInstance(Context context) {
        if (instance == null) {
            instance = new TaggedHolder(context);
        }
        return instance;
    }

    // Only id, name, uri and last page are kept; the other columns are read and dropped.
    public static RecentFile fromCursor(Cursor cursor) {
        try {
            RecentFile recentFile = new RecentFile();

            recentFile.id = cursor.getInt(0);
            recentFile.name = cursor.getString(1);
            cursor.getLong(2);
            new Date(cursor.getLong(3));
            String str = cursor.getString(4);
            recentFile.uri = Uri.parse(str);

            recentFile.lastPageView = cursor.getInt(5);

            if (cursor.getInt(6) != 0) {
                cursor.getInt(6);
            }

            // Column 8 is the upload date; zero is treated as no date, and column 7 is never read.
            long last_upload_date = cursor.getLong(8);
            if (last_upload_date != 0) {
                new Date(last_upload_date);
            }

            cursor.getString(9);

            return recentFile;
        } catch (IllegalStateException ise) {
            FirebaseCrashlytics.getInstance().recordException(ise);
            return null;
        }
    }
    
    /**
     * Backing field for getInstance; it is public and static, so any caller can replace or clear
     * the shared store.
     */
    public static TaggedHolder instance;

    /**
     * Before posting the new event, the previous DispatchTask is run synchronously on the calling
     * thread, so an earlier event that was still queued is delivered before the new one instead of
     * after it. The new task is then stored in tertiary and posted to the front of the Handler
     * queue so it runs ahead of already queued messages.
     */
    public final void postObserver(androidx.lifecycle.Lifecycle.Event owner) {
        DispatchTask previous = (DispatchTask) this.tertiary;
        if (previous != null) {
            previous.run();
        }
        DispatchTask runnable = new DispatchTask((LifecycleRegistry) this.primary, owner);
        this.tertiary = runnable;
        ((Handler) this.secondary).postAtFrontOfQueue(runnable);
    }

	/**
	 * Builder setter for buildBackendRequest; it rejects null at once instead of waiting for the
	 * build check.
	 */
	public final void setBackendName(String backendName) {
		if (backendName == null) {
			throw new NullPointerException("Null backendName");
		}
		this.primary = backendName;
	}

	/**
	 * Builder setter whose value buildBackendRequest requires in tertiary.
	 */
	public final void setPriority(Priority priority) {
		if (priority == null) {
			throw new NullPointerException("Null priority");
		}
		this.tertiary = priority;
	}

    /**
     * The container's minimum width and height are cleared while setWidth and setHeight run and
     * are put back afterward, so the stored minimums are not in force while the new size is set. A
     * negative saved minimum comes back as 0; for example minWidth -5 is restored as 0 and 120
     * stays 120. The root in tertiary, not the container argument, receives the level and is laid
     * out.
     */
    public final void measureLayout(WidgetContainer container, int level, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        WidgetContainer root = (WidgetContainer) this.tertiary;
        root.measureLevel = level;
        root.layout();
    }

    /**
     * Stores the date as epoch milliseconds in _last_view of the LocalFiles row with the given id,
     * wrapped in a begin, mark-successful, end transaction so the update is committed when it
     * ends.
     */
    public final void updateLastView(long id, Date date) {
        ContentValues contentValues = new ContentValues();
		contentValues.put("_last_view", Long.valueOf(date.getTime()));
		((SQLiteDatabase) this.secondary).beginTransaction();
		((SQLiteDatabase) this.secondary).update("LocalFiles", contentValues, Formatter2.appendLong("_id = ", id), null);
		((SQLiteDatabase) this.secondary).setTransactionSuccessful();
		((SQLiteDatabase) this.secondary).endTransaction();
    }

    /**
     * Rebuilds the list in primary with the direct children whose horizontal or vertical behavior
     * is 3, then flags the container state invalid. For example, children with behaviors [3,1] and
     * [1,1] leave only the first in the list.
     */
    public final void updateMatchConstraintWidgets(WidgetContainer container) {
        ((ArrayList) this.primary).clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            Widget guideline = (Widget) container.children.get(i);
            int[] behaviors = guideline.dimensionBehaviors;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                ((ArrayList) this.primary).add(guideline);
            }
        }
        container.state.invalid = true;
    }

    /**
     * Writes the flag as 1 or 0 in _is_password_protected of the matching LocalFiles row, using
     * the same transaction steps as updateLastView.
     */
    public final void updatePasswordProtected(long id, boolean isProtected) {
        ContentValues contentValues = new ContentValues();
		contentValues.put("_is_password_protected", Integer.valueOf(isProtected ? 1 : 0));
		((SQLiteDatabase) this.secondary).beginTransaction();
		((SQLiteDatabase) this.secondary).update("LocalFiles", contentValues, Formatter2.appendLong("_id = ", id), null);
		((SQLiteDatabase) this.secondary).setTransactionSuccessful();
		((SQLiteDatabase) this.secondary).endTransaction();
    }

    /**
     * Counterpart to acquire. A Poolable is marked recycled before it goes back to the pool, and
     * the return value is the tertiary pool's answer. For every resetter kind other than 23, the
     * instance must be a List, since it is cast and cleared before release.
     */
    @Override
    public final boolean release2(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable) instance).getVerifier().recycled = true;
        }
        // Lists are cleared unless the resetter is of kind 23.
        switch ((((ResultHandler) ((Resetter) this.secondary)).kind)) {
            default:
                ((List<?>) instance).clear();
                break;
            case 23:
                break;
        }
        return ((ObjectPool) this.tertiary).release2(instance);
    }

    /**
     * Primary is the color picker, hidden first; secondary is the overlay for the selected
     * annotation; tertiary is the document view. Image targets whose annotation type matches none
     * of 4 to 7 get a tinted bitmap that replaces the annotation source. Text targets are restyled
     * with the viewer's font size and the new color, then repositioned so their bottom edge stays
     * where it was. Any other target shows a short toast.
     */
    @Override
    public final void applyTextColor(int color) {
        ((ColorView) this.primary).setVisibility(View.GONE);
        OverlayController overlayController = (OverlayController) this.secondary;
        View view = overlayController.target;
        int type = overlayController.annotation.type;
        if ((view instanceof ImageView) && !ActionFlags.matches(type, 4) && !ActionFlags.matches(type, 5) && !ActionFlags.matches(type, 6) && !ActionFlags.matches(type, 7)) {
            ElementTag elementTag = ((OverlayController) this.secondary).annotation;
            Bitmap bitmap = (Bitmap) elementTag.source.value;
            bitmap = DocumentImageView.tintBitmap((DocumentImageView) this.tertiary, bitmap, (ImageView) view, color);
            elementTag.source = new BitmapPageSource(bitmap);
            return;
        }
        if (view instanceof SuggestionTextView) {
            DocumentImageView documentImageView = (DocumentImageView) this.tertiary;
            OverlayController overlayController2 = (OverlayController) this.secondary;
            SuggestionTextView suggestionTextView = (SuggestionTextView) overlayController2.target;
            // The bottom is read before the text size changes so the later Y shift can keep it in
            // place. For example, an old bottom of 200 and a new bottom of 230 move the view up by
            // 30, so the text grows upward.
            int oldBottom = suggestionTextView.getBottom();
            suggestionTextView.setTextSize(0, documentImageView.getDocumentViewer().fontSize);
            suggestionTextView.setTextColor(color);
            ElementTag annotation = overlayController2.annotation;
            // The letter-spaced variant moves the wrapper view and computes its bounds from the
            // wrapper position; the plain variant moves and measures the text view itself.
            if (suggestionTextView instanceof LetterSpacedSuggestionTextView) {
                overlayController2.updateDeleteIcon();
                overlayController2.measureOverlay();
                int newBottom = suggestionTextView.getBottom();
                View wrapper = overlayController2.wrapper;
                wrapper.setY(wrapper.getY() + ((float) oldBottom) - (float) newBottom);
                RectF bounds = new RectF((int) wrapper.getX(), (int) wrapper.getY(), (int) (wrapper.getX() + (float) suggestionTextView.getWidth()), (int) (wrapper.getY() + (float) suggestionTextView.getHeight()));
                // The bounds and text size are converted from view coordinates to page units
                // before updateElement stores them, and bindView then reattaches the view
                // listener.
                documentImageView.toPageRect(bounds);
                float scaledSize = documentImageView.toPageSize(suggestionTextView.getTextSize());
                documentImageView.annotationStore.updateElement(annotation, bounds, null, scaledSize, 0.0F, 0.0F, 0.0F);
                documentImageView.bindView(wrapper, documentImageView.viewListener);
            } else {
                suggestionTextView.measure(Math.round(-2.0F), Math.round(-2.0F));
                suggestionTextView.layout(0, 0, suggestionTextView.getMeasuredWidth(), suggestionTextView.getMeasuredHeight());
                suggestionTextView.setY((suggestionTextView.getY() + ((float) oldBottom)) - (float) suggestionTextView.getBottom());
                annotation.color = color;
                RectF bounds = new RectF((int) suggestionTextView.getX(), (int) suggestionTextView.getY(), (int) (suggestionTextView.getX() + (float) suggestionTextView.getWidth()), (int) (suggestionTextView.getY() + (float) suggestionTextView.getHeight()));
                documentImageView.toPageRect(bounds);
                float scaledSize = documentImageView.toPageSize(suggestionTextView.getTextSize());
                documentImageView.annotationStore.updateElement(annotation, bounds, null, scaledSize, 0.0F, 0.0F, 0.0F);
                documentImageView.bindView(suggestionTextView, documentImageView.viewListener);
            }
        } else {
            Toast.makeText(((DocumentImageView) this.tertiary).context, "Coming Soon", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Uri getDataUri() {
        return (Uri) this.primary;
    }

    @Override
    public final int getImageTypeIndex() throws IOException {
        switch ((this.kind)) {
            default:
                List<ImageHeaderParser> list = (List) this.secondary;
                com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.tertiary;
                ArrayPool arrayPool = (ArrayPool) this.primary;
                ParserCallback callback = new ParserCallback(rewinder, arrayPool, 9);
                int size = list.size();
                for (int i = 0; i < size; ++i) {
                    int orientation = callback.orientationOf(list.get(i));
                    if (orientation == -1) continue;
                    return orientation;
                }
                return -1;
            // Case 17 has no statements, so it leaves the switch and continues with the ByteBuffer
            // path below; a null buffer from IoUtils.rewind gives -1.
            case 17:
        }
        List list = (List) this.secondary;
        ByteBuffer byteBuffer = IoUtils.rewind((ByteBuffer) this.primary);
        ArrayPool arrayPool = (ArrayPool) this.tertiary;
        if (byteBuffer == null) {
            return -1;
        }
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
            int orientation;
            try {
                orientation = parser.getOrientation(byteBuffer, arrayPool);
            } finally {
                ((Buffer) byteBuffer).position(0);
            }
            if (orientation == -1) continue;
            return orientation;
        }
        return -1;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Uri getSourceUri() {
        return (Uri) this.tertiary;
    }

    @Override
    public final Object acquire() {
        Object object = ((ObjectPool) this.tertiary).acquire();
        if (object == null) {
            object = ((SessionListener) this.primary).create();
            if (Log.isLoggable((String) "FactoryPools", (int) 2)) {
				String string = object.getClass().toString();
                Log.v((String) "FactoryPools", (String) ("Created new " + string));
            }
        }
        if ((object instanceof Poolable)) {
            ((Poolable) object).getVerifier().recycled = false;
        }
        return object;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public final void showMessage() {
        ScanFileUtils.showToast(2132017602, (Context) ((PDFView) ((AnnotationTask) this.tertiary).view).getContext());
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws java.io.IOException {
        switch ((this.kind)) {
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.tertiary).rewindAndGet().getFileDescriptor(), null, (BitmapFactory.Options) options);
            case 17:
        }
        ByteBuffer byteBuffer = IoUtils.rewind((ByteBuffer) this.primary);
        return BitmapFactory.decodeStream((InputStream) new ByteBufferInputStream(byteBuffer), null, (BitmapFactory.Options) options);
    }

    /** Kind 22 as an undo step (history.EditAction): puts the comment's old text back. */
    @Override
    public final void restoreBounds(RectF bounds) {
        // Delegates to renderPage with the same rectangle.
        renderPage(bounds);
    }

    @Override
    public final void renderPage(RectF rectF) {
        long handle = ((PDFView) ((AnnotationTask) this.tertiary).view).pdfFile.openAnnotation(((AnnotationTask) this.tertiary).pageIndex, ((PDFView) ((AnnotationTask) this.tertiary).view).pdfFile.indexOfAnnot(((AnnotationTask) this.tertiary).pageIndex, (String) this.primary));
        ((PDFView) ((AnnotationTask) this.tertiary).view).pdfFile.pdfiumCore.setAnnotText(handle, (String) this.secondary);
        ((PDFView) ((AnnotationTask) this.tertiary).view).pdfFile.closeAnnotation(handle);
        int pageIndex = ((AnnotationTask) this.tertiary).pageIndex;
        ((PDFView) ((AnnotationTask) this.tertiary).view).pdfFile.reloadPage(pageIndex);
        ((AnnotationTask) this.tertiary).refreshAnnotations();
        pageIndex = ((AnnotationTask) this.tertiary).pageIndex;
        ((PDFView) ((AnnotationTask) this.tertiary).view).redrawArea(pageIndex, rectF);
    }

    @Override
    public final void extractNativeLibrary(ConfigSource configSource, File file, boolean isNativeLibExistsInApk) throws IOException {
        ((Set) this.primary).add(file);
        if (isNativeLibExistsInApk) {
            return;
        }
        SplitInfo splitInfo = (SplitInfo) this.secondary;
        String splitId = splitInfo.splitId;
        String apkPath = splitInfo.file.getAbsolutePath();
        ZipEntry entry = configSource.entry;
        String entryName = entry.getName();
        String targetPath = file.getAbsolutePath();
        StringBuilder stringBuilder = new StringBuilder("NativeLibraryExtractor: split '").append(splitId).append("' has native library '");
        Formatter2.appendAll(stringBuilder, (String) configSource.libraryName, (String) "' that does not exist; extracting from '", (String) apkPath, (String) "!");
        stringBuilder.append(entryName);
        stringBuilder.append("' to '");
        stringBuilder.append(targetPath);
        stringBuilder.append("'");
        Log.i((String) "SplitCompat", (String) stringBuilder.toString());
        ZipFile zipFile = (ZipFile) this.tertiary;
        byte[] bytes = new byte[4096];
        if (file.exists()) {
            file.delete();
        }
        InputStream inputStream = zipFile.getInputStream(entry);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // The file is made read-only for its owner and for everyone after the output
                // stream is already open, so the copy below still writes through that stream.
                file.setWritable(false, true);
                file.setWritable(false, false);
                // Copies in 4096-byte chunks until read returns 0 or -1.
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bytes, 0, read);
                }
            } catch (Throwable writeError) {
                try {
                    fileOutputStream.close();
                } catch (Throwable throwable) {
                    ErrorUtils.attachSuppressed(writeError, throwable);
                }
                throw writeError;
            }
            fileOutputStream.close();
        } catch (Throwable readError) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable throwable) {
                    ErrorUtils.attachSuppressed(readError, throwable);
                }
            }
            throw readError;
        }
        inputStream.close();
    }

    @Override
    public final Object getDefault() {
        return null;
    }

    /**
     * Builds the backend request from primary (name), secondary (extras, may be null) and tertiary
     * (priority). All missing required names are collected before throwing, for example "Missing
     * required properties: backendName priority" when neither was set.
     */
    public final BackendContext buildBackendRequest() {
        String missing = "";
        if (this.primary == null) {
            missing = missing + " backendName";
        }
        if (this.tertiary == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BackendContext((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final ImageType getImageType() throws IOException {
        switch ((this.kind)) {
            default:
                List<ImageHeaderParser> list = (List) this.secondary;
                com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.tertiary;
                ArrayPool arrayPool = (ArrayPool) this.primary;
                TypeCallback callback = new TypeCallback(rewinder, arrayPool, 0);
                int size = list.size();
                for (int i = 0; i < size; ++i) {
                    ImageType imageType = callback.typeOf(list.get(i));
                    if (imageType == ImageType.UNKNOWN) continue;
                    return imageType;
                }
                return ImageType.UNKNOWN;
            case 17:
        }
        List list = (List) this.secondary;
        ByteBuffer byteBuffer = IoUtils.rewind((ByteBuffer) this.primary);
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType((List) list, (ByteBuffer) byteBuffer);
    }

    /**
     * The ad lifecycle callbacks below are left empty except onAdLoaded.
     */
    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String string, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    /**
     * Marks the interstitial holder in primary as loaded and gives it the ad object kept in
     * secondary, so the holder can show that ad later.
     */
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.d((String) "AperoAd", (String) "Max onInterstitialLoad: ");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.primary;
        interstitialHolder.interstitialAd = (MaxInterstitialAd) this.secondary;
        interstitialHolder.status = AdStatus.AD_LOADED;
    }

    /**
     * The default kind clears the pending entry, removes every registered callback and empties the
     * list. Kind 2 treats any failure as a broken state and throws. Kind 3 cancels the deferred
     * value with false when the throwable is an OperationCanceledException; any other throwable goes to
     * the future in primary.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        switch ((this.kind)) {
            default:
                ((PendingHolder) this.tertiary).pending = null;
                if (!((List) this.primary).isEmpty()) {
                    Iterator iterator = ((List) this.primary).iterator();
                    while (iterator.hasNext()) {
                        CaptureCallback captureCallback = (CaptureCallback) iterator.next();
                        ((CaptureDispatcher) this.secondary).remove(captureCallback);
                    }
                    ((List) this.primary).clear();
                    return;
                }
                return;
            case 2:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", throwable);
            case 3:
                if (throwable instanceof CameraControl.OperationCanceledException) {
                    // checkState throws IllegalStateException when cancel returns false, as
                    // happens if the deferred value was already completed.
                    androidx.core.util.Preconditions.checkState(((DeferredValue) this.secondary).cancel(false), null);
                    return;
                }
                // Likewise throws if the completer in primary was already set.
                androidx.core.util.Preconditions.checkState(((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.primary).setException(throwable), null);
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch ((this.kind)) {
            default: {
                Void void_ = (Void) o;
                this.releaseResources();
                break;
            }
            case 2: {
                Void void_ = (Void) o;
                this.releaseResources();
                break;
            }
            case 3: {
                Void void_ = (Void) o;
                this.releaseResources();
                break;
            }
        }
    }

    @Override
    public final Object get() {
        switch ((this.kind)) {
            case 26: {
                Object object = ((ProvidesModule) this.primary).get();
                AppUpdateStore store = (AppUpdateStore) ((ProvidesModule) this.secondary).get();
                Context context = ((AppUpdateModule) this.tertiary).source.context;
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new AppUpdateService((AppUpdateListenerRegistry) object, (Context) context);
            }
            default: {
                LazyValue first = LazyFactory.create((ProvidesModuleHost) this.primary);
                LazyValue second = LazyFactory.create((ProvidesModuleHost) this.secondary);
                LazyValue third = LazyFactory.create((ProvidesModuleHost) this.tertiary);
                return new ServiceFactory(first, second, third);
            }
        }
    }

    /**
     * Builds a scheduler config from delta (primary), max allowed delay (secondary) and flags
     * (tertiary). Every missing name is collected first, for example " delta maxAllowedDelay" when
     * both longs are null, and any missing name throws IllegalStateException.
     */
    public final SchedulerConfig2 buildDelayConfig() {
        String missing = "";
        if (this.primary == null) {
            missing = missing + " delta";
        }
        if (this.secondary == null) {
            missing = missing + " maxAllowedDelay";
        }
        if (this.tertiary == null) {
            missing = Formatter2.concat((String) missing, (String) " flags");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new SchedulerConfig2((Long) this.primary, (Long) this.secondary, (Set) this.tertiary);
    }

    /**
     * Overwrites the single FrameInfo in primary on every call, mapping the arguments in order to
     * start frame, end frame, start value, end value, linear, interpolated and overall progress.
     * Callers must not keep the frame across calls. The result comes from getResult.
     */
    public final Object onConfigured(float titlePosition, float titleStartY, Object titleColor, Object subtitleColor, float subtitlePosition, float subtitleStartY, float dividerPosition) {
        FrameInfo frameInfo = (FrameInfo) this.primary;
        frameInfo.startFrame = titlePosition;
        frameInfo.endFrame = titleStartY;
        frameInfo.startValue = titleColor;
        frameInfo.endValue = subtitleColor;
        frameInfo.linearProgress = subtitlePosition;
        frameInfo.interpolatedProgress = subtitleStartY;
        frameInfo.overallProgress = dividerPosition;
        return this.getResult(frameInfo);
    }

    /**
     * Holds the lock in primary, the same one copyValues uses, so a snapshot never sees a
     * half-filled map. Ids go into a LinkedHashSet first, so duplicate ids are looked up once and
     * order is kept. A CameraUnavailableException is rethrown as InitializationException, and
     * cameras added before it stay in the map.
     */
    public final void addCameras(CameraFactory cameraFactory) throws InitializationException {
        Object object = this.primary;
        synchronized (object) {
            try {
                Set<String> set = new LinkedHashSet<>(cameraFactory.cameraIds);
                for (String string : set) {
                    Logger.debug((String) "CameraRepository", (String) ("Added camera: " + string));
                    ((Map) this.secondary).put(string, cameraFactory.getCamera(string));
                }
            } catch (CameraUnavailableException cameraUnavailableException) {
                throw new InitializationException(cameraUnavailableException);
            }
        }
    }

    /**
     * Fills the shared Measurement with the widget's behaviors and size, asks the measurer to
     * measure, and copies the width, height and baseline back to the widget. Strategy is reset to
     * 0 afterward, and the result says whether the measurer asked for a solver pass.
     */
    public final boolean measureWidget(int strategy, Widget widget, Measurer measurer) {
        Measurement measurement = (Measurement) this.secondary;
        int[] behaviors = widget.dimensionBehaviors;
        measurement.horizontalBehavior = behaviors[0];
        measurement.verticalBehavior = behaviors[1];
        measurement.horizontalDimension = widget.getWidth();
        ((Measurement) this.secondary).verticalDimension = widget.getHeight();
        ((Measurement) this.secondary).measuredNeedsSolverPass = false;
        ((Measurement) this.secondary).measureStrategy = strategy;
        int horizontalMatch = ((Measurement) this.secondary).horizontalBehavior == 3 ? 1 : 0;
        int verticalMatch = ((Measurement) this.secondary).verticalBehavior == 3 ? 1 : 0;
        int horizontalRatio = horizontalMatch != 0 && widget.dimensionRatio > 0.0f ? 1 : 0;
        int verticalRatio = verticalMatch != 0 && widget.dimensionRatio > 0.0f ? 1 : 0;
        // An axis with behavior 3, a positive dimension ratio and match mode 4 is sent to the
        // measurer as behavior 1. For example, behaviors [3,2] with ratio 1.5 and modes[0] 4 give
        // horizontal 1 and vertical 2.
        if (horizontalRatio != 0 && widget.matchConstraintModes[0] == 4) {
            ((Measurement) this.secondary).horizontalBehavior = 1;
        }
        if (verticalRatio != 0 && widget.matchConstraintModes[1] == 4) {
            ((Measurement) this.secondary).verticalBehavior = 1;
        }
        measurer.measure(widget, (Measurement) this.secondary);
        widget.setWidth(((Measurement) this.secondary).measuredWidth);
        widget.setHeight(((Measurement) this.secondary).measuredHeight);
        widget.hasBaseline = ((Measurement) this.secondary).measuredHasBaseline;
        widget.setBaselineDistance(((Measurement) this.secondary).measuredBaseline);
        ((Measurement) this.secondary).measureStrategy = 0;
        return ((Measurement) this.secondary).measuredNeedsSolverPass;
    }

    /**
     * Default kinds clear the pending entry. Kind 3 completes the future in primary with null, and
     * checkState throws if it was already complete. Kind 2 releases the Surface before the
     * SurfaceTexture behind it.
     */
    public final void releaseResources() {
        switch ((this.kind)) {
            default:
                ((PendingHolder) this.tertiary).pending = null;
                break;
            case 3:
                androidx.core.util.Preconditions.checkState(((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.primary).set(null), null);
                break;
            case 2:
                Surface surface = (Surface) this.primary;
                surface.release();
                ((SurfaceTexture) this.secondary).release();
				break;
        }
    }

    /**
     * Ignores the frame and returns tertiary. It is not final, so a subclass can return something
     * derived from the frame.
     */
    public Object getResult(FrameInfo frameInfo) {
        return this.tertiary;
    }

    /**
     * Copies the camera values while holding the same lock as addCameras, so the returned set is a
     * stable snapshot in insertion order.
     */
    public final LinkedHashSet copyValues() {
        Object object = this.primary;
        synchronized (object) {
            return new LinkedHashSet<>(((Map) this.secondary).values());
        }
    }

    /**
     * Builds a SELECT over the kind 21 columns, with each column concatenated followed by a comma
     * and the last character cut off. The uri is quoted with sqlEscapeString before it is placed
     * in the WHERE clause.
     */
    public final RecentFile findByUri(String uri) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) this.secondary;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        String sql = "";

        for (String column : (String[]) this.primary) {
            sql = Formatter2.concat(sql, column, ",");
        }

        sql = sql.substring(0, sql.length() - 1);

        sql = sb.append(sql).append(" FROM LocalFiles WHERE _uri = ").append(DatabaseUtils.sqlEscapeString(uri)).toString();

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        RecentFile session = null;
        try {
            // With no matching row, moveToFirst leaves the cursor before the first row and the
            // first read in fromCursor throws; the catch below turns that into a null result, and
            // the cursor is closed in either case.
            cursor.moveToFirst();
            session = fromCursor(cursor);
        } catch (Exception ex) {
            // No matching row leaves the result null.
        }
        cursor.close();
        return session;
    }

    /**
     * Room query for the distinct tags of one work spec; a null id is bound as SQL NULL. The
     * cursor is closed and the query released in finally so both are returned even when reading
     * fails. A NULL tag value is kept as a null entry in the list.
     */
    public final ArrayList getTagsForWorkSpec(String workSpecId) {
        ArrayList<String> list;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) this.primary, query, false);
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(0) ? null : cursor.getString(0);
                list.add(string);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final String toString() {
        switch ((this.kind)) {
            case 10: {
                StringBuilder sb = new StringBuilder();
                sb.append("NavDeepLinkRequest{");
                if ((Uri) this.primary != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf((Uri) this.primary));
                }
                if ((String) this.secondary != null) {
                    sb.append(" action=");
                    sb.append((String) this.secondary);
                }
                if ((String) this.tertiary != null) {
                    sb.append(" mimetype=");
                    sb.append((String) this.tertiary);
                }
                sb.append(" }");
                String string = sb.toString();
                NullChecks.checkExpression(string, "sb.toString()");
                return string;
            }
            default:
                return super.toString();
        }
    }
}
