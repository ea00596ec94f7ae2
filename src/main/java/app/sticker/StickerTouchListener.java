/*
 * Callbacks for a touch on a sticker, each given the sticker view and the motion event.
 */
package app.sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerTouchListener {
    void onDown(StickerView stickerView, MotionEvent event);
    void onUp(StickerView stickerView, MotionEvent event);
    void onMove(StickerView stickerView, MotionEvent event);
}
