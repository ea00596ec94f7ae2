/*
 * Handles the paint screen's size sliders. Mode 0 drives the brush size and any other mode drives
 * the eraser size; each writes the new value to the activity, the photo editor and the size label.
 * Releasing the eraser slider switches the editor from drawing into eraser mode.
 */
package app.imagetopdf.ui;

import android.widget.SeekBar;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.PaintActivity;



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
                // Only user drags count, so progress set from code changes nothing. Moving the
                // brush slider also turns drawing mode back on.
                if (z) {
                    paintActivity.photoEditor.setBrushDrawingMode(true);
                    paintActivity.brushSize = seekBar.getProgress();


                    paintActivity.photoEditor.setBrushSize(seekBar.getProgress());

                    paintActivity.binding.sizeText.setText("" + paintActivity.brushSize);

                    return;
                }
                return;
            default:
                if (z) {
                    paintActivity.eraserSize = seekBar.getProgress();


                    paintActivity.photoEditor.setBrushEraserSize(seekBar.getProgress());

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
        // Releasing the brush slider does nothing. For the eraser, drawing mode is turned off
        // before brushEraser is called.
        int i = this.mode;
        PaintActivity paintActivity = this.activity;
        switch (i) {
            case 0:
                return;
            default:
                paintActivity.photoEditor.setBrushDrawingMode(false);
                paintActivity.photoEditor.brushEraser();
                return;
        }
    }
}
