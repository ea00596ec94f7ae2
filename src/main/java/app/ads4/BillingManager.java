/*
 * Keeps one shared store of product details and owned purchases for Play billing, and starts
 * one-time purchase and subscription flows from it. Product details are looked up by id in two
 * maps, one for one-time products and one for subscriptions. The price getters and both launch
 * methods read those maps. PurchaseResponseHandler fills the purchase lists and the two loaded
 * flags. Each launch method stops with an init message until its product list is set, records the
 * pending product and purchase type, builds the flow parameters and maps the billing client's
 * response code to a message. In test mode, both paths show a local dialog instead of calling the
 * billing client.
 */
package app.ads4;

import app.task.BillingClientImpl;
import app.task.BillingResult;
import app.task.FlowOptions;
import app.task.FlowParams;
import app.task.PricingPhase;
import app.task.ProductDetails;
import app.task.ProductRequest;
import app.task.SubscriptionOffer;

import app.callbacks.FlowRequestBuilder;

import android.os.Handler;
import android.util.Log;

import com.dranoren.digitalsignaturemaker.subscribe.SubscribeActivity;
import com.google.android.gms.internal.play_billing.zzx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.handlers.TypedDelegate;

import app.collect.ApiMethod;
import app.collect.BillingApi;
import app.collect.RequestList;

import app.billinglistener.BillingCallback;

import app.dispatch4.PurchaseCallback;

import app.listeners2.SplashActions;

import app.fonts.MultiCallback;

import app.support.PdfFileHelper;

import format.Formatter2;

import app.config.AppConfig;

import app.params.BillingStateListener;

public final class BillingManager {
    /**
     * Holds the shared instance, which getInstance creates on its first call.
     */
    public static BillingManager instance;
    public BillingClientImpl billingClient;
    /**
     * 1 for a one-time purchase and 2 for a subscription; it is set together with pendingProductId
     * just before a flow is launched.
     */
    public int purchaseType;
    public SplashActions readyCallback;
    /**
     * SkuEntry list for subscriptions; PurchaseResponseHandler records a queried purchase only if
     * it contains one of these product ids.
     */
    public ArrayList subsSkus;
    public Runnable timeoutTask;
    /** Set when billing did not report ready before the splash screen's timeout ran. */
    public Boolean timedOut;
    /**
     * Set by PurchaseResponseHandler when the subscription query answers, whether it succeeded or
     * failed; readiness is reported once this and inAppLoaded are both true.
     */
    public boolean subsLoaded;
    public BillingCallback listener;
    /**
     * purchaseProduct reports an init error and stops while this is null.
     */
    public List inAppProducts;
    public String pendingProductId;
    public final MultiCallback refreshTask;
    public boolean inAppLoaded;
    /**
     * ProductOffer entries that subscribeProduct searches by product id to choose a preferred
     * subscription offer.
     */
    public List offerIds;
    public List subsProducts;
    /**
     * Raised when a tracked purchase is recorded or when the test dialog's buy button reports a
     * purchase.
     */
    public boolean purchasesUpdated;
    public Boolean enabled;
    public boolean flag;
    /**
     * Product details by product id for one-time products; subsProductMap holds the same for
     * subscriptions.
     */
    public final HashMap inAppProductMap = new HashMap<>();
    public final HashMap subsProductMap = new HashMap<>();
    /**
     * PurchaseRecord lists; each new record for a tracked product id replaces the first older
     * record that contains that id.
     */
    public final ArrayList subsPurchases = new ArrayList<>();
    public final ArrayList inAppPurchases = new ArrayList<>();
    /**
     * SkuEntry list for one-time products, checked by the in-app branch of
     * PurchaseResponseHandler.
     */
    public ArrayList inAppSkus;
    public final TypedDelegate retryTask;
    public Handler handler;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BillingManager getInstance() {
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager();
        }
        return BillingManager.instance;
    }

    /**
     * Starts with billing disabled, no pending product, and neither product query marked as
     * loaded.
     */
    public BillingManager() {
        this.enabled = false;
        this.pendingProductId = "";
        this.inAppLoaded = false;
        this.subsLoaded = false;
        this.purchasesUpdated = false;
        this.refreshTask = new MultiCallback(this, 1);
        this.retryTask = new TypedDelegate(this, 21);
    }

    /**
     * offerType 1 reads the one-time offer from the in-app map. Any other value reads the
     * subscription map and takes the last pricing phase of the last offer. For example, with
     * offers [intro, base] and base phases [p1, p2], the result is p2's formattedPrice. An unknown
     * id gives an empty string.
     */
    public String getFormattedPrice(int offerType, String productId) {
        ProductDetails productDetails = (ProductDetails) (offerType == 1 ? inAppProductMap : this.subsProductMap).get(productId);
        if (productDetails == null) {
            return "";
        }
        if (offerType == 1) {
            return productDetails.getOneTimeOffer().formattedPrice;
        }
        List<SubscriptionOffer> offers = productDetails.subscriptionOffers;
        ArrayList<PricingPhase> phases = offers.get(offers.size() - 1).pricing.phases;
        return phases.get(phases.size() - 1).formattedPrice;
    }

    /**
     * Always uses the subscription map and returns the phase's price field rather than
     * formattedPrice, taken from the same last offer and last phase.
     */
    public String getSubscriptionPrice(String productId) {
        ProductDetails productDetails = (ProductDetails) this.subsProductMap.get(productId);
        if (productDetails == null) {
            return "";
        }
        List<SubscriptionOffer> offers = productDetails.subscriptionOffers;
        ArrayList<PricingPhase> phases = offers.get(offers.size() - 1).pricing.phases;
        Log.e("PurchaseEG", "getPriceSub: " + phases.get(phases.size() - 1).price);
        return phases.get(phases.size() - 1).price;
    }

    /**
     * Numeric counterpart of getFormattedPrice, with the same map, offer and phase choice; an
     * unknown id gives 0.0.
     */
    public double getPriceValue(int offerType, String productId) {
        ProductDetails productDetails = (ProductDetails) (offerType == 1 ? this.inAppProductMap : this.subsProductMap).get(productId);
        if (productDetails == null) {
            return 0.0d;
        }
        if (offerType == 1) {
            return productDetails.getOneTimeOffer().priceValue;
        }
        List<SubscriptionOffer> offers = productDetails.subscriptionOffers;
        ArrayList<PricingPhase> phases = offers.get(offers.size() - 1).pricing.phases;
        return phases.get(phases.size() - 1).priceValue;
    }

    /**
     * Returns a message instead of throwing. The message is empty when billing is not ready or
     * when test mode handled the call, a not-found text for an unknown id, and otherwise the text
     * mapped from the billing client's response code.
     */
    public String purchaseProduct(SubscribeActivity activity, String productId) {
        if (this.inAppProducts == null) {
            if (this.listener != null) {
                ((PurchaseCallback) this.listener).showMessage("Billing error init");
            }
            return "";
        }

        ProductDetails product = (ProductDetails) this.inAppProductMap.get(productId);
        // Test mode is checked before the null check, so the dialog can receive a null product;
        // SubscribeDialog then skips filling its fields.
        if (AppConfig.testMode) {
            BillingCallback callback = this.listener;
            SubscribeDialog dialog = new SubscribeDialog(activity);
            dialog.product = product;
            dialog.mode = 1;
            dialog.listener = callback;
            dialog.show();
            return "";
        }

        if (product == null) {
            return Formatter2.format("Not found item with id: ", productId);
        }
        Log.d("PurchaseEG", "purchase: " + product);
        // Stored before launchFlow runs, so both hold this product whatever response code comes
        // back.
        this.pendingProductId = productId;
        this.purchaseType = 1;

        BillingStateListener builder = new BillingStateListener();
        builder.product = product;
        // offerToken is filled only from a one-time offer; a product without one passes no token
        // to the two checks below.
        if (product.getOneTimeOffer() != null) {
            builder.offerToken = product.getOneTimeOffer().offerToken;
        }
        zzx.zzc((ProductDetails) builder.product, "ProductDetails is required for constructing ProductDetailsParams.");
        zzx.zzc((String) builder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
        ProductRequest productParams = new ProductRequest(builder);
        ApiMethod method = BillingApi.method;
        Object[] args = {productParams};
        PdfFileHelper.checkArgs(1, args);
        RequestList requestList = BillingApi.createRequests(1, args);
        FlowRequestBuilder flowParamsBuilder = new FlowRequestBuilder();
        FlowOptions options = new FlowOptions();
        options.mode = 0;
        options.level = 0;
        options.enabled = true;
        flowParamsBuilder.options = options;
        flowParamsBuilder.requests = new ArrayList<>(requestList);
        FlowParams billingFlowParams = flowParamsBuilder.build();

        BillingResult responseCode = this.billingClient.launchFlow(activity, billingFlowParams);
        // Codes 1, 2, 3 and 6 also show a message through the listener. Codes -3, -2, -1, 0, 4 and
        // 7 are only returned, and any other code, such as 5, returns an empty string.
        switch (responseCode.responseCode) {
            case -3:
                return "Timeout";
            case -2:
                return "Error processing request.";
            case -1:
                return "Play Store service is not connected now";
            case 0:
                return "Subscribed Successfully";
            case 1:
                if (this.listener != null) ((PurchaseCallback) this.listener).showMessage("Request Canceled");
                return "Request Canceled";
            case 2:
                if (this.listener != null) ((PurchaseCallback) this.listener).showMessage("Network error.");
                return "Network Connection down";
            case 3:
                if (this.listener != null)
                    ((PurchaseCallback) this.listener).showMessage("Billing not supported for type of request");
                return "Billing not supported for type of request";
            case 4:
                return "Item not available";
            case 6:
                if (this.listener != null) ((PurchaseCallback) this.listener).showMessage("Error completing request");
                return "Error completing request";
            case 7:
                return "Selected item is already owned";
            default:
                return "";
        }
    }

    /**
     * Has the same shape as purchaseProduct, but picks a subscription offer token before launching
     * and sets purchaseType to 2.
     */
    public String subscribeProduct(SubscribeActivity activity, String productId) {
        if (this.subsProducts == null) {
            if (this.listener != null) {
                ((PurchaseCallback) this.listener).showMessage("Billing error init");
            }
            return "";
        }

        // Passes the static test product id to purchaseProduct, which shows the local dialog when
        // inAppProducts is set; purchaseProduct's own result is ignored.
        if (AppConfig.testMode) {
            purchaseProduct(activity, "android.test.purchased");
            return "Billing test";
        }

        ProductDetails product = (ProductDetails) this.subsProductMap.get(productId);
        if (product == null) {
            return "Product ID invalid";
        }

        List<SubscriptionOffer> offers = product.subscriptionOffers;
        if (offers == null || offers.isEmpty()) {
            return "Can't found offer for this subscription!";
        }

        // A matching ProductOffer's offerToken field is compared below with each offer's offerId,
        // not with an offer token; if nothing matches, it stays null and no offer id equals it.
        String offerToken = null;
        for (ProductOffer offer : (List<ProductOffer>) this.offerIds) {
            if (offer.productId.equals(productId)) {
                offerToken = offer.offerToken;
                break;
            }
        }

        String validOfferToken = "";
        // Example: the ProductOffer for "monthly" carries "promo", and offers are [{offerId
        // "promo", token T1}, {offerId null, token T2}], so T1 is chosen. Without a matching
        // entry, the fallback below picks T2 from the last offer.
        for (SubscriptionOffer offer : offers) {
            if (offer.offerId != null && offer.offerId.equals(offerToken)) {
                validOfferToken = offer.offerToken;
                break;
            }
        }

        if (validOfferToken.isEmpty()) {
            validOfferToken = offers.get(offers.size() - 1).offerToken;
        }

        Log.d("PurchaseEG", "subscribe: offerToken: " + validOfferToken);
        this.pendingProductId = productId;
        this.purchaseType = 2;
        BillingStateListener builder = new BillingStateListener();
        builder.product = product;
        if (product.getOneTimeOffer() != null) {
            builder.offerToken = product.getOneTimeOffer().offerToken;
        }
        // The chosen subscription token always replaces any one-time token set just above.
        builder.offerToken = validOfferToken;
        zzx.zzc((ProductDetails) builder.product, "ProductDetails is required for constructing ProductDetailsParams.");
        zzx.zzc((String) builder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
        ProductRequest billingParams = new ProductRequest(builder);
        ApiMethod method = BillingApi.method;
        Object[] args = {billingParams};
        PdfFileHelper.checkArgs(1, args);
        RequestList requestList = BillingApi.createRequests(1, args);
        FlowRequestBuilder builderFlow = new FlowRequestBuilder();
        FlowOptions optionsFlow = new FlowOptions();
        optionsFlow.mode = 0;
        optionsFlow.level = 0;
        optionsFlow.enabled = true;
        builderFlow.options = optionsFlow;
        builderFlow.requests = new ArrayList<>(requestList);
        FlowParams billingFlowParams = builderFlow.build();
        BillingResult responseCode = this.billingClient.launchFlow(activity, billingFlowParams);
        // Response codes map to the same texts and listener messages as in purchaseProduct, with 0
        // returning the success text.
        switch (responseCode.responseCode) {
            case -3:
                return "Timeout";
            case -2:
                return "Error processing request.";
            case -1:
                return "Play Store service is not connected now";
            case 0:
                return "Subscribed Successfully";
            case 1:
                if (this.listener != null) ((PurchaseCallback) this.listener).showMessage("Request Canceled");
                return "Request Canceled";
            case 2:
                if (this.listener != null) ((PurchaseCallback) this.listener).showMessage("Network error.");
                return "Network Connection down";
            case 3:
                if (this.listener != null)
                    ((PurchaseCallback) this.listener).showMessage("Billing not supported for type of request");
                return "Billing not supported for type of request";
            case 4:
                return "Item not available";
            case 6:
                if (this.listener != null) ((PurchaseCallback) this.listener).showMessage("Error completing request");
                return "Error completing request";
            case 7:
                return "Selected item is already owned";
            default:
                return "";
        }
    }
}
