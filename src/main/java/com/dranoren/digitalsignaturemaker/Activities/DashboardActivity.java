/*
 * Runs the app's home screen. onCreate inflates the dashboard layout, checks that each required
 * view is present, and keeps the root and ten of those views in a DashboardBinding. It then styles
 * the system bars, opens any document Uri passed in the launch intent, and attaches click
 * listeners to the tiles. It also loads an interstitial for users with no recorded purchase and
 * ends by starting a Play in-app update check. checkForAppUpdate hands the update info to a
 * CallbackHandler, and startImmediateUpdate launches the immediate flow with request code 124.
 * onActivityResult handles that result and the image picks made with request codes 2 and 351271.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.view.WindowManager;
import com.dranoren.digitalsignaturemaker.R;
import app.datastore.CallbackHandler;

import views.ViewFinder;
import colors.ColorUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import bindings.DashboardBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ads3.AdLoaderProvider;

import navigation.BackPressedCallback;

import app.ads4.BillingManager;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;


import app.receiver.p_2;


import app.scan.SignatureImageUtils;

import insets.Api23InsetsHelper;
import insets.Api26InsetsHelper;
import insets.Api30InsetsHelper;
import insets.LegacyInsetsHelper;
import windowinsets.WindowInsetsHelperBase;
import app.ralvalor.dispatch.EventDispatcher;

import app.listeners2.DashboardTileClickListener;
import app.listeners2.SuccessCallbackDispatcher;
import app.listeners2.OpenDocumentCoroutine;
import app.listeners2.ImageLoadTask;
import app.listeners2.StartActivityWork;

/**
 * Holds the view binding, the update manager and the last picked image Uri. These are filled in
 * during onCreate and onActivityResult and read by the static update helper and by listeners that
 * receive this activity.
 */
public final class DashboardActivity extends p_2 {
    /**
     * Assigned once in onCreate, after every required view has been found. Read it through
     * getBinding, which throws while it is still null.
     */
    public DashboardBinding binding;
    /**
     * Null until onCreate creates it from the application context. checkForAppUpdate and
     * startImmediateUpdate both assert it is non-null, so calling either before onCreate fails at
     * once.
     */
    public AppUpdateManager updateManager;
    public static final int DEFAULT_VALUE = 0;
    public static final int NO_FLAGS = 0;
    /**
     * Holds the Uri returned by the request-code-2 pick, after a persistable read grant has been
     * tried on it. The field is overwritten on each such result.
     */
    public Uri uri;

    /**
     * Static, so the activity is passed in explicitly; every use goes through the activity's own
     * updateManager. The flow starts only when update info is present and allows the IMMEDIATE
     * type; otherwise the call does nothing. Request code 124 routes the flow's outcome to the
     * matching branch in onActivityResult.
     */
    public static final void startImmediateUpdate(DashboardActivity activity, AppUpdateInfo updateInfo) {
        try {
            Intrinsics.checkNotNull(activity.updateManager);
            // Default options for IMMEDIATE are used both to test whether that type is allowed and
            // to start the flow, so the check and the launch always agree.
            AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
            if (updateInfo != null && updateInfo.isUpdateTypeAllowed(options)) {
                // the update flow is only started once per update info: the manager marks it
                // before it sends the intent, so a SendIntentException does not retry it.
                activity.updateManager.startUpdateFlowForResult(updateInfo, activity, options, 124);
            }
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only printed; no toast is shown and no new update check is
            // started from here.
            e.printStackTrace();
        }
    }

    /**
     * Asks Play for the current update info, which arrives asynchronously. Only a success listener
     * is attached, and it wraps a CallbackHandler bound to this activity. A task that fails
     * therefore reaches no code in this class. onActivityResult calls this again after a failed
     * update, so a new check can offer the flow once more.
     */
    public final void checkForAppUpdate() {
        AppUpdateManager appUpdateManager = this.updateManager;
        Intrinsics.checkNotNull(appUpdateManager);
        // With no update service connection (no Play Store) the task fails with install error -9.
        Task task = appUpdateManager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(task, "getAppUpdateInfo(...)");
        CallbackHandler onUpdateInfo = new CallbackHandler(this, 8);
        task.addOnSuccessListener(new SuccessCallbackDispatcher(0, onUpdateInfo));
    }

    /**
     * Returns the binding or throws UninitializedPropertyAccessException naming "binding". The
     * following throw null is never reached, because the call before it always throws.
     */
    public final DashboardBinding getBinding() {
        DashboardBinding dashboardBinding = this.binding;
        if (dashboardBinding != null) {
            return dashboardBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Navigation goes through an interstitial only when all three hold: no purchase is recorded in
     * BillingManager, the app-wide ad object exists, and it reports itself as loaded. In that case
     * the intent is wrapped in StartActivityWork and given to showInterstitial instead of being
     * started here. In every other case the activity starts immediately.
     */
    public final void showAdThenStart(Intent intent) {
        if (!BillingManager.getInstance().purchasesUpdated && DigitalSignatureApp.instance.interstitialAd != null && DigitalSignatureApp.instance.interstitialAd.isLoaded()) {
            AdLoaderProvider.getInstance().showInterstitial(this, DigitalSignatureApp.instance.interstitialAd, new StartActivityWork(this, intent, 1), true);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 124 is the request code startImmediateUpdate passes, so only the in-app update flow
        // lands here.
        if (requestCode == 124) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_LONG).show();
            } else if (resultCode != RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                checkForAppUpdate();
            } else {
                Toast.makeText(getApplicationContext(), "Update canceled!", Toast.LENGTH_LONG).show();
            }
        }
        // Request code 2 needs both RESULT_OK and a non-null intent. The returned Uri is stored in
        // the field before it is used.
        if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
            this.uri = intent.getData();
            try {
                ContentResolver contentResolver = getContentResolver();
                Uri uri = this.uri;
                Intrinsics.checkNotNull(uri);
                // Takes a persistable read grant so the Uri stays readable beyond this result. A
                // provider that does not offer persistable grants throws SecurityException, which
                // is only printed, and loading still goes ahead below.
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            Uri uri2 = this.uri;
            if (uri2 != null) {
                // The ImageLoadTask is created and not kept. This branch passes true, while the
                // 351271 branch passes false.
                new ImageLoadTask(this, uri2, true);
            }
        }
        // This request code neither stores the Uri in the field nor takes a persistable grant; it
        // only builds an ImageLoadTask with false.
        if (resultCode == RESULT_OK && requestCode == 351271 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                new ImageLoadTask(this, data, false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        WindowInsetsHelperBase windowInsetsControllerCompat;
        super.onCreate(bundle);
        // Inflated without a parent because the root itself becomes the content view through
        // setContentView below.
        View inflate = getLayoutInflater().inflate(R.layout.main_dashboard, null, false);
        // id of the first required view that is missing, reported below
        int missingId = R.id.actions_column;
        // Before each lookup, the id about to be checked is stored in missingId, or in
        // missingNavId inside banner_native. The first null lookup stops the descent, and the
        // exception names the id stored last. For example, if card_design is absent, missingId
        // holds R.id.card_design and the NullPointerException carries its resource name. Only full
        // success reaches the return inside.
        lookup:
        {
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.actions_column, inflate) != null) {
                missingId = R.id.banner_native;
                // Seven children of banner_native are required as well. Because they are searched
                // inside bottomNav, a missing child is reported through missingNavId rather than
                // missingId.
                View bottomNav = ViewFinder.findChildViewById(R.id.banner_native, inflate);
                if (bottomNav != null) {
                    int missingNavId = R.id.ad_advertiser;
                    if ((TextView) ViewFinder.findChildViewById(R.id.ad_advertiser, bottomNav) != null) {
                        missingNavId = R.id.ad_app_icon;
                        if ((ImageView) ViewFinder.findChildViewById(R.id.ad_app_icon, bottomNav) != null) {
                            missingNavId = R.id.ad_body;
                            if ((TextView) ViewFinder.findChildViewById(R.id.ad_body, bottomNav) != null) {
                                missingNavId = R.id.ad_call_to_action;
                                if ((Button) ViewFinder.findChildViewById(R.id.ad_call_to_action, bottomNav) != null) {
                                    missingNavId = R.id.ad_headline;
                                    if ((TextView) ViewFinder.findChildViewById(R.id.ad_headline, bottomNav) != null) {
                                        LinearLayout bottomNavLayout = (LinearLayout) bottomNav;
                                        missingNavId = R.id.ad_media_layout;
                                        if ((RelativeLayout) ViewFinder.findChildViewById(R.id.ad_media_layout, bottomNav) != null) {
                                            missingNavId = R.id.native_ad_view;
                                            if ((NativeAdView) ViewFinder.findChildViewById(R.id.native_ad_view, bottomNav) != null) {
                                                missingId = R.id.app_title;
                                                if ((TextView) ViewFinder.findChildViewById(R.id.app_title, inflate) != null) {
                                                    missingId = R.id.banner_container;
                                                    LinearLayout adContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.banner_container, inflate);
                                                    if (adContainer != null) {
                                                        missingId = R.id.card_creator;
                                                        CardView creatorCard = (CardView) ViewFinder.findChildViewById(R.id.card_creator, inflate);
                                                        if (creatorCard != null) {
                                                            missingId = R.id.card_design;
                                                            CardView designCard = (CardView) ViewFinder.findChildViewById(R.id.card_design, inflate);
                                                            if (designCard != null) {
                                                                missingId = R.id.card_document_sign;
                                                                CardView documentSignCard = (CardView) ViewFinder.findChildViewById(R.id.card_document_sign, inflate);
                                                                if (documentSignCard != null) {
                                                                    missingId = R.id.card_gallery;
                                                                    CardView galleryCard = (CardView) ViewFinder.findChildViewById(R.id.card_gallery, inflate);
                                                                    if (galleryCard != null) {
                                                                        missingId = R.id.frame_shimmer;
                                                                        if ((ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.frame_shimmer, inflate) != null) {
                                                                            missingId = R.id.native_ad_app_icon;
                                                                            if ((ImageView) ViewFinder.findChildViewById(R.id.native_ad_app_icon, inflate) != null) {
                                                                                missingId = R.id.native_ad_body;
                                                                                if ((TextView) ViewFinder.findChildViewById(R.id.native_ad_body, inflate) != null) {
                                                                                    missingId = R.id.native_ad_headline;
                                                                                    if ((TextView) ViewFinder.findChildViewById(R.id.native_ad_headline, inflate) != null) {
                                                                                        missingId = R.id.premium_icon;
                                                                                        ImageView premiumIcon = (ImageView) ViewFinder.findChildViewById(R.id.premium_icon, inflate);
                                                                                        if (premiumIcon != null) {
                                                                                            missingId = R.id.sample_card;
                                                                                            CardView sampleCard = (CardView) ViewFinder.findChildViewById(R.id.sample_card, inflate);
                                                                                            if (sampleCard != null) {
                                                                                                missingId = R.id.settings;
                                                                                                ImageView settingsIcon = (ImageView) ViewFinder.findChildViewById(R.id.settings, inflate);
                                                                                                if (settingsIcon != null) {
                                                                                                    missingId = R.id.top_header_image;
                                                                                                    ImageView headerImage = (ImageView) ViewFinder.findChildViewById(R.id.top_header_image, inflate);
                                                                                                    if (headerImage != null) {
                                                                                                        missingId = R.id.top_header;
                                                                                                        if ((RelativeLayout) ViewFinder.findChildViewById(R.id.top_header, inflate) != null) {
                                                                                                            missingId = R.id.typed_sign_card;
                                                                                                            CardView textSignCard = (CardView) ViewFinder.findChildViewById(R.id.typed_sign_card, inflate);
                                                                                                            if (textSignCard != null) {
                                                                                                                // Only the root and ten views enter the binding. The
                                                                                                                // other ids above (actions_column, banner_native and
                                                                                                                // its children, app_title, frame_shimmer, the
                                                                                                                // native_ad_* views and top_header) are only
                                                                                                                // required to exist.
                                                                                                                this.binding = new DashboardBinding((RelativeLayout) inflate, adContainer, creatorCard, designCard, documentSignCard, galleryCard, premiumIcon, sampleCard, settingsIcon, headerImage, textSignCard);
                                                                                                                RelativeLayout root = getBinding().root;
                                                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                setContentView(root);
                                                                                                                View findViewById = findViewById(android.R.id.content);
                                                                                                                // The light-status-bar and layout-stable flags are
                                                                                                                // ORed into the content view's current flags, so
                                                                                                                // flags already set there are kept. The flags are
                                                                                                                // added only on API 23 and above.
                                                                                                                int systemUiVisibility = findViewById.getSystemUiVisibility();
                                                                                                                if (Build.VERSION.SDK_INT >= 23) {
                                                                                                                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                                                                                                                }
                                                                                                                findViewById.setSystemUiVisibility(systemUiVisibility);
                                                                                                                Window window = getWindow();
                                                                                                                View decorView = getWindow().getDecorView();
                                                                                                                // The same EventDispatcher on the decor view goes
                                                                                                                // into whichever insets helper is built below.
                                                                                                                EventDispatcher keyboardController = new EventDispatcher(decorView);
                                                                                                                int sdkInt = Build.VERSION.SDK_INT;
                                                                                                                // The helper is chosen by API level: 30 and up,
                                                                                                                // 26–29, 23–25, and below 23. Only the API 30 helper
                                                                                                                // also receives the window through hostWindow.
                                                                                                                if (sdkInt >= 30) {
                                                                                                                    Api30InsetsHelper controller30 = new Api30InsetsHelper(window.getInsetsController(), keyboardController);
                                                                                                                    controller30.hostWindow = window;
                                                                                                                    windowInsetsControllerCompat = controller30;
                                                                                                                } else if (sdkInt >= 26) {
                                                                                                                    windowInsetsControllerCompat = new Api26InsetsHelper(window, keyboardController);
                                                                                                                } else if (sdkInt >= 23) {
                                                                                                                    windowInsetsControllerCompat = new Api23InsetsHelper(window, keyboardController);
                                                                                                                } else {
                                                                                                                    windowInsetsControllerCompat = new LegacyInsetsHelper(window, keyboardController);
                                                                                                                }
                                                                                                                // Showing the system bars comes first, so the
                                                                                                                // hide(1) call that follows decides the final state
                                                                                                                // for that type.
                                                                                                                windowInsetsControllerCompat.showSystemBars();
                                                                                                                windowInsetsControllerCompat.hide(1);
                                                                                                                Context applicationContext = getApplicationContext();
                                                                                                                // Must be set before checkForAppUpdate runs at the
                                                                                                                // end of onCreate, because that method asserts it is
                                                                                                                // non-null.
                                                                                                                this.updateManager = AppUpdateManagerFactory.create(applicationContext);
                                                                                                                getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 4));
                                                                                                                Intent intent = getIntent();
                                                                                                                if (intent != null) {
                                                                                                                    // A STREAM extra takes priority; the intent data is
                                                                                                                    // read only when that extra is absent, so at most
                                                                                                                    // one Uri is opened. The coroutine runs on the IO
                                                                                                                    // dispatcher in a new scope that is not tied to the
                                                                                                                    // activity's lifecycle.
                                                                                                                    Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                                                                                                                    if (uri != null) {
                                                                                                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDocumentCoroutine(this, uri, null));
                                                                                                                    } else {
                                                                                                                        Uri data = intent.getData();
                                                                                                                        if (data != null) {
                                                                                                                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDocumentCoroutine(this, data, null));
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                                // Every tile shares one listener class, and the
                                                                                                                // index 0–7 passed with this activity is what tells
                                                                                                                // the clicks apart.
                                                                                                                getBinding().designCard.setOnClickListener(new DashboardTileClickListener(this, 0));
                                                                                                                getBinding().sampleCard.setOnClickListener(new DashboardTileClickListener(this, 1));
                                                                                                                getBinding().creatorCard.setOnClickListener(new DashboardTileClickListener(this, 2));
                                                                                                                getBinding().galleryCard.setOnClickListener(new DashboardTileClickListener(this, 3));
                                                                                                                getBinding().documentSignCard.setOnClickListener(new DashboardTileClickListener(this, 4));
                                                                                                                getBinding().settingsIcon.setOnClickListener(new DashboardTileClickListener(this, 5));
                                                                                                                getBinding().textSignCard.setOnClickListener(new DashboardTileClickListener(this, 6));
                                                                                                                getBinding().premiumIcon.setOnClickListener(new DashboardTileClickListener(this, 7));
                                                                                                                // One resolved colour paints both the header image
                                                                                                                // background and the status bar, so the two match.
                                                                                                                int color = ColorUtils.resolveColor(4, this);
                                                                                                                getBinding().headerImage.setBackgroundColor(color);
                                                                                                                Window window2 = getWindow();
                                                                                                                // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                                                                                                                // required for setStatusBarColor to take effect.
                                                                                                                window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                                                                                // setStatusBarColor only has an effect with
                                                                                                                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, which is
                                                                                                                // why the flag is added just before.
                                                                                                                window2.setStatusBarColor(color);
                                                                                                                Window window3 = getWindow();
                                                                                                                window3.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                                                                                window3.setStatusBarColor(color);
                                                                                                                // The premium icon is made visible whatever the
                                                                                                                // purchase state, and the ad container is emptied
                                                                                                                // before any ad is placed.
                                                                                                                getBinding().premiumIcon.setVisibility(View.VISIBLE);
                                                                                                                getBinding().adContainer.removeAllViews();
                                                                                                                // The interstitial is loaded only for users with no
                                                                                                                // recorded purchase and only while the app-wide slot
                                                                                                                // is empty. The loaded ad is kept on
                                                                                                                // DigitalSignatureApp.instance, so later dashboards
                                                                                                                // and showAdThenStart reuse it instead of loading
                                                                                                                // again.
                                                                                                                if (!BillingManager.getInstance().purchasesUpdated && !BillingManager.getInstance().purchasesUpdated) {
                                                                                                                    DigitalSignatureApp app = DigitalSignatureApp.instance;
                                                                                                                    if (app.interstitialAd == null) {
                                                                                                                        app.interstitialAd = AdLoaderProvider.getInstance().loadInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                                                                                                    }
                                                                                                                }
                                                                                                                // The update check runs last, after updateManager
                                                                                                                // has been created and the view setup is complete.
                                                                                                                checkForAppUpdate();
                                                                                                                // Returning here is the only path that skips both
                                                                                                                // missing-view exceptions below.
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when banner_native and all its children
                                                // were found but one of the later top-level views is
                                                // missing. It leaves the labelled block, and the
                                                // outer throw reports that view through missingId.
                                                break lookup;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a child of banner_native is missing, so the resource name is
                    // looked up from missingNavId.
                    String resourceName = bottomNav.getResources().getResourceName(missingNavId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when actions_column or banner_native is missing, or through the break above.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
