package handlers;

import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;

import app.result.BitmapResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The PDF watermark screen's rendered mark: kept as the bitmap that saving stamps on each page,
 * and shown in the preview.
 */
public final class WatermarkResultHandler implements Function1<Object, Unit> {
    public final PdfWatermarkActivity activity;
    public final int kind;

    public WatermarkResultHandler(PdfWatermarkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        // Renders run side by side and may finish in any order: only the one started last keeps its mark.
        activity.latestRender = this;
    }

    @Override
    public Unit invoke(Object result) {
        if (activity.latestRender != this) {
            return Unit.INSTANCE;
        }
        activity.saveBitmap = ((BitmapResult) result).bitmap;
        activity.getBinding().pdfPreview.setImageBitmap(activity.saveBitmap);
        return Unit.INSTANCE;
    }
}
