/*
 * Bundles network, ad, purchase and document-load callbacks. target is the object a callback acts
 * on, and mode picks the handling. In response mode 0 the font list is parsed into
 * SignatureImageUtils.lock, while other modes log the reply for a Doc2PdfActivity (mode 1) or a
 * Doc2PdfConverterActivity target. Purchase updates expect a BillingManager target, ad events an
 * AppOpenAdManager, and document loads an ExtractPdfPagesActivity in mode 2 or a
 * ProtectPdfActivity otherwise. Each handler casts target, so a mode and target that do not match
 * throw ClassCastException.
 */
package app.fonts;

import android.view.View;
import app.ads.AppOpenAdManager;
import app.ads4.BillingManager;
import app.analytics.RevenueTracker;
import app.billinglistener.BillingCallback;
import callbacks.DocumentLoadHost;
import app.dispatch4.PurchaseCallback;
import app.purchase.AcknowledgeCallback;
import app.response.ResponseCallback;
import progress.PageRunnable;
import app.scan.SignatureImageUtils;

import app.task.AcknowledgeParams;
import app.task.BillingResult;
import app.task.PurchaseUpdateListener;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.Purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.dranoren.digitalsignaturemaker.FontsFromServer.models.FontsManager;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfConverterActivity;
import com.dranoren.digitalsignaturemaker.pdftools.ExtractPdfPagesActivity;
import com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallback implements ResponseCallback, MaxAdListener, PurchaseUpdateListener, DocumentLoadHost {
    public final Object target;
    public final int mode;

    public MultiCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onResponse(Object result) {
        // Every mode forwards the raw body to handleResponse; a result that is not a String fails
        // the cast.
        switch (mode) {
            case 0: {
                handleResponse((String) result);
                return;
            }
            case 1: {
                handleResponse((String) result);
                return;
            }
            default: {
                handleResponse((String) result);
                return;
            }
        }
    }

    public void handleResponse(String result) {
        int i = mode;
        Object target = this.target;
        JSONObject json = null;
        switch (i) {
            case 0: {
                try {
                    JSONObject obj = new JSONObject(result);
                    // The body must carry an "error" field, or getString throws a JSONException
                    // that is only printed. When the field is "true", nothing is published or
                    // logged.
                    if (!obj.getString("error").equals("true")) {
                        Gson gson = new Gson();
                        // Gson maps the whole body onto FontsManager, so its field names must
                        // match the JSON keys.
                        FontsManager fontsData = gson.fromJson(result, FontsManager.class);
                        SignatureImageUtils.lock.setValue(fontsData);
                        Log.e("TAG", "FontsData: " + fontsData.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    // A null body is logged as null instead of being parsed.
                    if (result != null) {
                        json = new JSONObject(result);
                    }
                    Log.e(((Doc2PdfActivity) target).tag, "onDeleteResponse: " + json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    if (result != null) {
                        json = new JSONObject(result);
                    }
                    Log.e(((Doc2PdfConverterActivity) target).tag, "onDeleteResponse: " + json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        // billingResult.a holds the response code: 0 is handled as success, 1 as user cancel, and
        // any other code is only logged.
        Log.e("PurchaseEG", "onPurchasesUpdated code: " + billingResult.a);
        int code = billingResult.a;
        Object target = this.target;

        // A success code with a null list falls through to the final log line without handling
        // anything.
        if (code == 0 && list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                BillingManager bm = (BillingManager) target;

                // Price and display string come from the manager's purchaseType and
                // pendingProductId rather than from the Purchase, so each purchase in the list is
                // reported with that one product's price.
                double priceValue = bm.getPriceValue(bm.purchaseType, bm.pendingProductId);
                String formattedPrice = bm.getFormattedPrice(bm.purchaseType, bm.pendingProductId);
                float priceFloat = (float) priceValue;
                String productQuery = bm.pendingProductId;
                int purchaseType = bm.purchaseType;

                AdjustEvent adjustEvent = new AdjustEvent("");
                adjustEvent.setRevenue((double) priceFloat, formattedPrice);
                Adjust.trackEvent(adjustEvent);

                // Creates the shared RevenueTracker on first use; trackPurchase itself is then
                // called statically.
                if (RevenueTracker.instance == null) {
                    RevenueTracker.instance = new RevenueTracker();
                }
                RevenueTracker revenueTracker = RevenueTracker.instance;
                revenueTracker.getClass();
                RevenueTracker.trackPurchase(priceFloat, formattedPrice, productQuery, purchaseType);

                // purchasesUpdated is set and the listener notified only when a listener is
                // registered, and that listener must be a PurchaseCallback or the cast fails.
                if (bm.listener != null) {
                    bm.purchasesUpdated = true;
                    String sku = purchase.a();
                    PurchaseCallback listener = (PurchaseCallback) bm.listener;
                    listener.onProductPurchased(sku);
                }

                // Acknowledge a completed purchase that has not been acknowledged yet
                if (purchase.b() == 1) {
                    String pToken = purchase.c();
                    if (pToken == null) {
                        // A missing token aborts the whole update with an
                        // IllegalArgumentException, so the remaining purchases in the list are
                        // skipped.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams ackParams = new AcknowledgeParams();
                    ackParams.purchaseToken = pToken;
                    // optBoolean defaults to true, so a purchase with no "acknowledged" field
                    // counts as already acknowledged and no acknowledge call is made.
                    boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
                    if (isAcknowledged == false) {
                        bm.billingClient.acknowledgePurchase(ackParams, new AcknowledgeCallback(15, bm, purchase));
                    }
                }
            }
            return;
        } else if (code == 1) {
            // A user cancel changes no manager state; apart from the listener check, only the log
            // line below runs.
            BillingManager bm = (BillingManager) target;
            if (bm.listener != null) {
                BillingCallback listener = bm.listener;
                listener.getClass();
            }
            Log.d("PurchaseEG", "onPurchasesUpdated:USER_CANCELED ");
            return;
        }
        Log.d("PurchaseEG", "onPurchasesUpdated:... ");
    }

    // MaxAdListener
    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("AppOpenMax", "onAdLoaded: ");
        AppOpenAdManager manager = (AppOpenAdManager) target;
        manager.getClass();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AppOpenAdManager manager = (AppOpenAdManager) target;
        // isShowingAd is set here and cleared in onAdHidden, so it is true between display and
        // hiding.
        manager.isShowingAd = true;
        Log.d("AppOpenMax", "onAdDisplayed: ");
        manager.getClass();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("AppOpenMax", "onAdHidden: ");
        AppOpenAdManager manager = (AppOpenAdManager) target;
        // Once the ad closes, a new one is requested right away, and the manager's state is reset
        // before isShowingAd is cleared.
        manager.appOpenAd.loadAd();
        manager.resetAdState();
        manager.isShowingAd = false;
        manager.getClass();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("AppOpenMax", "onAdClicked: ");
        AppOpenAdManager manager = (AppOpenAdManager) target;
        manager.adClicked = true;
        manager.getClass();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AppOpenMax", "onAdDisplayFailed with error " + error.getMessage());
        AppOpenAdManager manager = (AppOpenAdManager) target;
        // A load failure only resets state and requests no new ad, unlike a display failure, which
        // also reloads.
        manager.resetAdState();
        manager.getClass();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("AppOpenMax", "onAdDisplayFailed with error " + error.getMessage());
        AppOpenAdManager manager = (AppOpenAdManager) target;
        manager.appOpenAd.loadAd();
        manager.resetAdState();
        manager.getClass();
    }

    // IntCallback
    @Override
    public void onDocumentLoaded(int index) {
        int i = mode;
        Object target = this.target;
        switch (i) {
            case 2: {
                ((ExtractPdfPagesActivity) target).runOnUiThread(new PageRunnable(index, 4, this));
                break;
            }
            default: {
                // Any other mode shows the protect and file-name buttons once the document has
                // loaded; the index is not used.
                ProtectPdfActivity act = (ProtectPdfActivity) target;
                act.protectButton.setVisibility(View.VISIBLE);
                act.fileNameButton.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
