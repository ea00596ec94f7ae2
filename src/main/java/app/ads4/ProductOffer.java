/*
 * Links a product id to the offer id that subscribeProduct compares with each subscription offer's
 * offerId.
 */
package app.ads4;

public final class ProductOffer {
    public String productId;
    public int kind;
    public String offerToken;

    public ProductOffer(String productId, int kind) {
        this.productId = productId;
        this.kind = kind;
    }

    public ProductOffer() {
    }
}
