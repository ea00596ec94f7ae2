/*
 * Handles taps on the brush-type buttons of a BrushSettingsSheet. The index fixed at construction
 * picks a BrushType, which is stored on the sheet and sent to the host activity. The sheet then
 * reloads size, flow and opacity from the shared PdfRenderer2.currentConfig and redraws its
 * sliders and its checked button. The sheet assigns indexes 0 to 4 to the pen, pencil, marker,
 * calligraphy and air brush buttons in onCreateView, and all five branches run the same steps in
 * the same order.
 */
package app.brush;

import android.view.View;

import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;

import brushes.BrushType;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance exists per button, and it holds no state beyond the index and the sheet it updates.
 */
public final class BrushClickListener implements View.OnClickListener {
    public final int brushIndex;
    public final BrushSettingsSheet sheet;

    public BrushClickListener(BrushSettingsSheet brushSettingsSheet, int i) {
        this.brushIndex = i;
        this.sheet = brushSettingsSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.brushIndex;
        BrushSettingsSheet brushSettingsSheet = this.sheet;
        // The index chooses the brush: 0 is Pen, 1 Pencil, 2 Marker, 3 Calligraphy, and any other
        // value, including 4 and out-of-range ones, is AirBrush.
        switch (i) {
            case 0:
                // Unchecking every button first means that, after selectBrushButton runs at the
                // end, only the button it picks is left checked among the five.
                brushSettingsSheet.clearBrushSelection();
                BrushType brushType2 = BrushType.Pen;
                // The field is written before the listener check, so if the sheet is not attached
                // yet, the new brush is still recorded and the buttons stay cleared when the
                // exception is thrown.
                brushSettingsSheet.brush = brushType2;
                // brushListener is assigned in onAttach from the host context, so it is null only
                // before the sheet has been attached.
                NavigationCallback navigationCallback = brushSettingsSheet.brushListener;
                // The listener is cast to DrawSignActivity, so a host that implements
                // NavigationCallback but is some other class fails here with ClassCastException.
                if (navigationCallback != null) {
                    ((DrawSignActivity) navigationCallback).setBrush(brushType2);
                    // The settings are read after the activity has been told of the new brush and
                    // before the sliders are set. The sliders therefore show whatever
                    // PdfRenderer2.currentConfig holds at that moment, not the values the sheet
                    // was opened with.
                    brushSettingsSheet.readSettingsFromShared();
                    brushSettingsSheet.updateSliders();
                    brushSettingsSheet.selectBrushButton();
                    return;
                } else {
                    // Raises Kotlin's UninitializedPropertyAccessException naming the property;
                    // the throw null after it is never reached but lets the branch end without a
                    // return.
                    Intrinsics.throwUninitializedPropertyAccessException("onBrushSelectedListener");
                    throw null;
                }
            case 1:
                brushSettingsSheet.clearBrushSelection();
                BrushType brushType3 = BrushType.Pencil;
                brushSettingsSheet.brush = brushType3;
                NavigationCallback navigationCallback2 = brushSettingsSheet.brushListener;
                if (navigationCallback2 != null) {
                    ((DrawSignActivity) navigationCallback2).setBrush(brushType3);
                    brushSettingsSheet.readSettingsFromShared();
                    brushSettingsSheet.updateSliders();
                    brushSettingsSheet.selectBrushButton();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBrushSelectedListener");
                    throw null;
                }
            case 2:
                brushSettingsSheet.clearBrushSelection();
                BrushType brushType4 = BrushType.Marker;
                brushSettingsSheet.brush = brushType4;
                NavigationCallback navigationCallback3 = brushSettingsSheet.brushListener;
                if (navigationCallback3 != null) {
                    ((DrawSignActivity) navigationCallback3).setBrush(brushType4);
                    brushSettingsSheet.readSettingsFromShared();
                    brushSettingsSheet.updateSliders();
                    brushSettingsSheet.selectBrushButton();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBrushSelectedListener");
                    throw null;
                }
            case 3:
                brushSettingsSheet.clearBrushSelection();
                BrushType brushType5 = BrushType.Calligraphy;
                brushSettingsSheet.brush = brushType5;
                NavigationCallback navigationCallback4 = brushSettingsSheet.brushListener;
                if (navigationCallback4 != null) {
                    ((DrawSignActivity) navigationCallback4).setBrush(brushType5);
                    brushSettingsSheet.readSettingsFromShared();
                    brushSettingsSheet.updateSliders();
                    brushSettingsSheet.selectBrushButton();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBrushSelectedListener");
                    throw null;
                }
            // Index 4 lands here, and so does any index the sheet never assigns.
            default:
                brushSettingsSheet.clearBrushSelection();
                BrushType brushType6 = BrushType.AirBrush;
                brushSettingsSheet.brush = brushType6;
                NavigationCallback navigationCallback5 = brushSettingsSheet.brushListener;
                if (navigationCallback5 != null) {
                    ((DrawSignActivity) navigationCallback5).setBrush(brushType6);
                    brushSettingsSheet.readSettingsFromShared();
                    brushSettingsSheet.updateSliders();
                    brushSettingsSheet.selectBrushButton();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBrushSelectedListener");
                    throw null;
                }
        }
    }
}
