package app.receiver;

import java.util.List;

import app.ads4.BillingManager;
import app.handlers.TypedDelegate;
import app.task.BillingResult;
import app.task.ProductDetails;
import app.task.SkuDetailsListener;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches. Kind 18 is the billing manager's listener for the subscription products' details.
 */
public class ReceiverHolder implements SkuDetailsListener {
    public final Object owner;
    public final int kind;

    public ReceiverHolder(TypedDelegate p0, int p1) {
        this.owner = p0;
        this.kind = p1;
    }

    public ReceiverHolder() {
        this.owner = null;
        this.kind = -1;
    }

    public ReceiverHolder(android.content.Context context, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.owner = null;
        this.kind = -1;
    }

    /** Kind 18: the subscription products become known by their ids; none come when billing is unavailable. */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List details) {
        if (this.kind != 18 || billingResult.responseCode != 0 || details == null) {
            return;
        }
        BillingManager manager = (BillingManager) ((TypedDelegate) this.owner).target;
        manager.subsProducts = details;
        for (Object detail : details) {
            manager.subsProductMap.put(((ProductDetails) detail).productId, detail);
        }
    }
}
