/*
 * Runs one of several background jobs, chosen by an integer kind, on the target object the task
 * was built with, and returns the job's value from call. Kind 0 probes the billing service for
 * supported API levels and reports the outcome through the holder. Kind 1 flushes a stream cache,
 * kinds 2 and 3 turn activity image lists into display items, and kind 4 groups device images into
 * buckets by folder. Any other kind renders a view to a Base64 JPEG. The target must have the type
 * its kind casts it to, or call fails with a ClassCastException.
 */
package app.task;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import billing.BillingStateListener;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;
import com.google.android.gms.internal.play_billing.zzb;
import app.imagetopdf.common.ExtraKeys;
import diskcache.StreamCache;
import app.imagetopdf.model.ImageBucket;
import app.imagetopdf.model.ImageItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkTask implements Callable {
    /**
     * Selects the branch in call; values 0 to 4 have their own branches, and every other value
     * takes the view-snapshot path.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pass a target whose type matches kind; for the snapshot path that means a
     * WeakReference to a View, since call casts it without checking.
     */
    public WorkTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A weak reference does not keep the view alive, so once it is collected call returns an empty
     * string.
     */
    public WorkTask(View view) {
        this.kind = 5;
        this.target = new WeakReference(view);
    }

    @Override
    public final Object call() throws IOException {
        int kind = this.kind;
        if (kind == 0) {
            checkBillingSupport();
            return null;
        } else if (kind == 1) {
            // Locking the cache makes the flush and reset one step against other code synchronized
            // on the same object; a null output means there is nothing to flush.
            synchronized ((StreamCache) this.target) {
                if (((StreamCache) this.target).output != null) {
                    ((StreamCache) this.target).flush();
                    // After a reset the counter is zeroed as well, so the cache starts counting
                    // again from nothing.
                    if (((StreamCache) this.target).shouldReset()) {
                        ((StreamCache) this.target).reset();
                        ((StreamCache) this.target).count = 0;
                    }
                }
            }

            return null;
        } else if (kind == 2) {
            DisplaySelectedImageActivity displaySelectedImageActivity = (DisplaySelectedImageActivity) this.target;

            // Images whose bitmap comes back null are skipped, so selectedImages can end up
            // shorter than extraItems; the same bitmap serves as both thumbnail and preview.
            for (int i = 0; i < displaySelectedImageActivity.extraItems.size(); ++i) {
                Bitmap loadBitmap = displaySelectedImageActivity.loadBitmap(((ImageItem) displaySelectedImageActivity.extraItems.get(i)).uri);
                if (loadBitmap != null) {
                    displaySelectedImageActivity.selectedImages.add(new app.imagelist.ImageItem(loadBitmap, loadBitmap, ((ImageItem) displaySelectedImageActivity.extraItems.get(i)).uri));
                }
            }

            return Boolean.FALSE;
        } else if (kind == 3) {
            FilterActivity filterActivity = (FilterActivity) this.target;

            for (int i = 0; i < filterActivity.images.size(); ++i) {
                // Appends to the shared static list without clearing it, so running this twice
                // adds each image twice.
                ExtraKeys.items.add(new app.imagelist.ImageItem(filterActivity.images.get(i).thumbnail, filterActivity.images.get(i).preview, filterActivity.images.get(i).uri));
            }

            return Boolean.FALSE;
        } else if (kind == 4) {
            GalleryActivity galleryActivity = (GalleryActivity) this.target;
            galleryActivity.galleryItems = new ArrayList<>();
            // Create "All Images" bucket
            ImageBucket allImagesBucket = new ImageBucket();
            allImagesBucket.items = new ArrayList<>();
            allImagesBucket.cover = Uri.parse("");
            allImagesBucket.count = 1;
            allImagesBucket.name = "All Images";
            // The All Images bucket is appended before any folder bucket from this query.
            ArrayList<ImageBucket> arrImageBucketFinal = galleryActivity.pendingImages;
            arrImageBucketFinal.add(allImagesBucket);
            ContentResolver crs = galleryActivity.getContentResolver();
            // Rows come newest first, which makes the first image seen in each folder that
            // bucket's cover.
            Cursor cursor = crs.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.BUCKET_ID}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            // A null or empty cursor leaves only the All Images bucket added and galleryItems
            // empty.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    long modifiedDate = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    if (bucketName == null) {
                        bucketName = "noNam";
                    }
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
                    ImageBucket imageBucket = new ImageBucket();
                    imageBucket.items = new ArrayList<>();
                    imageBucket.cover = Uri.parse("");
                    imageBucket.count = 1;
                    imageBucket.name = bucketName;
                    imageBucket.bucketId = bucketId;
                    // contains and indexOf compare with ImageBucket's equals. For example, two
                    // rows in folder B give one bucket whose count goes from 1 to 2 and whose
                    // items hold both images, with the newer one as cover. selectedPosition ends
                    // at the index of the last matched bucket.
                    if (arrImageBucketFinal.contains(imageBucket)) {
                        (arrImageBucketFinal.get(galleryActivity.selectedPosition = arrImageBucketFinal.indexOf(imageBucket))).count += 1;
                        (arrImageBucketFinal.get(galleryActivity.selectedPosition)).items.add(new ImageItem(contentUri, size, modifiedDate));
                    } else {
                        imageBucket.bucketId = bucketId;
                        imageBucket.items.add(new ImageItem(contentUri, size, modifiedDate));
                        imageBucket.cover = contentUri;
                        arrImageBucketFinal.add(imageBucket);
                    }
                    // Every row is added here whatever its bucket, so galleryItems lists all
                    // images newest first.
                    galleryActivity.galleryItems.add(new ImageItem(contentUri, size, modifiedDate));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return Boolean.FALSE;

        } else {
            // Stays empty when the view has been collected or has zero width or height, since a
            // zero-sized bitmap cannot be created.
            String base64 = "";
            View view = (View) ((WeakReference) this.target).get();
            if (view != null && view.getWidth() != 0 && view.getHeight() != 0) {
                // RGB_565 drops alpha and uses 2 bytes per pixel, and JPEG quality 10 keeps output
                // small; a 100 by 50 view needs a 10,000-byte bitmap before compression.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream);
                // NO_WRAP keeps the Base64 text on one line.
                base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
            }
            return base64;
        }
    }

    /**
     * Works on holder.client: it queries the client's service, records supported levels and flags
     * on the client, then hands SUCCESS or ERROR to holder.deliver. A null service makes the first
     * query throw, which lands in the catch and reports an error.
     */
    private final void checkBillingSupport() {
        BillingHolder holder = (BillingHolder) this.target;
        // Waits until no other thread holds the holder's lock
        synchronized (holder.lock) {
        }

        Bundle extraParams = null;
        if (!TextUtils.isEmpty((CharSequence) null)) {
            extraParams = new Bundle();
            extraParams.putString("accountName", null);
        }

        // Starts non-zero so that an exception before any query still takes the error path at the
        // end.
        int queryResponse = 3;
        int responseCode;
        try {
            String packageName = holder.client.context.getPackageName();

            int maxApiLevel;
            // Probes from the highest level down and stops at the first that answers 0; for
            // example, if 21 to 18 fail and 17 answers 0, the loop ends at 17. If none answers,
            // the loop exits at 2.
            for (maxApiLevel = 21; maxApiLevel >= 3; --maxApiLevel) {
                if (extraParams == null) {
                    queryResponse = holder.client.service.zzv(maxApiLevel, packageName, "subs");
                } else {
                    queryResponse = holder.client.service.zzc(maxApiLevel, packageName, "subs", extraParams);
                }

                if (queryResponse == 0) {
                    zzb.zzj("BillingClient", "highestLevelSupportedForSubs: " + maxApiLevel);
                    break;
                }
            }

            if (maxApiLevel < 3) {
                maxApiLevel = 0;
            }

            // Subscriptions need level 3 or more; responseCode becomes 9 when none answered,
            // otherwise 1, and either is reported only if the in-app probe below fails.
            holder.client.subscriptionsSupported = maxApiLevel >= 3;
            if (maxApiLevel < 3) {
                zzb.zzj("BillingClient", "In-app billing API does not support subscription on this device.");
                responseCode = 9;
            } else {
                responseCode = 1;
            }

            int maxInAppLevel = 21;

            // Repeats the probe for in-app purchases; queryResponse now ends as this loop's last
            // answer, so the subscription result no longer decides success.
            while(maxInAppLevel >= 3) {
                if (extraParams == null) {
                    queryResponse = holder.client.service.zzv(maxInAppLevel, packageName, "inapp");
                } else {
                    queryResponse = holder.client.service.zzc(maxInAppLevel, packageName, "inapp", extraParams);
                }

                if (queryResponse == 0) {
                    // Written only when a level answers, so if none does the field keeps whatever
                    // value it had before.
                    holder.client.highestInAppLevel = maxInAppLevel;
                    zzb.zzj("BillingClient", "mHighestLevelSupportedForInApp: " + maxInAppLevel);
                    break;
                }

                --maxInAppLevel;
            }

            // Each flag is true when the stored level reaches its threshold; for example, level 16
            // sets the 16, 15, 14, 10, 9 and 6 flags and leaves 17, 19 and 20 false.
            maxInAppLevel = holder.client.highestInAppLevel;
            holder.client.supportsApi20 = maxInAppLevel >= 20;
            holder.client.supportsApi19 = maxInAppLevel >= 19;
            holder.client.supportsApi17 = maxInAppLevel >= 17;
            holder.client.supportsApi16 = maxInAppLevel >= 16;
            holder.client.supportsApi15 = maxInAppLevel >= 15;
            holder.client.supportsApi14 = maxInAppLevel >= 14;
            holder.client.supportsApi10 = maxInAppLevel >= 10;
            holder.client.supportsApi9 = maxInAppLevel >= 9;
            holder.client.supportsApi6 = maxInAppLevel >= 6;
            if (maxInAppLevel < 3) {
                zzb.zzk("BillingClient", "In-app billing API version 3 is not supported on this device.");
                responseCode = 36;
            }

            // Success means the in-app loop found a level: the client gets state 2 and the
            // listener is told setup finished; otherwise the state drops to 0 and the service is
            // cleared.
            if (queryResponse == 0) {
                holder.client.connectionState = 2;
                if (holder.client.stateListener != null) {
                    BillingStateListener listener = holder.client.stateListener;
                    holder.client.context.getPackageName();
                    listener.onSetupFinished();
                }
            } else {
                holder.client.connectionState = 0;
                holder.client.service = null;
            }
        } catch (Exception e) {
            // Any failure in the probes is turned into code 42, with the same reset of state and
            // service as a failed query.
            zzb.zzl("BillingClient", "Exception while checking if billing is supported; try to reconnect", (Throwable) e);
            responseCode = 42;
            holder.client.connectionState = 0;
            holder.client.service = null;
        }

        // queryResponse is still 3 after an exception before any query and keeps the last failed
        // answer otherwise, so both take the error branch, which passes responseCode along with
        // the ERROR result.
        if (queryResponse == 0) {
            BillingResult response = Results.SUCCESS;
            holder.client.dispatcher.dispatchResult(com.bumptech.glide.d_2.A(6));
            holder.deliver(response);
        } else {
            BillingResult response = Results.ERROR;

            holder.client.dispatcher.dispatchError(com.bumptech.glide.d_2.z(responseCode, 6, response));
            holder.deliver(response);
        }

    }
}
