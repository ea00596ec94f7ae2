package ads;

/** Stand-in for the ad library's switch (ad services are not rebuilt): ads are off. */
public final class AdState {
    public static Boolean enabled = Boolean.FALSE;
}
