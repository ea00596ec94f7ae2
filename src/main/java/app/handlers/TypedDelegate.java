/*
 * Implements many unrelated callback, factory and stream interfaces in one class that carries an
 * untyped target object and an int kind. Each method casts target to the type it needs, so an
 * instance only works through the methods that match what its constructor stored, and any other
 * call throws ClassCastException. The constructors either build the target (a configured Store, an
 * API-dependent delegate, a ReceiverHolder, a copied list, a registry lookup) or take it as given.
 * The methods cover byte reading over an InputStream, billing setup and product queries, delayed
 * dispatch of list items through a Handler, component lookup in a list, profile-install result
 * logging, and several settings, menu and pager callbacks.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility.ApiLevel26Delegate;
import app.accessibility.LegacyDelegate;
import app.accessibility.NavigationHook;
import app.accessibility.SlotHolder;
import app.ads4.BillingManager;
import app.ads4.PurchaseResponseHandler;
import app.mellafen.sheets.SignatureStyleSheet;
import app.refresh.RefreshCallback;
import app.capture.Adapter;
import app.capture.ProfileTarget;
import ui.CommentDialog;
import ui.ConfirmDeleteListener;
import ui.OptionsMenuListener;
import app.config.Accessor;
import app.config.Component;
import app.config.ComponentProvider;
import app.config.Key;
import app.config.Reader;
import app.config.Store;
import app.config.StoreBase;
import androidx.lifecycle.ViewModelProvider;
import app.fetch.AssetDataFetcher;
import app.fetch.DataFetcher;
import app.fetch.DataFetcherFactory;
import app.fetch.FetchRequest;
import app.fetch.StreamFetcher;
import app.annotation.model.AnnotationItem;
import app.keys.Keys;
import app.pager.PagerHost;
import app.passcode.ImageProcessor;
import app.preference.PreferenceListener;
import app.profile.ProfileListener;
import app.prompt.RequestCallback;
import app.prompt.RequestModel;
import app.query.PurchaseQuery;
import app.reader.RecyclerCallback;
import app.receiver.MenuHost;
import app.receiver.ReceiverHolder;
import app.registry.Registry;
import app.registry.Service;
import app.resources.ResourceFetcher;
import app.scan.SignatureImageUtils;
import app.session.Session;
import app.settings.ResultToastListener;
import app.storage.Storage;
import app.task.BillingClientImpl;
import app.task.BillingListener;
import app.task.BillingResult;
import app.task.ProductDetail;
import app.task.SkuParams;
import app.threading.DelegatingExecutorService;
import app.transform2.ImageDecoder;
import app.ui.DispatchTask;
import app.ui.ItemHolder;
import app.ui.ItemState;
import app.ui.ItemTouchCallback;
import app.ui.ListEntry;
import app.ui.ListHost;
import app.ui.listeners.ConfigHolder;
import app.ui.listeners.MenuListener;
import app.ui.listeners.ResultListener;
import app.ui.listeners.ViewHolderCallback;
import app.ui.listeners.ZipLayoutViews;
import app.utils.SessionListener;
import app.work.Clock;
import app.work.ExecutorSet;
import app.work.Timer;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.play_billing.zzaf;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Nothing checks target before a cast, so the caller must pair each instance with the interface
 * methods that fit the object it was built with.
 */
public class TypedDelegate implements MenuListener, ViewHolderCallback, ResultListener, ItemTouchCallback, ComponentProvider, PreferenceListener, NavigationHook, OnSessionTrackingSucceededListener, BillingListener, SessionListener, DataFetcherFactory, StreamFetcher, ImageDecoder, ImageProcessor, RecyclerCallback, ProfileListener {
    /**
     * Set by a constructor; setProductList later replaces it with the value zzaf.zzj returns for
     * the product list.
     */
    public Object target;
    /**
     * createFetcher is the only method that reads this, choosing an asset fetcher for 24 and a
     * resource fetcher for any other value.
     */
    public int kind;

    public TypedDelegate() {
        // Leaves target null, so setProductList must run before the instance is passed on, as
        // onBillingSetupFinished does before building SkuParams.
        this.kind = 22;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 openAssetLoader(String str, AssetManager assetManager) {
        // Builds a new loader from the asset manager and path on every call, with no caching.
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    @Override
    public final DataFetcher createFetcher(FetchRequest fetchRequest) {
        // Kind 24 needs target to be an AssetManager and passes this instance along; every other
        // kind needs a ReceiverHolder.
        switch (this.kind) {
            case 24:
                return new AssetDataFetcher((AssetManager) this.target, this);
            default:
                return new ResourceFetcher((ReceiverHolder) this.target);
        }
    }

    @Override
    public final void onRemoved(ItemHolder itemHolder) {
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high byte: bytes
        // 0x12 then 0x34 give 0x1234 (4660). With only one byte left, the second readByte throws
        // EOFException rather than returning half a value.
        return (readByte() << 8) | readByte();
    }

    @Override
    public final void onColorSelected(int i) {
        SignatureStyleSheet signatureStyleSheet = (SignatureStyleSheet) this.target;
        // The listener gets the color picker's current selection, while the argument i is what
        // goes into the shared recent-colors list.
        signatureStyleSheet.colorChangeListener.onColorChanged(signatureStyleSheet.colorView.getSelectedColor());
        SignatureImageUtils.recentColors.add(Integer.valueOf(i));
        ((SignatureStyleSheet) this.target).showRecentColors();
    }

    @Override
    public final void cancelPending(ItemHolder itemHolder, MenuItem menuItem) {
        ((ListHost) this.target).handler.removeCallbacksAndMessages(itemHolder);
    }

    @Override
    public final Reader getSession() {
        // Needs target to be a Store, which is returned directly as the Reader.
        return (Store) this.target;
    }

    @Override
    public final Accessor createHelper() {
        // Wraps the same Store each time, so every returned Accessor sees the same data.
        return new Adapter(StoreBase.wrap((Store) this.target));
    }

    @Override
    public final boolean onPageSelected(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHost pagerHost = (PagerHost) this.target;
        // The next page comes from the view passed in, but it is applied to the host's own pager;
        // a view on page 2 moves the host to page 3.
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 hostPager = pagerHost.pager;
        if (hostPager.isUserInputEnabled()) {
            hostPager.setCurrentItem(currentItem);
        }
        // Returns true even when the host pager ignores input and nothing moves.
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = ((SettingsFragment) this.target).context;
        // Creates the shared instance lazily from the fragment's context on the first click and
        // reuses it after that.
        if (RefreshCallback.instance == null) {
            RefreshCallback.instance = new RefreshCallback(context);
        }
        RefreshCallback mainActivityViewModel = RefreshCallback.instance;
        // The fragment's context must be an Activity, or this cast throws.
        Activity activity = (Activity) ((SettingsFragment) this.target).context;
        ResultToastListener resultToastListener = new ResultToastListener(this);
        mainActivityViewModel.getClass();
        zza.zza(activity).zzc().zze(activity, resultToastListener);
        // Returning false leaves the click unconsumed for other handling.
        return false;
    }

    @Override
    public final short readByte() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            // A non-negative result from read is in 0 to 255, so it fits in a short unchanged.
            return (short) read;
        }
        throw new java.io.EOFException();
    }

    @Override
    public final int readFully(int count, byte[] buffer) throws IOException {
        int offset = 0;
        int read = 0;
        // Keeps reading until count bytes are in the buffer or the stream ends, because a single
        // read may return fewer bytes than asked.
        while (true) {
            if (offset >= count) {
                break;
            }
            read = ((InputStream) this.target).read(buffer, offset, count - offset);
            if (read == -1) {
                break;
            }
            offset += read;
        }
        // Only an empty result at end of stream throws; with count 10 and 4 bytes left it returns
        // 4. A count of 0 or less skips the loop and returns 0.
        if (offset == 0 && read == -1) {
            throw new java.io.EOFException();
        }
        return offset;
    }

    @Override
    public final void onBillingSetupFinished(final BillingResult billingResult) {
        Log.d("PurchaseEG", "onBillingSetupFinished:  " + billingResult.responseCode);
        // Purchase queries run only on the first setup; the enabled flag set below makes later
        // setups skip them.
        if (!((BillingManager) this.target).enabled.booleanValue()) {
            BillingManager billingManager = (BillingManager) this.target;
            Log.d("PurchaseEG", "isPurchased : " + billingManager.subsSkus.size());
            if (billingManager.inAppSkus != null) {
                BillingClientImpl billingClient = billingManager.billingClient;
                // In-app and subscription purchases are queried separately, each with its own
                // handler tagged 0 or 1.
                PurchaseQuery inAppQuery = new PurchaseQuery(0);
                inAppQuery.productType = "inapp";
                billingClient.queryPurchasesAsync(inAppQuery, new PurchaseResponseHandler(billingManager, 0));
            }
            if (billingManager.subsSkus != null) {
                BillingClientImpl billingClient = billingManager.billingClient;
                PurchaseQuery subsQuery = new PurchaseQuery(0);
                subsQuery.productType = "subs";
                billingClient.queryPurchasesAsync(subsQuery, new PurchaseResponseHandler(billingManager, 1));
            }
        }
        ((BillingManager) this.target).enabled = Boolean.valueOf(true);
        int responseCode = billingResult.responseCode;
        // Only response code 0 leads to product detail queries; codes 2 and 6 are logged as errors
        // and any other code is ignored.
        if (responseCode == 0) {
            ((BillingManager) this.target).flag = true;
            if (((BillingManager) this.target).inAppSkus.size() > 0) {
                TypedDelegate builder = new TypedDelegate();
                // Goes through setProductList, which throws if the list holds more than one
                // product type.
                builder.setProductList(((BillingManager) this.target).inAppSkus);
                ((BillingManager) this.target).billingClient.querySkuDetailsAsync(new SkuParams(builder), new RefreshCallback(this, 16));
            }
            if (((BillingManager) this.target).subsSkus.size() > 0) {
                TypedDelegate builder2 = new TypedDelegate();
                builder2.setProductList(((BillingManager) this.target).subsSkus);
                SkuParams build = new SkuParams(builder2);
                Iterator it = ((BillingManager) this.target).subsSkus.iterator();
                while (it.hasNext()) {
                    Log.d("PurchaseEG", "onBillingSetupFinished: " + ((ProductDetail) it.next()).productId);
                }
                ((BillingManager) this.target).billingClient.querySkuDetailsAsync(build, new ReceiverHolder(this, 18));
                // Returns after the subscription query, so the empty-list log below runs only when
                // there are no subscription products.
                return;
            }
            Log.d("PurchaseEG", "onBillingSetupFinished: listSubscriptionId empty");
        } else if (responseCode == 2 || responseCode == 6) {
            Log.e("PurchaseEG", "onBillingSetupFinished:ERROR ");
        }
    }

    @Override
    public final Object createConfig() {
        // Builds a new ExecutorSet from the seven ConfigHolder fields on each call, casting each
        // one to the type it needs.
        return new ExecutorSet((DelegatingExecutorService) ((ConfigHolder) this.target).firstExecutor, (DelegatingExecutorService) ((ConfigHolder) this.target).secondExecutor, (DelegatingExecutorService) ((ConfigHolder) this.target).thirdExecutor, (DelegatingExecutorService) ((ConfigHolder) this.target).fourthExecutor, (Clock) ((ConfigHolder) this.target).clock, (Timer) ((ConfigHolder) this.target).timer, (Storage) ((ConfigHolder) this.target).storage);
    }

    @Override
    public final void resetFlag() {
        ((BillingManager) this.target).flag = false;
    }

    @Override
    public final void scheduleNext(ItemHolder itemHolder, ItemState itemState) {
        ListEntry nextEntry;
        ((ListHost) this.target).handler.removeCallbacksAndMessages(null);
        int i = -1;
        int i2 = 0;
        // Finds the holder by identity among the entries' keys.
        while (true) {
            if (i2 >= ((ListHost) this.target).entries.size()) {
                break;
            } else if (itemHolder == ((ListEntry) ((ListHost) this.target).entries.get(i2)).key) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        if (i != -1) {
            int i3 = i + 1;
            // With entries [A, B, C] and the holder matching B, C goes to the task; for C there is
            // no next entry, so null is passed.
            if (i3 < ((ListHost) this.target).entries.size()) {
                nextEntry = (ListEntry) ((ListHost) this.target).entries.get(i3);
            } else {
                nextEntry = null;
            }
            ((ListHost) this.target).handler.postAtTime(new DispatchTask(0, this, nextEntry, itemState, itemHolder), (Object) itemHolder, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Needs target to be a list of Components. Matches subclasses and implementations too, unlike
     * findInstanceOf, which needs an exact class.
     */
    public final boolean hasInstanceOf(Class cls) {
        for (Component next : (List<Component>) this.target) {
            if (cls.isAssignableFrom(next.getClass())) {
                return true;
            }
        }
        return false;
    }

    public SlotHolder getHolder(int i) {
        // Always returns null.
        return null;
    }

    @Override
    public final void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess) {
        Log.d("AperoAdjust", "Session success callback called!");
        Log.d("AperoAdjust", "Session success data: " + adjustSessionSuccess.toString());
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Forwards the click to the host menu with 0 as the first argument and returns its result.
        return ((MenuHost) this.target).menu.onMenuItemSelected(0, menuItem);
    }

    public SlotHolder getHolderAt(int i) {
        // Always returns null.
        return null;
    }

    public final Component findInstanceOf(Class cls) {
        for (Component next : (List<Component>) this.target) {
            // Exact class comparison: findInstanceOf(Component.class) finds nothing unless an
            // element's class is exactly Component.
            if (next.getClass() == cls) {
                return next;
            }
        }
        return null;
    }

    public final void setProductList(ArrayList arrayList) {
        // Null and empty lists are both rejected before any type check.
        if (arrayList == null || arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        for (ProductDetail next : (ArrayList<ProductDetail>) arrayList) {
            // Products typed "play_pass_subs" are left out of the type check, so they can be mixed
            // with one other type.
            if (!"play_pass_subs".equals(next.productType)) {
                hashSet.add(next.productType);
            }
        }
        // At most one distinct type may remain: "subs" with "play_pass_subs" passes, but "inapp"
        // with "subs" throws.
        if (hashSet.size() <= 1) {
            this.target = zzaf.zzj(arrayList);
            return;
        }
        throw new IllegalArgumentException("All products should be of the same product type.");
    }

    public final void checkSessionState() {
        Session session = (Session) this.target;
        // Holding the lock on pendingId makes the take-and-compare step atomic for callers that
        // lock on the same object.
        synchronized (session.pendingId) {
            // getAndSet(null) clears the pending id, so a second call finds null and does nothing.
            Integer num = (Integer) session.pendingId.getAndSet(null);
            if (num != null) {
                // Reloads only when the pending id differs from the current one; an equal id is
                // dropped without a reload.
                if (num.intValue() != session.getCurrentId()) {
                    session.reload();
                }
            }
        }
    }

    @Override
    public final boolean onActionItemSelected(ItemHolder itemHolder, MenuItem menuItem) {
        if (((ZipLayoutViews) this.target).refresh == null) {
            // With no refresh callback the menu action is left unhandled.
            return false;
        }
        RefreshCallback mainActivityViewModel = ((ZipLayoutViews) this.target).refresh;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.delete_comment) {
            OptionsMenuListener commentCardViewController = (OptionsMenuListener) mainActivityViewModel.optionsListener;
            // Deletes the annotation at the listener's position and then re-renders the comments
            // so the dialog shows the list without it.
            commentCardViewController.callback.deleteAnnotation(commentCardViewController.position);
            OptionsMenuListener commentCardViewController2 = (OptionsMenuListener) mainActivityViewModel.optionsListener;
            commentCardViewController2.dialog.renderComments(commentCardViewController2.context, commentCardViewController2.callback);
        } else if (itemId == R.id.edit_comment) {
            OptionsMenuListener commentCardViewController3 = (OptionsMenuListener) mainActivityViewModel.optionsListener;
            CommentDialog commentDialogController = commentCardViewController3.dialog;
            ConfirmDeleteListener editTextModalSheetCallback = new ConfirmDeleteListener(mainActivityViewModel);
            String str = ((AnnotationItem) ((List) commentCardViewController3.callback.annotations).get(commentCardViewController3.position)).creator;
            OptionsMenuListener commentCardViewController4 = (OptionsMenuListener) mainActivityViewModel.optionsListener;
            // Opens the editor with the creator and text of the annotation at the listener's
            // position.
            commentDialogController.showEditor(editTextModalSheetCallback, false, str, ((AnnotationItem) ((List) commentCardViewController4.callback.annotations).get(commentCardViewController4.position)).text);
        }
        // Returns true for any item id once a refresh callback exists, even if it matched neither
        // action.
        return true;
    }

    @Override
    public final void onInstallResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                // Code 9 and any code not listed map to an empty label.
                str = "";
                break;
        }
        String str2 = str;
        // For codes 6, 7 and 8, obj must be a Throwable or null, or the cast throws.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str2, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str2);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public final void onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final long skip(long j) throws IOException {
        // A negative count skips nothing and returns 0.
        if (j < 0) {
            return 0;
        }
        long j2 = j;
        while (j2 > 0) {
            long skip = ((InputStream) this.target).skip(j2);
            if (skip > 0) {
                j2 -= skip;
            } else if (((InputStream) this.target).read() == -1) {
                break;
            } else {
                j2--;
            }
        }
        // Returns the bytes actually skipped: asking for 10 with skip giving 4, then 0, then one
        // byte read, then 5 returns 10; if the stream ends after the first 4, it returns 4.
        return j - j2;
    }

    public boolean onResultReceived(int i, int i2, Bundle bundle) {
        // Always returns false, so the result is never handled here.
        return false;
    }

    public TypedDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.target = Store.create();
                applyTargetConfig();
                return;
            case 15:
                // API level 26 and above gets ApiLevel26Delegate, older devices LegacyDelegate;
                // both receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new ApiLevel26Delegate(this);
                    return;
                } else {
                    this.target = new LegacyDelegate(this);
                    return;
                }
            case 25:
                this.target = new ReceiverHolder();
                return;
            default:
                // Every kind not listed takes its target from the registry lookup.
                this.target = (Service) Registry.instance.lookup(Service.class);
                return;
        }
    }

    public TypedDelegate(ArrayList arrayList) {
        this.kind = 11;
        // Copies the list, so later changes to the caller's list do not reach hasInstanceOf or
        // findInstanceOf.
        this.target = new ArrayList(arrayList);
    }

    public TypedDelegate(Store store) {
        this.kind = 12;
        this.target = store;
        // Can throw IllegalArgumentException when the store already names a target class other
        // than ProfileTarget.
        applyTargetConfig();
    }

    // Rejects a foreign target class, then fills in the target class and a unique default target name.
    private void applyTargetConfig() {
        Store store = (Store) this.target;
        Key key = Keys.targetClassKey;
        Class cls = null;
        try {
            cls = (Class) store.get(key);
        } catch (IllegalArgumentException unused) {
        }
        // A null class or ProfileTarget passes; writing ProfileTarget back again changes nothing.
        if (cls == null || cls.equals(ProfileTarget.class)) {
            ((Store) this.target).put(Keys.targetClassKey, ProfileTarget.class);
            StoreBase store2 = (Store) this.target;
            Key key2 = Keys.idKey;
            store2.getClass();
            Object obj = null;
            try {
                obj = store2.get(key2);
            } catch (IllegalArgumentException unused2) {
            }
            // An existing id is kept; only a missing one gets the canonical class name, a dash and
            // a random UUID.
            if (obj == null) {
                ((Store) this.target).put(Keys.idKey, ProfileTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
            }
            return;
        }
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
    }

    public TypedDelegate(Context context, RecyclerView recyclerView) {
        this.kind = 14;
        // Builds the holder from the context and recycler view, with no null checks here.
        this.target = new ReceiverHolder(context, recyclerView);
    }

    public TypedDelegate(Object obj, int i) {
        this.kind = i;
        // Stores the object and kind as given with no check, so the caller must make the target's
        // type fit the methods that will be called.
        this.target = obj;
    }

    public TypedDelegate(FragmentActivity fragmentActivity, Executor executor, RequestCallback requestCallback) {
        this.kind = 5;
        // The activity and executor are checked, but a null request callback is accepted.
        if (fragmentActivity == null) {
            throw new IllegalArgumentException("FragmentActivity must not be null.");
        } else if (executor != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            ViewModelProvider documentDao = new ViewModelProvider(fragmentActivity);
            // The provider is scoped to the activity, so the executor and callback go onto the
            // model instance the activity retains, while the fragment manager becomes the target.
            RequestModel requestModel = (RequestModel) documentDao.get(RequestModel.class);
            this.target = supportFragmentManager;
            requestModel.executor = executor;
            requestModel.callback = requestCallback;
        } else {
            throw new IllegalArgumentException("Executor must not be null.");
        }
    }

    public TypedDelegate(Context context, RecyclerView recyclerView, int i) {
        // The int argument is ignored; the two-argument constructor already sets kind to 14.
        this(context, recyclerView);
        this.kind = 14;
    }
}
