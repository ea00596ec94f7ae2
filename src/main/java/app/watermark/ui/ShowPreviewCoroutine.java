/*
 * Coroutine body that puts the watermark screen into a busy state. It shows the loading indicator
 * and passes both the PDF preview layout and the watermark settings scroll view to
 * disableViewTree. It then sets the full-screen container's background to the bitmap from
 * blurBackground and makes the container visible. invoke builds a fresh instance through create
 * and runs invokeSuspend once, which finishes without suspending.
 */
package app.watermark.ui;

import app.binding.ActivityWatermarkBinding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/* Shows the loading overlay with a blurred background and disables the editing views. */
public final class ShowPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WatermarkActivity activity;

    public ShowPreviewCoroutine(WatermarkActivity watermarkActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowPreviewCoroutine showPreviewCoroutine = (ShowPreviewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showPreviewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowPreviewCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown before any view changes.
        ResultKt.throwOnFailure(obj);
        WatermarkActivity watermarkActivity = this.activity;
        // Each step reads the activity's binding field again. If that field was never assigned,
        // the step throws an uninitialized-property exception naming binding. So this must only
        // run after the activity has set its binding.
        ActivityWatermarkBinding settingsScreenBinding = watermarkActivity.binding;
        if (settingsScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        settingsScreenBinding.loadingIndicator.setVisibility(View.VISIBLE);
        ActivityWatermarkBinding settingsScreenBinding2 = watermarkActivity.binding;
        if (settingsScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout layoutPreviewPdf = settingsScreenBinding2.layoutPreviewPdf;
        Intrinsics.checkNotNullExpressionValue(layoutPreviewPdf, "layoutPreviewPdf");
        // Nothing in this class enables these view trees again, so after this runs they stay
        // disabled until other code changes them.
        WatermarkActivity.disableViewTree(layoutPreviewPdf);
        ActivityWatermarkBinding settingsScreenBinding3 = watermarkActivity.binding;
        if (settingsScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ScrollView layoutWatermark = settingsScreenBinding3.layoutWatermark;
        Intrinsics.checkNotNullExpressionValue(layoutWatermark, "layoutWatermark");
        WatermarkActivity.disableViewTree(layoutWatermark);
        ActivityWatermarkBinding settingsScreenBinding4 = watermarkActivity.binding;
        if (settingsScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View fullScreenContainer = settingsScreenBinding4.fullScreenContainer;
        Intrinsics.checkNotNullExpressionValue(fullScreenContainer, "fullScreenContainer");
        // The blurred background is set before the container is made visible, so the overlay
        // already shows the blur when it appears. blurBackground is called every time this body
        // runs.
        fullScreenContainer.setBackground(new BitmapDrawable(watermarkActivity.getResources(), watermarkActivity.blurBackground()));
        ActivityWatermarkBinding settingsScreenBinding5 = watermarkActivity.binding;
        // The final check has its branches swapped, but it works like the others: with a binding
        // present, the container is shown and Unit is returned; otherwise the same exception is
        // thrown.
        if (settingsScreenBinding5 != null) {
            settingsScreenBinding5.fullScreenContainer.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
