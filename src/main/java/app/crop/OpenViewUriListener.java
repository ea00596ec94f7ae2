/*
 * Starts ViewUriActivity for the clicked row of a FileAdapter, passing the Parcelable item at the
 * holder's absolute adapter position under SignatureImageUtils.pathKey.
 */
package app.crop;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.scan.SignatureImageUtils;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;
import filepicker.FileAdapter;

import java.util.ArrayList;

public final class OpenViewUriListener implements View.OnClickListener {

    public final FileAdapter host;

    public final ThumbnailViewHolder holder;

    public OpenViewUriListener(FileAdapter host, ThumbnailViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FileAdapter owner = host;

        try {
            Intent viewIntent =
                    new Intent((Context) owner.context, ViewUriActivity.class);
            viewIntent.putExtra(SignatureImageUtils.pathKey, (Parcelable) ((ArrayList) owner.items)
                    .get(holder.getAbsoluteAdapterPosition()));
            ((Context) owner.context).startActivity(viewIntent);
        } catch (Exception e) {
            // Any failure, such as a position of -1 after the row has left the adapter or an item
            // that isn't Parcelable, is only logged, and the click then does nothing.
            e.printStackTrace();
        }
    }
}
