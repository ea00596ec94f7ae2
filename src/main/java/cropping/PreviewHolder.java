package cropping;

import android.content.Context;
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

    /** Shows state's picture in place of the one shown before. */
    public void setImage(BitmapState state) {
        cropView.bitmap = state.bitmap;
        cropView.postInvalidate();
    }
}
