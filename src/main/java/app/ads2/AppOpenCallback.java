package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for app-open ads. The variant is fixed at construction and picks the slot:
 * 1 is high floor, 2 is medium, and 0 and every other value have their own branches.
 */
public final class AppOpenCallback extends FullScreenContentCallback {

  public final AppOpenManager manager;

  public final int variant;

  public AppOpenCallback(AppOpenManager manager, int variant) {
    this.variant = variant;
    this.manager = manager;

  }

  @Override
  public void onAdClicked() {
    // Clicks are forwarded only while an activity is held, with the unit id that matches this
    // variant.
    switch (variant){
      case 0:
        // Called when a click is recorded for an ad.
        super.onAdClicked();
        if (manager.currentActivity != null) {
          com.bumptech.glide.c_2.q(manager.currentActivity, manager.adUnitIdNormal);
        }
        break;
      case 1:
        super.onAdClicked();
        if (manager.currentActivity != null) {
          com.bumptech.glide.c_2.q(manager.currentActivity, manager.adUnitIdHighFloor);
        }
        break;
      case 2:
        super.onAdClicked();
        if (manager.currentActivity != null) {
          com.bumptech.glide.c_2.q(manager.currentActivity, manager.adUnitIdMedium);
        }
        break;
      default:
        super.onAdClicked();
        if (manager.currentActivity != null) {
          com.bumptech.glide.c_2.q(manager.currentActivity, manager.adUnitIdFallback);
        }
    }
  }
  @Override
  public void onAdDismissedFullScreenContent() {
    // Variant 0 clears all four cached ads and reports success. The other variants clear only
    // their own slot and start a new load.
    switch (variant){
      case 0:
        manager.normalAd = null;
        manager.mediumAd = null;
        manager.highFloorAd = null;
        manager.fallbackAd = null;
        // nhớ đặt flag đang show ảnh = false
        manager.isAdShowing = false;
        manager.handleAdResult(true);
        break;
      case 1:
        manager.highFloorAd = null;
        // nhớ đặt flag đang show ảnh = false
        manager.isAdShowing = false;
        manager.loadAd();
        break;
      case 2:
        manager.mediumAd = null;
        // nhớ đặt flag đang show ảnh = false
        manager.isAdShowing = false;
        manager.loadAd();
        break;
      default:
        manager.normalAd = null;
        // nhớ đặt flag đang show ảnh = false
        manager.isAdShowing = false;
        manager.loadAd();
    }
  }
  /** Called when fullscreen content failed to show. */
  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // Variant 0 ignores show failures: no dialog dismissal, no slot reset and no result callback.
    switch (variant){
      case 0:
        break;
      case 1: {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // Close the loading dialog if it is still on screen.
        Activity activity = manager.currentActivity;
        // The dialog is touched only while its activity is alive. A failing dismiss is caught so
        // the slot is still cleared.
        if (activity != null && !activity.isDestroyed()) {
          Dialog dialog = manager.loadingDialog;
          if (dialog != null && dialog.isShowing()) {
            Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
            try {
              manager.loadingDialog.dismiss();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        manager.highFloorAd = null;
        // nhớ đặt flag đang show ảnh = false
        AppOpenManager.isAdShowing = false;
        // Passing false reports that the ad failed to show.
        manager.handleAdResult(false);
        break;
      }
      case 2: {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // Close the loading dialog if it is still on screen.
        Activity activity = manager.currentActivity;
        if (activity != null && !activity.isDestroyed()) {
          Dialog dialog = manager.loadingDialog;
          if (dialog != null && dialog.isShowing()) {
            Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
            try {
              manager.loadingDialog.dismiss();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        manager.mediumAd = null;
        // nhớ đặt flag đang show ảnh = false
        AppOpenManager.isAdShowing = false;
        manager.handleAdResult(false);
        break;
      }
      default: {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // Close the loading dialog if it is still on screen.
        Activity activity = manager.currentActivity;
        if (activity != null && !activity.isDestroyed()) {
          Dialog dialog = manager.loadingDialog;
          if (dialog != null && dialog.isShowing()) {
            Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
            try {
              manager.loadingDialog.dismiss();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        manager.normalAd = null;
        // nhớ đặt flag đang show ảnh = false
        AppOpenManager.isAdShowing = false;
        manager.handleAdResult(false);
      }
    }
  }
  @Override
  public void onAdImpression() {
    switch (variant){
      case 0:
        // Called when an impression is recorded for an ad.
        super.onAdImpression();
        break;
      case 1:
        super.onAdImpression();
        Activity activity = manager.currentActivity;
        break;
      case 2:
        super.onAdImpression();

        activity = manager.currentActivity;
        break;
      default:

        super.onAdImpression();

        activity = manager.currentActivity;
        break;
    }

  }
  /** Called when fullscreen content is shown. */
  @Override
  public void onAdShowedFullScreenContent() {


    // Variants 1, 2 and default drop their cached ad as soon as it shows, so it cannot be shown
    // again. Variant 0 keeps its ads until dismissal.
    switch (variant){
      case 0:
        manager.isAdShowing = true;
        break;

      case 1:
        manager.isAdShowing = true;

        // Called when fullscreen content is shown.
        manager.highFloorAd = null;

        Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
        break;

      case 2:
        manager.isAdShowing = true;

        // Called when fullscreen content is shown.
        manager.mediumAd = null;

        Log.d("AppOpenManager", "onAdShowedFullScreenContent: Medium");
        break;

      default:
        manager.isAdShowing = true;
        // Called when fullscreen content is shown.
        manager.normalAd = null;

        Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
        break;
    }

  }
}
