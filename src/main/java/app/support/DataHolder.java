/*
 * Holds four untyped slots whose meaning depends on the constructor or caller that filled them.
 * Each method casts the slots to the types it needs, so it works only on an instance prepared for
 * that role. The roles shown are: bridging framework action-mode callbacks to appcompat modes
 * through cached wrappers; camera zoom and crop-region tracking against capture results; drawing
 * pen strokes onto a canvas; Room queries and transactions for documents, pages and system ids;
 * sending messages to a channel that starts a consumer on first use; and precomputing a squaring
 * matrix and its inverse over a finite field. Another constructor indexes emoji glyph metadata.
 */
package app.support;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.CancellationSignal;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.camera.core.CameraControl;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.ClosedSendChannelException;

import app.imageutil2.ImageUtils;

import app.callbacks.ZoomHandler;

import inject.ColorProvider;

import app.documents.DatabaseSession;
import app.documents.DocumentQueryCallable;
import app.documents.Page;
import app.documents.UpdateDocumentTypeCallable;

import galois.FieldPolynomial;
import galois.FiniteField;

public final class DataHolder implements app.actionmode.ActionModeCallback, ZoomHandler, DatabaseSession, ColorProvider, provision.ProvidesModuleHost, drawing.DrawingLayer {

    /**
     * Main object of the role: the framework ActionMode.Callback, camera traits, drawing Canvas,
     * RoomDatabase, coroutine scope, finite field, provider, or emoji metadata table, depending on
     * the method that reads it.
     */
    public Object first;

    /**
     * Second role object: Context for the action-mode wrappers, PenBrush for drawPath, an override
     * crop Rect, a DAO insertion adapter, the modulus polynomial, or the emoji char array.
     */
    public Object second;

    /**
     * Third role object: a completer waiting for a crop result, the last stroke point, the list of
     * cached mode wrappers, the message channel, or the squaring-matrix rows.
     */
    public Object third;

    /**
     * Fourth role object: the target crop Rect, a cached Bitmap, the menu wrapper map, the send
     * counter, the animator listener, the typeface, or the inverse-matrix rows.
     */
    public Object fourth;

    /**
     * Fills the slots for one of four variants: 5 gives three solver pools of 256 plus a 32-entry
     * variable array, 8 gives four maps, 12 gives a list in second and an empty string in fourth,
     * and 14 gives an animator list plus its listener. Any other value leaves all four slots null.
     */
    public DataHolder(int variant) {
        if (variant != 5) {
            if (variant != 8) {
                if (variant != 12) {
                    if (variant == 14) {
                        first = new ArrayList();
                        second = null;
                        third = null;
                        fourth = new app.ui.listeners.StateAnimatorListener(this, 11);
                        return;
                    }
                    return;
                }
                first = null;
                second = new ArrayList();
                third = null;
                fourth = "";
                return;
            }
            first = new collection.HandleMap(0);
            second = new SparseArray();
            third = new collection.LongMap();
            fourth = new collection.HandleMap(0);
            return;
        }
        first = new solver.InstancePool(256, 0);
        second = new solver.InstancePool(256, 0);
        third = new solver.InstancePool(256, 0);
        fourth = new solver.SolverVar[32];
    }

    /**
     * Resolves the pending crop future once a capture result reports the crop region stored in
     * fourth. Results with any other region leave the future pending.
     */
    @Override
    public final void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        if ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) third != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            // A result without a request yields a null region, which never equals the target Rect.
            Rect cropRegion = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            if ((Rect) fourth != null && ((Rect) fourth).equals(cropRegion)) {
                ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) third).set(null);
                // Both slots are cleared so later capture results cannot complete the same future
                // twice.
                third = null;
                fourth = null;
            }
        }
    }

    @Override
    public final boolean onPrepareActionMode2(androidx.appcompat.view.ActionMode mode, androidx.core.internal.view.SupportMenu menu) {
        // Mode and menu wrappers come from caches, so repeated calls for one mode hand the
        // callback the same wrapper objects.
        return ((ActionMode.Callback) first).onPrepareActionMode(wrapActionMode(mode), wrapMenu(menu));
    }

    @Override
    public final void onDestroyActionMode2(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) first).onDestroyActionMode(wrapActionMode(mode));
    }

    @Override
    public final float getMaxZoom() {
        // Example: a reported maximum of 4.0 is returned as is, while 0.5 or a missing value both
        // give 1.0, matching getMinZoom.
        Float maxZoom = (Float) ((app.doc2pdf.progress.CameraTraits) first).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        if (maxZoom.floatValue() < 1.0f) {
            return 1.0f;
        }
        return maxZoom.floatValue();
    }

    @Override
    public final float getMinZoom() {
        return 1.0f;
    }

    /**
     * Points are packed as x,y float pairs and pointCount counts floats. All pairs but the last
     * are handled in the loop, and the final pair is handled separately according to the action.
     */
    @Override
    public final void drawPath(strokes.StrokeData stroke) {
        int count = stroke.pointCount;
        // Action 0 begins a new stroke: the remembered point is dropped and the canvas is wiped to
        // transparent.
        if (stroke.action == 0) {
            third = null;
            ((Canvas) first).drawColor(0, PorterDuff.Mode.CLEAR);
        }
        // Example: count 6 runs the loop for index 0 and 2 only, because index 4 fails 5 < 4, so
        // floats 4 and 5 are left for the end step. With count 2 the loop does not run at all.
        for (int index = 0; index + 1 < count - 2; index += 2) {
            float x = ((float[]) stroke.points)[index];
            float y = ((float[]) stroke.points)[index + 1];
            float[] lastPoint = (float[]) third;
            // The first point of a stroke is only remembered; segments start from the second point
            // onward.
            if (lastPoint == null) {
                third = new float[]{x, y};
            } else {
                ((brushes.PenBrush) second).drawSegment((Canvas) first, lastPoint, x, y);
            }
        }
        if (count != 0) {
            float endX = ((float[]) stroke.points)[count - 2];
            float endY = ((float[]) stroke.points)[count - 1];
            // Action 1 ends the stroke and reads the remembered point directly, so it assumes an
            // earlier point was stored in third.
            if (stroke.action == 1) {
                float[] lastPoint = (float[]) third;
                float startX = lastPoint[0];
                float startY = lastPoint[1];
                ((brushes.PenBrush) second).drawSegment((Canvas) first, lastPoint, endX, endY);
                // The start values were captured before drawSegment. If the array still holds them
                // afterwards, the end point is also drawn as a dot.
                float[] currentPoint = (float[]) third;
                // The stroke did not move, so it is drawn as a single dot
                if (startX == currentPoint[0] && startY == currentPoint[1]) {
                    ((brushes.PenBrush) second).drawDot((Canvas) first, endX, endY);
                }
            } else {
                float[] lastPoint = (float[]) third;
                if (lastPoint == null) {
                    third = new float[]{endX, endY};
                } else {
                    ((brushes.PenBrush) second).drawSegment((Canvas) first, lastPoint, endX, endY);
                }
            }
        }
    }

    /**
     * The crop option is added only when an override region is held in second; otherwise the
     * builder is left untouched.
     */
    @Override
    public final void applyCropRegion(capture.RequestOptionsBuilder builder) {
        Rect rect = (Rect) second;
        if (rect != null) {
            builder.setOption(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    @Override
    public final Object get() {
        // Each call pulls fresh values from all four sources and builds a new WorkStarter from
        // them.
        Executor executor = (Executor) ((supply.InstanceSource) first).get();
        persistence.EventRecords eventRecords = (persistence.EventRecords) ((supply.InstanceSource) second).get();
        app.dispatch3.TaskScheduler scheduler = (app.dispatch3.TaskScheduler) ((supply.InstanceSource) third).get();
        return new app.dispatch3.WorkStarter(executor, eventRecords, scheduler, (app.providers.SyncGuard) ((supply.InstanceSource) fourth).get());
    }

    /**
     * The override region in second, when present, takes precedence over the sensor's active
     * array.
     */
    @Override
    public final Rect getActiveArraySize() {
        Rect rect = (Rect) second;
        if (rect != null) {
            return rect;
        }
        Rect activeArray = (Rect) ((app.doc2pdf.progress.CameraTraits) first).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Fails fast with a NullPointerException when the camera does not report an active array
        // size.
        activeArray.getClass();
        return activeArray;
    }

    @Override
    public final void setCanvasListener(drawing.Brush brush) {
        // The cast means any brush that is not a PenBrush throws ClassCastException here. drawPath
        // later uses this brush.
        second = (brushes.PenBrush) brush;
    }

    @Override
    public final void drawCachedBitmap(Canvas canvas) {
        // Drawn at the origin with no Paint, so the bitmap appears unscaled in the canvas's
        // top-left corner.
        canvas.drawBitmap((Bitmap) fourth, 0.0f, 0.0f, null);
    }

    @Override
    public final boolean onActionItemClicked2(androidx.appcompat.view.ActionMode mode, MenuItem menuItem) {
        // The menu item is wrapped anew on every click, unlike modes and menus, which come from
        // caches.
        return ((ActionMode.Callback) first).onActionItemClicked(wrapActionMode(mode), new androidx.appcompat.view.menu.MenuItemWrapperICS((Context) second, (androidx.core.internal.view.SupportMenuItem) menuItem));
    }

    @Override
    public final boolean onCreateActionMode2(androidx.appcompat.view.ActionMode mode, androidx.core.internal.view.SupportMenu menu) {
        return ((ActionMode.Callback) first).onCreateActionMode(wrapActionMode(mode), wrapMenu(menu));
    }

    /**
     * Clears the target and override crop regions and fails any waiting crop future, so a caller
     * blocked on a zoom or crop change sees a cancellation instead of waiting forever.
     */
    @Override
    public final void cancelPending() {
        fourth = null;
        second = null;
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) third;
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            third = null;
        }
    }

    /**
     * Fills the ArrayList stored under each document id key with that document's pages. Rows whose
     * document id is not a key are ignored. An empty map returns without querying.
     */
    public final void queryPagesByDocumentIds(androidx.collection.LongSparseArray documentIds) {
        if (documentIds.size() == 0) {
            return;
        }
        // Larger key sets are loaded in chunks of 999 ids
        if (documentIds.size() > 999) {
            // Keeps each IN list within SQLite's default limit of 999 bound variables. Example:
            // 2100 ids are sent as batches of 999, 999 and 102, with the same batch map cleared
            // and refilled between calls.
            app.settings.ChunkLoader loader = new app.settings.ChunkLoader(this, 1);
            androidx.collection.LongSparseArray batch = new androidx.collection.LongSparseArray(999);
            int size = documentIds.size();
            int batchCount = 0;
            for (int index = 0; index < size; index++) {
                batch.put(documentIds.keyAt(index), documentIds.valueAt(index));
                batchCount++;
                if (batchCount == 999) {
                    loader.invoke(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loader.invoke(batch);
            }
            return;
        }
        // Builds one "?" placeholder per key; for three ids the clause ends as IN (?,?,?).
        StringBuilder builder = colors.ColorUtils.builderOf("SELECT `pageId`,`originalImageUri`,`croppedImageUri`,`filteredImageUri`,`documentId`,`pageNumber` FROM `pages` WHERE `documentId` IN (");
        int count = documentIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), count);
        int argIndex = 1;
        // Room binding indexes start at 1, so the key at position 0 binds to argument 1.
        for (int index = 0; index < documentIds.size(); index++) {
            query.bindLong(argIndex, documentIds.keyAt(index));
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) first, query, false);
        try {
            int documentIdColumn = androidx.room.util.CursorUtil.getColumnIndex(cursor, "documentId");
            // Without a documentId column nothing can be matched, so the lists stay as they were.
            if (documentIdColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList pages = (ArrayList) documentIds.get(cursor.getLong(documentIdColumn));
                if (pages != null) {
                    // Columns are read by position, which relies on the SELECT listing pageId, the
                    // three image URIs, documentId and pageNumber in that order.
                    Page page = new Page(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5));
                    pages.add(page);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Pairs a set of view states with an animator and attaches the shared listener held in fourth.
     * The slot layout comes from constructor variant 14.
     */
    public final void addAnimator(int[] states, ValueAnimator valueAnimator) {
        AnimatorTuple tuple = new AnimatorTuple(states, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) fourth);
        ((ArrayList) first).add(tuple);
    }

    /**
     * Gathers the names of every missing required property into one message. Example: with only a
     * resolution set, the exception reads "Missing required properties: dynamicRange
     * expectedFrameRateRange". The implementation options in fourth are optional.
     */
    public final streams.StreamSetup buildConfig() {
        String missing;
        if ((Size) first == null) {
            missing = " resolution";
        } else {
            missing = "";
        }
        if ((camerafmt.DynamicRangeSpec) second == null) {
            missing = missing.concat(" dynamicRange");
        }
        if ((Range) third == null) {
            missing = app.shapes.ShapeHelper.concatString(missing, " expectedFrameRateRange");
        }
        if (missing.isEmpty()) {
            return new streams.StreamSetup((Size) first, (camerafmt.DynamicRangeSpec) second, (Range) third, (streams.ImplOptions) fourth);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Finds an existing wrapper by identity of the wrapped mode with a linear scan. On a miss it
     * creates a wrapper and appends it, so the list only grows.
     */
    public final app.actionmode.ActionModeWrapper wrapActionMode(androidx.appcompat.view.ActionMode mode) {
        app.actionmode.ActionModeWrapper wrapper;
        int size = ((ArrayList) third).size();
        for (int index = 0; index < size; index++) {
            wrapper = (app.actionmode.ActionModeWrapper) ((ArrayList) third).get(index);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        wrapper = new app.actionmode.ActionModeWrapper((Context) second, mode);
        ((ArrayList) third).add(wrapper);
        return wrapper;
    }

    public final long insert(app.documents.Document document) {
        RoomDatabase database = (RoomDatabase) first;
        // Room forbids blocking transactions inside a suspending one; the check throws in that
        // case before any work starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long rowId = ((app.documents.DocumentInsertion) second).insertAndReturnId(document);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            // Ending without setTransactionSuccessful rolls the insert back, so an exception from
            // the adapter leaves no row behind.
            database.endTransaction();
        }
    }

    public final Object loadDocument(int documentId, kotlin.coroutines.Continuation<? super app.documents.Document> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documents WHERE documentId = ?", 1);
        query.bindLong(1, documentId);
        // Runs the read off the caller through Room's coroutine support; the cancellation signal
        // lets a cancelled coroutine stop the query.
        return CoroutinesRoom.execute((RoomDatabase) first, false, new CancellationSignal(), new DocumentQueryCallable(this, query, 0), continuation);
    }

    public final LiveData observeDocument(int documentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documents WHERE documentId = ?", 1);
        query.bindLong(1, documentId);
        // The LiveData re-runs the query whenever the pages or documents tables change, so
        // observers see page edits as well as document edits.
        return ((RoomDatabase) first).getInvalidationTracker().createLiveData(new String[]{"pages", "documents"}, false, new DocumentQueryCallable(this, query, 1));
    }

    public final Menu wrapMenu(androidx.core.internal.view.SupportMenu compatMenu) {
        Menu menu = (Menu) ((collection.SimpleMap) fourth).get(compatMenu);
        // Menu wrappers are cached per compat menu in fourth, so one menu always maps to the same
        // wrapper.
        if (menu == null) {
            menu = new androidx.appcompat.view.menu.MenuWrapperICS((Context) second, compatMenu);
            ((collection.SimpleMap) fourth).put(compatMenu, menu);
        }
        return menu;
    }

    public final Integer queryMaxPageNumber(int documentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(pageNumber) FROM pages WHERE documentId = ?", 1);
        query.bindLong(1, documentId);
        ((RoomDatabase) first).assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) first, query, false);
        try {
            // MAX over no rows returns a single NULL, so a document without pages gives null
            // rather than 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final SystemIdInfo querySystemIdInfo(WorkGenerationalId workGenerationalId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workGenerationalId, "id");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        String workSpecId = workGenerationalId.workSpecId;
        // A null id is bound as SQL NULL, which matches no rows under "=".
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        query.bindLong(2, workGenerationalId.generation);
        ((RoomDatabase) first).assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) first, query, false);
        try {
            int workSpecIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int generationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "generation");
            int systemIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            SystemIdInfo systemIdInfo = null;
            // Only the first matching row is read; with no match the method returns null.
            if (cursor.moveToFirst()) {
                String storedWorkSpecId = !cursor.isNull(workSpecIdColumn) ? cursor.getString(workSpecIdColumn) : null;
                int generation = cursor.getInt(generationColumn);
                int systemId = cursor.getInt(systemIdColumn);
                systemIdInfo = new SystemIdInfo(storedWorkSpecId, generation, systemId);
            }
            return systemIdInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the insert inside a transaction on a background thread, so a failing insert rolls back.
     */
    public final void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        ((RoomDatabase) first).assertNotMainThread();
        ((RoomDatabase) first).beginTransaction();
        try {
            ((insertion.InsertAdapter) second).insert(systemIdInfo);
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
    }

    /**
     * Offers the message without suspending. A closed channel rethrows its close cause, or a
     * ClosedSendChannelException when there is none. Any other failure is an
     * IllegalStateException.
     */
    public final void trySend(app.datastore.PendingMessage message) {
        try {
            Object result = ((messaging.MessageChannel) third).trySend(message);
            if (result instanceof kotlinx.coroutines.channels.ChannelResult.Closed) {
                kotlinx.coroutines.channels.ChannelResult.Closed failureResult = result instanceof kotlinx.coroutines.channels.ChannelResult.Closed ? (kotlinx.coroutines.channels.ChannelResult.Closed) result : null;
                Throwable cause = failureResult == null ? null : failureResult.cause;
                if (cause == null) {
                    throw new ClosedSendChannelException("Channel was closed normally");
                }
                throw cause;
            } else if (!(result instanceof messaging.FailedState)) {
                // The first pending message starts the consumer
                if (((AtomicInteger) fourth).getAndIncrement() == 0) {
                    // Only the send that moves the counter from 0 to 1 launches a consumer, so
                    // later sends while the count is above zero add no extra consumers.
                    kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.datastore.ConsumeJob(this, null));
                }
            } else {
                throw new IllegalStateException("Check failed.".toString());
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including checked throwables, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final Object runInTransaction(int documentId, app.scan4.DocumentType type, kotlin.coroutines.Continuation continuation) {
        // The true flag runs the type update inside a transaction.
        return CoroutinesRoom.execute((RoomDatabase) first, true, new UpdateDocumentTypeCallable(this, type, documentId), continuation);
    }

    public final void postNotify(int value) {
        install.ListenerRegistry registry = (install.ListenerRegistry) fourth;
        install.StateUpdate update = (install.StateUpdate) first;
        // Posts the notification to the registry's main-thread handler, so listeners are called on
        // the main thread and not on the caller's thread.
        registry.mainHandler.post(new tasks.NotifyTask(registry, update, 6, value));
    }

    @Override
    public final Object provideFile() {
        // A module without a provided value fails with the same NullPointerException a generated
        // provider would throw.
        if (((install.ModuleHolder) (provision.ProvidesModuleHost) first).module.provided != null) {
            // The other three providers are resolved before a new LocalManager is returned.
            File file = (File) ((provision.ProvidesModuleHost) second).provideFile();
            install.SessionState sessionState = (install.SessionState) ((provision.ProvidesModuleHost) third).provideFile();
            provision.ProviderSupport.ensure((provision.ProvidesModuleHost) fourth);
            return new local.LocalManager();
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps a single item in first; the other slots start null.
     */
    public DataHolder(wrapped.WrappedItem item) {
        second = null;
        third = null;
        fourth = null;
        first = item;
    }

    // Precomputes the squaring matrix modulo the given polynomial and its inverse
    public DataHolder(FiniteField field, FieldPolynomial polynomial) {
        // Builds the squaring matrix in third: row i is x^(2i) reduced modulo the polynomial, for
        // i from 0 to degree - 1. It then inverts that matrix into fourth by Gauss-Jordan
        // elimination.
        first = field;
        second = polynomial;
        int[] polynomialCoefficients = polynomial.coefficients;
        int degree = polynomialCoefficients.length - 1;
        // A zero top coefficient makes degree -1, and the array allocation below then throws
        // NegativeArraySizeException.
        if (polynomialCoefficients[degree] == 0) {
            degree = -1;
        }
        third = new FieldPolynomial[degree];
        int row = 0;
        int half;
        while (true) {
            // Rows below degree / 2 have 2i below the degree, so x^(2i) needs no reduction.
            // Example: for degree 5, rows 0 and 1 are x^0 and x^2, and rows 2 to 4 go through the
            // division loop.
            half = degree >> 1;
            if (row >= half) {
                break;
            }
            int power = row << 1;
            int[] monomial = new int[power + 1];
            monomial[power] = 1;
            FieldPolynomial[] squares = (FieldPolynomial[]) third;
            FiniteField currentField = (FiniteField) first;
            squares[row] = new FieldPolynomial(currentField, monomial);
            row++;
        }
        // Remaining rows reduce x^(2i) by long division against the modulus and keep the
        // remainder.
        for (; half < degree; half++) {
            int power = half << 1;
            int[] monomial = new int[power + 1];
            monomial[power] = 1;
            FiniteField currentField = (FiniteField) first;
            FieldPolynomial monomialPolynomial = new FieldPolynomial(currentField, monomial);
            FieldPolynomial[] squares = (FieldPolynomial[]) third;
            FieldPolynomial modulus = (FieldPolynomial) second;
            int[] dividend = monomialPolynomial.coefficients;
            int[] divisor = modulus.coefficients;
            int divisorDegree = FieldPolynomial.degreeOf(divisor);
            if (divisorDegree == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int length = dividend.length;
            int[] remainder = new int[length];
            int divisorLead = FieldPolynomial.degreeOf(divisor);
            // The inverse of the divisor's leading coefficient turns each step's scale factor into
            // one field multiplication.
            int leadInverse = currentField.inverse(divisorLead == -1 ? 0 : divisor[divisorLead]);
            System.arraycopy(dividend, 0, remainder, 0, length);
            int factor;
            int[] shifted;
            // Each pass scales the divisor by factor, shifts it up by the degree gap, and folds it
            // into the remainder. The loop stops once the remainder's degree drops below the
            // divisor's.
            for (; divisorDegree <= FieldPolynomial.degreeOf(remainder); remainder = monomialPolynomial.add(monomialPolynomial.multiplyByElement(factor, shifted), remainder)) {
                int remainderLead = FieldPolynomial.degreeOf(remainder);
                factor = gfmath.FieldMath.multiply(remainderLead == -1 ? 0 : remainder[remainderLead], leadInverse, currentField.polynomial);
                // Example: a remainder of degree 8 against a divisor of degree 5 gives shift 3, so
                // the divisor's coefficients are copied starting at index 3.
                int shift = FieldPolynomial.degreeOf(remainder) - divisorDegree;
                int divisorTop = FieldPolynomial.degreeOf(divisor);
                if (divisorTop == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[divisorTop + shift + 1];
                    divisorTop++;
                    System.arraycopy(divisor, 0, shifted, shift, divisorTop);
                }
            }
            squares[half] = new FieldPolynomial(currentField, remainder);
        }
        int[] modulusCoefficients = ((FieldPolynomial) second).coefficients;
        int size = modulusCoefficients.length - 1;
        if (modulusCoefficients[size] == 0) {
            size = -1;
        }
        // The matrix rows are deep-copied so elimination does not alter the squaring matrix kept
        // in third.
        FieldPolynomial[] working = new FieldPolynomial[size];
        int last = size - 1;
        for (int index = last; index >= 0; index--) {
            FieldPolynomial source = ((FieldPolynomial[]) third)[index];
            FieldPolynomial copy = new FieldPolynomial();
            copy.field = source.field;
            copy.degree = source.degree;
            int[] sourceCoefficients = source.coefficients;
            int[] copiedCoefficients = new int[sourceCoefficients.length];
            System.arraycopy(sourceCoefficients, 0, copiedCoefficients, 0, sourceCoefficients.length);
            copy.coefficients = copiedCoefficients;
            working[index] = copy;
        }
        // fourth starts as the identity: row i is the monomial x^i, whose only coefficient 1 sits
        // at index i.
        fourth = new FieldPolynomial[size];
        for (; last >= 0; last--) {
            FieldPolynomial[] roots = (FieldPolynomial[]) fourth;
            FiniteField currentField = (FiniteField) first;
            FieldPolynomial unit = new FieldPolynomial();
            unit.field = currentField;
            unit.degree = last;
            (unit.coefficients = new int[last + 1])[last] = 1;
            roots[last] = unit;
        }
        // Gauss-Jordan elimination; the inverse builds up in the unit rows
        for (int column = 0; column < size; column++) {
            // A zero pivot is replaced by swapping in the first lower row with a nonzero entry in
            // this column. The same swap is applied to the inverse rows so both matrices stay
            // aligned.
            if (working[column].coefficientAt(column) == 0) {
                int found = 0;
                for (int other = column + 1; other < size; other++) {
                    if (working[other].coefficientAt(column) != 0) {
                        FieldPolynomial swapped = working[column];
                        working[column] = working[other];
                        working[other] = swapped;
                        FieldPolynomial[] roots = (FieldPolynomial[]) fourth;
                        FieldPolynomial swappedRoot = roots[column];
                        roots[column] = roots[other];
                        roots[other] = swappedRoot;
                        // Setting other to size ends the search after the first swap.
                        other = size;
                        found = 1;
                    }
                }
                if (found == 0) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // The pivot row and its inverse row are both scaled by the pivot's inverse so the
            // pivot becomes 1.
            int pivot = working[column].coefficientAt(column);
            int pivotInverse = ((FiniteField) first).inverse(pivot);
            FieldPolynomial pivotRow = working[column];
            if (!pivotRow.field.contains(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivotRow.coefficients = pivotRow.multiplyByElement(pivotInverse, pivotRow.coefficients);
            pivotRow.updateDegree();
            FieldPolynomial rootRow = ((FieldPolynomial[]) fourth)[column];
            if (!rootRow.field.contains(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            rootRow.coefficients = rootRow.multiplyByElement(pivotInverse, rootRow.coefficients);
            rootRow.updateDegree();
            // Every other row with a nonzero entry in this column gets that entry times the pivot
            // row added to it, in both matrices, which clears the column outside the pivot.
            for (int other = 0; other < size; other++) {
                if (other != column) {
                    int coefficient = working[other].coefficientAt(column);
                    if (coefficient != 0) {
                        FieldPolynomial sourceRow = working[column];
                        FiniteField sourceField = sourceRow.field;
                        if (!sourceField.contains(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledCoefficients = sourceRow.multiplyByElement(coefficient, sourceRow.coefficients);
                        FieldPolynomial scaledRow = new FieldPolynomial(sourceField, scaledCoefficients);
                        FieldPolynomial sourceRootRow = ((FieldPolynomial[]) fourth)[column];
                        FiniteField rootField = sourceRootRow.field;
                        if (!rootField.contains(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledRootCoefficients = sourceRootRow.multiplyByElement(coefficient, sourceRootRow.coefficients);
                        FieldPolynomial scaledRootRow = new FieldPolynomial(rootField, scaledRootCoefficients);
                        FieldPolynomial targetRow = working[other];
                        targetRow.coefficients = targetRow.add(targetRow.coefficients, scaledRow.coefficients);
                        targetRow.updateDegree();
                        FieldPolynomial targetRootRow = ((FieldPolynomial[]) fourth)[other];
                        targetRootRow.coefficients = targetRootRow.add(targetRootRow.coefficients, scaledRootRow.coefficients);
                        targetRootRow.updateDegree();
                    }
                }
            }
        }
    }

    public DataHolder(RoomDatabase database, int variant) {
        // Variant 11 sets up the document DAO: an insertion adapter, statement variants and image
        // utilities. Any other value sets up the SystemIdInfo DAO: its insert adapter and two
        // delete statements, one matching work id and generation and one matching work id alone.
        if (variant != 11) {
            first = database;
            second = new ElementView(this, database, 2);
            third = new DeleteSystemIdInfoQuery(database, 0);
            fourth = new DeleteSystemIdInfoQuery(database, 1);
            return;
        }
        fourth = new ImageUtils(21);
        first = database;
        second = new app.documents.DocumentInsertion(database);
        third = new StatementVariants(this, database, 2);
    }

    /**
     * Stores the four values as given, with no checks; callers choose the role.
     */
    public DataHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public DataHolder(Typeface typeface, flatdata.MetadataTable metadata) {
        this.fourth = typeface;
        this.first = metadata;
        this.third = new emoji.GlyphNode(1024);
        flatdata.MetadataTable table = (flatdata.MetadataTable) this.first;
        // An offset of 0 means the glyph list is absent, giving length 0, an empty char array and
        // no glyphs indexed.
        int listOffset = table.offsetOf(6);
        int listLength;
        if (listOffset != 0) {
            int vectorPosition = listOffset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            listLength = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            listLength = 0;
        }
        // Two chars are reserved per glyph because a codepoint above the Basic Multilingual Plane
        // needs a surrogate pair.
        this.second = new char[listLength * 2];
        flatdata.MetadataTable countTable = (flatdata.MetadataTable) this.first;
        int countOffset = countTable.offsetOf(6);
        int glyphCount = 0;
        if (countOffset != 0) {
            int vectorPosition = countOffset + countTable.position;
            glyphCount = ((ByteBuffer) countTable.buffer).getInt(vectorPosition + ((ByteBuffer) countTable.buffer).getInt(vectorPosition));
        }
        for (int index = 0; index < glyphCount; index++) {
            emoji.GlyphInfo glyph = new emoji.GlyphInfo(this, index);
            flatdata.TableBase glyphTable = glyph.table();
            int codepointOffset = glyphTable.offsetOf(4);
            // A codepoint that fits in one char leaves the second char of its pair as 0.
            char[] chars = Character.toChars(codepointOffset != 0 ? ((ByteBuffer) glyphTable.buffer).getInt(codepointOffset + glyphTable.position) : 0);
            char[] charArray = (char[]) this.second;
            int charIndex = index * 2;
            charArray[charIndex] = chars[0];
            if (chars.length == 2) {
                charArray[charIndex + 1] = chars[1];
            }
            // Every glyph must have at least one codepoint; the glyph is then entered into the
            // lookup node across codepoints 0 to count - 1.
            androidx.core.util.Preconditions.checkArgument(glyph.codepointCount() > 0, "invalid metadata codepoint length");
            ((emoji.GlyphNode) this.third).put(glyph, 0, glyph.codepointCount() - 1);
        }
    }

    /**
     * Leaves all four slots null for a caller to fill.
     */
    public DataHolder() {
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased type parameter is unchecked, so checked throwables pass through
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
