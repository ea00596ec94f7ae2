package app.dispatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the in-app review that the fill-and-sign viewer shows before it saves (kind 1,
 * SaveDocumentClickListener): whatever the review's outcome, the document is then saved.
 */
public final class ConversionRequest implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public ConversionRequest(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        ((SaveDocumentClickListener) this.target).viewer.saveDocument();
    }
}
