/*
 * Runs as a coroutine body that opens the watermark screen's next intent, either straight away or
 * by way of an ad. create copies the activity and intent into a fresh instance. invoke builds that
 * instance and runs invokeSuspend once. invokeSuspend does all the work without suspending and
 * returns Unit.
 */
package app.watermark.ui;

import android.content.Intent;

import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import app.listeners2.StartActivityWork;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* Starts the given intent, showing an ad first for non-premium users when one is ready. */
public final class OpenAfterAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WatermarkActivity activity;
    public final Intent intent;

    /**
     * Arity 2 matches the scope and continuation pair that invoke receives.
     */
    public OpenAfterAdCoroutine(WatermarkActivity watermarkActivity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend here always returns Unit, so its result is dropped and Unit is returned
        // directly.
        OpenAfterAdCoroutine openAfterAdCoroutine = (OpenAfterAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openAfterAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenAfterAdCoroutine(this.activity, this.intent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown before any ad or activity
        // call is made.
        ResultKt.throwOnFailure(obj);
        WatermarkActivity watermarkActivity = this.activity;
        boolean isPremium = BillingManager.getInstance().purchasesUpdated;
        Intent intent = this.intent;
        // The ad path needs all three conditions: no purchase flag, an ad settings object, and a
        // loaded ad. If any one fails, the intent opens at once. On the ad path the activity and
        // intent go to the StartActivityWork callback, and this method neither starts nor finishes
        // anything itself.
        if (!isPremium && DigitalSignatureApp.instance.adSettings != null && DigitalSignatureApp.instance.adSettings.isLoaded()) {
            AdLoaderProvider.getInstance().showAd(watermarkActivity, DigitalSignatureApp.instance.adSettings, new StartActivityWork(watermarkActivity, intent, 15), true);
        } else {
            watermarkActivity.startActivity(intent);
            // Finishing takes the watermark screen off the back stack, so pressing back on the new
            // screen does not return here.
            watermarkActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
