package app.scan4;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves three callbacks for DocumentScanActivity. a and d each pass three resource
 * strings plus the given list to their scope, and onFailure runs a ScanHintRunnable.
 */
public final class DocumentScanCallbacks implements c9.a_2, c9.b_2, OnFailureListener {
    public final DocumentScanActivity this$0;

    public DocumentScanCallbacks(DocumentScanActivity documentScanActivity) {
        this.this$0 = documentScanActivity;
    }

    @Override
    public final void a(ie.a_2 scope, List list) {
        ScanCompanion companion = DocumentScanActivity.scanMode;
        DocumentScanActivity this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        String string = this$0.getString(2132017375);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = this$0.getString(2132018063);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // a and d share the second and third resource strings; only the first string differs
        // between them.
        scope.n(string, string2, this$0.getString(2132017401), list);
    }

    @Override
    public final void d(J1.c_2 scope, ArrayList list) {
        ScanCompanion companion = DocumentScanActivity.scanMode;
        DocumentScanActivity this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        String string = this$0.getString(2132017538);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = this$0.getString(2132018063);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        scope.w(string, string2, this$0.getString(2132017401), list);
    }

    @Override
    public final void onFailure(Exception it) {
        ScanCompanion companion = DocumentScanActivity.scanMode;
        DocumentScanActivity this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it there.
        this$0.runOnUiThread(new ScanHintRunnable(this$0, 1));
    }
}
