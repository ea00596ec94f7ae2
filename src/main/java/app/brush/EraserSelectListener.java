/*
 * Click listener for the two eraser buttons of BrushOptionsSheet: index 0 picks the soft eraser
 * and any other index picks the hard eraser. Each click records the brush on the sheet and hands
 * it to the activity. It then copies the static brush config back into the sheet and refreshes the
 * sliders and button state.
 */
package app.brush;

import android.view.View;

import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;

import brushes.BrushType;
import brushsettings.BrushConfig;
import render.PdfRenderer2;
import kotlin.jvm.internal.Intrinsics;

public final class EraserSelectListener implements View.OnClickListener {
    /**
     * Chosen by the sheet: 0 for the soft button e and 1 for the hard button d.
     */
    public final int index;
    public final BrushOptionsSheet sheet;

    public EraserSelectListener(BrushOptionsSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int sheetId = BrushOptionsSheet.ID;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                this.sheet.brush = BrushType.SoftEraser;
                this.sheet.uncheckBrushButtons();
                // A host that implements NavigationCallback but is not a DrawSignActivity makes
                // the cast below throw ClassCastException.
                NavigationCallback listener = this.sheet.brushListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onBrushSelectedListener");
                    throw null;
                }

                BrushType selected = this.sheet.brush;
                ((DrawSignActivity)listener).setBrush(selected);
                // Read after setBrush, so the sliders show whatever the static
                // PdfRenderer2.brushConfig holds once the activity has taken the new brush.
                BrushConfig config = PdfRenderer2.brushConfig;
                this.sheet.size = config.size;
                this.sheet.flow = config.flow;
                this.sheet.opacity = config.opacity;
                this.sheet.applySliderValues();
                // Checks the new brush's button again, since uncheckBrushButtons cleared both.
                this.sheet.checkBrushButton();
                return;
            // Same steps as case 0 but with HardEraser; index 1 and any other value land here.
            default:
                sheetId = BrushOptionsSheet.ID;
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                this.sheet.brush = BrushType.HardEraser;
                this.sheet.uncheckBrushButtons();
                listener = this.sheet.brushListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onBrushSelectedListener");
                    throw null;
                } else {
                    selected = this.sheet.brush;
                    ((DrawSignActivity)listener).setBrush(selected);
                    config = PdfRenderer2.brushConfig;
                    this.sheet.size = config.size;
                    this.sheet.flow = config.flow;
                    this.sheet.opacity = config.opacity;
                    this.sheet.applySliderValues();
                    this.sheet.checkBrushButton();
                }
        }
    }
}
