package app.listeners2;

import android.net.Uri;

import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that DashboardActivity launches on the IO dispatcher for a document it was handed
 * (shared stream, opened data or a picker's result): openDocumentCoroutine copies it and opens
 * its viewer. displayButtons goes to the PDF viewer's DisplayButtonsOnStart.
 */
public final class OpenDocumentCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DashboardActivity activity;
    public final Uri uri;
    public final boolean displayButtons;

    public OpenDocumentCoroutine(DashboardActivity activity, Uri uri, Continuation<?> completion) {
        this(activity, uri, false);
    }

    public OpenDocumentCoroutine(DashboardActivity activity, Uri uri, boolean displayButtons) {
        this.activity = activity;
        this.uri = uri;
        this.displayButtons = displayButtons;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        OpenDocumentCoroutineKt.openDocumentCoroutine(activity, uri, displayButtons);
        return Unit.INSTANCE;
    }
}
