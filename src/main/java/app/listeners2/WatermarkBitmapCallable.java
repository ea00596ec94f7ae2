/*
 * Renders a watermark bitmap from the WatermarkOptions and returns it wrapped in a BitmapResult.
 * Every branch calls the static WindowsFontScanner.render on config, so the bitmap depends only on
 * config. type chooses branch 0 for the image watermark screen, 1 for the PDF watermark screen,
 * and any other value for the PDF tools watermark screen.
 */
package app.listeners2;

import android.graphics.Bitmap;

import app.fonts.WindowsFontScanner;
import app.result.BitmapResult;
import app.tasks.ResultCallable;
import app.watermark.WatermarkOptions;

import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;

public final class WatermarkBitmapCallable implements ResultCallable {

    // Selects which watermark screen this task renders for.
    public final int type;

    public final WindowsFontScanner rubberStamp;
    public final WatermarkOptions config;


    public WatermarkBitmapCallable(WindowsFontScanner rubberStamp, WatermarkOptions config, int i) {
        this.type = i;
        this.rubberStamp = rubberStamp;
        this.config = config;
    }

    @Override
    public final Object call() {
        int i = this.type;
        WatermarkOptions config = this.config;
        WindowsFontScanner rubberStamp = this.rubberStamp;
        switch (i) {
            case 0:
                int i7 = ImageWatermarkActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rubberStamp, "$rubberStamp");
                // A null rubberStamp makes the Kotlin check just above throw NullPointerException
                // before rendering, and the same holds in every branch.
                return new BitmapResult(WindowsFontScanner.render(config));
            case 1:
                int i8 = PdfWatermarkActivity.DEFAULT_ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rubberStamp, "$rubberStamp");
                Bitmap render = WindowsFontScanner.render(config);
                return new BitmapResult(render);
            default:
                int i9 = WatermarkActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rubberStamp, "$rubberStamp");
                // Only this branch also rejects a null config up front. In the other branches a
                // null config goes straight to render.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "$config");
                Bitmap render2 = WindowsFontScanner.render(config);
                return new BitmapResult(render2);
        }

    }


}
