package transport.api;

/**
 * Immutable event carrying a required payload, a priority and optional product data. Equality and
 * hashing cover all three fields, with null product data treated as a value of its own.
 */
public final class TransportEvent extends WatermarkType {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public TransportEvent(Object payload, Priority priority, ProductData productData) {
        if (payload != null) {
            this.payload = payload;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        // Only payload is rejected when null; productData may be null and is handled in equals and
        // hashCode.
        throw new NullPointerException("Null payload");
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WatermarkType) {
            TransportEvent other = (TransportEvent) o;
            if (this.payload.equals(other.payload) && this.priority.equals(other.priority)) {
                ProductData ownData = this.productData;
                // Two null productData values count as equal, while one null and one non-null
                // value falls through to false.
                if (ownData == null) {
                    if (other.productData == null) {
                        return true;
                    }
                } else if (ownData.equals(other.productData)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, in
        // the order payload, priority, productData. A null productData contributes 0, matching how
        // equals treats two nulls.
        return ((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003
                ^ (this.productData == null ? 0 : this.productData.hashCode());
    }

    public String toString() {
        // The code slot always prints as null; the remaining three fields print their own string
        // forms.
        return "Event{code=" + ((Object) null) + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
