/*
 * Starts watching the document shown by a DocumentScanActivity, run as a coroutine body. It looks
 * up the database session and asks it for a LiveData of the document keyed by the activity's
 * documentId. It then registers an observer that forwards changes to a ScanResultsUiUpdater bound
 * to the activity. Because the activity is the LifecycleOwner, updates arrive only while it is
 * active, and the observer is removed when it is destroyed.
 */
package app.scan4;

import androidx.lifecycle.LiveData;
import app.lifecycle.ObserverAdapter;

import app.storage.AppDatabaseProvider;
import app.support.DataHolder;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DocumentPagesObserver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DocumentScanActivity activity;

    public DocumentPagesObserver(DocumentScanActivity documentScanActivity, Continuation<Object> continuation) {
        super(2, continuation);
        this.activity = documentScanActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocumentPagesObserver(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DocumentPagesObserver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DocumentScanActivity documentScanActivity = this.activity;
        // documentId is read once here, so a later change to that field does not retarget this
        // LiveData.
        LiveData<?> observeDocument = ((DataHolder) AppDatabaseProvider.getInstance(documentScanActivity).getSession()).observeDocument(documentScanActivity.documentId);
        ScanResultsUiUpdater documentScanCallback = new ScanResultsUiUpdater(documentScanActivity, 0);
        // Each run registers one more observer, so launching this twice gives duplicate callbacks.
        observeDocument.observe(documentScanActivity, new ObserverAdapter(5, documentScanCallback));
        return Unit.INSTANCE;
    }
}
