package cropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The ID card preview: holds the CropView that shows the card picture. */
public class PreviewHolder extends FrameLayout {
    public CropView cropView;

    public PreviewHolder(Context context) {
        this(context, null);
    }

    public PreviewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropView = new CropView(context);
        addView(cropView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows state's picture. The preview lays the sides of a card out as its loader hands them on:
     * a picture given while another is shown goes below it (the back under the front), centred,
     * on white.
     */
    public void setImage(BitmapState state) {
        Bitmap shown = cropView.bitmap;
        Bitmap next = state.bitmap;
        if (shown != null && next != null) {
            Bitmap both = Bitmap.createBitmap(Math.max(shown.getWidth(), next.getWidth()), shown.getHeight() + next.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(both);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(shown, (both.getWidth() - shown.getWidth()) / 2f, 0, null);
            canvas.drawBitmap(next, (both.getWidth() - next.getWidth()) / 2f, shown.getHeight(), null);
            next = both;
        }
        cropView.bitmap = next;
        cropView.postInvalidate();
    }
}
