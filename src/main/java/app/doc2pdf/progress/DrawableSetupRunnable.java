package app.doc2pdf.progress;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.dranoren.digitalsignaturemaker.documentviewer.AppButton;

/**
 * Sets an icon, scaled to a square of the given size, on a button once it is measured, in the
 * middle of the button's width.
 */
public final class DrawableSetupRunnable implements Runnable {
    public final int size;
    public final BitmapDrawable drawable;
    public final AppButton button;

    public DrawableSetupRunnable(int size, BitmapDrawable drawable, AppButton button) {
        this.size = size;
        this.drawable = drawable;
        this.button = button;
    }

    @Override
    public final void run() {
        Bitmap scaled = Bitmap.createScaledBitmap(this.drawable.getBitmap(), this.size, this.size, true);
        BitmapDrawable icon = new BitmapDrawable(this.button.getResources(), scaled);
        int leftPadding = (this.button.getMeasuredWidth() - icon.getIntrinsicWidth()) / 2;
        this.button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        this.button.setPadding(leftPadding, -(this.button.drawableSpacing + this.button.textHeight) / 2, 0, 0);
    }
}
