package app.listeners2;

import android.net.Uri;

import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Opens a document that a picker returned to DashboardActivity: starts at once, on the IO
 * dispatcher. displayButtons is true for the document picker (request 2) and false for an image
 * (request 351271).
 */
public final class ImageLoadTask {
    public final DashboardActivity activity;
    public final Uri uri;
    public final boolean displayButtons;

    public ImageLoadTask(DashboardActivity activity, Uri uri, boolean displayButtons) {
        this.activity = activity;
        this.uri = uri;
        this.displayButtons = displayButtons;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new OpenDocumentCoroutine(activity, uri, displayButtons));
    }
}
