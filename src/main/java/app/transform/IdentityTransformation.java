package app.transform;

import W2.n_2;

import Y2.C_2;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

/**
 * A {@link n_2} which does nothing to the given image.
 */
public final class IdentityTransformation implements n_2 {

    /**
     * One shared instance serves every caller, since the class keeps no state.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void a(MessageDigest messageDigest) {
    }

    @Override
    public final C_2 b(f_2 context, C_2 resource, int outWidth, int outHeight) {
        return resource;
    }
}
