package loading;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class DataFetcher {
    public void reschedule() { }
    public void onLoadFailed(loading.LoadKey p0, Exception p1, com.bumptech.glide.load.data.e_2 p2, Object p3) { }
    public void onDataReady(Object p0, Object p1, com.bumptech.glide.load.data.e_2 p2, Object p3, loading.LoadKey p4) { }
}
