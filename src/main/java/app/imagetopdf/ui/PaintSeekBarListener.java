package app.imagetopdf.ui;

import android.widget.SeekBar;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.PaintActivity;

import app.paint.PaintController;
import app.paint.PaintView;

import app.paint.shape.ShapeBuilder;

/**
 * Mode 0 controls the brush size; any other mode controls the eraser size.
 */
public final class PaintSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;

    public final PaintActivity activity;

    public PaintSeekBarListener(PaintActivity paintActivity, int i) {
        this.mode = i;
        this.activity = paintActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.mode;
        PaintActivity paintActivity = this.activity;
        switch (i2) {
            case 0:
                // Only changes made by the user apply. Calls to setProgress from code leave the
                // brush mode and sizes as they are.
                if (z) {
                    // Brush mode is turned on before the new size is applied.
                    paintActivity.photoEditor.setBrushDrawingMode(true);
                    paintActivity.brushSize = seekBar.getProgress();


                    PaintController paintController = paintActivity.photoEditor;
                    float progress = seekBar.getProgress();
                    PaintView paintView = paintController.paintView;
                    // Without a paint view or shape builder, the size is only stored and shown.
                    if (paintView != null) {
                        ShapeBuilder currentShapeBuilder = paintView.getCurrentShapeBuilder();
                        if (currentShapeBuilder != null) {
                            currentShapeBuilder.size = progress;
                        }
                    }

                    paintActivity.binding.sizeText.setText("" + paintActivity.brushSize);

                    return;
                }
                return;
            default:
                if (z) {
                    paintActivity.eraserSize = seekBar.getProgress();


                    PaintController paintController2 = paintActivity.photoEditor;
                    float progress2 = seekBar.getProgress();
                    PaintView paintView2 = paintController2.paintView;
                    if (paintView2 != null) {
                        paintView2.setEraserSize(progress2);
                    }

                    paintActivity.binding.sizeText.setText("" + paintActivity.eraserSize);

                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
        PaintActivity paintActivity = this.activity;
        switch (i) {
            case 0:
                return;
            default:
                paintActivity.photoEditor.setBrushDrawingMode(false);
                PaintView paintView = paintActivity.photoEditor.paintView;
                if (paintView != null) {
                    paintView.drawingEnabled = true;
                    paintView.erasing = true;
                    return;
                }
                return;
        }
    }
}
