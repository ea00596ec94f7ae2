package app.brush;

import android.view.View;

import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;

import app.imageutil2.ImageUtils;
import kotlin.jvm.internal.Intrinsics;
import drawing.ContentContext;
import brushes.BrushConfig;
import render.PdfRenderer2;

/**
 * Action 0 defers to the activity's showBrushSettings. Any other value builds and shows the
 * settings sheet directly from the drawing context's BrushConfig.
 */
public final class BrushLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final DrawSignActivity activity;

    public BrushLongClickListener(DrawSignActivity drawSignActivity, int i) {
        this.action = i;
        this.activity = drawSignActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.action;
        DrawSignActivity drawSignActivity = this.activity;
        switch (i) {
            case 0:
                drawSignActivity.showBrushSettings();
                return true;
            default:
                ContentContext contentContext = drawSignActivity.rasmContext;
                if (contentContext != null) {
                    BrushConfig brushConfig = contentContext.brushConfig;
                    // This must be published before the sheet is shown, because its brush click
                    // handlers read it back through readSettingsFromShared.
                    PdfRenderer2.currentConfig = brushConfig;
                    BrushSettingsSheet createBrushFragment = ImageUtils.Companion.createBrushFragment(brushConfig.size, brushConfig.flow, brushConfig.opacity, drawSignActivity.currentBrush);
                    // The fragment tag is always "Pen", whatever brush is current.
                    createBrushFragment.show(drawSignActivity.getSupportFragmentManager(), "Pen");
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
                throw null;
        }
    }
}
