/*
 * Suggestion text field that can draw vertical guide lines across its text and keeps the letter
 * spacing it was given in its own field.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public final class LetterSpacedSuggestionTextView extends SuggestionTextView {
    public float letterSpace;
    public Paint guidePaint;
    public boolean showLetterGuides;

    public LetterSpacedSuggestionTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public float getLetterSpace() {
        return this.letterSpace;
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.showLetterGuides) {
            int length = getText().toString().length();
            // Guides are spaced by the width of the sample string No, one line per character: with
            // 3 characters and a width of 20 px, the lines fall at x = 20, 40 and 60.
            float measureText = getPaint().measureText("No");
            float f = 0.0f;
            for (int i = 0; i < length; i++) {
                f += measureText;
                canvas.drawLine(f, getTop(), f, getBottom(), this.guidePaint);
            }
        }
    }

    /**
     * Applies the value as TextView letter spacing in em units and invalidates the view so that
     * onDraw redraws the guides.
     */
    public void setLetterSpace(float f) {
        this.letterSpace = f;
        setLetterSpacing(f);
        invalidate();
    }
}
