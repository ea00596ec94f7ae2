/*
 * Handles a tap on a stamp image. It reads the list position from the image's tag, closes the
 * picker dialog, decodes that drawable into a bitmap and passes it to the adapter's
 * BitmapCallback: as a BitmapStamp in compact layout, and as a BitmapIcon otherwise.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import signature.view.StampType;

public final class StampIconClickListener implements View.OnClickListener {
    public final StampAdapter adapter;
    public final StampViewHolder holder;

    public StampIconClickListener(StampAdapter stampAdapter, StampViewHolder stampViewHolder) {
        this.adapter = stampAdapter;
        this.holder = stampViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tag is the position set in onBindViewHolder; for example, tag 3 selects
        // stampIcons.get(3).
        int intValue = ((Integer) this.holder.imageView.getTag()).intValue();
        StampAdapter stampAdapter = this.adapter;
        stampAdapter.pickerDialog.dismiss();
        Bitmap decodeResource = BitmapFactory.decodeResource(stampAdapter.context.getResources(), ((Integer) stampAdapter.stampIcons.get(intValue)).intValue());
        if (stampAdapter.compactLayout) {
            stampAdapter.stampListener.showBitmap(decodeResource, StampType.BitmapStamp);
        } else {
            stampAdapter.stampListener.showBitmap(decodeResource, StampType.BitmapIcon);
        }
    }
}
