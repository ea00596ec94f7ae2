/*
 * Serves many unrelated roles through two untyped fields, first and second, whose meaning depends
 * on which constructor or factory filled them. The roles include Room queries over a dependency
 * table, a registry of named lists of type pairs, a camera use-case map, an emoji EditText helper,
 * load-request callbacks, an ad listener, a task dispatcher and a permission bridge. Each method
 * casts the fields to the types its own role expects, so a method called on an instance built for
 * another role fails at the cast or on a null field. Callers must pair each method with the
 * matching constructor.
 */
package app.support;

import camera.AttachState;
import camera.ActivityWatermarkBinding;
import camera.SessionConfig;
import camera.StateListener;
import camera.UseCaseState;

import logging.Logger;

import loading.LoadRequest;
import loading.LoadKey;
import loading.DataFetcher;
import loading.DecodeStrategy;

import app.task.ResultCallback;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import app.transform2.ImageReader;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.tasks.BackgroundTask;
import app.tasks.TaskRunner;
import app.tasks.TaskResult;
import app.dispatch2.CallbackRunner;

import callbacks.Listener;
import data.Config;
import drawing.Brush;
import entries.Pair;
import inject.ColorProvider;
import callbacks.Observer;
import loaders.FetchState;
import pipeline.Transformer;
import providers.Provider;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;


import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.c_2;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.documentreader.docxreader.xs.fc.hssf.formula.FormulaUtil;

import pages.PageDao;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.Key;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DependencyDao implements StateListener, Observer, Listener, MaxAdListener, d_2, ColorProvider, Transformer {
    /**
     * Role-dependent first slot, for example a RoomDatabase for the dependency queries, the
     * ordered name list for the type registry, or the camera id for use-case logging.
     */
    public Object first;
    /**
     * Role-dependent second slot, for example the name-to-state map for use cases, the emoji
     * helper for an EditText, or the Handler for dispatchResult.
     */
    public Object second;

    /**
     * For every kind except 18, prepares the empty name list and name-to-list map that
     * getOrAddList and findCompatibleTypes read.
     */
    public DependencyDao(int i) {
        // kind 18 leaves both fields unset
        if (i != 18) {
            this.first = new ArrayList();
            this.second = new HashMap();
        }
    }

    /**
     * Stores both values in argument order; the int argument is not used.
     */
    public DependencyDao(Object obj, Object obj2, int i) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Leaves both fields null; forActivity fills them after construction.
     */
    public DependencyDao() {
    }

    /**
     * Binds a permission request to the chain task that showPermissionRationale hands back to it.
     */
    public DependencyDao(permissions.PermissionRequest permissionRequest, permissions.ChainTask chainTask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionRequest, "pb");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chainTask, "chainTask");
        this.first = permissionRequest;
        this.second = chainTask;
    }

    /**
     * Argument order is swapped: the first argument lands in second and the second in first.
     */
    public DependencyDao(Object obj, Object obj2) {
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Uses the key's encoded bytes as the stored material, and falls back to the Key object itself
     * when getEncoded returns null.
     */
    public DependencyDao(Key key, hashing.Hasher hasher) {
        byte[] encoded = key.getEncoded();
        Object keyMaterial = encoded != null ? encoded : key;
        this.first = hasher;
        this.second = keyMaterial;
    }

    /**
     * Wraps the EditText in an emoji helper kept in second; wrapKeyListener, readAttributes and
     * createInputConnection all delegate to that helper.
     */
    public DependencyDao(EditText editText) {
        this.first = editText;
        this.second = new androidx.emoji2.viewsintegration.EmojiEditTextHelper(editText);
    }

    /**
     * Registers a start-for-result contract on the host and keeps the returned launcher in first.
     * The Activity Result API requires this registration before the host reaches the started
     * state.
     */
    public static DependencyDao forActivity(androidx.activity.result.ActivityResultCaller resultHost) {
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        DependencyDao dependencyDao = new DependencyDao();
        dependencyDao.second = null;
        dependencyDao.first = resultHost.registerForActivityResult(contract, new ResultCallback(dependencyDao, 7));
        return dependencyDao;
    }

    @Override
    public final void release() {
        FormulaUtil.reject(this.second);
        throw null;
    }

    /**
     * Creates a fresh task from the supplier in first and attaches a subscriber holding the event
     * and that task before returning it, so the listener is in place before the caller gets the
     * task.
     */
    @Override
    public final Object apply(Object obj) {
        pipeline.Event event = (pipeline.Event) obj;
        jobs.Task task = ((suppliers.Supplier) this.first).create();
        task.addListener(new subscribers.Subscriber(event, task));
        return task;
    }

    /**
     * Reports the failure only while the request's current fetch is identical to this fetch state;
     * failures from a superseded or cleared fetch are dropped.
     */
    @Override
    public final void b(Exception exc) {
        if (((LoadRequest) this.second).current != null && ((LoadRequest) this.second).current == ((FetchState) this.first)) {
            LoadRequest loadRequest = ((LoadRequest) this.second);
            FetchState fetchState = (FetchState) this.first;
            DataFetcher fetcher = loadRequest.fetcher;
            LoadKey key = loadRequest.key;
            e_2 dataSource = fetchState.source;
            fetcher.onLoadFailed(key, exc, dataSource, dataSource.e());
        }
    }

    @Override
    public final void cancel() {
        ((workers.Worker) this.first).stop();
    }

    /**
     * Adds the binding of each active use case to a new attach state and logs the included names
     * with the camera id from first. For example, entries a (active) and b (inactive) yield a
     * state holding a's binding and log "All use case: [a]".
     */
    public final AttachState buildAttachState() {
        AttachState useCaseAttachState = new AttachState();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
            UseCaseState useCaseAttachInfo = (UseCaseState) entry.getValue();
            if (useCaseAttachInfo.active) {
                ActivityWatermarkBinding activityWatermarkBinding = useCaseAttachInfo.binding;
                useCaseAttachState.add(activityWatermarkBinding);
                arrayList.add((String) entry.getKey());
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + ((String) this.first));
        return useCaseAttachState;
    }

    /**
     * Returns a read-only collection of the bindings of active use cases, in map iteration order;
     * inactive entries are skipped.
     */
    public final Collection getActiveSurfaces() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
            if (((UseCaseState) entry.getValue()).active) {
                arrayList.add(((UseCaseState) entry.getValue()).binding);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * Same walk as getActiveSurfaces, but collects each active use case's session config.
     */
    public final Collection getActiveTokens() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
            if (((UseCaseState) entry.getValue()).active) {
                arrayList.add(((UseCaseState) entry.getValue()).config);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * Ignores results from a superseded fetch. Null data, or data the strategy declines to cache
     * for this source, goes straight to onDataReady. Otherwise the data is parked on the request
     * and the fetcher is asked to reschedule.
     */
    @Override
    public final void g(Object obj) {
        if (((LoadRequest) this.second).current != null && ((LoadRequest) this.second).current == ((FetchState) this.first)) {
            LoadRequest loadRequest = ((LoadRequest) this.second);
            FetchState fetchState = (FetchState) this.first;
            DecodeStrategy cachePolicy = loadRequest.config.strategy;
            if (obj == null || !cachePolicy.shouldUseCache(fetchState.source.e())) {
                DataFetcher fetcher = loadRequest.fetcher;
                e_2 dataSource = fetchState.source;
                fetcher.onDataReady(fetchState.key, obj, dataSource, dataSource.e(), loadRequest.key);
                return;
            }
            loadRequest.data = obj;
            loadRequest.fetcher.reschedule();
        }
    }

    /**
     * Builds a new repository on every call from the context supplied by first and the config
     * supplied by second; nothing is cached.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((Provider) this.first).get();
        Object obj = ((Provider) this.second).get();
        return new data.Repository(context, (Config) obj);
    }

    /**
     * Synchronized on this instance, like getOrAddList and findCompatibleTypes, and delegates to
     * the registry held in first.
     */
    public final synchronized ArrayList findByClass(Class cls) {
        return ((loaders.Registry) this.first).findFor(cls);
    }

    /**
     * Returns the ids of work specs that list the given id as a prerequisite. A null id is bound
     * as SQL NULL, and NULL compared with = never matches, so the list is then empty.
     */
    public final ArrayList getWorkSpecIdsByPrerequisite(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query((RoomDatabase) this.first, acquire, false);
        try {
            // Presized to the row count; a NULL work_spec_id becomes a null element rather than
            // being skipped.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void dispose() {
        FormulaUtil.reject(this.second);
        throw null;
    }

    /**
     * Number key listeners are returned unchanged; any other listener is wrapped by the emoji
     * helper.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener) ? ((androidx.emoji2.viewsintegration.EmojiEditTextHelper) this.second).getKeyListener(keyListener) : keyListener;
    }

    /**
     * Adds the name to the ordered list only once, so a repeated name keeps its first position.
     * Returns that name's mutable list, creating and storing an empty one on first use.
     */
    public final synchronized List getOrAddList(String str) {
        if (!((List) this.first).contains(str)) {
            ((List) this.first).add(str);
        }
        List arrayList = (List) ((Map) this.second).get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            ((Map) this.second).put(str, arrayList);
        }
        return arrayList;
    }

    /**
     * Walks names in registration order and collects each pair's target type when the pair's
     * source accepts cls and the target is cls2 or a subtype, skipping duplicates. For example,
     * pairs Object to String and Object to Integer, queried with File and CharSequence, yield
     * [String].
     */
    public final synchronized ArrayList findCompatibleTypes(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        for (String str : (List<String>) this.first) {
            List list = (List) ((Map) this.second).get(str);
            if (list != null) {
                for (Pair pair : (List<Pair>) list) {
                    if (pair.from.isAssignableFrom(cls) && cls2.isAssignableFrom(pair.to) && !arrayList.contains(pair.to)) {
                        arrayList.add(pair.to);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Streams from the descriptor returned by rewindAndGet in first, with the array pool in second
     * supplying buffers, and lets the parser read the header.
     */
    public final ImageHeaderParser.ImageType getImageType(imaging.ImageTypeParser imageTypeParser) throws IOException {
        ImageReader reader = null;
        try {
            reader = new ImageReader(new FileInputStream(((ParcelFileDescriptorRewinder) this.first).rewindAndGet().getFileDescriptor()), (ArrayPool) this.second);
            return imageTypeParser.parseType(reader);
        } finally {
            // The reader is released whether parsing succeeds or throws, and rewindAndGet is
            // called again so the next reader sees the descriptor rewound.
            if (reader != null) {
                reader.release();
            }
            ((ParcelFileDescriptorRewinder) this.first).rewindAndGet();
        }
    }

    /**
     * Returns true when none of the given work spec's prerequisites has a workspec row whose state
     * differs from 2. For example, with one prerequisite in state 2 and one in state 0 the count
     * is 1 and the result is false. A prerequisite id with no workspec row is not counted.
     */
    public final boolean isUnblocked(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query((RoomDatabase) this.first, acquire, false);
        try {
            // COUNT(*)=0 yields 1 or 0 in one row; an empty cursor would read as false.
            return query.moveToFirst() && query.getInt(0) != 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
        c_2.q(((Context) this.first), maxAd.getAdUnitId());
        ((ads.Interstitial) this.second).getClass();
    }

    /**
     * Display failures produce no callback or log here.
     */
    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
    }

    /**
     * Logs only the error message; nothing here retries the load.
     */
    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Log.e("AppLovin", "onAdLoadFailed: getInterstitialAds " + maxError.getMessage());
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        Log.d("AppLovin", "onAdLoaded: getInterstitialAds");
    }

    /**
     * Clears the brush, then clears the dao's current page only if it is still this instance's
     * page, so a newer page set in the meantime is kept.
     */
    @Override
    public final void onFailure(Throwable th) {
        Brush.clear();
        if (((pages.Page) this.first) == ((PageDao) this.second).current) {
            ((PageDao) this.second).current = null;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void value = (Void) obj;
    }

    /**
     * Unknown names count as inactive.
     */
    public final boolean isUseCaseActive(String str) {
        if (!((Map) this.second).containsKey(str)) {
            return false;
        }
        return ((UseCaseState) ((Map) this.second).get(str)).active;
    }

    /**
     * Stores the callback before launching so it is in place when the result arrives; a second
     * launch replaces the callback of any earlier pending one.
     */
    public final void launch(Intent intent, app.imagetopdf.common.ActivityCallback activityCallback) {
        this.second = activityCallback;
        ((androidx.activity.result.ActivityResultLauncher) this.first).launch(intent);
    }

    /**
     * Leaves the emoji helper enabled unless styled attribute index 14 is present and false. The
     * typed array is recycled even if reading throws.
     */
    public final void readAttributes(AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = ((EditText) this.first).getContext().obtainStyledAttributes(attributeSet, styles.Styleable.EditTextAttrs, i, 0);
        boolean enabled = true;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        ((androidx.emoji2.viewsintegration.EmojiEditTextHelper) this.second).setEnabled(enabled);
    }

    /**
     * A null connection yields null without wrapping; otherwise the helper wraps the connection.
     */
    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        androidx.emoji2.viewsintegration.EmojiEditTextHelper helper = (androidx.emoji2.viewsintegration.EmojiEditTextHelper) this.second;
        if (inputConnection == null) {
            helper.getClass();
            return null;
        }
        return helper.onCreateInputConnection(inputConnection, editorInfo);
    }

    /**
     * Code 0 posts a runner carrying the result value, and any other code posts a callback runner
     * with that code. Both run on the handler's thread, not the caller's.
     */
    public final void dispatchResult(TaskResult taskResult) {
        int i = taskResult.code;
        if (i == 0) {
            TaskRunner taskRunner = (TaskRunner) this.first;
            ((Handler) this.second).post(new BackgroundTask(0, this, taskRunner, taskResult.value));
            return;
        }
        TaskRunner taskRunner2 = (TaskRunner) this.first;
        ((Handler) this.second).post(new CallbackRunner(this, taskRunner2, i, 6, 0));
    }

    /**
     * Clears the pending flag and removes the entry only if it is also inactive; unknown names are
     * ignored.
     */
    public final void markInactive(String str) {
        if (!((Map) this.second).containsKey(str)) {
            return;
        }
        UseCaseState useCaseAttachInfo = (UseCaseState) ((Map) this.second).get(str);
        useCaseAttachInfo.pending = false;
        if (!useCaseAttachInfo.active) {
            ((Map) this.second).remove(str);
        }
    }

    /**
     * The negative button text is not null-checked and is passed through with false to the
     * permission request in first, together with the chain task in second.
     */
    public final void showPermissionRationale(String message, String positiveText, String negativeBtnText, List<String> permissions) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveText, "positiveText");
        ((permissions.PermissionRequest) this.first).request((permissions.ChainTask) this.second, false, permissions, message, positiveText, negativeBtnText);
    }

    /**
     * Swaps in the new binding and config while carrying over the old active and pending flags;
     * unknown names are not added.
     */
    public final void replaceAttachState(String str, ActivityWatermarkBinding activityWatermarkBinding, SessionConfig sessionConfig) {
        if (!((Map) this.second).containsKey(str)) {
            return;
        }
        UseCaseState useCaseAttachInfo = new UseCaseState(activityWatermarkBinding, sessionConfig);
        UseCaseState useCaseAttachInfo2 = (UseCaseState) ((Map) this.second).get(str);
        useCaseAttachInfo.active = useCaseAttachInfo2.active;
        useCaseAttachInfo.pending = useCaseAttachInfo2.pending;
        ((Map) this.second).put(str, useCaseAttachInfo);
    }

    /**
     * Requires the module-to-code map in second, replaces it with a read-only view and pairs it
     * with the integer from first. The view still reflects later changes to the original map.
     */
    public final splitinstall.ConfigResult buildErrorCodes() {
        Map map = (Map) this.second;
        if (map == null) {
            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
        }
        Map unmodifiableMap = Collections.unmodifiableMap(map);
        if (unmodifiableMap == null) {
            throw new NullPointerException("Null splitInstallErrorCodeByModule");
        }
        this.second = unmodifiableMap;
        return new splitinstall.ConfigResult((Integer) this.first, (Map) this.second);
    }
}
