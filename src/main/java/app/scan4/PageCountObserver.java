/*
 * Starts watching the document shown by a PageSliderActivity, run as a coroutine body. It gets the
 * database session and asks it for a LiveData of the document with the activity's documentId. Each
 * update passes through an ObserverAdapter to a CallbackHandler built around the activity. The
 * activity is the LifecycleOwner, so delivery follows its lifecycle and stops when it is
 * destroyed.
 */
package app.scan4;

import androidx.lifecycle.LiveData;
import app.lifecycle.ObserverAdapter;

import app.storage.AppDatabaseProvider;
import app.datastore.CallbackHandler;
import app.support.DataHolder;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PageCountObserver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PageSliderActivity activity;

    public PageCountObserver(PageSliderActivity pageSliderActivity, Continuation<Object> continuation) {
        super(2, continuation);
        this.activity = pageSliderActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageCountObserver(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PageCountObserver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PageSliderActivity pageSliderActivity = this.activity;
        // documentId is read once, when the coroutine runs; later changes to that field do not
        // switch the LiveData.
        LiveData<?> observeDocument = ((DataHolder) AppDatabaseProvider.getInstance(pageSliderActivity).getSession()).observeDocument(pageSliderActivity.documentId);
        // Every launch adds a separate observer, so launching twice delivers each change twice.
        observeDocument.observe(pageSliderActivity, new ObserverAdapter(6, new CallbackHandler((Object) pageSliderActivity, 13)));
        return Unit.INSTANCE;
    }
}
