package app.listeners2;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;

import java.util.List;
import java.util.concurrent.Callable;

import app.imagetopdf.model.ImageBucket;
import app.imagetopdf.model.ImageItem;

/**
 * Background step of a tap in the images-to-PDF gallery (SwitchClickListener case 23); kind 3
 * fills the gallery's shown list with the pictures of the album at position. The first album,
 * "All Images", keeps no pictures of its own and shows every picture the gallery has (allItems).
 * PdfStreamTask then shows the list on the main thread.
 */
public final class SwitchTask implements Callable<Object> {
    public final int position;
    public final int kind;
    public final Object target;

    public SwitchTask(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        GalleryActivity activity = (GalleryActivity) target;
        ImageBucket bucket = (ImageBucket) activity.pendingImages.get(position);
        List<ImageItem> pictures = bucket.items.isEmpty() ? activity.allItems : bucket.items;
        for (ImageItem picture : pictures) {
            if (!activity.galleryItems.contains(picture)) {
                activity.galleryItems.add(picture);
            }
        }
        return Boolean.FALSE;
    }
}
