/*
 * Adapts the Android MeasurementManager system service to continuation-taking methods. C registers
 * an attribution source, D a trigger, and j asks for the measurement API status; each wraps the
 * continuation with f_2.z in a Jb.g_2, calls s, passes a k_2 built on it as the result receiver,
 * then returns what r gives, with C and D turning any non-suspended value into Unit.
 */
package app.measurement;

import io.records.DeletionHelper;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import async.InlineExecutor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import q0.k_2;

import pdf.selection.f_2;

public final class MeasurementClient extends com.bumptech.glide.c_2 {

    public final MeasurementManager manager;

    /**
     * getSystemService returns null where the service does not exist, and
     * checkNotNullExpressionValue then throws NullPointerException, so construction fails on such
     * devices.
     */
    public MeasurementClient(Context context) {
        MeasurementManager measurementManager = (MeasurementManager) context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(measurementManager, "context.getSystemService…:class.java\n            )");
        this.manager = measurementManager;
    }

    @Override
    public Object C(Uri uri, InputEvent inputEvent, Continuation continuation) {
        Jb.g_2 cancellable = new Jb.g_2(1, f_2.z(continuation));
        cancellable.s();
        manager.registerSource(uri, inputEvent, new InlineExecutor(2), new k_2(cancellable));
        Object r = cancellable.r();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Returning COROUTINE_SUSPENDED tells the caller to suspend; any other value means the
        // call has completed, reported as Unit.
        if (r == coroutineSingletons) {
            return r;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object D(Uri uri, Continuation continuation) {
        Jb.g_2 cancellable = new Jb.g_2(1, f_2.z(continuation));
        cancellable.s();
        manager.registerTrigger(uri, new InlineExecutor(6), new k_2(cancellable));
        Object r = cancellable.r();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (r == coroutineSingletons) {
            return r;
        }
        return Unit.INSTANCE;
    }

    public Object deleteRegistrations(DeletionRequest request, Continuation continuation) {
        new Jb.g_2(1, f_2.z(continuation)).s();
        DeletionHelper.prepareDeletion();
        throw null;
    }

    @Override
    public Object j(Continuation continuation) {
        Jb.g_2 cancellable = new Jb.g_2(1, f_2.z(continuation));
        cancellable.s();
        manager.getMeasurementApiStatus(new InlineExecutor(5), new k_2(cancellable));
        Object r = cancellable.r();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return r;
    }

    public Object registerWebSource(ScrollController scrollController, Continuation continuation) {
        new Jb.g_2(1, f_2.z(continuation)).s();
        DeletionHelper.prepareWebSource();
        throw null;
    }

    public Object registerWebTrigger(WatermarkType watermarkType, Continuation continuation) {
        new Jb.g_2(1, f_2.z(continuation)).s();
        DeletionHelper.prepareWebTrigger();
        throw null;
    }
}
