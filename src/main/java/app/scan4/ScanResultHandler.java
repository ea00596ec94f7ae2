/*
 * Routes activity results into DocumentScanActivity's import paths. For a single URI handled by
 * ImportUriCoroutine, it shows the progress bar, logs the URI under PDF_Processing and launches
 * the job on the IO dispatcher. When the job ends, it hides the bar and closes the activity on the
 * UI thread. The list case and the other single-URI case both funnel into processPendingImages.
 */
package app.scan4;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.util.List;

/**
 * Result callback with three behaviours chosen by which. 0 runs ImportUriCoroutine for one URI
 * and finishes the activity when it ends. 1 passes a URI list to processPendingImages. Any other
 * value passes one URI as a one-item list.
 */
public final class ScanResultHandler<T> implements ActivityResultCallback<T> {
    /**
     * Fixed at construction; the cast applied to each result depends on it, so a value of the
     * wrong type throws ClassCastException.
     */
    public final int which;
    public final DocumentScanActivity this$0;

    public ScanResultHandler(DocumentScanActivity documentScanActivity, int which) {
        this.which = which;
        this.this$0 = documentScanActivity;
    }

    @Override
    public final void onActivityResult(T value) {
        switch (this.which) {
            case 0: {
                Uri uri = (Uri) value;
                DocumentType companion = DocumentScanActivity.scanMode;
                DocumentScanActivity this$0 = this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null URI does nothing: no progress bar, no job, and the activity stays open.
                if (uri != null) {
                    this$0.getBinding().progressBar.setVisibility(View.VISIBLE);
                    Log.d("PDF_Processing", "uri=" + uri);
                    kotlinx.coroutines.Job job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImportUriCoroutine(this$0, uri, null));
                    // invokeOnCompletion fires on success, failure or cancellation alike, so the
                    // activity finishes even when the import fails.
                    job.invokeOnCompletion(cause -> {
                        // The completion handler may run on an IO thread, so the view change and
                        // finish are posted to the UI thread.
                        this$0.runOnUiThread(() -> {
                            // importPdf sets RESULT_OK itself once every page is stored.
                            this$0.getBinding().progressBar.setVisibility(View.GONE);
                            this$0.finish();
                        });
                        return kotlin.Unit.INSTANCE;
                    });
                }
                break;
            }
            case 1: {
                List uris = (List) value;
                DocumentType companion = DocumentScanActivity.scanMode;
                DocumentScanActivity this$0 = this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Unlike the single-URI cases, a null list is not skipped: checkNotNull throws.
                kotlin.jvm.internal.Intrinsics.checkNotNull(uris);
                this$0.processPendingImages(uris);
                break;
            }
            default: {
                Uri uri = (Uri) value;
                DocumentType companion = DocumentScanActivity.scanMode;
                DocumentScanActivity this$0 = this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (uri != null) {
                    // Wrapping the one URI with listOf lets both image paths share
                    // processPendingImages.
                    this$0.processPendingImages(kotlin.collections.CollectionsKt.listOf(uri));
                }
                break;
            }
        }
    }
}
