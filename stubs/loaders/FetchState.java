package loaders;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class FetchState {
    public com.bumptech.glide.load.data.e_2 source;
    public Object key;
}
