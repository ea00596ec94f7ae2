package app.image;

import format.Formatter2;

import B2.ImageAsset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

/**
 * Keeps the image assets by id, the image folder and the application context of the view
 * that hosts the drawable.
 */
public final class ImageAssetManager {

    public ImageAssetManager(final Drawable.Callback callback, final String imageAssetsFolder, final Map<String, ImageAsset> imageAssets) {
    var imageAssetsFolder1 = imageAssetsFolder;
    // Appends a trailing slash so file names can be joined directly, e.g. "images" becomes
    // "images/"; an empty or null folder is kept unchanged.
    if (!TextUtils.isEmpty(imageAssetsFolder1) && Formatter2.charFromEnd(imageAssetsFolder1, 1) != '/') {
      imageAssetsFolder1 += '/';
    }
    this.imageFolder = imageAssetsFolder1;
    this.imageAssets = imageAssets;

    // Only a View host yields a context; any other callback, including null, leaves assetsContext
    // null.
    if (!(callback instanceof View)) {
      this.assetsContext = null;
      return;
    }

    this.assetsContext = ((View) callback).getContext().getApplicationContext();
  }

  public final Context assetsContext;
  public final String imageFolder;
  public final Map<String, ImageAsset> imageAssets;
  /** Guards the bitmaps of the image assets. */
  public static final Object lock = new Object();

  /**
   * Sets the bitmap of the asset with the given id.
   */
  public final void setBitmap(final String id, final Bitmap bitmap) {
    // The lock is static, so setBitmap calls are serialized across all managers.
    synchronized (lock) {
      // The id must already be in the map, or the assignment throws NullPointerException.
      this.imageAssets.get(id).bitmap = bitmap;
      return;
    }
  }
}
