package transport.api;

/**
 * Value holder for an optional product id. A null id is allowed: two null ids compare equal and
 * hash to the same value.
 */
public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductData)) {
            return false;
        }
        Integer num = this.productId;
        Integer otherId = ((ProductData) o).productId;
        // Example: null against 5 returns false; null against null falls through to true.
        if (num == null) {
            if (otherId != null) {
                return false;
            }
        } else if (!num.equals(otherId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0 XOR 1000003, which keeps hashCode consistent with equals treating
        // two nulls as equal.
        return 1000003 ^ (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
