/*
 * Adapts a Kotlin Function1 to both a Play services OnSuccessListener and an RxJava Consumer, so
 * one lambda can serve either kind of source. Each method passes the received value to
 * callback.invoke unchanged and discards what the callback returns. The index only selects a
 * branch, and all branches run the same null check and call.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.ImageOcrActivity;
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;
import com.dranoren.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.TextProcessorActivity;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Two entry points cover separate index sets. onSuccess handles 0, 1, 2, 5 and 6, and accept handles 3
 * and 4. Any other index takes the default branch, so every value reaches callback.invoke
 * unchanged.
 */
public final class SuccessCallbackDispatcher implements OnSuccessListener, Consumer {
    /**
     * A null callback is not rejected at construction. It only throws when a value first arrives,
     * from checkNotNullParameter.
     */
    public final Function1 callback;
    /**
     * Which set an index belongs to only documents the intended entry point. Using the other
     * method still delivers the value.
     */
    public final int index;

    public SuccessCallbackDispatcher(int index, Function1 function) {
        this.index = index;
        this.callback = function;
    }

    @Override
    public void accept(Object value) {
        switch (this.index) {
            case 3: {
                int flag = ImageWatermarkActivity.INITIAL_STATE;
                // Throws if the Function1 given to the constructor was null, before the value is
                // delivered.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(value);
                return;
            }
            case 4: {
                int flag = PdfWatermarkActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(value);
                return;
            }
            // Used as a Consumer, indexes 0 to 2, 5 and 6 land here too, and the delivery is
            // identical.
            default: {
                int flag = WatermarkActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(value);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The success result may be null if the task produced none, and it is forwarded as is.
        switch (this.index) {
            case 0: {
                int flag = DashboardActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            }
            case 1: {
                int flag = ImageOcrActivity.RESULT_NONE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            }
            case 2: {
                int flag = ImageOcrActivity.RESULT_NONE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            }
            case 5: {
                int flag = CardScannerActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            }
            case 6: {
                DocumentScanActivity.Companion companion = DocumentScanActivity.Companion;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            }
            // Catches indexes 3 and 4 when used as an OnSuccessListener, as well as any index
            // outside 0 to 6.
            default: {
                int flag = TextProcessorActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            }
        }
    }
}
