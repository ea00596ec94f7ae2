/*
 * Gives DocumentScanActivity its permission-request and task-failure handling in one object. The
 * two permission callbacks load a message, a proceed text and a cancel text from the activity's
 * resources. They hand these, with the list they receive, to the PermissionX scope, which shows
 * the dialog. The failure path does not touch the UI directly but posts a ScanHintRunnable with
 * argument 1 to the UI thread.
 */
package app.scan4;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * One object serves three callbacks for DocumentScanActivity. onExplainReason and onForwardToSettings each pass three resource
 * strings and the denied permissions to their scope's dialog, and onFailure runs a ScanHintRunnable.
 */
public final class DocumentScanCallbacks implements ExplainReasonCallback, ForwardToSettingsCallback, OnFailureListener {
    /**
     * The activity whose resources supply the dialog texts and whose UI thread runs the failure
     * hint.
     */
    public final DocumentScanActivity this$0;

    public DocumentScanCallbacks(DocumentScanActivity documentScanActivity) {
        this.this$0 = documentScanActivity;
    }

    @Override
    public final void onExplainReason(ExplainScope scope, List<String> list) {
        DocumentType companion = DocumentScanActivity.scanMode;
        DocumentScanActivity this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // checkNotNullParameter throws at once if the activity or scope is null, before any string
        // is loaded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        String string = this$0.getString(R.string.camera_permission_rationale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = this$0.getString(R.string.proceed);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // Both dialogs share the second and third resource strings; only the first string differs
        // between them.
        scope.showRequestReasonDialog(list, string, string2, this$0.getString(R.string.cancel));
    }

    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> list) {
        DocumentType companion = DocumentScanActivity.scanMode;
        DocumentScanActivity this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        // The message here points the user to the system settings, which the dialog from this
        // scope opens when proceed is chosen.
        String string = this$0.getString(R.string.camera_permission_in_settings);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = this$0.getString(R.string.proceed);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The list passed in is forwarded unchanged as the permissions the dialog covers.
        scope.showForwardToSettingsDialog(list, string, string2, this$0.getString(R.string.cancel));
    }

    @Override
    public final void onFailure(Exception it) {
        DocumentType companion = DocumentScanActivity.scanMode;
        DocumentScanActivity this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The exception is only checked for null; its contents are not read or logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // runOnUiThread runs the runnable at once when already on the UI thread and queues it
        // otherwise; the runnable gets the activity and 1.
        this$0.runOnUiThread(new ScanHintRunnable(this$0, 1));
    }
}
