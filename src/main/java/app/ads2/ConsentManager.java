package app.ads2;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The consent step of the splash screen: the activity that asks, the consent information it got,
 * and the flags that let the ads start and the screen go on only once.
 */
public final class ConsentManager {
    public final Activity activity;
    public ConsentInformation consentInformation;
    public final AtomicBoolean initializeCalled = new AtomicBoolean(false);
    public final AtomicBoolean isHandled = new AtomicBoolean(false);

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    /** Starts the Mobile Ads SDK; each mediation adapter's state is logged once it is ready. */
    public static void initializeMobileAds(Activity activity) {
        MobileAds.initialize(activity, new AdapterStatusLogger());
    }

    /** Closes the ads' waiting dialog, when one shows. */
    public static void dismissDialog(Activity activity) {
        Dialog dialog = AdsManager.getInstance().adDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
