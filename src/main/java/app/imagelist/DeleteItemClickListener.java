/*
 * Removes a tapped image from ImageListAdapter's list. When the adapter has a folder name, it also
 * deletes the matching .jpg or .png file from that folder's cache directory. A file counts as
 * matching only when its file Uri equals the item's uri.
 */
package app.imagelist;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.scan.files.ScanFileUtils;

import java.io.File;

public final class DeleteItemClickListener implements View.OnClickListener {

    public final ImageViewHolder holder;

    public DeleteItemClickListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // This guards against a stale tap. A holder being removed reports a negative position, and
        // a position at or past the list end would make get and remove throw.
        if(holder.getBindingAdapterPosition() < 0 || holder.getBindingAdapterPosition() >= holder.adapter.items.size()) {
            return;
        }
        String folderName = (String) holder.adapter.folderName;
        ImageItem newImage = (ImageItem) holder.adapter.items.get(holder.getBindingAdapterPosition());
        // A null or empty folder name skips the disk step, but the item is still removed from the
        // list below.
        if(!TextUtils.isEmpty(folderName)) {
            File folder = new File(ScanFileUtils.resolveCacheDir((Activity) holder.adapter.context, folderName));
            if(folder.exists()) {
                File[] images = folder.listFiles();
                ScanFileUtils.sortFiles(images);
                if(images != null) {
                    for (File img : images) {
                        // The && operators bind tighter than ||, so this reads as (file and .jpg)
                        // or (file and .png). The suffix test is case-sensitive, so a name ending
                        // in .JPG is left on disk.
                        if (img.isFile() && img.getName().endsWith(".jpg") || img.isFile() && img.getName().endsWith(".png")) {
                            if (Uri.fromFile(img).equals(newImage.uri)) {
                                img.delete();

                            }
                        }
                    }
                }
            }
        }
        int position = holder.getBindingAdapterPosition();
        holder.adapter.items.remove(position);
        holder.adapter.notifyItemRemoved(position);
        // Rebinding from the removed position onward updates the rows that shifted up into new
        // positions.
        holder.adapter.notifyItemRangeChanged(position, holder.adapter.items.size());

    }
}
