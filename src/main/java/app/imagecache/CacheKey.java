/*
 * Holds a WatermarkViewModel and a Qb.i_2 built from permits and 0. equals and hashCode look only
 * at the class, so any two CacheKey instances compare equal.
 */
package app.imagecache;

public final class CacheKey {
    public final WatermarkViewModel target;
    public final Qb.i_2 params;

    public CacheKey(int permits, WatermarkViewModel target) {
        this.target = target;
        // static read kept for its class-initialization side effect
        int i = Qb.j_2.a;
        this.params = new Qb.i_2(permits, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }

}
